/*
 * Defines a shield ability that, while active, cancels attacks whose source passes m_19360_,
 * scales hurt amounts by 0.70, and sends back projectiles that land near a shielded player. The
 * constructor registers onAttacked and onImpact on the Forge event bus, so each constructed
 * instance adds its own two listeners. onHurt arrives through the base-class override instead. All
 * three handlers act only while isActive holds, which depends on onActivate having called
 * setAbility.
 */
package org.galnetor.powerrangers.abilities.assignable.mana;

import com.tihyo.legends.abilities.AbilityCategory;
import com.tihyo.legends.abilities.LegendsAbilities;
import com.tihyo.legends.abilities.assignable.AbilityType;
import com.tihyo.legends.abilities.assignable.LegendsAssignableAbility;
import com.tihyo.legends.client.gui.bookoflegends.BookOfLegends;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.ProjectileImpactEvent;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

import org.galnetor.powerrangers.sounds.PowerRangerSounds;

public class DragonShieldAbility extends LegendsAssignableAbility {
    private int damage = 0;
    private int duration = 200;
    private double range = 0.0;
    /**
     * 200 + 300 = 500 in total; the tooltip subtracts duration and shows 300.
     */
    private int cooldown = duration + 300;
    public DragonShieldAbility(String name, MobEffectCategory type, AbilityCategory categoryType, AbilityType abilityType) {
        // Cost is fixed at 40 here rather than taken as a constructor argument.
        super(name, type, categoryType, abilityType, 40);
        MinecraftForge.EVENT_BUS.addListener(this::onAttacked);
        MinecraftForge.EVENT_BUS.addListener(this::onImpact);
    }
    @Override
    public List<Component> getDescription() {
        List<Component> description = new ArrayList<>();
        description.add(new TextComponent("" + ChatFormatting.GRAY + m_19482_().getString()));
        description.add(new TextComponent("" + ChatFormatting.GRAY + "Category: " + ChatFormatting.BLUE + getCategoryType().toString()));
        description.add(new TextComponent("" + ChatFormatting.GRAY + "Type: " + ChatFormatting.BLUE + getType().toString()));
        description.add(new TextComponent("" + ChatFormatting.GRAY + "Cost: " + ChatFormatting.BLUE + this.getDefaultCost()));
        description.add(new TextComponent("" + ChatFormatting.GRAY + "Duration: " + ChatFormatting.BLUE + BookOfLegends.getTimeConverstion(this.duration)));
        description.add(new TextComponent("" + ChatFormatting.GRAY + "Cooldown: " + ChatFormatting.BLUE + BookOfLegends.getTimeConverstion(this.cooldown - this.duration)));
        description.add(new TextComponent(" "));
        description.add(new TextComponent("" + ChatFormatting.GRAY + "Activate the Dragon Shield, that reflects projectiles, increases your Fortitude and Piercing Resistance. All damage is reduced by 25% while active."));
        return description;
    }
    @Override
    public SoundEvent getCastSound(LivingEntity livingEntity) {
        return PowerRangerSounds.DRAGON_SHIELD;
    }
    @Override
    public void onActivate(Player player, Map<Integer, Boolean> modifiers) {
        // While any cooldown remains, activation does nothing at all, with no message and no cost.
        if (this.getCooldown(player) == 0) {
            LegendsAbilities.setAbility(player, this, this.duration, this.getDefaultCost(), this.damage, this.cooldown, (float) range);
        }
    }

    public void onAttacked(LivingAttackEvent event) {
        LivingEntity livingEntity = event.getEntityLiving();
        if(isActive(livingEntity)) {
            if (event.getSource().m_19360_()) {
                event.setCanceled(true);
                Entity entity = event.getSource().m_7640_();
                // After the attack is cancelled, the direct source entity from m_7640_ is revived
                // when its m_146910_ check is true.
                if (entity != null && entity.m_146910_())
                    entity.revive();
            }
        }
    }

    @Override
    public void onHurt(LivingHurtEvent event) {
        super.onHurt(event);
        if (isActive(event.getEntityLiving())) {
            // Multiplies the amount by 0.70, a 30% cut: 10 damage becomes 7.
            event.setAmount(event.getAmount() * 0.70f);
        }
    }

    public void onImpact(ProjectileImpactEvent event) {
        Entity source = event.getProjectile();

        // Reverse projectiles that reach a nearby player with the shield active
        Player entity = source.f_19853_.m_45930_(source, 1.75);

        if (entity != null && isActive(entity)) {
            if (!entity.m_183503_().f_46443_) {
                // The velocity is negated only when the flag is false. The impact is cancelled
                // regardless, so the projectile carries on with its new heading.
                source.m_20256_(source.m_20184_().m_82490_(-1));
            }
            event.setCanceled(true);
        }
    }

}
