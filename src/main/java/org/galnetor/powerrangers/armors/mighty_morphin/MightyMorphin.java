package org.galnetor.powerrangers.armors.mighty_morphin;

import com.tihyo.legends.client.animation.LegendsLibraryAnimation;
import com.tihyo.legends.utils.EntityHelper;
import com.tihyo.legends.utils.interfaces.IWeapon;

import java.util.Set;

import mod.azure.azurelib.model.GeoModel;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import org.galnetor.powerrangers.abilities.PowerRangerAbilities;
import org.galnetor.powerrangers.armors.IHasMorpher;
import org.galnetor.powerrangers.armors.PowerRanger;
import org.galnetor.powerrangers.client.animations.PowerRangersAnimations;
import org.galnetor.powerrangers.client.models.items.MMMorpherModel;

/**
 * The shared base for Mighty Morphin suits. It handles the dragon-shield chest texture, the
 * placement of the morpher, and handing out a morpher on equip.
 */
public abstract class MightyMorphin extends PowerRanger implements IHasMorpher, IWeapon {

    public MightyMorphin(String id) {
        super(id);
    }

    @Override
    @OnlyIn(Dist.CLIENT)
    public String getSuitTexture(Entity entity, EquipmentSlot slot) {
        // The chest texture switches to its dragon shield variant while the shield is active
        String dragon = "";
        // The entity is cast to LivingEntity, so callers must pass one.
        if (slot == EquipmentSlot.CHEST && EntityHelper.checkAbilityActive((LivingEntity) entity, PowerRangerAbilities.DRAGON_SHIELD.get()))
            dragon = "_dragon";

        // The parent path carries no extension, except the blank texture, which is returned as it
        // is. For example, a chest slot with the shield active gives the parent path plus
        // "_dragon.png".
        String texture = super.getSuitTexture(entity, slot);
        return texture.endsWith(".png") ? texture : texture + dragon + ".png";
    }

    @Override
    public MorpherLocation getMorpherLocation(LivingEntity livingEntity) {
        // Morphed wearers carry the morpher on the belt unless it is held in the main hand
        return EntityHelper.hasAbility(livingEntity, PowerRangerAbilities.MORPHED.get()) && !livingEntity.m_21205_().m_150930_(getMorpherItem(livingEntity)) ?
                MorpherLocation.BELT : MorpherLocation.ITEM;
    }

    @Override
    public void onEquip(Player player, EquipmentSlot equipmentSlot) {
        super.onEquip(player, equipmentSlot);
        // The morpher is handed out only while not morphed, and only when the inventory check over
        // the set holding the morpher item fails. Equipping again therefore adds no second copy.
        if (!player.f_19853_.f_46443_ && !EntityHelper.hasAbility(player, PowerRangerAbilities.MORPHED.get())) {
            if (!player.m_150109_().m_18949_(Set.of(getMorpherItem(player)))) {
                player.m_150109_().m_36054_(new ItemStack(getMorpherItem(player)));
            }
        }
    }

    @Override
    public GeoModel getMorpherModel(LivingEntity entity) {
        // A new morpher model is built on each call.
        return new MMMorpherModel();
    }

    @Override
    public LegendsLibraryAnimation getPoseAnimation() {
        return PowerRangersAnimations.POSE;
    }
}
