// Stand-in for Legends' EntityHelper: what an entity has and can do (abilities, character, impairments, bleeding, melee damage, what it looks at).
package com.tihyo.legends.utils;

import com.tihyo.legends.abilities.IRestictiveAbility;
import com.tihyo.legends.abilities.LegendsAbilities;
import com.tihyo.legends.abilities.LegendsAbility;
import com.tihyo.legends.abilities.assignable.LegendsAssignableAbility;
import com.tihyo.legends.armors.LegendsSuit;
import com.tihyo.legends.character.LegendsCharacter;
import com.tihyo.legends.data.player.LegendsPlayerProvider;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.decoration.ArmorStand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.ProjectileUtil;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public class EntityHelper {
    /** Whether the entity has the ability: as an effect on it, or in one of its key slots. */
    public static boolean hasAbility(LivingEntity entity, MobEffect ability) {
        return entity.m_21023_(ability) || LegendsPlayerProvider.get(entity).slotAbilities().contains(ability);
    }

    public static boolean checkAbilityActive(LivingEntity entity, LegendsAssignableAbility ability) {
        return ability.isActive(entity);
    }

    /** The ability if the entity has it, else null. */
    @SuppressWarnings("unchecked")
    public static <T extends LegendsAbility> T getAbility(LivingEntity entity, MobEffect ability) {
        return ability instanceof LegendsAbility && hasAbility(entity, ability) ? (T) ability : null;
    }

    /** The assignable ability if the entity has it in a slot or has it running, else null. */
    public static LegendsAssignableAbility getAssignableAbility(LivingEntity entity, LegendsAssignableAbility ability) {
        return hasAbility(entity, ability) || ability.isActive(entity) ? ability : null;
    }

    /** As above, typed as the caller's ability class for players. */
    @SuppressWarnings("unchecked")
    public static <T extends LegendsAssignableAbility> T getAssignableAbility(Player player, LegendsAssignableAbility ability) {
        return (T) getAssignableAbility((LivingEntity) player, ability);
    }

    /** The character the entity is (the suit it wears) if it is of the given type, else null. */
    public static <T extends LegendsCharacter> T getCharacter(LivingEntity entity, Class<T> type) {
        LegendsSuit suit = LegendsSuit.getSuit(entity);
        return type.isInstance(suit) ? type.cast(suit) : null;
    }

    /** Knocked down or reeling: it cannot move by itself. */
    public static boolean isMovementImpaired(LivingEntity entity) {
        return entity.m_21023_(LegendsAbilities.PRONE.get()) || entity.m_21023_(LegendsAbilities.STAGGERED.get());
    }

    /** Pinned to the ground or slowed. */
    public static boolean isMobilityImpaired(LivingEntity entity) {
        return entity.m_21023_(LegendsAbilities.GROUNDED.get()) || entity.m_21023_(MobEffects.f_19597_);
    }

    /** Held in place by one of its own running restrictive abilities. */
    public static boolean isMovementRestricted(LivingEntity entity) {
        for (LegendsAssignableAbility ability : LegendsAbilities.getActiveAssignableAbilities(entity).values()) {
            if (ability instanceof IRestictiveAbility restrictive && ability.isActive(entity) && restrictive.getRestrictiveState(entity)) return true;
        }
        return false;
    }

    /** Ordinary creatures bleed; armor stands and creatures of a special type (undead and the like) do not. */
    public static boolean hasBlood(LivingEntity entity) {
        return !(entity instanceof ArmorStand) && entity.m_6336_() == MobType.f_21640_;
    }

    /** Bleeds for the given ticks (the longer of this and any bleeding already running). */
    public static void setBleeding(LivingEntity entity, int ticks) {
        var data = LegendsPlayerProvider.get(entity);
        data.setBleedingTicks(Math.max(data.getBleedingTicks(), ticks));
    }

    public static double getMeleeDamage(LivingEntity entity) {
        return entity.m_21051_(Attributes.f_22281_) == null ? 0.0 : entity.m_21133_(Attributes.f_22281_);
    }

    /** What the entity looks at within the distance: the first entity on the line of sight, else the block hit (or a miss). */
    public static HitResult getPosLookingAt(LivingEntity entity, double distance) {
        Vec3 eye = entity.m_146892_();
        Vec3 look = entity.m_20252_(1.0F);
        Vec3 end = eye.m_82549_(look.m_82490_(distance));
        BlockHitResult block = entity.f_19853_.m_45547_(new ClipContext(eye, end, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, entity));
        Vec3 reach = block.m_6662_() == HitResult.Type.MISS ? end : block.m_82450_();
        EntityHitResult hit = ProjectileUtil.m_37304_(entity.f_19853_, entity, eye, reach, entity.m_142469_().m_82369_(look.m_82490_(distance)).m_82400_(1.0D), e -> e != entity && e.m_6087_());
        return hit != null ? hit : block;
    }
}
