// Stand-in for Minecraft's ArmorItem: an item worn in one armor slot, made of an ArmorMaterial.
package net.minecraft.world.item;

import net.minecraft.world.entity.EquipmentSlot;

public class ArmorItem extends Item {
    protected final EquipmentSlot f_40377_;

    public ArmorItem(ArmorMaterial material, EquipmentSlot slot, Properties properties) {
        super(properties.m_41503_(material.m_7366_(slot)));
        this.f_40377_ = slot;
    }

    public EquipmentSlot m_40402_() { return f_40377_; }

}
