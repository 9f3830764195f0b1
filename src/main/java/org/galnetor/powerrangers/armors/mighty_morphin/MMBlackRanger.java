/*
 * Defines one concrete Mighty Morphin suit: its model, first-person arm, tooltip, ability loadout,
 * passive stats, morph presentation, dossier pages, crafting recipe and weapon proficiency.
 * onEquip grants the ability bar when hasArmorOn reports true, and the loadout depends on whether
 * the MORPHED ability is present. onUpdate reapplies the passive levels on each call and raises
 * some of them while UNRELENTING_WILL or DRAGON_SHIELD is active. The dossier pages repeat the
 * base passive numbers and the slot layout set by onEquip and onUpdate, so a change to one must be
 * mirrored in the other.
 */
package org.galnetor.powerrangers.armors.mighty_morphin;

import com.google.common.collect.Lists;
import com.mojang.blaze3d.vertex.PoseStack;
import com.tihyo.legends.LegendsCreativeModeTab;
import com.tihyo.legends.abilities.LegendsAbilities;
import com.tihyo.legends.armors.LegendsArmorItem;
import com.tihyo.legends.armors.LegendsSuit;
import com.tihyo.legends.client.animation.LegendsLibraryAnimation;
import com.tihyo.legends.client.gui.bookoflegends.DossierEntry;
import com.tihyo.legends.client.models.LegendsHumanoidModel;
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
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import org.galnetor.powerrangers.abilities.PowerRangerAbilities;
import org.galnetor.powerrangers.client.animations.PowerRangersAnimations;
import org.galnetor.powerrangers.client.models.suits.mighty_morphin.MMBlackRangerModel;
import org.galnetor.powerrangers.items.MorpherItem;
import org.galnetor.powerrangers.items.PowerRangerItems;
import org.galnetor.powerrangers.sounds.PowerRangerSounds;
import org.galnetor.powerrangers.util.interfaces.IBlackMMGadget;

public class MMBlackRanger extends MightyMorphin implements IBlackMMGadget {

    /**
     * Built once and shared by every call to getMorpherDisplayName; the text is literal rather
     * than a translation key.
     */
    private final static Component MORPHER_DISPLAY_NAME = new TextComponent("Black MM Morpher");

    public MMBlackRanger(String name) {
        super(name);
    }

    @Override
    @OnlyIn(Dist.CLIENT)
    public HumanoidModel<?> getArmorModel(LivingEntity entityLiving, ItemStack itemStack, EquipmentSlot armorSlot, HumanoidModel<?> _default) {
        // A new model is created on every call, scaled by getScale for the slot being rendered.
        return new MMBlackRangerModel<>(getScale(armorSlot));
    }

    @Override
    @OnlyIn(Dist.CLIENT)
    public void renderFirstPersonArm(EntityModelSet modelSet, PlayerRenderer renderer, PoseStack matrixStack, MultiBufferSource buffer, int combinedLight, AbstractClientPlayer player, HumanoidArm side, ItemStack stack, LegendsArmorItem armor) {
        // Draws a single arm from a fresh model at the chest's first-person scale, textured with
        // whatever getSuitTexture returns for this player's chest slot.
        LegendsHumanoidModel<AbstractClientPlayer> model = new MMBlackRangerModel<>(getFirstPersonScale(EquipmentSlot.CHEST));
        model.renderArm(modelSet, side, matrixStack, buffer.getBuffer(RenderType.entityTranslucent(ResourceLocation.tryParse(getSuitTexture(player, EquipmentSlot.CHEST)))), combinedLight, renderer.getModel());
    }
    
    @Override
    public List<Component> getDescription(ItemStack stack) {
        // The tooltip is built from two translation keys, the series category first and then a
        // shared book line; the stack argument is not read.
        List<Component> list = Lists.newArrayList();

        list.add(new TranslatableComponent("tooltip.powerrangers.category.mmpr"));
        list.add(new TranslatableComponent("tooltip.legendsmod.bookoflegends.psa"));

        return list;
    }

    @Override
    public void onEquip(Player player, EquipmentSlot slot) {
        // The parent's equip handling runs first, and this suit then adds its own abilities.
        super.onEquip(player, slot);
        // Nothing is granted until hasArmorOn is true for the player; the roll in slot 7 is
        // granted in both the morphed and unmorphed states.
        if (hasArmorOn(player)) {
            if (EntityHelper.hasAbility(player, PowerRangerAbilities.MORPHED.get())) {
                // In the morphed loadout, slots 1, 2, 3 and 5 each hold a swappable pair and slots
                // 4, 6 and 8 hold single abilities. Slot 9 pairs MORPH with the helmet toggle,
                // which leaves slot 7 for the roll added below.
                LegendsAbilities.addSwappableAbility(player, PowerRangerAbilities.MASTADON_CHARGE.get(), PowerRangerAbilities.EARTHQUAKE_STOMP.get(), 1);
                LegendsAbilities.addSwappableAbility(player, PowerRangerAbilities.ENERGY_SPLIT.get(), PowerRangerAbilities.CLEAVE.get(), 2);
                LegendsAbilities.addSwappableAbility(player, LegendsAbilities.FLYING_SPIN_KICK.get(), LegendsAbilities.SWEEP_KICK.get(), 3);
                LegendsAbilities.addAbility(player, PowerRangerAbilities.CHARGED_AXE.get(), 4);
                LegendsAbilities.addSwappableAbility(player, PowerRangerAbilities.DRAGON_SHIELD.get(), PowerRangerAbilities.UNRELENTING_WILL.get(), 5);
                LegendsAbilities.addAbility(player, PowerRangerAbilities.MASTODON_QUAKE.get(), 6);
                LegendsAbilities.addAbility(player, PowerRangerAbilities.BLACK_MM_WEAPONS.get(), 8);
                LegendsAbilities.addSwappableAbility(player, PowerRangerAbilities.MORPH.get(), LegendsAbilities.TOGGLE_HELMET.get(), 9);
            } else {
                // When unmorphed, only MORPH is placed, in the same slot 9 that it shares with the
                // helmet toggle once morphed.
                LegendsAbilities.addAbility(player, PowerRangerAbilities.MORPH.get(), 9, false);
            }
            LegendsAbilities.addAbility(player, LegendsAbilities.ROLL.get(), 7);
        }
    }

    @Override
    public void onUpdate(Player player, EquipmentSlot slot) {
        super.onUpdate(player, slot);
        if (hasArmorOn(player)) {
            // setup runs before the passives on each update, and health level 14 is applied
            // whether or not the wearer is morphed.
            setup(player, slot);

            LegendsAbilities.addPassive(player, LegendsAbilities.HEALTH.get(), 14);

            if (EntityHelper.hasAbility(player, PowerRangerAbilities.MORPHED.get())) {
                // Each boosted passive checks its own ability: with UNRELENTING_WILL active,
                // strength goes from 11 to 12, acrobatics from 8 to 10 and speed from 3 to 5.
                LegendsAbilities.addPassive(player, LegendsAbilities.STRENGTH.get(), EntityHelper.checkAbilityActive(player, PowerRangerAbilities.UNRELENTING_WILL.get()) ? 12 : 11);
                LegendsAbilities.addPassive(player, LegendsAbilities.ACROBATICS.get(), EntityHelper.checkAbilityActive(player, PowerRangerAbilities.UNRELENTING_WILL.get()) ? 10 : 8);
                LegendsAbilities.addPassive(player, LegendsAbilities.SPEED.get(), EntityHelper.checkAbilityActive(player, PowerRangerAbilities.UNRELENTING_WILL.get()) ? 5 : 3);
                // While DRAGON_SHIELD is active, piercing resistance rises from 2 to 3 and
                // fortitude from 4 to 6; the remaining passives below have fixed levels.
                LegendsAbilities.addPassive(player, LegendsAbilities.PIERCING_RESISTANCE.get(), EntityHelper.checkAbilityActive(player, PowerRangerAbilities.DRAGON_SHIELD.get()) ? 3 : 2);
                LegendsAbilities.addPassive(player, LegendsAbilities.FORTITUDE.get(), EntityHelper.checkAbilityActive(player, PowerRangerAbilities.DRAGON_SHIELD.get()) ? 6 : 4);
                LegendsAbilities.addPassive(player, LegendsAbilities.FIRE_RESISTANCE.get(), 1);
                LegendsAbilities.addPassive(player, LegendsAbilities.SELF_SUSTENANCE.get(), 1);
                LegendsAbilities.addPassive(player, LegendsAbilities.MENTAL_DEFENSE.get(), 3);
                LegendsAbilities.addPassive(player, PowerRangerAbilities.COMBATANT_PASSIVE.get(), 1);
            }
        }
    }

    @Override
    public SoundEvent getMorphStartSound() {
        return PowerRangerSounds.MASTODON;
    }

    @Override
    public SoundEvent getMorphEndSound() {
        // No sound is supplied for the end of the morph, so callers receive null here.
        return null;
    }

    @Override
    public Color getMorphColor() {
        // The morph colour is RGB 90, 21, 112.
        return new Color(90, 21, 112);
    }

    @Override
    public LegendsLibraryAnimation getPoseAnimation() {
        return PowerRangersAnimations.BLACK_MM_POSE;
    }

    @Override
    public Component getMorpherDisplayName() {
        return MORPHER_DISPLAY_NAME;
    }

    @Override
    public MorpherItem getMorpherItem(LivingEntity entityLiving) {
        return PowerRangerItems.MM_MORPHER_BLACK.get();
    }

    @Override
    public int getMaxMana(Player player) { return 140; }

    @Override
    public int getMaxStamina(Player player) { return 140; }

    @Override
    public CreativeModeTab getItemGroup() { return LegendsCreativeModeTab.TAB_CHARACTER; }

    @Override
    public String getDisplayName() {
        return "Black Ranger: MM";
    }

    @Override
    public ArrayList<DossierEntry> getDossierContents(int page) {
        // Pages 1 to 3 are filled below, and any other page number gives an empty list, which
        // matches getDossierSize of 3.
        ArrayList<DossierEntry> list = new ArrayList<>();
        if (page == 1) {
            // Page 1 lists the unboosted stats, for example strength 11 and fortitude 4 as set in
            // onUpdate. Health is shown as 470, while onUpdate passes 14 as its passive level.
            list.add(new DossierEntry(LegendsAbilities.HEALTH.get(), 470));
            list.add(new DossierEntry(LegendsAbilities.MANA.get(), 140));
            list.add(new DossierEntry(LegendsAbilities.STAMINA.get(), 140));
            list.add(new DossierEntry(LegendsAbilities.STRENGTH.get(), 11));
            list.add(new DossierEntry(LegendsAbilities.ACROBATICS.get(), 8));
            list.add(new DossierEntry(LegendsAbilities.SPEED.get(), 3));
            list.add(new DossierEntry(LegendsAbilities.PIERCING_RESISTANCE.get(), 2));
            list.add(new DossierEntry(LegendsAbilities.FORTITUDE.get(), 4));
            list.add(new DossierEntry(LegendsAbilities.MENTAL_DEFENSE.get(), 3));
            list.add(new DossierEntry(LegendsAbilities.FIRE_RESISTANCE.get(), 1));
            list.add(new DossierEntry(LegendsAbilities.SELF_SUSTENANCE.get(), 1));
            list.add(new DossierEntry(PowerRangerAbilities.COMBATANT_PASSIVE.get(), 1));
        } else if (page == 2) {
            // Page 2 mirrors the ability bar: each labelled entry is the first of a swappable
            // pair, and the "-" entry after it is the alternate. Class names the roll in slot 7,
            // and Utility names the slot 8 weapons ability.
            list.add(new DossierEntry("Ability 1", PowerRangerAbilities.MASTADON_CHARGE.get()));
            list.add(new DossierEntry("-", PowerRangerAbilities.EARTHQUAKE_STOMP.get()));
            list.add(new DossierEntry("Ability 2", PowerRangerAbilities.ENERGY_SPLIT.get()));
            list.add(new DossierEntry("-", PowerRangerAbilities.CLEAVE.get()));
            list.add(new DossierEntry("Ability 3", LegendsAbilities.FLYING_SPIN_KICK.get()));
            list.add(new DossierEntry("-", LegendsAbilities.SWEEP_KICK.get()));
            list.add(new DossierEntry("Ability 4", PowerRangerAbilities.CHARGED_AXE.get()));
            list.add(new DossierEntry("Ability 5", PowerRangerAbilities.DRAGON_SHIELD.get()));
            list.add(new DossierEntry("-", PowerRangerAbilities.UNRELENTING_WILL.get()));
            list.add(new DossierEntry("Ultimate", PowerRangerAbilities.MASTODON_QUAKE.get()));
            list.add(new DossierEntry("Class", LegendsAbilities.ROLL.get()));
            list.add(new DossierEntry("Utility", PowerRangerAbilities.BLACK_MM_WEAPONS.get()));
        } else if (page == 3) {
            // Page 3 holds the slot 9 pair: MORPH and its helmet-toggle alternate.
            list.add(new DossierEntry("Armor", PowerRangerAbilities.MORPH.get()));
            list.add(new DossierEntry("-", LegendsAbilities.TOGGLE_HELMET.get()));
        }
        return list;
    }

    @Override
    public int getDossierSize() { return 3; }

    @Override
    public ArrayList<ItemStack> getRecipe(Player player, boolean transmute) {
        // The first entry is always added, either as 16 black fabric or as ItemStack.EMPTY when
        // that item is absent, so the list keeps at least one element. The remaining ingredients
        // are appended only when present, and black fabric appears a second time with a count of
        // 2. With every item present the list holds six stacks; the player and transmute arguments
        // are not read.
        ArrayList<ItemStack> list = new ArrayList<>();

        if (PowerRangerItems.MORPHIN_GRID_FABRIC_BLACK.isPresent()) list.add(new ItemStack(PowerRangerItems.MORPHIN_GRID_FABRIC_BLACK.get(), 16));
        else list.add(ItemStack.EMPTY);

        if (PowerRangerItems.MORPHIN_GRID_FABRIC_WHITE.isPresent()) list.add(new ItemStack(PowerRangerItems.MORPHIN_GRID_FABRIC_WHITE.get(), 12));
        if (PowerRangerItems.MORPHIN_GRID_FABRIC_BLACK.isPresent()) list.add(new ItemStack(PowerRangerItems.MORPHIN_GRID_FABRIC_BLACK.get(), 2));
        if (PowerRangerItems.DRAGON_SHIELD_MATERIAL.isPresent()) list.add(new ItemStack(PowerRangerItems.DRAGON_SHIELD_MATERIAL.get(), 4));
        if (PowerRangerItems.MASTODON_POWER_COIN.isPresent()) list.add(new ItemStack(PowerRangerItems.MASTODON_POWER_COIN.get(), 1));
        if (PowerRangerItems.MORPHIN_GRID_ETHEREAN.isPresent()) list.add(new ItemStack(PowerRangerItems.MORPHIN_GRID_ETHEREAN.get(), 1));

        return list;
    }

    @Override
    public List<LegendsSuit> alts() {
        // This suit has no alternate suits, so a new empty list is returned on each call.
        List<LegendsSuit> list = new ArrayList<>();

        return list;
    }

    @Override
    public boolean canUseAllWeapons() {
        return false;
    }

    @Override
    public ArrayList<Item> getProficientWeapons() {
        // A new list of four items, the two power axe forms and the two blade blaster forms, is
        // built on every call.
        ArrayList<Item> list = new ArrayList<>();

        list.add(PowerRangerItems.POWER_AXE_MM.get());
        list.add(PowerRangerItems.POWER_AXE_BLASTER_MM.get());
        list.add(PowerRangerItems.BLADE_BLASTER_BLADE_MM.get());
        list.add(PowerRangerItems.BLADE_BLASTER_MM.get());

        return list;
    }
}
