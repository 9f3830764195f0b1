// Stand-in for Minecraft's Material: the physical kind of a block (air, stone, liquid...).
package net.minecraft.world.level.material;

public final class Material {
    public static final Material f_76296_ = new Material(false, false, false);
    public static final Material f_76302_ = new Material(false, false, false);
    public static final Material f_76305_ = new Material(true, false, false);
    public static final Material f_76276_ = new Material(false, true, true);
    public static final Material f_76278_ = new Material(false, true, true);
    public static final Material f_76308_ = new Material(false, false, false);

    private final boolean liquid;
    private final boolean solid;
    private final boolean blocksMotion;

    public Material(boolean liquid, boolean solid, boolean blocksMotion) {
        this.liquid = liquid;
        this.solid = solid;
        this.blocksMotion = blocksMotion;
    }

    public boolean m_76332_() { return liquid; }
    public boolean m_76333_() { return solid; }
    public boolean m_76334_() { return blocksMotion; }
}
