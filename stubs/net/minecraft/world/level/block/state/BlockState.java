// Stand-in for Minecraft's BlockState: one state of a block (blocks here have a single state).
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class BlockState {
    private final Block block;

    public BlockState(Block block) {
        this.block = block;
    }

    public Block m_60734_() { return block; }

    public Material m_60767_() { return block.f_60442_; }

    public boolean m_60795_() { return m_60767_() == Material.f_76296_; }

    public FluidState m_60819_() { return m_60767_() == Material.f_76305_ ? FluidState.WATER : FluidState.EMPTY; }

    /** Blocks here are full cubes or nothing, so a face is sturdy when the block stops movement. */
    public boolean m_60783_(BlockGetter level, BlockPos pos, Direction face) { return m_60767_().m_76334_(); }

    public VoxelShape m_60812_(BlockGetter level, BlockPos pos) {
        return m_60767_().m_76334_() ? Shapes.m_83144_() : Shapes.m_83040_();
    }

    @Override
    public String toString() { return "Block{" + block + "}"; }
}
