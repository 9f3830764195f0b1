/*
 * Implements a timed shield ability that hands the Legends system a duration of 40 and a cooldown
 * of 100 when activated. While the ability is active on an entity, hurt amounts drop to 70% and
 * attacks whose source passes a check are cancelled. Projectiles that come near an active player
 * are also turned around. The attack and impact handlers are per-instance listeners on the global
 * Forge bus. They see every entity's events and filter by isActive.
 */
package org.galnetor.powerrangers.abilities.assignable.clazz;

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

public class DragonShieldClassAbility extends LegendsAssignableAbility
{

    private int damage = 0;
    private int duration = 40;
    private double range = 0d;
    /**
     * Computed once from the starting duration: 40 + 60 = 100. The description shows the
     * difference, 60, while onActivate passes the full 100.
     */
    private int cooldown = duration + 60;

    public DragonShieldClassAbility(String name, MobEffectCategory category, AbilityCategory categoryType, AbilityType type) {
        super(name, category, categoryType, type, 0);
        // Each constructed instance adds its own pair of listeners, so creating the ability twice
        // makes both handlers run twice per event.
        MinecraftForge.EVENT_BUS.addListener(this::onAttacked);
        MinecraftForge.EVENT_BUS.addListener(this::onImpact);
    }

    @Override
    public List<Component> getDescription() {
        List<Component> list = new ArrayList<>();
        list.add(new TextComponent((ChatFormatting.GRAY)+m_19482_().getString()));
        list.add(new TextComponent(ChatFormatting.GRAY+"Category: "+ChatFormatting.BLUE+getCategoryType().toString()));
        list.add(new TextComponent(ChatFormatting.GRAY+"Type: "+ChatFormatting.BLUE+getType().toString()));
        list.add(new TextComponent(ChatFormatting.GRAY+"Cost: "+ChatFormatting.BLUE+ this.getDefaultCost()));
        list.add(new TextComponent(ChatFormatting.GRAY+"Duration: "+ChatFormatting.BLUE+ BookOfLegends.getTimeConverstion(this.duration)));
        list.add(new TextComponent(ChatFormatting.GRAY+"Cooldown: "+ChatFormatting.BLUE+ BookOfLegends.getTimeConverstion(this.cooldown-this.duration)));
        list.add(new TextComponent(" "));
        list.add(new TextComponent(ChatFormatting.GRAY+"Activate the Dragon Shield, that reflects projectiles, increases your Fortitude and Piercing Resistance. All damage is reduced by 30% while active."));
        return list;
    }

    public SoundEvent getCastSound(LivingEntity caster) {
        return PowerRangerSounds.DRAGON_SHIELD;
    }

    @Override
    public void onActivate(Player player, Map<Integer, Boolean> slotMap) {
        LegendsAbilities.setAbility(player, this, this.duration, this.getDefaultCost(), this.damage,this.cooldown, (float) this.range);
    }

    @Override
    public void onHurt(LivingHurtEvent event) {
        super.onHurt(event);
        if (this.isActive(event.getEntityLiving())) {
            // The parent handler runs first, then the amount is scaled. For example, a 10-point
            // hit becomes 7.
            event.setAmount(event.getAmount() * 0.7f);
        }
    }

    public void onAttacked(LivingAttackEvent event) {
        LivingEntity target = event.getEntityLiving();
        if (this.isActive(target)) {
            if (event.getSource().m_19360_()) {
                // Cancelling the attack event stops the hit before hurt processing, so onHurt's
                // 30% cut never applies to these sources.
                event.setCanceled(true);
                Entity e = event.getSource().m_7640_();
                if (e != null && e.m_146910_()) {
                    e.revive();
                }
            }
        }
    }

    public void onImpact(ProjectileImpactEvent event) {
        Entity projectile = event.getProjectile();
        // The lookup yields a Player within 1.75 of the projectile, or null. A projectile with no
        // active player that close passes through untouched.
        Player target = projectile.f_19853_.m_45930_(projectile, 1.75D);
        if (target != null && this.isActive(target)) {
            // Send the projectile back the way it came
            if (!target.m_183503_().f_46443_) {
                // Scaling by -1 flips every component, so (0.5, -0.2, 1.0) becomes (-0.5, 0.2,
                // -1.0). The vector is changed only when the level flag is false, but the cancel
                // below runs on both sides.
                projectile.m_20256_(projectile.m_20184_().m_82490_(-1.0f));
            }
            event.setCanceled(true);
        }
    }
}
