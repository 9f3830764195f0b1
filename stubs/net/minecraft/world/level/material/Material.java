// Stand-in for Minecraft's Material: the physical kind of a block (air, stone, liquid...).
package net.minecraft.world.level.material;

/**
 * Keeps only whether the material blocks motion; Minecraft's Material also holds its map color,
 * liquid, solid, flammable and replaceable flags and push reaction.
 */
public final class Material {
    public static final Material f_76296_ = new Material(false);
    public static final Material f_76302_ = new Material(false);
    public static final Material f_76305_ = new Material(false);
    public static final Material f_76276_ = new Material(true);
    public static final Material f_76278_ = new Material(true);
    public static final Material f_76308_ = new Material(false);

    private final boolean blocksMotion;

    public Material(boolean blocksMotion) {
        this.blocksMotion = blocksMotion;
    }

    public boolean m_76334_() { return blocksMotion; }
}
