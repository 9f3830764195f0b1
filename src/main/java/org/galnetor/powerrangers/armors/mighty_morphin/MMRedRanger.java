/*
 * A wearable suit item that gives its wearer abilities when the armor is equipped and reapplies
 * stat passives on every update while the armor stays on. Until the wearer has the MORPHED
 * ability, equipping grants only the morph and roll abilities; after that the full kit is granted.
 * The dossier pages, the recipe and the weapon list describe the same kit and numbers for display
 * and crafting. The sound, color and morpher-item getters supply the morph sequence driven by the
 * superclass and the gadget interface.
 */
package org.galnetor.powerrangers.armors.mighty_morphin;

import com.google.common.collect.Lists;
import com.mojang.blaze3d.vertex.PoseStack;
import com.tihyo.legends.LegendsCreativeModeTab;
import com.tihyo.legends.abilities.LegendsAbilities;
import com.tihyo.legends.armors.LegendsArmorItem;
import com.tihyo.legends.armors.LegendsArmorMaterial;
import com.tihyo.legends.armors.LegendsSuit;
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
import org.galnetor.powerrangers.client.models.suits.mighty_morphin.MMRedRangerModel;
import org.galnetor.powerrangers.items.MorpherItem;
import org.galnetor.powerrangers.items.PowerRangerItems;
import org.galnetor.powerrangers.sounds.PowerRangerSounds;
import org.galnetor.powerrangers.util.interfaces.IRedMMGadget;

public class MMRedRanger extends MightyMorphin implements IRedMMGadget {
    /**
     * A single shared literal (not a translation key) returned by getMorpherDisplayName, so every
     * call hands back the same component instance.
     */
    private static final Component MORPHER_DISPLAY_NAME = new TextComponent("Red MM Morpher");

    public MMRedRanger(final String unlocalizedName) {
        super(unlocalizedName);
    }

    /**
     * Builds a new model on every call, sized by the superclass's per-slot scale, so no model
     * state is kept between renders.
     */
    @OnlyIn(Dist.CLIENT)
    @Override
    public LegendsHumanoidModel<?> getArmorModel(LivingEntity entityLiving, ItemStack itemStack, EquipmentSlot slot, HumanoidModel<?> _default)
    {
        return new MMRedRangerModel<>(getScale(slot));
    }

    /**
     * Returns a new list each call with two translation keys: the category line first, then the
     * book entry line.
     */
    public List<Component> getDescription(final ItemStack stack) {
        final List<Component> list = Lists.newArrayList();
        list.add(new TranslatableComponent("tooltip.powerrangers.category.mmpr"));
        list.add(new TranslatableComponent("tooltip.legendsmod.bookoflegends.psa"));
        return list;
    }

    /**
     * Draws only the requested arm. It uses a fresh model at the first-person chest scale,
     * textured with the suit texture for the player and the stack's equipment slot, and passes the
     * renderer's model through as the last argument.
     */
    @OnlyIn(Dist.CLIENT)
    public void renderFirstPersonArm(EntityModelSet modelSet, PlayerRenderer playerRenderer, PoseStack poseStack, MultiBufferSource buffer, int combinedLight, AbstractClientPlayer playerIn, HumanoidArm sideIn, ItemStack stack, LegendsArmorItem item){
        LegendsHumanoidModel model = new MMRedRangerModel<AbstractClientPlayer>(getFirstPersonScale(EquipmentSlot.CHEST));
        model.renderArm(modelSet, sideIn, poseStack, buffer.m_6299_(RenderType.m_110473_(ResourceLocation.m_135820_(getSuitTexture(playerIn, stack.getEquipmentSlot())))), combinedLight, playerRenderer.m_7200_());
    }

    @Override
    public void onEquip(Player player, EquipmentSlot slot) {
        // The superclass handler runs first, so anything it grants is in place before this suit's
        // slots are filled.
        super.onEquip(player, slot);

        // Abilities are granted only while hasArmorOn is true. Equipping a single piece without it
        // grants nothing here.
        if (hasArmorOn(player)) {
            // Once morphed, slots 1 to 9 get the full kit: slots 1, 2, 3, 5 and 9 each pair two
            // abilities the player can swap between, and slots 4, 6 and 8 hold single abilities.
            // Slot 7 is left for the roll below.
            if (EntityHelper.hasAbility(player,PowerRangerAbilities.MORPHED.get())) {
                LegendsAbilities.addSwappableAbility(player, PowerRangerAbilities.SLICING_DASH.get(), PowerRangerAbilities.POWER_PUNCH.get(), 1);
                LegendsAbilities.addSwappableAbility(player, PowerRangerAbilities.ENERGY_SLASHES.get(), PowerRangerAbilities.LACERATE.get(), 2);
                LegendsAbilities.addSwappableAbility(player, PowerRangerAbilities.FRONT_KICK.get(), PowerRangerAbilities.JUMP_KICK.get(), 3);
                LegendsAbilities.addAbility(player, PowerRangerAbilities.CHARGED_SWORD.get(), 4);
                LegendsAbilities.addSwappableAbility(player, PowerRangerAbilities.DRAGON_SHIELD.get(), PowerRangerAbilities.UNRELENTING_WILL.get(), 5);
                LegendsAbilities.addAbility(player, PowerRangerAbilities.TYRANNOSAURUS_CHARGE.get(), 6);
                LegendsAbilities.addAbility(player, PowerRangerAbilities.RED_MM_WEAPONS.get(), 8);
                LegendsAbilities.addSwappableAbility(player, PowerRangerAbilities.MORPH.get(), LegendsAbilities.TOGGLE_HELMET.get(), 9);
            } else
                LegendsAbilities.addAbility(player, PowerRangerAbilities.MORPH.get(), 9, false);
            // Runs in both branches, so roll sits in slot 7 whether or not the wearer is morphed.
            LegendsAbilities.addAbility(player, LegendsAbilities.ROLL.get(), 7);

        }
    }

    @Override
    public void onUpdate(Player player, EquipmentSlot slot) {
        super.onUpdate(player, slot);

        if ((hasArmorOn(player))) {
            // setup runs on each update before the passives are applied, as long as the armor is
            // on.
            setup(player, slot);
            {
                // Health is applied whenever the armor is worn, morphed or not. Every other
                // passive needs MORPHED.
                LegendsAbilities.addPassive(player,LegendsAbilities.HEALTH.get(),14);
                if (EntityHelper.hasAbility(player,PowerRangerAbilities.MORPHED.get())) {

                    // While UNRELENTING_WILL is active, strength goes from 11 to 12, acrobatics
                    // from 8 to 10 and speed from 3 to 5. The active check is repeated for each
                    // stat, so all three switch together on the same update.
                    LegendsAbilities.addPassive(player, LegendsAbilities.STRENGTH.get(), EntityHelper.checkAbilityActive(player, PowerRangerAbilities.UNRELENTING_WILL.get()) ? 12 : 11);
                    LegendsAbilities.addPassive(player, LegendsAbilities.ACROBATICS.get(), EntityHelper.checkAbilityActive(player, PowerRangerAbilities.UNRELENTING_WILL.get()) ? 10 : 8);
                    LegendsAbilities.addPassive(player, LegendsAbilities.SPEED.get(), EntityHelper.checkAbilityActive(player, PowerRangerAbilities.UNRELENTING_WILL.get()) ? 5 : 3);

                    // DRAGON_SHIELD active raises piercing resistance from 2 to 3 and fortitude
                    // from 4 to 6. Otherwise the base values match the dossier's first page.
                    LegendsAbilities.addPassive(player, LegendsAbilities.PIERCING_RESISTANCE.get(), EntityHelper.checkAbilityActive(player, PowerRangerAbilities.DRAGON_SHIELD.get()) ? 3 : 2);
                    LegendsAbilities.addPassive(player, LegendsAbilities.FORTITUDE.get(), EntityHelper.checkAbilityActive(player, PowerRangerAbilities.DRAGON_SHIELD.get()) ? 6 : 4);

                    LegendsAbilities.addPassive(player, LegendsAbilities.FIRE_RESISTANCE.get(), 1);

                    LegendsAbilities.addPassive(player, LegendsAbilities.SELF_SUSTENANCE.get(), 1);

                    LegendsAbilities.addPassive(player, LegendsAbilities.MENTAL_DEFENSE.get(), 3);

                    LegendsAbilities.addPassive(player, PowerRangerAbilities.COMBATANT_PASSIVE.get(), 1);
                }
            }
        }
    }

    @Override
    public SoundEvent getMorphStartSound() {
        return PowerRangerSounds.RED_MM_MORPH;
    }

    @Override
    public SoundEvent getMorphEndSound() {
        return PowerRangerSounds.RED_MM_POSE;
    }

    @Override
    public Color getMorphColor() {
        return Color.RED;
    }

    /**
     * 165 is also the mana figure on the first dossier page, so the two must be changed together.
     */
    public int getMaxMana(Player player)
    {
        return 165;
    }

    /**
     * Kept in step with the stamina entry (120) on the first dossier page.
     */
    public int getMaxStamina(Player player)
    {
        return 120;
    }

    @Override
    public ArmorMaterial getSuitMaterial()
    {
        return LegendsArmorMaterial.CLOTH;
    }

    public CreativeModeTab getItemGroup()
    {
        return LegendsCreativeModeTab.TAB_CHARACTER;
    }

    public String getDisplayName()
    {
        return "Red Ranger: MM";
    }

    /**
     * Pages are numbered 1 to getDossierSize. Any other page number matches no case and returns an
     * empty list. Page 1 holds stat values, page 2 holds the ability slots and page 3 holds the
     * armor toggle.
     */
    public ArrayList<DossierEntry> getDossierContents(int page) {
        ArrayList<DossierEntry> contents = new ArrayList<>();
        switch (page) {
            case 1:
                // Page 1 shows the base values applied in onUpdate when no buff ability is active,
                // along with the mana and stamina maxima.
                contents.add(new DossierEntry(LegendsAbilities.HEALTH.get(), 470));
                contents.add(new DossierEntry(LegendsAbilities.MANA.get(), 165));
                contents.add(new DossierEntry(LegendsAbilities.STAMINA.get(), 120));
                contents.add(new DossierEntry(LegendsAbilities.STRENGTH.get(), 11));
                contents.add(new DossierEntry(LegendsAbilities.ACROBATICS.get(), 8));
                contents.add(new DossierEntry(LegendsAbilities.SPEED.get(), 3));
                contents.add(new DossierEntry(LegendsAbilities.PIERCING_RESISTANCE.get(), 2));
                contents.add(new DossierEntry(LegendsAbilities.FORTITUDE.get(), 4));
                contents.add(new DossierEntry(LegendsAbilities.MENTAL_DEFENSE.get(), 3));
                contents.add(new DossierEntry(LegendsAbilities.FIRE_RESISTANCE.get(), 1));
                contents.add(new DossierEntry(LegendsAbilities.SELF_SUSTENANCE.get(), 1));
                contents.add(new DossierEntry(PowerRangerAbilities.COMBATANT_PASSIVE.get(), 1));
                break;
            case 2:
                // A "-" label marks the swap partner of the entry above it, mirroring the
                // swappable pairs granted in onEquip; for example, Ability 1 is SLICING_DASH with
                // POWER_PUNCH as its swap.
                contents.add(new DossierEntry("Ability 1", PowerRangerAbilities.SLICING_DASH.get()));
                contents.add(new DossierEntry("-", PowerRangerAbilities.POWER_PUNCH.get()));
                contents.add(new DossierEntry("Ability 2", PowerRangerAbilities.ENERGY_SLASHES.get()));
                contents.add(new DossierEntry("-", PowerRangerAbilities.LACERATE.get()));
                contents.add(new DossierEntry("Ability 3", PowerRangerAbilities.FRONT_KICK.get()));
                contents.add(new DossierEntry("-", PowerRangerAbilities.JUMP_KICK.get()));
                contents.add(new DossierEntry("Ability 4", PowerRangerAbilities.CHARGED_SWORD.get()));
                contents.add(new DossierEntry("Ability 5", PowerRangerAbilities.DRAGON_SHIELD.get()));
                contents.add(new DossierEntry("-", PowerRangerAbilities.UNRELENTING_WILL.get()));
                contents.add(new DossierEntry("Ultimate", PowerRangerAbilities.TYRANNOSAURUS_CHARGE.get()));
                contents.add(new DossierEntry("Class", LegendsAbilities.ROLL.get()));
                contents.add(new DossierEntry("Utility", PowerRangerAbilities.RED_MM_WEAPONS.get()));
                break;
            case 3:
                // The armor toggle pair matches slot 9 in onEquip: MORPH swappable with
                // TOGGLE_HELMET.
                contents.add(new DossierEntry("Armor", PowerRangerAbilities.MORPH.get()));
                contents.add(new DossierEntry("-", LegendsAbilities.TOGGLE_HELMET.get()));
                break;
        }
        return contents;
    }

    /**
     * Must match the highest page handled by getDossierContents.
     */
    public int getDossierSize(){
        return 3;
    }

    public ArrayList<ItemStack> getRecipe(Player player, boolean isTransmuting)
    {
        ArrayList<ItemStack> itemStacks = new ArrayList<>();

        // If the red fabric is absent, the else branch adds ItemStack.f_41583_, so the list still
        // gets an entry in the first position. The other materials are simply skipped when absent.
        if (PowerRangerItems.MORPHIN_GRID_FABRIC_RED.isPresent())
            itemStacks.add(new ItemStack(PowerRangerItems.MORPHIN_GRID_FABRIC_RED.get(), 15));
        else
            itemStacks.add(ItemStack.f_41583_);
        // When every item is present and isTransmuting is false, the list holds six stacks: 15
        // red, 12 white and 3 black fabric, 4 shield material, 1 power coin and 1 grid etherean.
        if (PowerRangerItems.MORPHIN_GRID_FABRIC_WHITE.isPresent())
            itemStacks.add(new ItemStack(PowerRangerItems.MORPHIN_GRID_FABRIC_WHITE.get(), 12));
        if (PowerRangerItems.MORPHIN_GRID_FABRIC_BLACK.isPresent())
            itemStacks.add(new ItemStack(PowerRangerItems.MORPHIN_GRID_FABRIC_BLACK.get(), 3));

        if (PowerRangerItems.DRAGON_SHIELD_MATERIAL.isPresent())
            itemStacks.add(new ItemStack(PowerRangerItems.DRAGON_SHIELD_MATERIAL.get(), 4));

        if (PowerRangerItems.TYRANNOSAURUS_POWER_COIN.isPresent())
            itemStacks.add(new ItemStack(PowerRangerItems.TYRANNOSAURUS_POWER_COIN.get(), 1));

        // isTransmuting picks which etherean closes the list: the shared ETHEREAN when
        // transmuting, otherwise the suit line's MORPHIN_GRID_ETHEREAN. Exactly one of the two can
        // appear.
        if (isTransmuting)
        {
            if (LegendsItems.ETHEREAN.isPresent())
                itemStacks.add(new ItemStack(LegendsItems.ETHEREAN.get(), 1));
        }
        else
        {
            if (PowerRangerItems.MORPHIN_GRID_ETHEREAN.isPresent())
                itemStacks.add(new ItemStack(PowerRangerItems.MORPHIN_GRID_ETHEREAN.get(), 1));
        }
        return itemStacks;
    }

    public List<LegendsSuit> alts()
    {
        // Returns a new empty list, so this suit offers no alternate versions.
        return new ArrayList<>();
    }

    /**
     * Returning false means weapon proficiency is limited to the list from getProficientWeapons.
     */
    public boolean canUseAllWeapons() {
        return false;
    }

    /**
     * Three items, the sword, the blade form and the blaster, built into a new list on each call.
     */
    public ArrayList<Item> getProficientWeapons()
    {
        ArrayList<Item> items = new ArrayList<>();
        items.add(PowerRangerItems.POWER_SWORD_MM.get());
        items.add(PowerRangerItems.BLADE_BLASTER_BLADE_MM.get());
        items.add(PowerRangerItems.BLADE_BLASTER_MM.get());
        return items;
    }

    @Override
    public Component getMorpherDisplayName() {
        return MORPHER_DISPLAY_NAME;
    }

    @Override
    public MorpherItem getMorpherItem(LivingEntity living) {
        // Returns the same red morpher item whatever entity is passed in.
        return PowerRangerItems.MM_MORPHER_RED.get();
    }

}
