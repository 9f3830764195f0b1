// Stand-in for Legends' LegendsSuit: a registered suit whose four armor pieces make the wearer its character; while worn it assigns slots and grants passives through onEquip/onUpdate.
package com.tihyo.legends.armors;

import com.mojang.blaze3d.vertex.PoseStack;
import com.tihyo.legends.LegendsCreativeModeTab;
import com.tihyo.legends.character.LegendsCharacter;
import com.tihyo.legends.client.gui.bookoflegends.DossierEntry;
import com.tihyo.legends.data.player.LegendsPlayer;
import com.tihyo.legends.data.player.LegendsPlayerProvider;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

public abstract class LegendsSuit extends LegendsCharacter {
    public static final EquipmentSlot[] ARMOR_SLOTS = {EquipmentSlot.HEAD, EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET};
    private static final Map<ResourceLocation, LegendsSuit> SUITS = new LinkedHashMap<>();

    private final ResourceLocation registryName;
    private final Map<EquipmentSlot, LegendsArmorItem> items = new EnumMap<>(EquipmentSlot.class);

    public LegendsSuit(String namespace, String name) {
        this.registryName = new ResourceLocation(namespace, name);
    }

    /** Registers the suit and its four armor items ("<name>_head", "_chest", "_legs", "_feet"); registering again changes nothing. */
    public static void registerSuit(LegendsSuit suit) {
        SUITS.putIfAbsent(suit.getRegistryName(), suit);
        for (EquipmentSlot slot : ARMOR_SLOTS) {
            ResourceLocation id = new ResourceLocation(suit.registryName.m_135827_(), suit.registryName.m_135815_() + "_" + slot.m_20751_());
            if (!ForgeRegistries.ITEMS.containsKey(id)) {
                LegendsArmorItem item = suit.getItem(slot);
                item.setRegistryName(id);
                ForgeRegistries.ITEMS.register(id, item);
            }
        }
    }

    public static Collection<LegendsSuit> getSuits() {
        return Collections.unmodifiableCollection(SUITS.values());
    }

    /** The suit whose four pieces the entity wears, or null. */
    public static LegendsSuit getSuit(LivingEntity entity) {
        if (entity == null || !(entity.m_6844_(EquipmentSlot.CHEST).m_41720_() instanceof LegendsArmorItem chest)) return null;
        return chest.getSuit().hasArmorOn(entity) ? chest.getSuit() : null;
    }

    public ResourceLocation getRegistryName() {
        return registryName;
    }

    @Override
    public LegendsSuit getSuit() {
        return this;
    }

    /** The suit's armor piece for a slot. */
    public LegendsArmorItem getItem(EquipmentSlot slot) {
        return items.computeIfAbsent(slot, s -> new LegendsArmorItem(this, s));
    }

    public boolean hasArmorOn(LivingEntity entity) {
        for (EquipmentSlot slot : ARMOR_SLOTS) {
            if (!(entity.m_6844_(slot).m_41720_() instanceof LegendsArmorItem item) || item.getSuit() != this) return false;
        }
        return true;
    }

    /** Sets the wearer's mana and stamina pools to the suit's. */
    public void setup(Player player, EquipmentSlot slot) {
        LegendsPlayerProvider.get(player).setMaxima(getMaxMana(player), getMaxStamina(player));
    }

    /** A piece of the suit was put on. */
    public void onEquip(Player player, EquipmentSlot slot) {}

    /** Each tick for each piece worn. */
    public void onUpdate(Player player, EquipmentSlot slot) {}

    public int getMaxMana(Player player) {
        return (int) LegendsPlayer.DEFAULT_MAX;
    }

    public int getMaxStamina(Player player) {
        return (int) LegendsPlayer.DEFAULT_MAX;
    }

    public String getSuitTexture(Entity entity, EquipmentSlot slot) {
        return registryName.m_135827_() + ":textures/suits/" + registryName.m_135815_() + "/" + (slot == EquipmentSlot.LEGS ? "layer_1" : "layer_0") + ".png";
    }

    public ArmorMaterial getSuitMaterial() {
        return LegendsArmorMaterial.CLOTH;
    }

    public HumanoidModel<?> getArmorModel(LivingEntity entity, ItemStack stack, EquipmentSlot slot, HumanoidModel<?> defaultModel) {
        return defaultModel;
    }

    public void renderFirstPersonArm(EntityModelSet modelSet, PlayerRenderer renderer, PoseStack poseStack, MultiBufferSource buffer, int packedLight, AbstractClientPlayer player, HumanoidArm side, ItemStack stack, LegendsArmorItem armor) {}

    /** Model grow for a worn piece: legs sit closest to the body. */
    public float getScale(EquipmentSlot slot) {
        return slot == EquipmentSlot.LEGS ? 0.25F : 0.5F;
    }

    public float getFirstPersonScale(EquipmentSlot slot) {
        return 0.25F;
    }

    public List<Component> getDescription(ItemStack stack) {
        return new ArrayList<>();
    }

    public CreativeModeTab getItemGroup() {
        return LegendsCreativeModeTab.TAB_CHARACTER;
    }

    public String getDisplayName() {
        return registryName.m_135815_();
    }

    public ArrayList<DossierEntry> getDossierContents(int page) {
        return new ArrayList<>();
    }

    public int getDossierSize() {
        return 0;
    }

    /** What crafting (or, with transmute, transmuting) the suit costs. */
    public ArrayList<ItemStack> getRecipe(Player player, boolean transmute) {
        return new ArrayList<>();
    }

    public List<LegendsSuit> alts() {
        return new ArrayList<>();
    }

    @Override
    public String toString() {
        return registryName.toString();
    }
}
