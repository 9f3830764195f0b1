// Stand-in for Minecraft's CreativeModeTab: a named creative-inventory group.
package net.minecraft.world.item;

public abstract class CreativeModeTab {
    public static final CreativeModeTab f_40749_ = vanilla("buildingBlocks");
    public static final CreativeModeTab f_40757_ = vanilla("combat");
    public static final CreativeModeTab f_40759_ = vanilla("materials");

    private final String label;

    public CreativeModeTab(String label) {
        this.label = label;
    }

    private static CreativeModeTab vanilla(String label) {
        // Tabs made here show an empty icon; Minecraft's vanilla tabs show items.
        return new CreativeModeTab(label) {
            @Override
            public ItemStack m_6976_() { return ItemStack.f_41583_; }
        };
    }

    public abstract ItemStack m_6976_();

    @Override
    public String toString() { return "CreativeModeTab[" + label + "]"; }
}
