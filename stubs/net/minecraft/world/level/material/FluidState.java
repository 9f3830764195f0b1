// Stand-in for Minecraft's FluidState: the fluid in a block cell, if any.
package net.minecraft.world.level.material;

import net.minecraft.tags.TagKey;

public final class FluidState {
    public static final FluidState EMPTY = new FluidState(Fluids.f_76191_);
    public static final FluidState WATER = new FluidState(Fluids.f_76193_);

    private final Fluid fluid;

    private FluidState(Fluid fluid) {
        this.fluid = fluid;
    }

    public boolean m_76178_() { return fluid == Fluids.f_76191_; }

    public boolean m_205070_(TagKey<Fluid> tag) { return fluid.m_205067_(tag); }
}
