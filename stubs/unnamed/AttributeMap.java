// Stand-in for the host engine's AttributeMap class: the attributes an entity has registered.
package unnamed;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

public class AttributeMap {
	private final Map<Attribute, AttributeInstance> instances = new HashMap<>();

	public AttributeInstance registerAttribute(Attribute attribute) {
		return instances.computeIfAbsent(attribute, AttributeInstance::new);
	}

	@Nullable
	public AttributeInstance getInstance(Attribute attribute) {
		return instances.get(attribute);
	}
}
