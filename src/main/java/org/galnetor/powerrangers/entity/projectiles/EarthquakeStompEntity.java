/*
 * Spawns a falling-block entity that carries a chosen block state and is pulled downward a little
 * more each tick. It calls m_146870_ once m_5830_ is true, f_19797_ reaches 100 or f_19861_ is
 * set. The factories fall and fallGrief both build it at the centre of a block position and differ
 * only in the boolean they write to f_19850_.
 */
package org.galnetor.powerrangers.entity.projectiles;

import com.tihyo.legends.utils.interfaces.IIndestructibleEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.item.FallingBlockEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

public class EarthquakeStompEntity extends FallingBlockEntity implements IIndestructibleEntity {

    /**
     * Holds the default state of Blocks.f_50069_ when the public constructor is used; the private
     * constructor and both factories replace it.
     */
    private BlockState blockState = Blocks.f_50069_.m_49966_();

    public EarthquakeStompEntity(EntityType<? extends FallingBlockEntity> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
        this.f_31943_ = false;
    }

    private EarthquakeStompEntity(Level pLevel, double x, double y, double z, BlockState blockState) {
        this(EntityType.f_20450_, pLevel);
        this.blockState = blockState;
        this.m_6034_(x, y, z);
        this.m_20256_(Vec3.f_82478_);
        this.f_19854_ = x;
        this.f_19855_ = y;
        this.f_19856_ = z;
        this.m_31959_(this.m_142538_());
    }

    public static EarthquakeStompEntity fall(Level world, BlockPos pos, BlockState blockState) {
        // Adding 0.5 to x and z centres the entity on the block column, so BlockPos (10, 64, -3)
        // gives (10.5, 64.0, -2.5); y is used as is.
        EarthquakeStompEntity entity = new EarthquakeStompEntity(world, (double)pos.m_123341_() + 0.5D, (double)pos.m_123342_(), (double)pos.m_123343_() + 0.5D, blockState);
        entity.f_19850_ = false;
        entity.f_31943_ = false;
        entity.blockState = blockState;
        return entity;
    }

    public static EarthquakeStompEntity fallGrief(Level worldIn, BlockPos pos, BlockState fallingBlockstate) {
        EarthquakeStompEntity entity = new EarthquakeStompEntity(worldIn, (double) pos.m_123341_() + 0.5D, pos.m_123342_(), (double) pos.m_123343_() + 0.5D, fallingBlockstate);
        entity.f_19850_ = true;
        entity.f_31943_ = false;
        entity.blockState = fallingBlockstate;
        return entity;
    }


    /**
     * Returns the stored blockState, so the state given to a factory is what this getter reports.
     */
    public BlockState m_31980_() {
        return this.blockState;
    }

    @Override
    public boolean m_6087_() {
        return false;
    }

    /**
     * Called to update the entity's position/logic.
     */
    @Override
    public void m_8119_() {
        Vec3 vector3d = this.m_20184_();
        if (!this.m_20068_()) {
            // Subtracts 0.04 from the vertical velocity on each tick where m_20068_ is false; from
            // the zero vector set in the constructor, three such ticks with no other change give
            // -0.12.
            this.m_20256_(vector3d.m_82520_(0.0D, -0.04D, 0.0D));
        }

        this.m_6478_(MoverType.SELF, this.m_20184_());
        this.m_6034_(this.m_20185_(), this.m_20186_(), this.m_20189_());
        if (this.m_5830_() || this.f_19797_ >= 100 || this.f_19861_) {
            this.m_146870_();
        }

    }

}
