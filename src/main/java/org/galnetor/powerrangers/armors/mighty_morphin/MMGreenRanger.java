/*
 * Defines the Mighty Morphin Green Ranger suit: its client model and first-person arm, ability
 * slots, passive stats, morph visuals and sounds, dossier pages, crafting recipe and weapon
 * proficiency. onEquip reads the MORPHED ability to choose between the full nine-slot combat
 * loadout and the small unmorphed set of Morph and Roll. onUpdate re-applies passive stat levels
 * each time it is called, and while morphed it raises some of them when Unrelenting Will or Dragon
 * Shield is active. The dossier pages mirror onEquip's slot layout and list the base, unboosted
 * stat values that onUpdate uses.
 */
package org.galnetor.powerrangers.armors.mighty_morphin;

import com.google.common.collect.Lists;
import com.mojang.blaze3d.vertex.PoseStack;
import com.tihyo.legends.LegendsCreativeModeTab;
import com.tihyo.legends.abilities.LegendsAbilities;
import com.tihyo.legends.abilities.assignable.LegendsAssignableAbility;
import com.tihyo.legends.abilities.passives.LegendsPassiveAbility;
import com.tihyo.legends.armors.LegendsArmorItem;
import com.tihyo.legends.armors.LegendsArmorMaterial;
import com.tihyo.legends.armors.LegendsSuit;
import com.tihyo.legends.client.animation.LegendsLibraryAnimation;
import com.tihyo.legends.client.gui.bookoflegends.DossierEntry;
import com.tihyo.legends.client.models.LegendsHumanoidModel;
import com.tihyo.legends.items.LegendsItems;
import com.tihyo.legends.utils.EntityHelper;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import org.galnetor.powerrangers.abilities.PowerRangerAbilities;
import org.galnetor.powerrangers.client.animations.PowerRangersAnimations;
import org.galnetor.powerrangers.client.models.suits.mighty_morphin.MMGreenRangerModel;
import org.galnetor.powerrangers.items.MorpherItem;
import org.galnetor.powerrangers.items.PowerRangerItems;
import org.galnetor.powerrangers.sounds.PowerRangerSounds;
import org.galnetor.powerrangers.util.interfaces.IGreenMMGadget;

public class MMGreenRanger extends MightyMorphin implements IGreenMMGadget {

    /**
     * One shared component returned by getMorpherDisplayName; it is literal text rather than a
     * translation key, so it reads the same in every language.
     */
    private static final Component MORPHER_DISPLAY_NAME = new TextComponent("Green MM Morpher");

    public MMGreenRanger(String materialNameIn) {
        super(materialNameIn);
    }

    @OnlyIn(Dist.CLIENT)
    @Override
    public HumanoidModel<?> getArmorModel(LivingEntity livingEntity, ItemStack itemStack, EquipmentSlot equipmentSlot, HumanoidModel<?> _default) {
        // A new model is built on every call, sized by getScale for the requested slot; the
        // supplied default model is ignored.
        return new MMGreenRangerModel<>(getScale(equipmentSlot));
    }

    @Override
    public List<Component> getDescription(ItemStack stack) {
        // A fresh list is built per call, holding the series category line followed by the dossier
        // tooltip line, both as translation keys.
        List<Component> list = Lists.newArrayList();
        list.add(new TranslatableComponent("tooltip.powerrangers.category.mmpr"));
        list.add(new TranslatableComponent("tooltip.legendsmod.bookoflegends.psa"));
        return list;
    }

    @OnlyIn(Dist.CLIENT)
    @Override
    public void renderFirstPersonArm(EntityModelSet renderTypeBuffer, PlayerRenderer renderer, PoseStack matrixStack, MultiBufferSource buffer, int packedLightIn, AbstractClientPlayer clientPlayer, HumanoidArm arm, ItemStack itemStack, LegendsArmorItem armorItem) {
        // The arm is always drawn with the chest-slot first-person scale and the chest texture,
        // whichever arm is requested, since the sleeves belong to the chest piece.
        LegendsHumanoidModel<AbstractClientPlayer> model = new MMGreenRangerModel<>(getFirstPersonScale(EquipmentSlot.CHEST));
        model.renderArm(renderTypeBuffer, arm, matrixStack, buffer.m_6299_(RenderType.m_110473_(ResourceLocation.m_135820_(getSuitTexture(clientPlayer, EquipmentSlot.CHEST)))),
                packedLightIn, renderer.m_7200_());
    }

    @Override
    public void onEquip(Player player, EquipmentSlot slot) {
        // The parent's equip handling runs first in every case; the ability assignment below only
        // happens once hasArmorOn confirms the suit is worn.
        super.onEquip(player, slot);
        if (hasArmorOn(player)) {
            // A morphed player gets slots 1 to 9; each swappable call puts two abilities in one
            // slot, the second being the alternate that the dossier lists on a "-" row.
            if (EntityHelper.hasAbility(player, PowerRangerAbilities.MORPHED.get())) {
                LegendsAbilities.addSwappableAbility(player, PowerRangerAbilities.DRAGON_DRILL.get(), PowerRangerAbilities.ADVANCING_SLICE.get(), 1);
                LegendsAbilities.addSwappableAbility(player, PowerRangerAbilities.GREEN_ELECTRICAL_BLAST.get(), PowerRangerAbilities.GREEN_ELECTRICAL_BURST.get(), 2);
                LegendsAbilities.addSwappableAbility(player, PowerRangerAbilities.REPEATED_KICKS.get(), PowerRangerAbilities.RANGER_TAKEDOWN.get(), 3);
                LegendsAbilities.addAbility(player, PowerRangerAbilities.DRAGON_FIRE.get(), 4);
                LegendsAbilities.addSwappableAbility(player, PowerRangerAbilities.DRAGON_FLUTE.get(), PowerRangerAbilities.UNRELENTING_WILL.get(), 5);
                LegendsAbilities.addAbility(player, PowerRangerAbilities.DRAGON_ENERGY_SURGE.get(), 6);
                LegendsAbilities.addAbility(player, PowerRangerAbilities.DRAGON_SHIELD_CLASS.get(), 7);
                LegendsAbilities.addAbility(player, PowerRangerAbilities.GREEN_MM_WEAPONS.get(), 8);
                // Slot 9 pairs Morph with the helmet toggle, so the morph ability stays reachable
                // while morphed.
                LegendsAbilities.addSwappableAbility(player, PowerRangerAbilities.MORPH.get(), LegendsAbilities.TOGGLE_HELMET.get(), 9);
            } else {
                // An unmorphed player only gets Morph in slot 9, with an extra false flag whose
                // effect is defined by LegendsAbilities, and Roll in slot 7, which Dragon Shield
                // takes over once morphed.
                LegendsAbilities.addAbility(player, PowerRangerAbilities.MORPH.get(), 9, false);
                LegendsAbilities.addAbility(player, LegendsAbilities.ROLL.get(), 7);

            }
        }

    }

    @Override
    public void onUpdate(Player player, EquipmentSlot slot) {
        // Without the full suit nothing is set up and no passives are applied on this call.
        if (!hasArmorOn(player))
            return;

        // setup runs before any passive is added, so the passives below are applied after it.
        setup(player, slot);

        // Health level 14 applies whether or not the player is morphed.
        LegendsAbilities.addPassive(player, LegendsAbilities.HEALTH.get(), 14);

        // Unrelenting Will and the Dragon Shield raise stats while active
        if (EntityHelper.hasAbility(player, PowerRangerAbilities.MORPHED.get())) {
            // Example: with Unrelenting Will active this gives strength 12, acrobatics 10 and
            // speed 5; otherwise 11, 8 and 3, the values shown on dossier page 1.
            LegendsAbilities.addPassive(player, LegendsAbilities.STRENGTH.get(), EntityHelper.checkAbilityActive(player,
                    PowerRangerAbilities.UNRELENTING_WILL.get()) ? 12 : 11);
            LegendsAbilities.addPassive(player, LegendsAbilities.ACROBATICS.get(), EntityHelper.checkAbilityActive(player,
                    PowerRangerAbilities.UNRELENTING_WILL.get()) ? 10 : 8);
            LegendsAbilities.addPassive(player, LegendsAbilities.SPEED.get(), EntityHelper.checkAbilityActive(player,
                    PowerRangerAbilities.UNRELENTING_WILL.get()) ? 5 : 3);

            // Dragon Shield active gives piercing resistance 3 and fortitude 6; otherwise 2 and 4.
            LegendsAbilities.addPassive(player, LegendsAbilities.PIERCING_RESISTANCE.get(), EntityHelper.checkAbilityActive(player,
                    PowerRangerAbilities.DRAGON_SHIELD_CLASS.get()) ? 3 : 2);
            LegendsAbilities.addPassive(player, LegendsAbilities.FORTITUDE.get(), EntityHelper.checkAbilityActive(player,
                    PowerRangerAbilities.DRAGON_SHIELD_CLASS.get()) ? 6 : 4);
            // These four passives are fixed and do not depend on any active ability.
            LegendsAbilities.addPassive(player, LegendsAbilities.FIRE_RESISTANCE.get(), 1);

            LegendsAbilities.addPassive(player, LegendsAbilities.SELF_SUSTENANCE.get(), 1);
            LegendsAbilities.addPassive(player, LegendsAbilities.MENTAL_DEFENSE.get(), 3);
            LegendsAbilities.addPassive(player, PowerRangerAbilities.COMBATANT_PASSIVE.get(), 1);
        }

    }

    @Override
    public SoundEvent getMorphStartSound() {
        // Played when the morph begins; getMorphEndSound supplies the pose sound that closes it.
        return PowerRangerSounds.DRAGONZORD;
    }

    @Override
    public SoundEvent getMorphEndSound() {
        return PowerRangerSounds.GREEN_MM_POSE;
    }

    @Override
    public Color getMorphColor() {
        return Color.GREEN;
    }

    @Override
    public int getMaxMana(Player player) {
        // Matches the mana value of 150 listed on dossier page 1.
        return 150;
    }

    @Override
    public int getMaxStamina(Player player) {
        // Matches the stamina value of 140 listed on dossier page 1.
        return 140;
    }

    @Override
    public ArmorMaterial getSuitMaterial() {
        return LegendsArmorMaterial.CLOTH;
    }

    @Override
    public CreativeModeTab getItemGroup() {
        return LegendsCreativeModeTab.TAB_CHARACTER;
    }

    @Override
    public String getDisplayName() {
        return "Green Ranger: MM";
    }

    /**
     * Pages run from 1 to getDossierSize; any other page number returns an empty list. Page 1
     * shows stats, page 2 the combat slots and page 3 the armor slot.
     */
    public ArrayList<DossierEntry> getDossierContents(int page) {
        ArrayList<DossierEntry> dossierList = new ArrayList<>();
        if (page == 1) {
            // Stats here are the inactive baselines from onUpdate, so boosts from Unrelenting Will
            // or Dragon Shield are not reflected.
            dossierList.add(new DossierEntry(LegendsAbilities.HEALTH.get(), 470));
            dossierList.add(new DossierEntry(LegendsAbilities.MANA.get(), 150));
            dossierList.add(new DossierEntry(LegendsAbilities.STAMINA.get(), 140));
            dossierList.add(new DossierEntry(LegendsAbilities.STRENGTH.get(), 11));
            dossierList.add(new DossierEntry(LegendsAbilities.ACROBATICS.get(), 8));
            dossierList.add(new DossierEntry(LegendsAbilities.SPEED.get(), 3));
            dossierList.add(new DossierEntry(LegendsAbilities.PIERCING_RESISTANCE.get(), 2));
            dossierList.add(new DossierEntry(LegendsAbilities.FORTITUDE.get(), 4));
            dossierList.add(new DossierEntry(LegendsAbilities.MENTAL_DEFENSE.get(), 3));
            dossierList.add(new DossierEntry(LegendsAbilities.FIRE_RESISTANCE.get(), 1));
            dossierList.add(new DossierEntry(LegendsAbilities.SELF_SUSTENANCE.get(), 1));
            dossierList.add(new DossierEntry(PowerRangerAbilities.COMBATANT_PASSIVE.get(), 1));
        } else if (page == 2) {
            // Rows follow onEquip's slot order; a "-" label marks the swappable alternate of the
            // row above it in the same slot.
            dossierList.add(new DossierEntry("Ability 1", PowerRangerAbilities.DRAGON_DRILL.get()));
            dossierList.add(new DossierEntry("-", PowerRangerAbilities.ADVANCING_SLICE.get()));
            dossierList.add(new DossierEntry("Ability 2", PowerRangerAbilities.GREEN_ELECTRICAL_BLAST.get()));
            dossierList.add(new DossierEntry("-", PowerRangerAbilities.GREEN_ELECTRICAL_BURST.get()));
            dossierList.add(new DossierEntry("Ability 3", PowerRangerAbilities.REPEATED_KICKS.get()));
            dossierList.add(new DossierEntry("-", PowerRangerAbilities.RANGER_TAKEDOWN.get()));
            dossierList.add(new DossierEntry("Ability 4", PowerRangerAbilities.DRAGON_FIRE.get()));
            dossierList.add(new DossierEntry("Ability 5", PowerRangerAbilities.DRAGON_FLUTE.get()));
            dossierList.add(new DossierEntry("-", PowerRangerAbilities.UNRELENTING_WILL.get()));
            // Slots 6, 7 and 8 from onEquip are labelled Ultimate, Class and Utility.
            dossierList.add(new DossierEntry("Ultimate", PowerRangerAbilities.DRAGON_ENERGY_SURGE.get()));
            dossierList.add(new DossierEntry("Class", PowerRangerAbilities.DRAGON_SHIELD_CLASS.get()));
            dossierList.add(new DossierEntry("Utility", PowerRangerAbilities.GREEN_MM_WEAPONS.get()));

        } else if (page == 3) {
            // Slot 9's pair, Morph with the helmet toggle as its alternate.
            dossierList.add(new DossierEntry("Armor", PowerRangerAbilities.MORPH.get()));
            dossierList.add(new DossierEntry("-", LegendsAbilities.TOGGLE_HELMET.get()));

        }

        return dossierList;
    }

    @Override
    public int getDossierSize() {
        // Must stay equal to the highest page getDossierContents handles, or pages would be cut
        // off or shown empty.
        return 3;
    }

    @Override
    public ArrayList<ItemStack> getRecipe(Player player, boolean transmutingWithHerosis) {
        ArrayList<ItemStack> list = new ArrayList<>();
        // Each ingredient is added only when its item is present, so an absent fabric or shield
        // material simply drops out and the list gets shorter.
        if (PowerRangerItems.MORPHIN_GRID_FABRIC_GREEN.isPresent()) {
            list.add(new ItemStack(PowerRangerItems.MORPHIN_GRID_FABRIC_GREEN.get(), 14));
        }
        if (PowerRangerItems.MORPHIN_GRID_FABRIC_WHITE.isPresent()) {
            list.add(new ItemStack(PowerRangerItems.MORPHIN_GRID_FABRIC_WHITE.get(), 10));
        }
        if (PowerRangerItems.MORPHIN_GRID_FABRIC_BLACK.isPresent()) {
            list.add(new ItemStack(PowerRangerItems.MORPHIN_GRID_FABRIC_BLACK.get(), 3));
        }
        if (PowerRangerItems.DRAGON_SHIELD_MATERIAL.isPresent()) {
            list.add(new ItemStack(PowerRangerItems.DRAGON_SHIELD_MATERIAL.get(), 8));
        }
        if (PowerRangerItems.DRAGON_POWER_COIN.isPresent()) {
            list.add(new ItemStack(PowerRangerItems.DRAGON_POWER_COIN.get(), 1));
        } else {
            // An absent power coin still takes a slot as the empty stack, unlike the other
            // ingredients, which are skipped.
            list.add(ItemStack.f_41583_);
        }
        // The flag picks the core Etherean when transmuting with Herosis, otherwise the Morphin
        // Grid Etherean; if the chosen item is absent, no catalyst is added.
        if (transmutingWithHerosis) {
            if (LegendsItems.ETHEREAN.isPresent()) {
                list.add(new ItemStack(LegendsItems.ETHEREAN.get(), 1));
            }
        } else {
            if (PowerRangerItems.MORPHIN_GRID_ETHEREAN.isPresent()) {
                list.add(new ItemStack(PowerRangerItems.MORPHIN_GRID_ETHEREAN.get(), 1));
            }
        }

        return list;
    }

    @Override
    public List<LegendsSuit> alts() {
        // No alternate suits; a new empty list is returned on each call.
        List<LegendsSuit> list = new ArrayList<>();
        return list;
    }

    @Override
    public boolean canUseAllWeapons() {
        return false;
    }

    @Override
    public ArrayList<Item> getProficientWeapons() {
        // The Dragon Dagger and both Blade Blaster items are listed, with a new list built on each
        // call.
        ArrayList<Item> proficientWeapons = new ArrayList<>();
        proficientWeapons.add(PowerRangerItems.DRAGON_DAGGER_MM.get());
        proficientWeapons.add(PowerRangerItems.BLADE_BLASTER_BLADE_MM.get());
        proficientWeapons.add(PowerRangerItems.BLADE_BLASTER_MM.get());
        return proficientWeapons;
    }

    @Override
    public Component getMorpherDisplayName() {
        return MORPHER_DISPLAY_NAME;
    }

    @Override
    public MorpherItem getMorpherItem(LivingEntity player) {
        // The same green morpher is returned for any entity; the argument is not used.
        return PowerRangerItems.MM_MORPHER_GREEN.get();
    }

    @Override
    public LegendsLibraryAnimation getPoseAnimation() {
        // Paired with the GREEN_MM_POSE sound that getMorphEndSound plays.
        return PowerRangersAnimations.GREEN_MM_POSE;
    }
}
