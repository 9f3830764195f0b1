/*
 * Supplies the texture and morpher behaviour shared by an abstract family of ranger suits built on
 * PowerRanger. getMorpherLocation always answers ARM. getSuitTexture runs on the client only and
 * builds the suit texture path for each entity and slot. An active model-change or texture-change
 * ability on the wearer takes precedence over everything else. Otherwise the path combines the
 * registry name, a layer chosen by slot, a helmet-toggle suffix, a character variant for unmorphed
 * players and a skin suffix set by client config, and invisible wearers get a shared blank
 * texture.
 */
package org.galnetor.powerrangers.armors.dino_thunder;

import com.tihyo.legends.abilities.LegendsAbilities;
import com.tihyo.legends.abilities.LegendsAbility;
import com.tihyo.legends.abilities.assignable.ArmorModelChangeAbility;
import com.tihyo.legends.abilities.assignable.ArmorTextureChangeAbility;
import com.tihyo.legends.abilities.assignable.LegendsAssignableAbility;
import com.tihyo.legends.client.renders.settings.SuitSkinType;
import com.tihyo.legends.config.LegendsClientConfig;
import com.tihyo.legends.utils.EntityHelper;
import com.tihyo.legends.utils.PlayerHelper;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import org.galnetor.powerrangers.abilities.PowerRangerAbilities;
import org.galnetor.powerrangers.armors.IHasMorpher;
import org.galnetor.powerrangers.armors.PowerRanger;

public abstract class DinoThunder extends PowerRanger implements IHasMorpher {

    public DinoThunder(String name) {
        super(name);
    }

    @Override
    public MorpherLocation getMorpherLocation(LivingEntity livingEntity) {
        return MorpherLocation.ARM;
    }

    @Override
    @OnlyIn(Dist.CLIENT)
    public String getSuitTexture(Entity entity, EquipmentSlot slot) {
        boolean invisible = false;
        if (entity instanceof LivingEntity) {
            invisible = ((LivingEntity) entity).isInvisible();

            // The first ability in the active map that is both a model-change or texture-change
            // ability and active decides the texture, so the map's iteration order settles ties.
            // Non-living entities skip this step entirely.
            for (LegendsAssignableAbility ability : LegendsAbilities.getActiveAssignableAbilities((LivingEntity) entity).values()) {
                if (ability instanceof ArmorModelChangeAbility) {
                    ArmorModelChangeAbility ability1 = (ArmorModelChangeAbility) ability;
                    if (ability1.isActive((LivingEntity) entity)) {
                        return ability1.getModelTexture(entity, slot);
                    }
                }
                if ((Object) ability instanceof ArmorTextureChangeAbility) {
                    ArmorTextureChangeAbility ability1 = (ArmorTextureChangeAbility) (Object) ability;
                    if (ability1.isActive((LivingEntity) entity)) {
                        return ability1.getModelTexture(entity, slot, this);
                    }
                }
            }
        }

        String layer = slot != EquipmentSlot.LEGS ? "layer_0" : "layer_1";
        // The empty suffix is used only for players when the configured skin type is not PLAYER;
        // non-players, and players under the PLAYER setting, both get "_skinless".
        String skin = ((!LegendsClientConfig.SKIN_TYPE.get().equals(SuitSkinType.PLAYER.name())) && entity instanceof Player) ? "" : "_skinless";
        String blank = "legendsmod:textures/suits/blank.png";

        if (entity instanceof LivingEntity) {
            invisible = ((LivingEntity) entity).isInvisible();
            // The helmet toggle applies only to players and never to the leg layer, giving for
            // example layer_0_helmetless for the chest slot.
            if (slot != EquipmentSlot.LEGS && entity instanceof Player && PlayerHelper.isAbilityInUse((Player) entity, (LegendsAbility) LegendsAbilities.TOGGLE_HELMET.get())) {
                layer += "_helmetless";
            }
        }

        // Unmorphed players use the character texture
        if (!EntityHelper.hasAbility((LivingEntity) entity, PowerRangerAbilities.MORPHED.get()) && entity instanceof Player) {
            return invisible ? blank : getRegistryName().getNamespace() + ":textures/suits/" + getRegistryName().getPath() + "/" + layer + "_character" + skin + ".png";
        }

        // Morphed players and non-player wearers end here; for registry name x:y on the legs of a
        // non-player, this yields x:textures/suits/y/layer_1_skinless.png.
        return invisible ? blank : getRegistryName().getNamespace() + ":textures/suits/" + getRegistryName().getPath() + "/" + layer + skin + ".png";
    }
}
