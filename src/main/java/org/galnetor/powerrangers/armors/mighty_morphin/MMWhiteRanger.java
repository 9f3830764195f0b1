/*
 * Defines the Mighty Morphin White Ranger suit on top of the shared MightyMorphin behaviour.
 * Equipping lays out numbered ability slots, and that layout depends on whether the wearer already
 * has MORPHED. Every update then reapplies passive stat levels, and some of those levels rise
 * while Unrelenting Will or Dragon Shield Class is active. The dossier pages, recipe, sounds,
 * morpher and proficient weapons give the same suit data to the book, crafting and morph code. The
 * player's ability set is the shared state: MORPHED decides both the equip layout and whether the
 * combat passives apply.
 */
package org.galnetor.powerrangers.armors.mighty_morphin;

import com.google.common.collect.Lists;
import com.mojang.blaze3d.vertex.PoseStack;
import com.tihyo.legends.LegendsCreativeModeTab;
import com.tihyo.legends.abilities.LegendsAbilities;
import com.tihyo.legends.armors.LegendsArmorItem;
import com.tihyo.legends.armors.LegendsArmorMaterial;
import com.tihyo.legends.armors.LegendsSuit;
import com.tihyo.legends.client.animation.LegendsLibraryAnimation;
import com.tihyo.legends.client.gui.bookoflegends.DossierEntry;
import com.tihyo.legends.client.models.LegendsHumanoidModel;
import com.tihyo.legends.items.LegendsItems;
import com.tihyo.legends.utils.EntityHelper;
import com.tihyo.legends.utils.interfaces.IWeapon;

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
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import org.galnetor.powerrangers.abilities.PowerRangerAbilities;
import org.galnetor.powerrangers.client.animations.PowerRangersAnimations;
import org.galnetor.powerrangers.client.models.suits.mighty_morphin.MMWhiteRangerModel;
import org.galnetor.powerrangers.items.MorpherItem;
import org.galnetor.powerrangers.items.PowerRangerItems;
import org.galnetor.powerrangers.sounds.PowerRangerSounds;
import org.galnetor.powerrangers.util.interfaces.IWhiteMMGadget;

public class MMWhiteRanger extends MightyMorphin implements IWhiteMMGadget, IWeapon {

    /**
     * One static component shared by every instance and returned unchanged by
     * getMorpherDisplayName.
     */
    private static final Component MORPHER_DISPLAY_NAME = new TextComponent("White MM Morpher");

    public MMWhiteRanger(String id) {
        super(id);
    }

    /**
     * Builds a new two-line tooltip of translation keys on each call; the stack argument is not
     * read, so every stack shows the same lines.
     */
    public List<Component> getDescription(ItemStack stack) {
        List<Component> tooltip = Lists.newArrayList();
        tooltip.add(new TranslatableComponent("tooltip.powerrangers.category.mmpr"));
        tooltip.add(new TranslatableComponent("tooltip.legendsmod.bookoflegends.psa"));
        return tooltip;
    }

    /**
     * The super call runs first, and in MightyMorphin it gives an unmorphed player on the server
     * the morpher if their inventory lacks one. Slot numbers run from 1 to 9, and the morphed and
     * unmorphed branches reuse slots 7 and 9.
     */
    @Override
    public void onEquip(Player player, EquipmentSlot equipmentSlot) {
        super.onEquip(player, equipmentSlot);
        if (hasArmorOn(player)) {
            if (EntityHelper.hasAbility(player, PowerRangerAbilities.MORPHED.get())) {
                // A swappable entry puts two abilities in one slot; here White Slash and Repeated
                // Kicks share slot 1.
                LegendsAbilities.addSwappableAbility(player, PowerRangerAbilities.WHITE_SLASH.get(), PowerRangerAbilities.REPEATED_KICKS.get(), 1);
                LegendsAbilities.addSwappableAbility(player, PowerRangerAbilities.TIGER_BEAM.get(), PowerRangerAbilities.WHITE_ELECTRICAL_BURST.get(), 2);
                LegendsAbilities.addSwappableAbility(player, PowerRangerAbilities.FLASH_KICK.get(), LegendsAbilities.SWEEP_KICK.get(), 3);
                LegendsAbilities.addAbility(player, PowerRangerAbilities.TIGER_PUNCH.get(), 4);
                LegendsAbilities.addSwappableAbility(player, PowerRangerAbilities.SABA_ASSAULT.get(), PowerRangerAbilities.UNRELENTING_WILL.get(), 5);
                LegendsAbilities.addAbility(player, PowerRangerAbilities.WHITE_MM_WEAPONS.get(), 8);
                LegendsAbilities.addAbility(player, PowerRangerAbilities.SABA_WAVE.get(), 6);
                LegendsAbilities.addAbility(player, PowerRangerAbilities.DRAGON_SHIELD_CLASS.get(), 7);
                // Morph and Toggle Helmet share slot 9, so the slot that started the morph stays
                // in the same place once morphed.
                LegendsAbilities.addSwappableAbility(player, PowerRangerAbilities.MORPH.get(), LegendsAbilities.TOGGLE_HELMET.get(),9);
            }
            else {
                // Unmorphed wearers get only Morph in slot 9, passed the extra false argument, and
                // Roll in slot 7, the slot that Dragon Shield Class takes once morphed.
                LegendsAbilities.addAbility(player, PowerRangerAbilities.MORPH.get(),9, false);
                LegendsAbilities.addAbility(player, LegendsAbilities.ROLL.get(),7);
            }
        }
    }

    /**
     * A new model is built on each call, scaled for the requested slot; the incoming default model
     * is ignored.
     */
    @Override
    @OnlyIn(Dist.CLIENT)
    public HumanoidModel<?> getArmorModel(LivingEntity entityLiving, ItemStack itemStack, EquipmentSlot armorSlot, HumanoidModel<?> _default) {
        return new MMWhiteRangerModel<>(getScale(armorSlot));
    }

    @OnlyIn(Dist.CLIENT)
    public void renderFirstPersonArm(EntityModelSet set, PlayerRenderer renderer, PoseStack poseStack, MultiBufferSource source, int light, AbstractClientPlayer player, HumanoidArm side, ItemStack stack, LegendsArmorItem item) {
        // The first-person arm always uses chest scale and the chest texture, so the "_dragon"
        // chest variant from MightyMorphin.getSuitTexture also shows here while the shield is
        // active.
        LegendsHumanoidModel<AbstractClientPlayer> model = new MMWhiteRangerModel<>(getFirstPersonScale(EquipmentSlot.CHEST));
        model.renderArm(set, side, poseStack, source.m_6299_(RenderType.m_110473_(ResourceLocation.m_135820_(getSuitTexture(player, EquipmentSlot.CHEST)))), light, renderer.m_7200_());
    }

    /**
     * Runs on every update; setup follows the super call and must stay inside the armor check so
     * it runs only when the suit is worn.
     */
    @Override
    public void onUpdate(Player player, EquipmentSlot slot) {
        super.onUpdate(player, slot);

        if (hasArmorOn(player)) {
            setup(player, slot);
            // Health applies whenever the armor is on, morphed or not; the stats below need
            // MORPHED.
            LegendsAbilities.addPassive(player, LegendsAbilities.HEALTH.get(), 14);

            if (EntityHelper.hasAbility(player, PowerRangerAbilities.MORPHED.get())) {
                // Unrelenting Will raises strength from 11 to 12, acrobatics from 8 to 10 and
                // speed from 3 to 5; each line queries the ability again rather than sharing one
                // result.
                LegendsAbilities.addPassive(player, LegendsAbilities.STRENGTH.get(),
                        EntityHelper.checkAbilityActive(player, PowerRangerAbilities.UNRELENTING_WILL.get()) ? 12 : 11);
                LegendsAbilities.addPassive(player, LegendsAbilities.ACROBATICS.get(),
                        EntityHelper.checkAbilityActive(player, PowerRangerAbilities.UNRELENTING_WILL.get()) ? 10 : 8);
                LegendsAbilities.addPassive(player, LegendsAbilities.SPEED.get(),
                        EntityHelper.checkAbilityActive(player, PowerRangerAbilities.UNRELENTING_WILL.get()) ? 5 : 3);
                // Dragon Shield Class raises piercing resistance from 2 to 3 and fortitude from 4
                // to 6.
                LegendsAbilities.addPassive(player, LegendsAbilities.PIERCING_RESISTANCE.get(),
                        EntityHelper.checkAbilityActive(player, PowerRangerAbilities.DRAGON_SHIELD_CLASS.get()) ? 3 : 2);
                LegendsAbilities.addPassive(player, LegendsAbilities.FORTITUDE.get(),
                        EntityHelper.checkAbilityActive(player, PowerRangerAbilities.DRAGON_SHIELD_CLASS.get()) ? 6 : 4);
                // These four passives have fixed levels, unaffected by any active ability.
                LegendsAbilities.addPassive(player, LegendsAbilities.FIRE_RESISTANCE.get(), 1);
                LegendsAbilities.addPassive(player, LegendsAbilities.SELF_SUSTENANCE.get(), 1);
                LegendsAbilities.addPassive(player, LegendsAbilities.MENTAL_DEFENSE.get(), 3);
                LegendsAbilities.addPassive(player, PowerRangerAbilities.COMBATANT_PASSIVE.get(), 1);
            }
        }
    }

    @Override
    public SoundEvent getMorphStartSound() {
        return PowerRangerSounds.WHITE_MM_MORPH;
    }

    @Override
    public SoundEvent getMorphEndSound() {
        return PowerRangerSounds.WHITE_MM_POSE;
    }

    @Override
    public Color getMorphColor() {
        return Color.white;
    }

    /**
     * Fixed at 140 for any player; the dossier's mana entry repeats this value, so change both
     * together.
     */
    public int getMaxMana(Player player) {
        return 140;
    }

    /**
     * Fixed at 150 for any player, matching the dossier's stamina entry.
     */
    public int getMaxStamina(Player player) {
        return 150;
    }

    @Override
    public ArmorMaterial getSuitMaterial() {
        return LegendsArmorMaterial.CLOTH;
    }

    public CreativeModeTab getItemGroup() {
        return LegendsCreativeModeTab.TAB_CHARACTER;
    }

    public String getDisplayName() {
        return "White Ranger: MM";
    }

    /**
     * Pages 1 to 3 are filled, matching getDossierSize; any other page number returns an empty
     * list. Page 1 lists the base levels from onUpdate, without the Unrelenting Will or Dragon
     * Shield Class bonuses, so strength shows 11 rather than 12.
     */
    public ArrayList<DossierEntry> getDossierContents(int page) {
        ArrayList<DossierEntry> entries = new ArrayList<>();
        if (page == 1) {
            entries.add(new DossierEntry(LegendsAbilities.HEALTH.get(), 470));
            entries.add(new DossierEntry(LegendsAbilities.MANA.get(), 140));
            entries.add(new DossierEntry(LegendsAbilities.STAMINA.get(), 150));
            entries.add(new DossierEntry(LegendsAbilities.STRENGTH.get(), 11));
            entries.add(new DossierEntry(LegendsAbilities.ACROBATICS.get(), 8));
            entries.add(new DossierEntry(LegendsAbilities.SPEED.get(), 3));
            entries.add(new DossierEntry(LegendsAbilities.PIERCING_RESISTANCE.get(), 2));
            entries.add(new DossierEntry(LegendsAbilities.FORTITUDE.get(), 4));
            entries.add(new DossierEntry(LegendsAbilities.MENTAL_DEFENSE.get(), 3));
            entries.add(new DossierEntry(LegendsAbilities.FIRE_RESISTANCE.get(), 1));
            entries.add(new DossierEntry(LegendsAbilities.SELF_SUSTENANCE.get(), 1));
            entries.add(new DossierEntry(PowerRangerAbilities.COMBATANT_PASSIVE.get(), 1));
        }
        else if (page == 2) {
            // Page 2 follows the equip slots: each "-" row is the swap partner of the row above.
            // "Ultimate" is slot 6, "Class" is slot 7 and "Utility" is slot 8.
            entries.add(new DossierEntry("Ability 1", PowerRangerAbilities.WHITE_SLASH.get()));
            entries.add(new DossierEntry("-", PowerRangerAbilities.REPEATED_KICKS.get()));
            entries.add(new DossierEntry("Ability 2", PowerRangerAbilities.TIGER_BEAM.get()));
            entries.add(new DossierEntry("-", PowerRangerAbilities.WHITE_ELECTRICAL_BURST.get()));
            entries.add(new DossierEntry("Ability 3", PowerRangerAbilities.FLASH_KICK.get()));
            entries.add(new DossierEntry("-", LegendsAbilities.SWEEP_KICK.get()));
            entries.add(new DossierEntry("Ability 4", PowerRangerAbilities.TIGER_PUNCH.get()));
            entries.add(new DossierEntry("Ability 5", PowerRangerAbilities.SABA_ASSAULT.get()));
            entries.add(new DossierEntry("-", PowerRangerAbilities.UNRELENTING_WILL.get()));
            entries.add(new DossierEntry("Ultimate", PowerRangerAbilities.SABA_WAVE.get()));
            entries.add(new DossierEntry("Class", PowerRangerAbilities.DRAGON_SHIELD_CLASS.get()));
            entries.add(new DossierEntry("Utility", PowerRangerAbilities.WHITE_MM_WEAPONS.get()));
        }
        else if (page == 3) {
            // Page 3 lists the slot 9 pair, Morph and Toggle Helmet.
            entries.add(new DossierEntry("Armor", PowerRangerAbilities.MORPH.get()));
            entries.add(new DossierEntry("-", LegendsAbilities.TOGGLE_HELMET.get()));
        }
        return entries;
    }

    /**
     * Must equal the highest page that getDossierContents fills, or pages will be cut off or left
     * empty.
     */
    public int getDossierSize() {
        return 3;
    }

    /**
     * Each ingredient is added only if its item is registered, so the list can be shorter than
     * listed. The full list is 14 white, 8 yellow and 6 black fabric, 8 shield material, 1 coin
     * and 1 etherean.
     */
    public ArrayList<ItemStack> getRecipe(Player player, boolean transmuting) {
        ArrayList<ItemStack> stacks = new ArrayList<>();

        if (PowerRangerItems.MORPHIN_GRID_FABRIC_WHITE.isPresent()) stacks.add(new ItemStack(PowerRangerItems.MORPHIN_GRID_FABRIC_WHITE.get(), 14));
        if (PowerRangerItems.MORPHIN_GRID_FABRIC_YELLOW.isPresent()) stacks.add(new ItemStack(PowerRangerItems.MORPHIN_GRID_FABRIC_YELLOW.get(), 8));
        if (PowerRangerItems.MORPHIN_GRID_FABRIC_BLACK.isPresent()) stacks.add(new ItemStack(PowerRangerItems.MORPHIN_GRID_FABRIC_BLACK.get(), 6));
        if (PowerRangerItems.DRAGON_SHIELD_MATERIAL.isPresent()) stacks.add(new ItemStack(PowerRangerItems.DRAGON_SHIELD_MATERIAL.get(), 8));
        // The coin position is always filled, by the coin or by the library constant, so that
        // entry is present even when the coin item is absent.
        if (PowerRangerItems.TIGER_POWER_COIN.isPresent()) stacks.add(new ItemStack(PowerRangerItems.TIGER_POWER_COIN.get(), 1));
        else stacks.add(ItemStack.f_41583_);

        // Transmuting asks for the library's ETHEREAN; otherwise the Morphin Grid etherean is
        // used. If the chosen item is absent, the list simply ends without it.
        if (transmuting) {
            if (LegendsItems.ETHEREAN.isPresent()) stacks.add(new ItemStack(LegendsItems.ETHEREAN.get(), 1));
        }
        else {
            if (PowerRangerItems.MORPHIN_GRID_ETHEREAN.isPresent()) stacks.add(new ItemStack(PowerRangerItems.MORPHIN_GRID_ETHEREAN.get(), 1));
        }

        return stacks;
    }

    /**
     * Returns a new empty list on each call, so the suit has no alternates.
     */
    public List<LegendsSuit> alts() {
        List<LegendsSuit> suits = new ArrayList<>();
        return suits;
    }

    /**
     * With false, only the items from getProficientWeapons count as proficient.
     */
    public boolean canUseAllWeapons() {
        return false;
    }

    /**
     * A new list of three items is built on each call: the Dragon Dagger and both Blade Blaster
     * forms.
     */
    public ArrayList<Item> getProficientWeapons() {
        ArrayList<Item> weapons = new ArrayList<>();
        weapons.add(PowerRangerItems.DRAGON_DAGGER_MM.get());
        weapons.add(PowerRangerItems.BLADE_BLASTER_BLADE_MM.get());
        weapons.add(PowerRangerItems.BLADE_BLASTER_MM.get());
        return weapons;
    }

    @Override
    public Component getMorpherDisplayName() {
        return MORPHER_DISPLAY_NAME;
    }

    /**
     * The same morpher is returned for every entity. MightyMorphin uses it both to grant the item
     * on equip and to choose belt or hand placement.
     */
    @Override
    public MorpherItem getMorpherItem(LivingEntity livingEntity) {
        return PowerRangerItems.MM_MORPHER_WHITE.get();
    }

    /**
     * Replaces the generic POSE animation that MightyMorphin returns with the White Ranger's own
     * pose.
     */
    @Override
    public LegendsLibraryAnimation getPoseAnimation() {
        return PowerRangersAnimations.WHITE_MM_POSE;
    }
}
