// Stand-in for Minecraft's Shapes: empty/full block shapes and movement clipping against shapes.
package net.minecraft.world.phys.shapes;

import java.util.List;
import net.minecraft.core.Direction;
import net.minecraft.world.phys.AABB;

public final class Shapes {
    private static final VoxelShape EMPTY = new VoxelShape(List.of());
    private static final VoxelShape BLOCK = new VoxelShape(List.of(new AABB(0, 0, 0, 1, 1, 1)));

    private Shapes() {}

    public static VoxelShape m_83040_() { return EMPTY; }

    public static VoxelShape m_83144_() { return BLOCK; }

    /** How far the box can move along the axis (towards the sign of desired) before touching a shape. */
    public static double m_193135_(Direction.Axis axis, AABB box, Iterable<VoxelShape> shapes, double desired) {
        for (VoxelShape shape : shapes) {
            for (AABB s : shape.m_83299_()) {
                if (Math.abs(desired) < 1.0E-7) return 0.0;
                boolean overlapX = axis == Direction.Axis.X || (box.f_82291_ > s.f_82288_ && box.f_82288_ < s.f_82291_);
                boolean overlapY = axis == Direction.Axis.Y || (box.f_82292_ > s.f_82289_ && box.f_82289_ < s.f_82292_);
                boolean overlapZ = axis == Direction.Axis.Z || (box.f_82293_ > s.f_82290_ && box.f_82290_ < s.f_82293_);
                if (!(overlapX && overlapY && overlapZ)) continue;
                double boxMin = axis.m_6150_(box.f_82288_, box.f_82289_, box.f_82290_);
                double boxMax = axis.m_6150_(box.f_82291_, box.f_82292_, box.f_82293_);
                double sMin = axis.m_6150_(s.f_82288_, s.f_82289_, s.f_82290_);
                double sMax = axis.m_6150_(s.f_82291_, s.f_82292_, s.f_82293_);
                if (desired > 0 && boxMax <= sMin + 1.0E-7) desired = Math.min(desired, sMin - boxMax);
                else if (desired < 0 && boxMin >= sMax - 1.0E-7) desired = Math.max(desired, sMax - boxMin);
            }
        }
        return desired;
    }
}
