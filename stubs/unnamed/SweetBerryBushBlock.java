// Stand-in for the host engine's SweetBerryBushBlock class: a bush whose age property ripens from 0 to 3.
package unnamed;

import java.util.Map;

public class SweetBerryBushBlock extends Block {
	public static final String AGE = "age";

	public SweetBerryBushBlock() {
		super("sweet_berry_bush", Material.PLANT, SoundType.GRASS, Map.of(AGE, 0));
	}
}
