// Stand-in for Minecraft's FallingBlockEntity: a block state that falls with gravity and is placed back where it lands.
package net.minecraft.world.entity.item;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

public class FallingBlockEntity extends Entity {
    private BlockState blockState = Blocks.f_50069_.m_49966_();
    public int f_31942_;
    public boolean f_31943_ = true;

    public FallingBlockEntity(EntityType<? extends FallingBlockEntity> type, Level level) {
        super(type, level);
    }

    private FallingBlockEntity(Level level, double x, double y, double z, BlockState state) {
        this(EntityType.f_20450_, level);
        this.blockState = state;
        this.f_19850_ = true;
        this.m_6034_(x, y, z);
        this.m_20256_(Vec3.f_82478_);
        this.f_19854_ = x;
        this.f_19855_ = y;
        this.f_19856_ = z;
    }

    /** Takes the block out of the level at pos and adds a falling entity carrying it. */
    public static FallingBlockEntity m_201971_(Level level, BlockPos pos, BlockState state) {
        FallingBlockEntity entity = new FallingBlockEntity(level, pos.m_123341_() + 0.5D, pos.m_123342_(), pos.m_123343_() + 0.5D, state);
        level.m_7471_(pos, false);
        level.m_7967_(entity);
        return entity;
    }

    public BlockState m_31980_() { return blockState; }
    /**
     * Empty here; Minecraft stores the start position in synced data.
     */
    public void m_31959_(BlockPos pos) {}

    @Override
    public boolean m_6087_() { return !this.m_213877_(); }

    @Override
    public void m_8119_() {
        if (blockState.m_60795_()) {
            this.m_146870_();
            return;
        }
        ++this.f_31942_;
        if (!this.m_20068_()) this.m_20256_(this.m_20184_().m_82520_(0.0D, -0.04D, 0.0D));
        this.m_6478_(MoverType.SELF, this.m_20184_());
        if (!f_19853_.f_46443_) {
            if (this.m_20096_()) {
                BlockPos at = this.m_20183_();
                // Placed only when the spot is empty and otherwise just discarded; Minecraft also
                // checks the block can survive there and can drop it as an item when DropItem is
                // set, which this tick never reads.
                if (f_19853_.m_8055_(at).m_60795_()) f_19853_.m_46597_(at, blockState);
                this.m_146870_();
            } else if (this.f_31942_ > 600) {
                this.m_146870_();
            }
        }
        this.m_20256_(this.m_20184_().m_82490_(0.98D));
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
        tag.m_128405_("Time", this.f_31942_);
        tag.m_128379_("DropItem", this.f_31943_);
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        this.f_31942_ = tag.m_128451_("Time");
        this.f_31943_ = tag.m_128471_("DropItem");
    }
}
