// Stand-in for Legends' armor materials for suits.
package com.tihyo.legends.armors;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.crafting.Ingredient;

public enum LegendsArmorMaterial implements ArmorMaterial {
    CLOTH("cloth", new int[]{1, 2, 3, 1}, 0.0F),
    METAL("metal", new int[]{2, 5, 6, 2}, 1.0F);

    private final String name;
    private final int[] defense;
    private final float toughness;

    LegendsArmorMaterial(String name, int[] defense, float toughness) {
        this.name = name;
        this.defense = defense;
        this.toughness = toughness;
    }

    /** Suits never wear out. */
    @Override public int m_7366_(EquipmentSlot slot) { return 0; }
    // defense is listed feet, legs, chest, head
    @Override public int m_7365_(EquipmentSlot slot) { return defense[slot.m_20749_()]; }
    @Override public int m_6646_() { return 0; }
    @Override public SoundEvent m_7344_() { return SoundEvents.f_11677_; }
    @Override public Ingredient m_6230_() { return Ingredient.f_43901_; }
    @Override public String m_6082_() { return "legendsmod:" + name; }
    @Override public float m_6651_() { return toughness; }
    @Override public float m_6649_() { return 0.0F; }
}
