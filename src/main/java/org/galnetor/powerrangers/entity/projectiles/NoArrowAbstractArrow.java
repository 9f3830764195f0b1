/*
 * Abstract arrow base that keeps the inherited hit behaviour and adds one step after it: when a
 * living entity is struck, a counter on that entity may drop by one. The coordinate constructor
 * chains to the level-only one and then hands the coordinates to m_6034_.
 */
package org.galnetor.powerrangers.entity.projectiles;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;

public abstract class NoArrowAbstractArrow extends AbstractArrow {

    protected NoArrowAbstractArrow(EntityType<? extends AbstractArrow> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
    }

    protected NoArrowAbstractArrow(EntityType<? extends AbstractArrow> pEntityType, double pX, double pY, double pZ, Level pLevel) {
        this(pEntityType, pLevel);
        this.m_6034_(pX, pY, pZ);
    }

    protected NoArrowAbstractArrow(EntityType<? extends AbstractArrow> pEntityType, LivingEntity pShooter, Level pLevel) {
        super(pEntityType, pShooter, pLevel);
    }

    @Override
    protected void m_5790_(EntityHitResult pResult) {
        super.m_5790_(pResult);
        Entity entity = pResult.m_82443_();

        if(entity instanceof LivingEntity) {
            // Requires a false f_46443_ on the level, m_36796_() at zero or below, and a positive
            // m_21234_(); so a count of 3 becomes 2, and a count of 0 is left alone.
            if (!f_19853_.f_46443_ && this.m_36796_() <= 0 && ((LivingEntity) entity).m_21234_() > 0) {
                ((LivingEntity) entity).m_21317_(((LivingEntity) entity).m_21234_() - 1);
            }
        }
    }
}
