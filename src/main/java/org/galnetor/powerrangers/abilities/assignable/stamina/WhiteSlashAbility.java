/*
 * Implements a melee ability that only works with SABA_SWORD in hand. onActivate checks the held
 * item, hands the field values to LegendsAbilities.setAbility and plays the WHITE_SLASH animation.
 * After that, update reads getCurrentTick on each living update while isActive reports true. Ticks
 * 6 through 14 emit light particles and hit nearby living entities, and ticks 6 through 9 push the
 * player forward. getDescription prints the same fields, so the tooltip matches the values that
 * setAbility receives.
 */
package org.galnetor.powerrangers.abilities.assignable.stamina;

import com.tihyo.legends.abilities.AbilityCategory;
import com.tihyo.legends.abilities.IRestictiveAbility;
import com.tihyo.legends.abilities.LegendsAbilities;
import com.tihyo.legends.abilities.assignable.AbilityType;
import com.tihyo.legends.abilities.assignable.LegendsAssignableAbility;
import com.tihyo.legends.client.animation.AnimationHelper;
import com.tihyo.legends.client.gui.bookoflegends.BookOfLegends;
import com.tihyo.legends.core.LegendsDamageSource;
import com.tihyo.legends.utils.EntityHelper;
import com.tihyo.legends.utils.client.RenderHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.ChatFormatting;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.decoration.ArmorStand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.entity.living.LivingEvent;

import org.galnetor.powerrangers.abilities.PowerRangerAbilities;
import org.galnetor.powerrangers.client.animations.PowerRangersAnimations;
import org.galnetor.powerrangers.items.PowerRangerItems;
import org.galnetor.powerrangers.particles.PowerRangerParticles;
import org.galnetor.powerrangers.sounds.PowerRangerSounds;

public class WhiteSlashAbility extends LegendsAssignableAbility implements IRestictiveAbility {
    /**
     * Length of the slash in ticks. The cooldown initializer below reads it, which works only
     * because it is declared first.
     */
    private int duration = 20;
    private int damage = 30;
    /**
     * Includes the duration, so setAbility receives 20 + 60 = 80. getDescription subtracts
     * duration again and shows 60.
     */
    private int cooldown = duration + 60;
    /**
     * Used both to inflate the search box around the player and as the reach passed to canHit, so
     * changing it widens or narrows both the gather and the filter.
     */
    private float range = 2.0f;


    public WhiteSlashAbility(String key, MobEffectCategory type, AbilityCategory categoryType, AbilityType abilityType, int cost) {
        super(key, type, categoryType, abilityType, cost);
    }

    /**
     * Builds the tooltip from the same fields onActivate passes on, so editing a field changes
     * behaviour and description together. Time values go through BookOfLegends.getTimeConverstion,
     * while damage and range print raw.
     */
    public List<Component> getDescription() {
        List<Component> list = new ArrayList<>();
        list.add(new TextComponent(ChatFormatting.GRAY + m_19482_().getString()));
        list.add(new TextComponent(ChatFormatting.GRAY + "Category: " + ChatFormatting.BLUE + getCategoryType().toString()));
        list.add(new TextComponent(ChatFormatting.GRAY + "Type: " + ChatFormatting.BLUE + getType().toString()));
        list.add(new TextComponent(ChatFormatting.GRAY + "Cost: " + ChatFormatting.BLUE + getDefaultCost()));
        list.add(new TextComponent(ChatFormatting.GRAY + "Damage: " + ChatFormatting.BLUE + damage));
        list.add(new TextComponent(ChatFormatting.GRAY + "Duration: " + ChatFormatting.BLUE + BookOfLegends.getTimeConverstion(duration)));
        list.add(new TextComponent(ChatFormatting.GRAY + "Cooldown: " + ChatFormatting.BLUE + BookOfLegends.getTimeConverstion(cooldown-duration)));
        list.add(new TextComponent(ChatFormatting.GRAY + "Range: " + ChatFormatting.BLUE + range));
        list.add(new TextComponent(" "));
        list.add(new TextComponent(ChatFormatting.GRAY + "Advance forward and slice your foes with a powerful white slash."));
        return list;
    }

    @Override
    public boolean getRestrictiveState(LivingEntity entity) {
        return isActive(entity);
    }

    @Override
    public void onActivate(Player player, Map<Integer, Boolean> keysPressed) {
        // Compares the item from m_21205_() with SABA_SWORD by reference. Only on a match does
        // this method call setAbility and start the animation.
        if(player.m_21205_().m_41720_()== PowerRangerItems.SABA_SWORD.get()){
            LegendsAbilities.setAbility(player, this, duration, getDefaultCost(), damage, cooldown, range);
            AnimationHelper.playAnimation(player, PowerRangersAnimations.WHITE_SLASH);
        }
        else if(player instanceof ServerPlayer) {
            ((ServerPlayer) player).m_6352_(new TextComponent("Must have weapon equipped to perform task.").m_130944_(ChatFormatting.RED, ChatFormatting.ITALIC), ((ServerPlayer) player).m_142081_());
        }
    }

    @Override
    public SoundEvent getCastSound(LivingEntity entity) {
        return PowerRangerSounds.SLICING_DASH;
    }

    @Override
    public void update(LivingEvent.LivingUpdateEvent event) {
        // The parent update runs before any of the tick-window logic below.
        super.update(event);
        if(event.getEntityLiving() instanceof Player) {
            Player player = (Player) event.getEntityLiving();
            if(isActive(player)) {
                // Getting a tick above 5 and below 15 means ticks 6 through 14. On each of those
                // nine ticks the particle burst and the hit scan both repeat.
                if(getCurrentTick(player)>5 && getCurrentTick(player)<15) {


                    // Spawns fifty particles per tick, all at the player's own position.
                    for (int i = 0; i < 50; ++i) {

                        // nextFloat is in [0, 1), so (x - 0.5) * 0.1 lies in [-0.05, 0.05). dy is
                        // shifted by -0.01 to [-0.06, 0.04), which tilts the burst slightly
                        // downward.
                        float dx = (player.f_19853_.m_5822_().nextFloat() - 0.5f) * 0.1f;
                        float dy = (player.f_19853_.m_5822_().nextFloat() - 0.5f) * 0.1f -0.01f;
                        float dz = (player.f_19853_.m_5822_().nextFloat() - 0.5f) * 0.1f;



                        player.f_19853_.m_7106_(PowerRangerParticles.LIGHT_PARTICLE.get(), player.m_20185_(), player.m_20186_(), player.m_20189_(), (double)dx, (double)dy, (double)dz);



                    }


                    // Gathers every LivingEntity in the player's bounding box grown by range (2.0)
                    // on all sides.
                    List<LivingEntity> list = player.f_19853_.m_45976_(LivingEntity.class, player.m_142469_().m_82400_(range));

                    for (LivingEntity target : list) {
                        // Leaves out the player itself, entities for which m_7307_ holds, armor
                        // stands with the m_31677_ flag set, and anything canHit rejects at this
                        // range.
                        if (target != player && !player.m_7307_(target) && !(target instanceof ArmorStand && ((ArmorStand) target).m_31677_()) && player.canHit(target, range)) {
                            // Also leaves out a tamable animal whose m_142480_ returns this
                            // player.
                            if(!(target instanceof TamableAnimal tamable && tamable.m_142480_() == player)) {
                                RenderHelper.spawnParticleAtEntity(player, ParticleTypes.f_123766_, 5, 0.5, 0.2f, 0.2f, 0.2f, 2.0, false);
                                // The amount comes from getDamage(player), not from the damage
                                // field. The effect is added only when m_6469_ returns true and
                                // the target's level has f_46443_ false.
                                if (target.m_6469_(LegendsDamageSource.causeSlashingDamage(target, player, 40, false, false), getDamage(player))) {
                                    if (!target.f_19853_.f_46443_) {
                                        LegendsAbilities.addEffect(target, PowerRangerAbilities.FLASH_EFFECT.get(), 40, 60);
                                    }
                                }
                            }
                        }
                    }
                }

                // Lunge forward between ticks 5 and 10, farther when not sprinting
                if(player.m_20142_() && getCurrentTick(player)>5 && getCurrentTick(player)<10 && !EntityHelper.isMobilityImpaired(player) && !EntityHelper.isMovementImpaired(player)) {
                    // Both branches share the same tick window (6 through 9) and the same
                    // impairment checks. They differ only in the multiplier on m_6113_(), 25 here
                    // and 35 below. Each of those four ticks also swings the main hand.
                    player.m_19920_(player.m_6113_() * 25.0F, new Vec3(0.0, 0.0, 2.0));
                    player.m_6674_(InteractionHand.MAIN_HAND);
                }
                else if(!player.m_20142_() && getCurrentTick(player)>5 && getCurrentTick(player)<10 && !EntityHelper.isMobilityImpaired(player) && !EntityHelper.isMovementImpaired(player)) {
                    player.m_19920_(player.m_6113_() * 35.0F, new Vec3(0.0, 0.0, 2.0));
                    player.m_6674_(InteractionHand.MAIN_HAND);
                }
            }
        }
    }
}
