// Stand-in for Legends' PlayerHelper: a player's character, ability use and movement modes, plus the key press and slot swap Legends' keybinds perform.
package com.tihyo.legends.utils;

import com.tihyo.legends.abilities.IRestictiveAbility;
import com.tihyo.legends.abilities.LegendsAbilities;
import com.tihyo.legends.abilities.LegendsAbility;
import com.tihyo.legends.abilities.assignable.LegendsAssignableAbility;
import com.tihyo.legends.character.LegendsCharacter;
import com.tihyo.legends.data.player.LegendsPlayer;
import com.tihyo.legends.data.player.LegendsPlayerProvider;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.fml.loading.ExampleHost;

public class PlayerHelper {
    /**
     * Presses the ability key of a slot, as Legends' keybind does: a running ability always gets the
     * press; otherwise the press is refused while the ability cools down, while the player is held by
     * a restriction, or when the resource is short of the cost. Returns whether onActivate ran.
     * A press by the host's own server player also runs onActivate on the client's copy, first; the
     * copy takes that player's equipment, effects and Legends data, as the server syncs them.
     */
    public static boolean pressAbilityKey(Player player, int slot) {
        LegendsPlayer data = LegendsPlayerProvider.get(player);
        LegendsAssignableAbility ability = data.getAbility(slot);
        if (ability == null) return false;
        if (!ability.isActive(player)) {
            String refusal = null;
            if (ability.getCooldown(player) > 0) refusal = "Cooldown: " + ability.getCooldown(player) / 20.0 + "s";
            else if (canUseAbility(player, ability) || EntityHelper.isMovementImpaired(player)) refusal = "You can't use that right now.";
            else if (data.getResource(ability.getCategoryType()) < ability.getDefaultCost()) refusal = "Not enough " + (ability.getCategoryType().usesStamina() ? "stamina." : "mana.");
            if (refusal != null) {
                player.m_5661_(new TextComponent(refusal).m_130940_(ChatFormatting.RED), true);
                return false;
            }
        }
        Map<Integer, Boolean> keys = new HashMap<>();
        keys.put(slot, true);
        // The press runs on the client's copy of the host's own player first, then on the server.
        Player client = Minecraft.m_91087_().f_91074_;
        if (player == ExampleHost.serverPlayer() && client != null) {
            for (EquipmentSlot s : EquipmentSlot.values()) client.m_8061_(s, player.m_6844_(s).m_41777_());
            client.m_21221_().clear();
            player.m_21221_().forEach((effect, i) -> client.m_21221_().put(effect, new MobEffectInstance(effect, i.m_19557_(), i.m_19564_())));
            LegendsPlayerProvider.get(client).deserializeNBT(data.serializeNBT());
            ability.onActivate(client, keys);
        }
        ability.onActivate(player, keys);
        return true;
    }

    /** Switches a slot holding two abilities to the other one. */
    public static boolean swapAbility(Player player, int slot) {
        LegendsPlayer.Slot s = LegendsPlayerProvider.get(player).getSlot(slot);
        if (s == null || s.second == null) return false;
        s.swapped = !s.swapped;
        return true;
    }

    /**
     * True while another running restrictive ability holds the player (the given one, which may be
     * null, is not counted); items and other abilities wait until it lets go.
     */
    public static boolean canUseAbility(Player player, LegendsAbility except) {
        for (LegendsAssignableAbility ability : LegendsAbilities.getActiveAssignableAbilities(player).values()) {
            if (ability != except && ability instanceof IRestictiveAbility restrictive && ability.isActive(player) && restrictive.getRestrictiveState(player)) return true;
        }
        return player.m_21023_(LegendsAbilities.STAGGERED.get());
    }

    public static boolean isAbilityInUse(Player player, LegendsAbility ability) {
        return ability instanceof LegendsAssignableAbility assignable && assignable.isActive(player);
    }

    public static LegendsCharacter getPlayerCharacter(Player player) {
        return ArmorHelper.getCharacter(player);
    }

    /** Flying under its own power: Legends' flight mode or the game's own flying, in the air. */
    public static boolean isFlying(Player player) {
        return (LegendsPlayerProvider.get(player).isInFlightMode() || player.m_150110_().f_35935_) && !player.m_20096_() && !isGliding(player);
    }

    /** In flight mode but sinking: gliding down. */
    public static boolean isGliding(Player player) {
        return LegendsPlayerProvider.get(player).isInFlightMode() && !player.m_20096_() && player.m_20184_().f_82480_ < 0;
    }
}
