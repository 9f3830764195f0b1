/*
 * Defines the Mighty Morphin Blue Ranger suit: how it renders, which abilities and passive stats
 * it grants, and what its dossier, recipe and weapon list contain. Control enters through onEquip,
 * which assigns ability slots once, and onUpdate, which calls setup and re-adds passives on every
 * call while the full suit is worn. Both methods branch on whether the player has the MORPHED
 * ability, so an unmorphed wearer gets only the morph, roll and health entries. The numbers in
 * dossier pages 1 and 2 repeat the values and slot layout used in onUpdate and onEquip, so a
 * change in one place must be made in the other.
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
import org.galnetor.powerrangers.client.models.suits.mighty_morphin.MMBlueRangerModel;
import org.galnetor.powerrangers.items.MorpherItem;
import org.galnetor.powerrangers.items.PowerRangerItems;
import org.galnetor.powerrangers.sounds.PowerRangerSounds;
import org.galnetor.powerrangers.util.interfaces.IRedMMGadget;

public class MMBlueRanger extends MightyMorphin implements IRedMMGadget, IWeapon {

    /**
     * Built once and shared, so getMorpherDisplayName returns the same component instance on every
     * call.
     */
    private static final Component MORPHER_DISPLAY_NAME = new TextComponent("Blue MM Morpher");
    public MMBlueRanger(String name) {
        super(name);
    }

    @OnlyIn(Dist.CLIENT)
    public HumanoidModel<?> getArmorModel(LivingEntity livingEntity, ItemStack itemStack, EquipmentSlot equipmentSlot, HumanoidModel<?> humanoidModel)
    {
        // A new model is built on every call, sized by the inherited getScale for the slot being
        // drawn.
        return new MMBlueRangerModel<>(getScale(equipmentSlot));
    }

    /**
     * Draws the first-person arm with a fresh suit model at the chest slot's first-person scale,
     * textured with the chest piece's suit texture so the arm matches the worn chest.
     */
    @OnlyIn(Dist.CLIENT)
    public void renderFirstPersonArm(EntityModelSet entityModelSet, PlayerRenderer renderer, PoseStack matrixStack, MultiBufferSource buffer, int light, AbstractClientPlayer player, HumanoidArm side, ItemStack itemStack, LegendsArmorItem item) {
        // Make an instance of our player model
        LegendsHumanoidModel<AbstractClientPlayer> playerModel = new MMBlueRangerModel<>(getFirstPersonScale(EquipmentSlot.CHEST));
        // Render the model
        playerModel.renderArm(entityModelSet, side, matrixStack, buffer.m_6299_(RenderType.m_110473_(ResourceLocation.m_135820_(getSuitTexture(player, EquipmentSlot.CHEST)))), light, renderer.m_7200_());
    }

    @Override
    public MorpherItem getMorpherItem(LivingEntity living) {
        // Always gives the blue morpher, whatever entity is passed in.
        return PowerRangerItems.MM_MORPHER_BLUE.get();
    }



    /**
     * Builds a new two-line tooltip from translation keys on each call; the stack argument is not
     * read.
     */
    public List<Component> getDescription(ItemStack stack) {
        List<Component> list = Lists.newArrayList();
        list.add(new TranslatableComponent("tooltip.powerrangers.category.mmpr"));
        list.add(new TranslatableComponent("tooltip.legendsmod.bookoflegends.psa"));
        return list;
    }

    @Override
    public void onEquip(Player player, EquipmentSlot slot)
    {
        super.onEquip(player, slot);
        // Slots are assigned only once the inherited hasArmorOn check passes, so equipping a
        // partial set changes nothing beyond what super.onEquip does.
        if(hasArmorOn(player))
        {
            // The morphed state is read at equip time; when morphed, slots 1 to 6, 8 and 9 are
            // filled, with swappable pairs in slots 2, 5 and 9.
            if(EntityHelper.hasAbility(player, PowerRangerAbilities.MORPHED.get()))
            {
                LegendsAbilities.addAbility(player, PowerRangerAbilities.LANCING_DASH.get(), 1);
                LegendsAbilities.addSwappableAbility(player, PowerRangerAbilities.ENERGY_SKEWER.get(), PowerRangerAbilities.DUAL_LANCE_SHANK.get(), 2);
                LegendsAbilities.addAbility(player, PowerRangerAbilities.LANCE_SPIN.get(), 3);
                LegendsAbilities.addAbility(player, PowerRangerAbilities.CHARGED_LANCE.get(), 4);
                LegendsAbilities.addSwappableAbility(player, PowerRangerAbilities.DRAGON_SHIELD.get(), PowerRangerAbilities.UNRELENTING_WILL.get(), 5);
                LegendsAbilities.addAbility(player, PowerRangerAbilities.TRICERATOPS_STORM.get(), 6);
                LegendsAbilities.addAbility(player, PowerRangerAbilities.BLUE_MM_WEAPONS.get(), 8);
                // While morphed, slot 9 pairs MORPH with the helmet toggle, which matches the
                // "Armor" row and its "-" row on dossier page 2.
                LegendsAbilities.addSwappableAbility(player, PowerRangerAbilities.MORPH.get(), LegendsAbilities.TOGGLE_HELMET.get(), 9);
            }
            else LegendsAbilities.addAbility(player, PowerRangerAbilities.MORPH.get(), 9, false);
            // Roll goes in slot 7 in both branches, so an unmorphed wearer ends up with exactly
            // two assigned slots: 7 and 9.
            LegendsAbilities.addAbility(player, LegendsAbilities.ROLL.get(), 7);
        }
    }

    @Override
    public void onUpdate(Player player, EquipmentSlot slot)
    {
        super.onUpdate(player, slot);
        if(hasArmorOn(player))
        {
            // setup runs before the passives are added, and only when the full suit is worn.
            setup(player, slot);
            // Health is granted whether or not the wearer is morphed; every other passive below
            // needs MORPHED.
            LegendsAbilities.addPassive(player, LegendsAbilities.HEALTH.get(), 14);
            if(EntityHelper.hasAbility(player, PowerRangerAbilities.MORPHED.get()))
            {
                LegendsAbilities.addPassive(player, LegendsAbilities.STRENGTH.get(), 11);
                LegendsAbilities.addPassive(player, LegendsAbilities.ACROBATICS.get(), 8);
                LegendsAbilities.addPassive(player, LegendsAbilities.SPEED.get(), 3);
                // While the dragon shield ability is active, piercing resistance rises from
                // 2 to 3 and fortitude from 4 to 6.
                LegendsAbilities.addPassive(player, LegendsAbilities.PIERCING_RESISTANCE.get(), EntityHelper.checkAbilityActive(player, PowerRangerAbilities.DRAGON_SHIELD.get()) ? 3 : 2);
                LegendsAbilities.addPassive(player, LegendsAbilities.FORTITUDE.get(), EntityHelper.checkAbilityActive(player, PowerRangerAbilities.DRAGON_SHIELD.get()) ? 6 : 4);
                LegendsAbilities.addPassive(player, LegendsAbilities.FIRE_RESISTANCE.get(), 1);
                LegendsAbilities.addPassive(player, LegendsAbilities.SELF_SUSTENANCE.get(), 1);
                LegendsAbilities.addPassive(player, LegendsAbilities.MENTAL_DEFENSE.get(), 3);
                LegendsAbilities.addPassive(player, PowerRangerAbilities.COMBATANT_PASSIVE.get(), 1);
            }
        }
    }

    /**
     * The start sound belongs to the beginning of the morph, and getMorphEndSound supplies the
     * pose sound that closes it.
     */
    @Override
    public SoundEvent getMorphStartSound() {
        return PowerRangerSounds.BLUE_MM_MORPH;
    }
    @Override
    public SoundEvent getMorphEndSound() {
        return PowerRangerSounds.BLUE_MM_POSE;
    }
    @Override
    public Color getMorphColor() {
        return Color.BLUE;
    }

    /**
     * The fixed 150 ignores the player and must match the MANA row on dossier page 1.
     */
    public int getMaxMana(Player player) {
        return 150;
    }

    /**
     * The fixed 130 ignores the player and must match the STAMINA row on dossier page 1.
     */
    public int getMaxStamina(Player player) {
        return 130;
    }

    @Override
    public ArmorMaterial getSuitMaterial() {
        return LegendsArmorMaterial.CLOTH;
    }

    public CreativeModeTab getItemGroup() {
        return LegendsCreativeModeTab.TAB_CHARACTER;
    }

    public String getDisplayName() {
        return "Blue Ranger: MM";
    }

    /**
     * Page 1 lists the stat values and page 2 the ability slots; any other page number returns an
     * empty list, which fits getDossierSize returning 2.
     */
    public ArrayList<DossierEntry> getDossierContents(int page)
    {
        ArrayList<DossierEntry> list = new ArrayList<>();
        if (page == 1) {
            list.add(new DossierEntry(LegendsAbilities.HEALTH.get(), 470));
            list.add(new DossierEntry(LegendsAbilities.MANA.get(), 150));
            list.add(new DossierEntry(LegendsAbilities.STAMINA.get(), 130));
            list.add(new DossierEntry(LegendsAbilities.STRENGTH.get(), 11));
            list.add(new DossierEntry(LegendsAbilities.ACROBATICS.get(), 8));
            list.add(new DossierEntry(LegendsAbilities.SPEED.get(), 3));
            // The piercing resistance of 2 and fortitude of 4 are the base values; the
            // dragon-shield boosts from onUpdate are not shown.
            list.add(new DossierEntry(LegendsAbilities.PIERCING_RESISTANCE.get(), 2));
            list.add(new DossierEntry(LegendsAbilities.FORTITUDE.get(), 4));
            list.add(new DossierEntry(LegendsAbilities.MENTAL_DEFENSE.get(), 3));
            list.add(new DossierEntry(LegendsAbilities.FIRE_RESISTANCE.get(), 1));
            list.add(new DossierEntry(LegendsAbilities.SELF_SUSTENANCE.get(), 1));
            list.add(new DossierEntry(PowerRangerAbilities.COMBATANT_PASSIVE.get(), 1));
        }
        else if(page == 2)
        {
            // The labels follow the slots from onEquip: Ability 1 to 5 are slots 1 to 5, Ultimate
            // is 6, Class is 7, Utility is 8 and Armor is 9, and each "-" row is the swap partner
            // of the row above it.
            list.add(new DossierEntry("Ability 1", PowerRangerAbilities.LANCING_DASH.get()));
            list.add(new DossierEntry("Ability 2", PowerRangerAbilities.ENERGY_SKEWER.get()));
            list.add(new DossierEntry("-", PowerRangerAbilities.DUAL_LANCE_SHANK.get()));
            list.add(new DossierEntry("Ability 3", PowerRangerAbilities.LANCE_SPIN.get()));
            list.add(new DossierEntry("Ability 4", PowerRangerAbilities.CHARGED_LANCE.get()));
            list.add(new DossierEntry("Ability 5", PowerRangerAbilities.DRAGON_SHIELD.get()));
            list.add(new DossierEntry("-", PowerRangerAbilities.UNRELENTING_WILL.get()));
            list.add(new DossierEntry("Ultimate", PowerRangerAbilities.TRICERATOPS_STORM.get()));
            list.add(new DossierEntry("Class", LegendsAbilities.ROLL.get()));
            list.add(new DossierEntry("Utility", PowerRangerAbilities.BLUE_MM_WEAPONS.get()));
            list.add(new DossierEntry("Armor", PowerRangerAbilities.MORPH.get()));
            list.add(new DossierEntry("-", LegendsAbilities.TOGGLE_HELMET.get()));
        }
        return list;
    }

    public int getDossierSize() {
        return 2;
    }

    /**
     * Each ingredient is added only if its item is present, so the list can be shorter; with
     * everything present and no transmuting it holds six stacks: 16 blue, 12 white, 2 black, 4
     * shield material, 1 coin and 1 grid etherean.
     */
    public ArrayList<ItemStack> getRecipe(Player player, boolean isTransmuting)
    {
        ArrayList<ItemStack> list = new ArrayList<>();

        if(PowerRangerItems.MORPHIN_GRID_FABRIC_BLUE.isPresent())
            list.add(new ItemStack(PowerRangerItems.MORPHIN_GRID_FABRIC_BLUE.get(), 16));
        if(PowerRangerItems.MORPHIN_GRID_FABRIC_WHITE.isPresent())
            list.add(new ItemStack(PowerRangerItems.MORPHIN_GRID_FABRIC_WHITE.get(), 12));
        if(PowerRangerItems.MORPHIN_GRID_FABRIC_BLACK.isPresent())
            list.add(new ItemStack(PowerRangerItems.MORPHIN_GRID_FABRIC_BLACK.get(), 2));
        if(PowerRangerItems.DRAGON_SHIELD_MATERIAL.isPresent())
            list.add(new ItemStack(PowerRangerItems.DRAGON_SHIELD_MATERIAL.get(), 4));
        if(PowerRangerItems.TRICERATOPS_POWER_COIN.isPresent())
            list.add(new ItemStack(PowerRangerItems.TRICERATOPS_POWER_COIN.get(), 1));
        else list.add(ItemStack.f_41583_);

        // Transmuting swaps the closing grid etherean for the Legends etherean; if the chosen item
        // is absent, neither is added.
        if(isTransmuting)
        {
            if(LegendsItems.ETHEREAN.isPresent()) list.add(new ItemStack(LegendsItems.ETHEREAN.get(), 1));
        }
        else if(PowerRangerItems.MORPHIN_GRID_ETHEREAN.isPresent())
            list.add(new ItemStack(PowerRangerItems.MORPHIN_GRID_ETHEREAN.get(), 1));
        return list;
    }
    /**
     * Returns a new empty list on every call, so this suit has no alternates.
     */
    public List<LegendsSuit> alts(){
        List<LegendsSuit> list = new ArrayList<>();
        return list;
    }

    /**
     * Returns false; getProficientWeapons below names the four items this suit works with.
     */
    public boolean canUseAllWeapons() {
        return false;
    }

    /**
     * Unlike getRecipe, this calls get on each item without an isPresent check, and returns the
     * blade blaster in both forms and the power lance whole and split.
     */
    public ArrayList<Item> getProficientWeapons() {
        ArrayList<Item> list = new ArrayList<>();
        list.add(PowerRangerItems.BLADE_BLASTER_BLADE_MM.get());
        list.add(PowerRangerItems.BLADE_BLASTER_MM.get());
        list.add(PowerRangerItems.POWER_LANCE_MM.get());
        list.add(PowerRangerItems.POWER_LANCE_SPLIT_MM.get());
        return list;
    }

    @Override
    public Component getMorpherDisplayName() {
        return MORPHER_DISPLAY_NAME;
    }

    @Override
    public LegendsLibraryAnimation getPoseAnimation() {
        // This pose animation goes with the pose sound returned by getMorphEndSound.
        return PowerRangersAnimations.BLUE_MM_POSE;
    }
}
