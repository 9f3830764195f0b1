/*
 * Green orb attack cast with DRAGON_DAGGER_MM. onActivate plays the DRAGON_FIRE animation and
 * starts an active period of 20, during which getRestrictiveState reports true. On the side where
 * f_46443_ is false, update places six SmallGreenOrbEntity around a point ahead of the player at
 * tick 5 and fires one GreenOrbEntity at tick 15. Both spawns are keyed to exact tick numbers, so
 * each fires once per activation, provided the duration reaches tick 15.
 */
package org.galnetor.powerrangers.abilities.assignable.mana;

import com.tihyo.legends.abilities.AbilityCategory;
import com.tihyo.legends.abilities.IRestictiveAbility;
import com.tihyo.legends.abilities.LegendsAbilities;
import com.tihyo.legends.abilities.assignable.AbilityType;
import com.tihyo.legends.abilities.assignable.LegendsAssignableAbility;
import com.tihyo.legends.client.animation.AnimationHelper;
import com.tihyo.legends.client.gui.bookoflegends.BookOfLegends;
import com.tihyo.legends.sounds.LegendsSounds;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.entity.living.LivingEvent;

import org.galnetor.powerrangers.client.animations.PowerRangersAnimations;
import org.galnetor.powerrangers.entity.projectiles.GreenOrbEntity;
import org.galnetor.powerrangers.entity.projectiles.SmallGreenOrbEntity;
import org.galnetor.powerrangers.items.PowerRangerItems;

public class DragonFireAbility extends LegendsAssignableAbility implements IRestictiveAbility
{
    // Constants for fireball summoning
    private final int duration = 20;
    /**
     * Passed to setAbility and shown in the description. GreenOrbEntity is built with its own
     * literal 25, so the two values have to be kept equal by hand.
     */
    private final int damage = 25;
    /**
     * 20 + 9 * 20 = 200; the description shows cooldown - duration, which is 180.
     */
    private final int cooldown = duration + 9 * 20;
    public DragonFireAbility(String name, MobEffectCategory effectCategory, AbilityCategory abilityCategoryType, AbilityType abilityType, int defaultCost) {
        super(name, effectCategory , abilityCategoryType, abilityType, defaultCost);
    }

    public List<Component> getDescription()
    {
        final List<Component> text = new ArrayList<>();
        text.add(new TextComponent("" + ChatFormatting.GRAY + this.m_19482_().getString()));
        text.add(new TextComponent("" + ChatFormatting.GRAY +"Category: "+ ChatFormatting.BLUE + this.getCategoryType().toString()));
        text.add(new TextComponent("" + ChatFormatting.GRAY +"Type: "+ ChatFormatting.BLUE + this.getType().toString()));
        text.add(new TextComponent("" + ChatFormatting.GRAY +"Cost: "+ ChatFormatting.BLUE + this.getDefaultCost()));
        text.add(new TextComponent("" + ChatFormatting.GRAY +"Damage: "+ ChatFormatting.BLUE + this.damage));
        text.add(new TextComponent("" + ChatFormatting.GRAY +"Duration: "+ ChatFormatting.BLUE + BookOfLegends.getTimeConverstion(duration)));
        text.add(new TextComponent("" + ChatFormatting.GRAY +"Cooldown: "+ ChatFormatting.BLUE + BookOfLegends.getTimeConverstion(cooldown-duration)));
        text.add(new TextComponent(" "));
        text.add(new TextComponent("" + ChatFormatting.GRAY + "Use your Dragon Dagger to cast a Green Energy Orb at your enemies."));
        return text;
    }

    @Override
    public boolean getRestrictiveState(LivingEntity entity) {
        // The restriction follows the active state, so it lasts for the whole cast of 20 and ends
        // with it.
        return isActive(entity);
    }
    @Override
    public SoundEvent getCastSound(LivingEntity entity) {
        return LegendsSounds.LIGHTNING_START;
    }

    public void onActivate(Player player, Map<Integer, Boolean> keys)
    {
        // Only DRAGON_DAGGER_MM starts the cast; the animation is sent before setAbility, and
        // range is passed as 0.
        if(player.m_21205_().m_41720_() == PowerRangerItems.DRAGON_DAGGER_MM.get())
        {
            // Send Animation packet
            AnimationHelper.playAnimation(player, PowerRangersAnimations.DRAGON_FIRE);

            // Initiate the ability
            LegendsAbilities.setAbility(player, this, duration, getDefaultCost(), damage, cooldown, 0);
        }
        else
        {
            // Any other item only produces a message, and only for a ServerPlayer.
            if(player instanceof ServerPlayer)
                ((ServerPlayer) player).m_6352_(new TextComponent("Must have weapon equipped to perform task.").m_130944_(ChatFormatting.RED, ChatFormatting.ITALIC), ((ServerPlayer) player).m_142081_());
        }
    }

    @Override
    public void update(LivingEvent.LivingUpdateEvent event) {
        super.update(event);

        if (event.getEntityLiving() instanceof Player) {
            Player player = (Player) event.getEntityLiving();

            // Only while the ability is active
            if (isActive(player)) {
                // Spawn the small orbs on tick 5

                if (!player.f_19853_.f_46443_ && getCurrentTick(player) == 5) {
                    // Summon smaller fireballs before launching the main fireball
                    Vec3 playerPos = player.m_20182_();
                    // Normalized look vector; crossing it with straight up gives a horizontal side
                    // vector for spreading the orbs.
                    Vec3 lookDirection = player.m_20154_().m_82541_();
                    Vec3 perpendicular = lookDirection.m_82537_(new Vec3(0, 1, 0)).m_82541_();

                    // Define offsets for smaller fireballs (spread out like a halo)
                    double radius = 1.2; // Radius for the halo (in blocks)
                    double heightOffset = 0.5; // Height offset to position the halo around the player

                    // Summon 6 smaller fireballs
                    for (int i = 0; i < 6; i++) {
                        // Calculate angle for each fireball
                        double angle = (i < 3 ? -1 : 1) * Math.toRadians(15); // 15-degree offset for the fireball halo
                        // i % 3 gives -1, 0 or 1 sideways, and cos(±15°) is about 0.966 in both
                        // cases. So i = 0 and i = 3 sit about 1.159 to one side, i = 1 and i = 4
                        // in the middle, and i = 2 and i = 5 about 1.159 to the other side.
                        double xOffset = perpendicular.f_82479_ * radius * ((i % 3) - 1) * Math.cos(angle);
                        double zOffset = perpendicular.f_82481_ * radius * ((i % 3) - 1) * Math.cos(angle);
                        // Heights are 0, 0.5 and 1.0 for i % 3 = 0, 1, 2, so each pair of orbs
                        // above lands on the same point, 2 blocks along the look vector.
                        double yOffset = heightOffset * (i % 3); // Height offset for each fireball

                        // Calculate the position of the smaller fireballs (keep them slightly away from the player)
                        Vec3 orbPos = playerPos.m_82549_(lookDirection.m_82490_(2.0)).m_82520_(xOffset, yOffset, zOffset);

                        // Create and configure the smaller green orb
                        SmallGreenOrbEntity smallOrb = new SmallGreenOrbEntity(player.f_19853_, player, orbPos.f_82479_, orbPos.f_82480_, orbPos.f_82481_);
                        smallOrb.m_20334_(0, 0, 0); // Start with zero velocity
                        player.f_19853_.m_7967_(smallOrb);
                    }

                    // Play sound for fireball summon
                    LegendsSounds.playSoundAtEntity(player, SoundEvents.f_11874_, 1f, 1);

                }if (!player.f_19853_.f_46443_ && getCurrentTick(player) == 15) {
                    LegendsSounds.playSoundAtEntity(player, LegendsSounds.SHOCKWAVE, 5f, 1);
                    // The main orb comes ten ticks after the small ones and is built with the
                    // fixed value 25.
                    GreenOrbEntity fireball = new GreenOrbEntity(player.f_19853_, player,25);
                    // Aimed through m_37251_ from the player's two rotation values, with 3.5 as
                    // the only nonzero trailing argument.
                    fireball.m_37251_(player, player.m_146909_(), player.m_146908_(), 0.0F, 3.5F, 0.0F);
                    player.f_19853_.m_7967_(fireball);

                    // Play sound for the main fireball launch after the small fireballs
                    LegendsSounds.playSoundAtEntity(player, SoundEvents.f_11874_, 1f, 1);
                }

            }
        }
    }

}
