/*
 * Runs a sword combo that starts only when the item read in onActivate is DRAGO_SWORD. onActivate
 * registers duration, cost, damage, cooldown and range with LegendsAbilities and plays
 * DRAGO_ASSAULT. update runs on living-update events: it grows a sweep distance over the first ten
 * ticks, passes it to setDistance, and fires swing effects on ticks 4, 9, 13 and 17. On every
 * active tick up to 20, while the player's f_46443_ flag is false, it also damages eligible
 * entities. sweepParticle places one randomized particle burst ahead of the player per swing, and
 * it is called only for a ServerPlayer.
 */
package org.galnetor.powerrangers.abilities.assignable.stamina;

import com.mojang.math.Vector3f;
import com.tihyo.legends.abilities.AbilityCategory;
import com.tihyo.legends.abilities.LegendsAbilities;
import com.tihyo.legends.abilities.assignable.AbilityType;
import com.tihyo.legends.abilities.assignable.LegendsAssignableAbility;
import com.tihyo.legends.client.animation.AnimationHelper;
import com.tihyo.legends.client.gui.bookoflegends.BookOfLegends;
import com.tihyo.legends.core.LegendsDamageSource;
import com.tihyo.legends.sounds.LegendsSounds;
import com.tihyo.legends.utils.EntityHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.ChatFormatting;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.decoration.ArmorStand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.entity.living.LivingEvent;

import org.galnetor.powerrangers.client.animations.PowerRangersAnimations;
import org.galnetor.powerrangers.items.PowerRangerItems;
import org.galnetor.powerrangers.sounds.PowerRangerSounds;
import org.galnetor.powerrangers.util.ParticleHelper;
import org.galnetor.powerrangers.util.VectorUtils;

public class DragoAssaultAbility extends LegendsAssignableAbility {

    private int duration = 20;
    private int damage = 15;
    private int cooldown;
    private float range = 6.0F;

    public DragoAssaultAbility(String name, MobEffectCategory category, AbilityCategory type, AbilityType executionType, int cost) {
        super(name, category, type, executionType, cost);
        // 20 + 180 = 200 ticks in total, so the tooltip, which shows cooldown - duration, reads
        // 180.
        this.cooldown = (duration + 180);
    }

    @Override
    public List<Component> getDescription(){
        List<Component> list = new ArrayList<>();
        list.add(new TextComponent(ChatFormatting.GRAY + this.m_19482_().getString()));
        list.add(new TextComponent(ChatFormatting.GRAY + "Category: " + ChatFormatting.BLUE + this.getCategoryType().toString()));
        list.add(new TextComponent(ChatFormatting.GRAY + "Type: " + ChatFormatting.BLUE + this.getType().toString()));
        list.add(new TextComponent(ChatFormatting.GRAY + "Cost: " + ChatFormatting.BLUE + this.getDefaultCost()));
        list.add(new TextComponent(ChatFormatting.GRAY + "Damage: " + ChatFormatting.BLUE + this.damage));
        list.add(new TextComponent(ChatFormatting.GRAY + "Duration: " + ChatFormatting.BLUE + BookOfLegends.getTimeConverstion(this.duration)));
        list.add(new TextComponent(ChatFormatting.GRAY + "Cooldown: " + ChatFormatting.BLUE + BookOfLegends.getTimeConverstion(this.cooldown - this.duration)));
        list.add(new TextComponent(ChatFormatting.GRAY + "Range: " + ChatFormatting.BLUE + this.range));
        list.add(new TextComponent(" "));
        list.add(new TextComponent(ChatFormatting.GRAY + "Unleash a flurry of powerful drago strikes, dealing significant damage and slowing enemies while aura farming."));
        return list;
    }

    @Override
    public void onActivate(Player player, Map<Integer, Boolean> activeMap) {
        // The held item is checked before setAbility, so nothing is registered without the sword.
        if(player.m_21205_().m_41720_() == PowerRangerItems.DRAGO_SWORD.get()){
            LegendsAbilities.setAbility(player, this, duration, getDefaultCost(), damage, cooldown, range);
            AnimationHelper.playAnimation(player, PowerRangersAnimations.DRAGO_ASSAULT);
        }
        else{
            // Only a ServerPlayer receives the warning; any other Player instance sees nothing.
            if(player instanceof ServerPlayer) {
                ((ServerPlayer)player).m_6352_(new TextComponent("Must have weapon equipped to perform task.").m_130944_(ChatFormatting.RED, ChatFormatting.ITALIC), ((ServerPlayer)player).m_142081_());
            }
        }
    }

    @Override
    public void update(LivingEvent.LivingUpdateEvent event) {
        super.update(event);
        if(event.getEntityLiving() instanceof Player){
            Player player = (Player)event.getEntityLiving();
            if(isActive(player)){

                // Distance of sweep
                final double distance = this.getCurrentTick(player) < 10 ? Mth.m_14008_((double) (this.getCurrentTick(player) - 1) * (this.getRange(player) / 10d), 0D, this.getRange(player)) : this.getRange(player);
                // Before tick 10 the distance ramps up linearly as clamp((tick - 1) * range / 10,
                // 0, range). With range 6, tick 1 gives 0, tick 5 gives 2.4 and tick 9 gives 4.8;
                // from tick 10 it jumps to the full 6. The lower clamp keeps tick 0 at 0 instead
                // of -0.6. setDistance receives the value, with false, on every active tick.
                this.setDistance(player, distance, false);

                // Swing animation
                if (this.getCurrentTick(player) == 4 || this.getCurrentTick(player) == 9 || this.getCurrentTick(player) == 13 || this.getCurrentTick(player) == 17) {
                    // Four swings per cast, each with m_6674_, a particle burst, and both the
                    // SWING and SLASH sounds. The cast to ServerPlayer is needed because
                    // sweepParticle reads the server level from it.
                    player.m_6674_(InteractionHand.MAIN_HAND);
                    if(player instanceof ServerPlayer){
                        sweepParticle((ServerPlayer)player);
                    }
                    LegendsSounds.playSoundAtEntity(player, LegendsSounds.SWING, 1.0F, 1.0F);
                    LegendsSounds.playSoundAtEntity(player, PowerRangerSounds.SLASH, 1.0F, 1.0F);
                }

                // Called on every active tick, not only on swing ticks.
                player.m_20252_(1F);

                // Attack
                if (!player.f_19853_.f_46443_ && this.getCurrentTick(player) <= 20) {
                    // The box radius is getRange(player), the per-player value, not the range
                    // field. Since tick ≤ 20 covers every active tick, entities are rescanned each
                    // tick.
                    for (LivingEntity entityLiving : player.f_19853_.m_45976_(LivingEntity.class, player.m_142469_().m_82400_(this.getRange(player)))) {
                        // m_6469_ comes last in the condition, so damage is tried only after every
                        // exclusion passes: caster, m_7307_, armor stand with m_31677_, and
                        // canHit. The sounds and effects below run only when it returns true. This
                        // filter has no owner check for tamable animals.
                        if(entityLiving != player && !player.m_7307_(entityLiving) && (!(entityLiving instanceof ArmorStand) || !((ArmorStand)entityLiving).m_31677_()) && player.canHit(entityLiving, this.getRange(player)) && entityLiving.m_6469_(LegendsDamageSource.causeSlashingDamage(entityLiving, player, 40, false, false), this.getDamage(player))) {
                            // Both sounds play at the player for each successful hit, so several
                            // targets in one tick stack several sounds.
                            LegendsSounds.playSoundAtEntity(player, PowerRangerSounds.SLASH, 1.0F, 1.0F);
                            LegendsSounds.playSoundAtEntity(player, SoundEvents.f_12313_, 1.0F, 1.0F);
                            if(!entityLiving.f_19853_.f_46443_){
                                // Applies f_19597_ for 40 ticks at level 4, plus 40 of bleeding
                                // when EntityHelper reports blood.
                                LegendsAbilities.addEffect(entityLiving, MobEffects.f_19597_, 40, 4);
                                if (EntityHelper.hasBlood(entityLiving)) {
                                    EntityHelper.setBleeding(entityLiving, 40);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Spawns particles at one random point in a disc ahead of the player; a new point is drawn on
     * every call.
     */
    private void sweepParticle(ServerPlayer player) {
        final ServerLevel world = player.m_183503_();
        // Angle falls in [0, 2π).
        final double angle = Math.random() * Math.PI * 2D;
        // Radius falls in [0, 3).
        final double radius = Math.random() * 3D;
        // Depth falls in [0, 6), so the disc centre lies 1.5 to 7.5 units out.
        final double depth = Math.random() * 6D;
        // The base point is m_20299_(1F) moved along m_20154_ scaled by 1.5 + depth.
        final Vec3 vec = player.m_20299_(1F).m_82549_(player.m_20154_().m_82490_(1.5d + depth));
        // The offset starts in the x-z plane. For example, angle π/2 and radius 2 give about (0,
        // 0, 2).
        Vec3 spawnPos = new Vec3(radius * Math.cos(angle), 0D, radius * Math.sin(angle));
        // The offset is rotated through VectorUtils with (0, 90) first, and then by the negated
        // m_146908_ value.
        spawnPos = VectorUtils.rotateVector(spawnPos, 0F, 90F);
        spawnPos = VectorUtils.rotateVector(spawnPos, -player.m_146908_(), 0F);
        // The rotated offset is added to the base point only after both rotations.
        spawnPos = vec.m_82549_(spawnPos);
        // Sends one particle with zero spread and speed, then a second burst through
        // ParticleHelper at the same spot with a zero Vector3f.
        world.m_8767_(ParticleTypes.f_123766_, spawnPos.f_82479_, spawnPos.f_82480_, spawnPos.f_82481_, 1, 0D, 0D, 0D, 0D);
        ParticleHelper.particleSpawnAll(world, spawnPos, new Vector3f(0,0 ,0), ParticleTypes.f_123797_, 0.2F, 1);
    }

}
