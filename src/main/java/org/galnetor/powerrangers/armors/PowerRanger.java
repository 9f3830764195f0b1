/*
 * Gives the mod's suits a shared base that fixes their namespace, armor material and pose
 * animation, and picks each suit's texture on the client. getSuitTexture builds a path from the
 * registry name, the slot, a client skin setting, the helmet toggle and whether the wearer is
 * morphed. Subclasses add morph start and end sounds and a morph color.
 */
package org.galnetor.powerrangers.armors;

import com.tihyo.legends.abilities.LegendsAbilities;
import com.tihyo.legends.abilities.LegendsAbility;
import com.tihyo.legends.armors.LegendsArmorMaterial;
import com.tihyo.legends.armors.LegendsSuit;
import com.tihyo.legends.client.animation.LegendsLibraryAnimation;
import com.tihyo.legends.client.renders.settings.SuitSkinType;
import com.tihyo.legends.config.LegendsClientConfig;
import com.tihyo.legends.utils.EntityHelper;
import com.tihyo.legends.utils.PlayerHelper;

import java.awt.Color;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import org.galnetor.powerrangers.abilities.PowerRangerAbilities;
import org.galnetor.powerrangers.client.animations.PowerRangersAnimations;

public abstract class PowerRanger extends LegendsSuit {
    public PowerRanger(String name) {
        super("powerrangers", name);
    }

    @Override
    @OnlyIn(Dist.CLIENT)
    public String getSuitTexture(Entity entity, EquipmentSlot slot) {
        // When this ends up true, every branch of the return below gives the blank texture.
        boolean flagInvisible = false;
        // Leg armor uses layer_1 and every other slot uses layer_0.
        String layer = slot == EquipmentSlot.LEGS ? "layer_1" : "layer_0";
        // Only a Player whose skin type is not PLAYER gets an empty suffix; a PLAYER setting or
        // any non-player entity gets _skinless.
        String skinMode = !((String) LegendsClientConfig.SKIN_TYPE.get()).equals(SuitSkinType.PLAYER.name()) && entity instanceof Player ? "" : "_skinless";
        String blank = "legendsmod:textures/suits/blank.png";
        if (entity instanceof LivingEntity living) {
            flagInvisible = living.m_20145_();
            if (slot != EquipmentSlot.LEGS) {
                // The helmetless variant is added only for non-leg slots worn by a player whose
                // helmet toggle ability is in use.
                if (living instanceof Player player && PlayerHelper.isAbilityInUse(player, (LegendsAbility) LegendsAbilities.TOGGLE_HELMET.get()))
                    layer = layer + "_helmetless";
            }
        }
        // An unmorphed player gets the _character variant. For example, a chest slot with the
        // helmet toggled and a non-PLAYER skin type gives the registry namespace, then
        // ":textures/suits/", the registry path, and "/layer_0_helmetless_character".
        return !EntityHelper.hasAbility(((LivingEntity) entity), (MobEffect) PowerRangerAbilities.MORPHED.get()) && entity instanceof Player ? flagInvisible ? blank : this.getRegistryName().m_135827_() + ":textures/suits/" + this.getRegistryName().m_135815_() + "/" + layer + "_character" + skinMode : flagInvisible ? blank : this.getRegistryName().m_135827_() + ":textures/suits/" + this.getRegistryName().m_135815_() + "/" + layer + skinMode;
    }

    public ArmorMaterial getSuitMaterial() {
        return LegendsArmorMaterial.METAL;
    }

    public LegendsLibraryAnimation getPoseAnimation() {
        return PowerRangersAnimations.POSE;
    }

    public abstract SoundEvent getMorphStartSound();

    public abstract SoundEvent getMorphEndSound();

    public abstract Color getMorphColor();
}
