// Stand-in for the host engine's EntityType class: the size of each kind of entity.
package unnamed;

/**
 * Each type here carries only a width and height, whereas the engine's entity types also hold a
 * factory, a category and more.
 */
public final class EntityType {
	public static final EntityType FOX = new EntityType(0.6F, 0.7F);
	public static final EntityType PLAYER = new EntityType(0.6F, 1.8F);
	public static final EntityType CHICKEN = new EntityType(0.4F, 0.7F);
	public static final EntityType RABBIT = new EntityType(0.4F, 0.5F);
	public static final EntityType WOLF = new EntityType(0.6F, 0.85F);
	public static final EntityType TURTLE = new EntityType(1.2F, 0.4F);
	public static final EntityType COD = new EntityType(0.5F, 0.3F);
	public static final EntityType SALMON = new EntityType(0.7F, 0.4F);
	public static final EntityType MONSTER = new EntityType(0.6F, 1.95F);
	public static final EntityType ITEM = new EntityType(0.25F, 0.25F);
	public static final EntityType EXPERIENCE_ORB = new EntityType(0.5F, 0.5F);
	public final float width;
	public final float height;

	private EntityType(float width, float height) {
		this.width = width;
		this.height = height;
	}
}
