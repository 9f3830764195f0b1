/*
 * Defines the white Dino Thunder suit and how it looks, what it grants and how it is listed. On
 * the client, the armor model, first-person arm and suit texture are chosen from abilities active
 * on the entity. SUPER_DINO_MODE takes precedence, then the DT_MORPH animation tick while the
 * wearer is not yet MORPHED. On the server side, onEquip and onUpdate give ability slots and
 * passives once the full suit is worn, with larger sets when MORPHED. The remaining overrides give
 * fixed stats, dossier pages, crafting ingredients and the morpher model. The class keeps no
 * fields of its own; every decision reads the entity's ability state at the moment of the call.
 */
package org.galnetor.powerrangers.armors.dino_thunder;

import com.google.common.collect.Lists;
import com.mojang.blaze3d.vertex.PoseStack;
import com.tihyo.legends.LegendsCreativeModeTab;
import com.tihyo.legends.abilities.LegendsAbilities;
import com.tihyo.legends.abilities.LegendsAbility;
import com.tihyo.legends.abilities.assignable.ArmorModelChangeAbility;
import com.tihyo.legends.abilities.assignable.ArmorTextureChangeAbility;
import com.tihyo.legends.abilities.assignable.LegendsAssignableAbility;
import com.tihyo.legends.armors.LegendsArmorItem;
import com.tihyo.legends.armors.LegendsArmorMaterial;
import com.tihyo.legends.armors.LegendsSuit;
import com.tihyo.legends.client.animation.LegendsLibraryAnimation;
import com.tihyo.legends.client.gui.bookoflegends.DossierEntry;
import com.tihyo.legends.client.models.LegendsHumanoidModel;
import com.tihyo.legends.client.renders.settings.SuitSkinType;
import com.tihyo.legends.config.LegendsClientConfig;
import com.tihyo.legends.items.LegendsItems;
import com.tihyo.legends.utils.EntityHelper;
import com.tihyo.legends.utils.interfaces.IWeapon;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;

import mod.azure.azurelib.model.GeoModel;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import org.galnetor.powerrangers.PowerRangers;
import org.galnetor.powerrangers.abilities.PowerRangerAbilities;
import org.galnetor.powerrangers.client.animations.PowerRangersAnimations;
import org.galnetor.powerrangers.client.models.object.WhiteDTDisguiseMorpherModel;
import org.galnetor.powerrangers.client.models.object.WhiteDragoMorpherModel;
import org.galnetor.powerrangers.client.models.suits.dino_thunder.DTWhiteRangerModel;
import org.galnetor.powerrangers.items.MorpherItem;
import org.galnetor.powerrangers.items.PowerRangerItems;
import org.galnetor.powerrangers.sounds.PowerRangerSounds;
import org.galnetor.powerrangers.util.interfaces.IWhiteMMGadget;

public class DTWhiteRanger extends DinoThunder implements IWhiteMMGadget, IWeapon
{

    public DTWhiteRanger(String name)
    {
        super(name);
    }

    @OnlyIn(Dist.CLIENT)
    @Override
    public HumanoidModel<?> getArmorModel(LivingEntity livingEntity, ItemStack itemStack, EquipmentSlot slot, HumanoidModel<?>_default)
    {
        // A new model is built on every call, scaled for the requested slot, so nothing set on it
        // carries over to the next frame.
        LegendsHumanoidModel<?> model = new DTWhiteRangerModel<>(livingEntity, getScale(slot));
        // Super dino mode wins over every other state; its model replaces the suit model only when
        // the ability is an ArmorModelChangeAbility, otherwise the plain suit model is returned
        // unchanged.
        if (EntityHelper.checkAbilityActive(livingEntity, PowerRangerAbilities.SUPER_DINO_MODE.get()))
        {
            if (EntityHelper.getAbility(livingEntity, PowerRangerAbilities.SUPER_DINO_MODE.get()) instanceof ArmorModelChangeAbility modelChangeAbility)
            {
                model = modelChangeAbility.getNewModel(livingEntity, getScale(slot));
            }
        }
        else if (!EntityHelper.hasAbility(livingEntity, PowerRangerAbilities.MORPHED.get()))
        {
            // Sets a boolean on one model part that is true unless DT_MORPH is active and past
            // tick 57. For example, with DT_MORPH inactive it is true, at tick 40 it is true, and
            // at tick 58 it becomes false for the rest of the morph.
            model.f_102809_.f_104207_ = !EntityHelper.checkAbilityActive(livingEntity, PowerRangerAbilities.DT_MORPH.get()) || PowerRangerAbilities.DT_MORPH.get().getCurrentTick(livingEntity) <= 57;
        }
        return model;
    }

    @OnlyIn(Dist.CLIENT)
    @Override
    public void renderFirstPersonArm(EntityModelSet modelSet, PlayerRenderer renderer, PoseStack poseStack, MultiBufferSource bufferIn, int packedLightIn, AbstractClientPlayer player, HumanoidArm side, ItemStack stack, LegendsArmorItem suitItem)
    {
        // This model is built before the branch, so it is created even when super dino mode
        // renders the arm instead.
        LegendsHumanoidModel<AbstractClientPlayer> suitModel = new DTWhiteRangerModel<>(player, getFirstPersonScale(EquipmentSlot.CHEST));
        if (EntityHelper.checkAbilityActive(player, PowerRangerAbilities.SUPER_DINO_MODE.get()))
        {
            LegendsAbility ability = EntityHelper.getAbility(player, PowerRangerAbilities.SUPER_DINO_MODE.get());
            // If the super dino ability is not an ArmorModelChangeAbility, no arm is drawn at all
            // for this frame.
            if (ability instanceof ArmorModelChangeAbility modelChangeAbility)
            {
                modelChangeAbility.renderFirstPersonArm(modelSet, renderer, poseStack, bufferIn, packedLightIn, player, side, stack, suitItem);
            }
        }
        else
        {
            // The arm uses the same texture path as the worn suit, taken from getArmorTexture for
            // the item's slot and wrapped into a render type, so first-person view follows the
            // getSuitTexture logic below.
            suitModel.renderArm(modelSet, side, poseStack, bufferIn.m_6299_(RenderType.m_110473_(new ResourceLocation(suitItem.getArmorTexture(stack, player, suitItem.m_40402_(), null)))), packedLightIn, renderer.m_7200_());
        }
    }

    @OnlyIn(Dist.CLIENT)
    @Override
    public String getSuitTexture(Entity entity, EquipmentSlot slot)
    {
        if (entity instanceof LivingEntity livingEntity)
        {
            // The custom path is used only during DT_MORPH before MORPHED is granted, and from
            // tick 50 on; any other state falls through to the parent texture.
            if (!(EntityHelper.hasAbility(livingEntity, PowerRangerAbilities.MORPHED.get())) && PowerRangerAbilities.DT_MORPH.get().getCurrentTick(livingEntity) >= 50 && EntityHelper.checkAbilityActive(livingEntity, PowerRangerAbilities.DT_MORPH.get()))
            {
                // Read before the ability loop but applied only if no change ability returns
                // first; when true, the blank texture replaces the suit texture.
                boolean flagInvisible = livingEntity.m_20145_();

                // Iteration order of the active abilities decides which one wins: the first active
                // model or texture change ability returns at once, and within one ability the
                // model change check comes before the texture change check.
                for (LegendsAssignableAbility ability : LegendsAbilities.getActiveAssignableAbilities(livingEntity).values())
                {
                    if (ability instanceof ArmorModelChangeAbility modelChangeAbility && modelChangeAbility.isActive(livingEntity))
                    {
                        return modelChangeAbility.getModelTexture(entity, slot);
                    }
                    if (ability instanceof ArmorTextureChangeAbility textureChangeAbility && textureChangeAbility.isActive(livingEntity))
                    {
                        return textureChangeAbility.getModelTexture(entity, slot, this);
                    }
                }

                // LEGS draws from layer_1, and every other slot, including the helmet, draws from
                // layer_0.
                String layer = (slot != EquipmentSlot.LEGS ? "layer_0" : "layer_1");
                // The suffix is empty only when the configured skin type is not PLAYER and the
                // entity is a Player. A non-player entity always gets "_skinless", and so does a
                // player whenever the config is PLAYER.
                String skinMode = ((!LegendsClientConfig.SKIN_TYPE.get().equals(SuitSkinType.PLAYER.name()) && entity instanceof Player) ? "" : "_skinless");
                String blank = "legendsmod:textures/suits/blank.png";
                // The path is namespace:textures/suits/registry-path/layer, then "_helmetless" for
                // non-leg slots while the tick is below 64, then the skin suffix. At tick 55 on
                // the chest of a player with a non-PLAYER config, this gives
                // layer_0_helmetless.png. At tick 70 on the legs of a non-player, it gives
                // layer_1_skinless.png.
                return (flagInvisible ? blank : getRegistryName().m_135827_() + ":textures/suits/" + getRegistryName().m_135815_() + "/" + layer + (slot != EquipmentSlot.LEGS && PowerRangerAbilities.DT_MORPH.get().getCurrentTick(livingEntity) < 64 ? "_helmetless" : "") + skinMode + ".png");
            }
        }

        // Covers non-living entities and every state outside the morph window checked above.
        return super.getSuitTexture(entity, slot);
    }

    @Override
    public List<Component> getDescription(ItemStack stack)
    {
        // A fresh list with two translated tooltip lines, in a fixed order.
        List<Component> list = Lists.newArrayList();
        list.add(new TranslatableComponent("tooltip.powerrangers.category.dtpr"));
        list.add(new TranslatableComponent("tooltip.legendsmod.bookoflegends.psa"));
        return list;
    }

    @Override
    public void onEquip(Player player, EquipmentSlot slot)
    {
        // Nothing is granted until the whole suit is worn, so equipping single pieces adds no
        // abilities.
        if (hasArmorOn(player))
        {
            // When MORPHED, slots 1 to 9 are filled, most with a primary and a swappable
            // alternate. Slot 9 pairs DT_MORPH with TOGGLE_HELMET, and slot 8 pairs the weapons
            // ability with CAMOUFLAGE.
            if (EntityHelper.hasAbility(player, PowerRangerAbilities.MORPHED.get()))
            {
                LegendsAbilities.addSwappableAbility(player, PowerRangerAbilities.DRAGO_STRIKE.get(), PowerRangerAbilities.DRAGO_KICK.get(), 1);
                LegendsAbilities.addSwappableAbility(player, PowerRangerAbilities.X_SLASH.get(), PowerRangerAbilities.SUPER_DRAGO_BLADES.get(), 2);
                LegendsAbilities.addSwappableAbility(player, PowerRangerAbilities.DRAGO_TEMPEST.get(), PowerRangerAbilities.SUPER_DRAGO_SKEWER.get(), 3);
                LegendsAbilities.addSwappableAbility(player, PowerRangerAbilities.THUNDERSTORM_ARROWS.get(), PowerRangerAbilities.THUNDER_BLAST.get(), 4);
                LegendsAbilities.addSwappableAbility(player, PowerRangerAbilities.SUPER_DINO_MODE.get(), PowerRangerAbilities.DRAGO_TELEPORTATION.get(), 5);
                LegendsAbilities.addSwappableAbility(player, PowerRangerAbilities.WHITE_DT_WEAPONS.get(), PowerRangerAbilities.CAMOUFLAGE.get(), 8);
                LegendsAbilities.addAbility(player, PowerRangerAbilities.DRAGO_X_STRIKE.get(), 6);
                LegendsAbilities.addAbility(player, LegendsAbilities.ROLL.get(), 7);
                LegendsAbilities.addSwappableAbility(player, PowerRangerAbilities.DT_MORPH.get(), LegendsAbilities.TOGGLE_HELMET.get(), 9);
            }
            else
            {
                // Before morphing, only slots 7 to 9 are filled. Slot 9 pairs DT_MORPH with
                // DISGUISE_MORPHER instead of the helmet toggle, and CAMOUFLAGE becomes the sole
                // ability of slot 8.
                LegendsAbilities.addSwappableAbility(player, PowerRangerAbilities.DT_MORPH.get(), PowerRangerAbilities.DISGUISE_MORPHER.get(), 9);
                LegendsAbilities.addAbility(player, PowerRangerAbilities.CAMOUFLAGE.get(), 8);
                LegendsAbilities.addAbility(player, LegendsAbilities.ROLL.get(), 7);
            }
        }
    }

    @Override
    public void onUpdate(Player player, EquipmentSlot slot)
    {
        // The parent update runs first, so its effects are applied before this suit's setup and
        // passives.
        super.onUpdate(player, slot);
        if (hasArmorOn(player))
        {
            // setup runs on every update while the full suit is worn, ahead of the passive grants
            // below.
            setup(player, slot);
            // Health and the combatant passive are granted in both states, morphed or not.
            LegendsAbilities.addPassive(player, LegendsAbilities.HEALTH.get(), 19);
            LegendsAbilities.addPassive(player, PowerRangerAbilities.COMBATANT_PASSIVE.get(), 1);
            if (EntityHelper.hasAbility(player, PowerRangerAbilities.MORPHED.get()))
            {
                // Each scaled stat is re-evaluated every update, so toggling super dino mode
                // changes it at once. For example, strength goes from 15 to 16 and acrobatics from
                // 10 to 12 while the mode is active.
                LegendsAbilities.addPassive(player, LegendsAbilities.STRENGTH.get(), EntityHelper.checkAbilityActive(player, PowerRangerAbilities.SUPER_DINO_MODE.get()) ? 16 : 15);
                LegendsAbilities.addPassive(player, LegendsAbilities.ACROBATICS.get(), EntityHelper.checkAbilityActive(player, PowerRangerAbilities.SUPER_DINO_MODE.get()) ? 12 : 10);
                LegendsAbilities.addPassive(player, LegendsAbilities.SPEED.get(), EntityHelper.checkAbilityActive(player, PowerRangerAbilities.SUPER_DINO_MODE.get()) ? 5 : 4);
                LegendsAbilities.addPassive(player, LegendsAbilities.PIERCING_RESISTANCE.get(), EntityHelper.checkAbilityActive(player, PowerRangerAbilities.SUPER_DINO_MODE.get()) ? 3 : 2);
                LegendsAbilities.addPassive(player, LegendsAbilities.FORTITUDE.get(), EntityHelper.checkAbilityActive(player, PowerRangerAbilities.SUPER_DINO_MODE.get()) ? 7 : 6);
                LegendsAbilities.addPassive(player, LegendsAbilities.FIRE_RESISTANCE.get(), 1);
                LegendsAbilities.addPassive(player, LegendsAbilities.SELF_SUSTENANCE.get(), 1);
                LegendsAbilities.addPassive(player, LegendsAbilities.MENTAL_DEFENSE.get(), 3);
            }
            else
            {
                // Unmorphed wearers get only these three lower stats, plus the health and
                // combatant passives above.
                LegendsAbilities.addPassive(player, LegendsAbilities.STRENGTH.get(), 11);
                LegendsAbilities.addPassive(player, LegendsAbilities.ACROBATICS.get(), 8);
                LegendsAbilities.addPassive(player, LegendsAbilities.SPEED.get(), 3);
            }
        }
    }

    @Override
    public SoundEvent getMorphStartSound()
    {
        return PowerRangerSounds.WHITE_RANGER_DINO_POWER;
    }

    @Override
    public SoundEvent getMorphEndSound()
    {
        return PowerRangerSounds.DRAGO_POWER;
    }

    @Override
    public Color getMorphColor()
    {
        return Color.white;
    }

    @Override
    public int getMaxMana(Player player)
    {
        // Matches the mana value shown on dossier page 1.
        return 165;
    }

    @Override
    public int getMaxStamina(Player player)
    {
        // Matches the stamina value shown on dossier page 1.
        return 160;
    }

    @Override
    public ArmorMaterial getSuitMaterial()
    {
        return LegendsArmorMaterial.CLOTH;
    }

    @Override
    public CreativeModeTab getItemGroup()
    {
        return LegendsCreativeModeTab.TAB_CHARACTER;
    }

    @Override
    public String getDisplayName()
    {
        return "White Ranger: DT";
    }

    @Override
    public ArrayList<DossierEntry> getDossierContents(int page)
    {
        ArrayList<DossierEntry> list = new ArrayList<>();
        // Pages are numbered 1 to 3, matching getDossierSize. Any other page number returns an
        // empty list.
        if (page == 1)
        {
            list.add(new DossierEntry(LegendsAbilities.HEALTH.get(), 495));
            list.add(new DossierEntry(LegendsAbilities.MANA.get(), 165));
            list.add(new DossierEntry(LegendsAbilities.STAMINA.get(), 160));
            // The stat values listed here are the morphed values without super dino mode, as
            // granted in onUpdate.
            list.add(new DossierEntry(LegendsAbilities.STRENGTH.get(), 15));
            list.add(new DossierEntry(LegendsAbilities.ACROBATICS.get(), 10));
            list.add(new DossierEntry(LegendsAbilities.SPEED.get(), 4));
            list.add(new DossierEntry(LegendsAbilities.PIERCING_RESISTANCE.get(), 2));
            list.add(new DossierEntry(LegendsAbilities.FORTITUDE.get(), 6));
            list.add(new DossierEntry(LegendsAbilities.MENTAL_DEFENSE.get(), 3));
            list.add(new DossierEntry(LegendsAbilities.FIRE_RESISTANCE.get(), 1));
            list.add(new DossierEntry(LegendsAbilities.SELF_SUSTENANCE.get(), 1));
            list.add(new DossierEntry(PowerRangerAbilities.COMBATANT_PASSIVE.get(), 1));
        }
        else if (page == 2)
        {
            // Each labelled entry is followed by a "-" entry for the alternate that shares its
            // slot in onEquip.
            list.add(new DossierEntry("Ability 1", PowerRangerAbilities.DRAGO_STRIKE.get()));
            list.add(new DossierEntry("-", PowerRangerAbilities.DRAGO_KICK.get()));
            list.add(new DossierEntry("Ability 2", PowerRangerAbilities.X_SLASH.get()));
            list.add(new DossierEntry("-", PowerRangerAbilities.SUPER_DRAGO_BLADES.get()));
            list.add(new DossierEntry("Ability 3", PowerRangerAbilities.DRAGO_TEMPEST.get()));
            list.add(new DossierEntry("-", PowerRangerAbilities.SUPER_DRAGO_SKEWER.get()));
            list.add(new DossierEntry("Ability 4", PowerRangerAbilities.THUNDERSTORM_ARROWS.get()));
            list.add(new DossierEntry("-", PowerRangerAbilities.THUNDER_BLAST.get()));
            list.add(new DossierEntry("Ability 5", PowerRangerAbilities.SUPER_DINO_MODE.get()));
            list.add(new DossierEntry("-", PowerRangerAbilities.DRAGO_TELEPORTATION.get()));
            list.add(new DossierEntry("Ultimate", PowerRangerAbilities.DRAGO_X_STRIKE.get()));
            list.add(new DossierEntry("Utility", PowerRangerAbilities.WHITE_DT_WEAPONS.get()));
        }
        else if (page == 3)
        {
            // Continues the Utility slot from page 2, where CAMOUFLAGE is the alternate of
            // WHITE_DT_WEAPONS.
            list.add(new DossierEntry("-", PowerRangerAbilities.CAMOUFLAGE.get()));
            list.add(new DossierEntry("Class", LegendsAbilities.ROLL.get()));
            // DT_MORPH and its "-" partner TOGGLE_HELMET describe the morphed slot 9 pairing.
            list.add(new DossierEntry("Armor", PowerRangerAbilities.DT_MORPH.get()));
            list.add(new DossierEntry("-", LegendsAbilities.TOGGLE_HELMET.get()));
        }
        return list;
    }

    @Override
    public int getDossierSize()
    {
        // Must stay equal to the highest page number handled in getDossierContents.
        return 3;
    }

    @Override
    public ArrayList<ItemStack> getRecipe(Player player, boolean isTransmuting)
    {
        ArrayList<ItemStack> list = new ArrayList<>();

        // Each ingredient is added only if its registry entry is present. Missing ones are left
        // out without notice, so the list length can vary between setups.
        if (PowerRangerItems.MORPHIN_GRID_FABRIC_WHITE.isPresent())
        {
            list.add(new ItemStack(PowerRangerItems.MORPHIN_GRID_FABRIC_WHITE.get(), 16));
        }

        if (PowerRangerItems.MORPHIN_GRID_FABRIC_BLACK.isPresent())
        {
            list.add(new ItemStack(PowerRangerItems.MORPHIN_GRID_FABRIC_BLACK.get(), 12));
        }

        if (PowerRangerItems.MORPHIN_GRID_FABRIC_RED.isPresent())
        {
            list.add(new ItemStack(PowerRangerItems.MORPHIN_GRID_FABRIC_RED.get(), 4));
        }

        if (PowerRangerItems.MORPHIN_GRID_FABRIC_YELLOW.isPresent())
        {
            list.add(new ItemStack(PowerRangerItems.MORPHIN_GRID_FABRIC_YELLOW.get(), 6));
        }

        if (PowerRangerItems.WHITE_DINO_GEM.isPresent())
        {
            list.add(new ItemStack(PowerRangerItems.WHITE_DINO_GEM.get(), 1));
        }

        // The only ingredient added unconditionally, six of one vanilla item.
        list.add(new ItemStack(Items.f_42417_, 6));

        // Exactly one ethereal ingredient is chosen: the generic one when transmuting, otherwise
        // the Morphin Grid one, and each still only if registered.
        if (isTransmuting)
        {
            if (LegendsItems.ETHEREAN.isPresent())
            {
                list.add(new ItemStack(LegendsItems.ETHEREAN.get(), 1));
            }
        }
        else if (PowerRangerItems.MORPHIN_GRID_ETHEREAN.isPresent())
        {
            list.add(new ItemStack(PowerRangerItems.MORPHIN_GRID_ETHEREAN.get(), 1));
        }

        return list;
    }

    @Override
    public List<LegendsSuit> alts()
    {
        // An empty list, so this suit offers no alternate suits.
        List<LegendsSuit> list = new ArrayList<>();
        return list;
    }

    @Override
    public boolean canUseAllWeapons()
    {
        // With this false, weapon proficiency is limited to the list from getProficientWeapons.
        return false;
    }

    @Override
    public ArrayList<Item> getProficientWeapons()
    {
        // A new list is built on each call, holding only the Drago Sword.
        ArrayList<Item> list = new ArrayList<>();
        list.add(PowerRangerItems.DRAGO_SWORD.get());
        return list;
    }

    @Override
    public Component getMorpherDisplayName()
    {
        return PowerRangers.EMPTY;
    }

    @Override
    public GeoModel getMorpherModel(LivingEntity entity)
    {
        // The disguise model is shown only while DISGUISE_MORPHER is active, the ability given in
        // unmorphed slot 9. In every other case the Drago morpher model is returned.
        if (EntityHelper.checkAbilityActive(entity, PowerRangerAbilities.DISGUISE_MORPHER.get()))
        {
            return new WhiteDTDisguiseMorpherModel();
        }
        else return new WhiteDragoMorpherModel();
    }

    @Override
    public LegendsLibraryAnimation getPoseAnimation()
    {
        return PowerRangersAnimations.DT_WHITE_POSE;
    }

    @Override
    public MorpherItem getMorpherItem(LivingEntity entity)
    {
        // Returns null rather than an item, for every entity.
        return null;
    }

}
