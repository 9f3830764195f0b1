// Stand-in for Minecraft's ItemEntity: a dropped stack lying in the level; it despawns once its age reaches the stack's entity lifespan (Forge's getEntityLifespan).
package net.minecraft.world.entity.item;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ItemEntity extends Entity {
    private ItemStack stack = ItemStack.f_41583_;
    private int age;
    public int lifespan = 6000;

    public ItemEntity(EntityType<? extends ItemEntity> type, Level level) {
        super(type, level);
    }

    public ItemEntity(Level level, double x, double y, double z, ItemStack stack) {
        this(EntityType.f_20461_, level);
        this.m_6034_(x, y, z);
        this.stack = stack;
        this.lifespan = stack.m_41619_() ? 6000 : stack.getEntityLifespan(level);
    }

    public ItemStack m_32055_() {
        return stack;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        ++age;
        if (!f_19853_.f_46443_ && age >= lifespan) this.m_146870_();
    }
}
