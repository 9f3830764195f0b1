/*
 * Defines a mana ability that, when the item from m_21205_().m_41720_() is POWER_LANCE_MM,
 * registers itself through LegendsAbilities.setAbility and plays the ENERGY_SKEWER animation;
 * otherwise a server player gets a red italic chat notice. While the ability is active, update
 * acts on tick 5: it plays a swing sound and, where f_46443_ is false, spawns one
 * EnergySkewerEntity from the player's position. If CHARGED_LANCE is also in use, that bolt
 * carries 5 extra damage. The tuning values are static, so every instance shares them.
 */
package org.galnetor.powerrangers.abilities.assignable.mana;

import com.tihyo.legends.abilities.AbilityCategory;
import com.tihyo.legends.abilities.IRestictiveAbility;
import com.tihyo.legends.abilities.LegendsAbilities;
import com.tihyo.legends.abilities.LegendsAbility;
import com.tihyo.legends.abilities.assignable.AbilityType;
import com.tihyo.legends.abilities.assignable.LegendsAssignableAbility;
import com.tihyo.legends.client.animation.AnimationHelper;
import com.tihyo.legends.client.gui.bookoflegends.BookOfLegends;
import com.tihyo.legends.sounds.LegendsSounds;
import com.tihyo.legends.utils.PlayerHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.living.LivingEvent;

import org.galnetor.powerrangers.abilities.PowerRangerAbilities;
import org.galnetor.powerrangers.client.animations.PowerRangersAnimations;
import org.galnetor.powerrangers.entity.projectiles.EnergySkewerEntity;
import org.galnetor.powerrangers.items.PowerRangerItems;
import org.galnetor.powerrangers.sounds.PowerRangerSounds;

public class EnergySkewerAbility extends LegendsAssignableAbility implements IRestictiveAbility
{
    /**
     * Active window in ticks, passed to setAbility; it is public and static, and the constructor
     * derives cooldown from it.
     */
    public static int duration = 20;

    private static float damage = 25.0F;

    /**
     * The initial 20 is overwritten by each constructor call with duration + 120, which is 140
     * with the default duration; being static, the result is shared by all instances.
     */
    private static int cooldown = 20;

    private static float range = 3.0F;

    public List<Component> getDescription() {
        List<Component> list = new ArrayList<>();
        list.add(new TextComponent(ChatFormatting.GRAY.toString() + m_19482_().getString()));
        list.add(new TextComponent(ChatFormatting.GRAY + "Category: " + ChatFormatting.BLUE.toString() + getCategoryType().toString()));
        list.add(new TextComponent(ChatFormatting.GRAY + "Type: " + ChatFormatting.BLUE.toString() + getType().toString()));
        list.add(new TextComponent(ChatFormatting.GRAY + "Cost: " + ChatFormatting.BLUE.toString() + getDefaultCost()));
        list.add(new TextComponent(ChatFormatting.GRAY + "Damage: " + ChatFormatting.BLUE.toString() + damage));
        list.add(new TextComponent(ChatFormatting.GRAY + "Duration: " + ChatFormatting.BLUE.toString() + BookOfLegends.getTimeConverstion(duration)));
        // Displays cooldown minus duration, so the defaults pass 140 - 20 = 120 to
        // getTimeConverstion.
        list.add(new TextComponent(ChatFormatting.GRAY + "Cooldown: " + ChatFormatting.BLUE.toString() + BookOfLegends.getTimeConverstion(cooldown - duration)));
        list.add(new TextComponent(" "));
        list.add(new TextComponent(ChatFormatting.GRAY + "Swing your Power Lance, creating projectiles of Blue Energy."));
        return list;
    }

    public EnergySkewerAbility(String name, MobEffectCategory effectType, AbilityCategory categoryType, AbilityType type, int defaultCost) {
        super(name, effectType, categoryType, type, defaultCost);
        cooldown = duration + 120;
    }

    public void onActivate(Player player, Map<Integer, Boolean> hookedKeys) {
        // Without the lance, setAbility is never called, so this activation registers nothing and
        // starts no cooldown.
        if (player.m_21205_().m_41720_() == PowerRangerItems.POWER_LANCE_MM.get()) {
            LegendsAbilities.setAbility(player, this, duration, getDefaultCost(), damage, cooldown, range);
            AnimationHelper.playAnimation(player, PowerRangersAnimations.ENERGY_SKEWER);
        } else if (player instanceof ServerPlayer) {
            ServerPlayer serverPlayer = (ServerPlayer)player;
            serverPlayer.m_6352_((new TextComponent("Must have weapon equipped to perform task.")).m_130944_(new ChatFormatting[] { ChatFormatting.RED, ChatFormatting.ITALIC }), serverPlayer.m_142081_());
        }
    }

    public SoundEvent getCastSound(LivingEntity entity) {
        return PowerRangerSounds.LACERATE;
    }

    /**
     * Reports the restrictive state for exactly as long as isActive does.
     */
    public boolean getRestrictiveState(LivingEntity entity) {
        return isActive(entity);
    }

    public void update(LivingEvent.LivingUpdateEvent event) {
        super.update(event);
        LivingEntity livingEntity = event.getEntityLiving();
        if (livingEntity instanceof Player) {
            Player player = (Player)livingEntity;
            // Fires once per activation at tick 5, so the sound and bolt lag the key press. The
            // sound plays on both sides, while the spawn happens only where f_46443_ is false.
            if (isActive(player) && 
                    getCurrentTick(livingEntity) == 5) {
                LegendsSounds.playSoundAtEntity(player, LegendsSounds.SWING, 1.0F, 1.0F);
                if (!player.f_19853_.f_46443_)
                    if (PlayerHelper.isAbilityInUse(player, (LegendsAbility)PowerRangerAbilities.CHARGED_LANCE.get()) && player.m_21205_().m_41720_() == PowerRangerItems.POWER_LANCE_MM.get()) {
                        // Charged bolt: 25 + 5 = 30 damage. The held item is checked again here
                        // because it may have changed since activation.
                        EnergySkewerEntity bolt = new EnergySkewerEntity(livingEntity.f_19853_, player, damage + 5.0F);
                        // Both branches pass the same m_146909_(), m_6080_(), 0.0F, 4.0F and 1.0F,
                        // so only damage differs between them.
                        bolt.m_37251_(player, player.m_146909_(), player.m_6080_(), 0.0F, 4.0F, 1.0F);
                        bolt.m_6034_(player.m_20185_(), player.m_20188_(), player.m_20189_());
                        player.f_19853_.m_7967_(bolt);
                    } else if (player.m_21205_().m_41720_() == PowerRangerItems.POWER_LANCE_MM.get()) {
                        // Uncharged bolt with the base 25 damage. If the lance is no longer held
                        // at tick 5, neither branch runs and no bolt spawns, though the ability
                        // stays active.
                        EnergySkewerEntity bolt = new EnergySkewerEntity(livingEntity.f_19853_, player, damage);
                        bolt.m_37251_(player, player.m_146909_(), player.m_6080_(), 0.0F, 4.0F, 1.0F);
                        bolt.m_6034_(player.m_20185_(), player.m_20188_(), player.m_20189_());
                        player.f_19853_.m_7967_(bolt);
                    }
            }
        }
    }
}
