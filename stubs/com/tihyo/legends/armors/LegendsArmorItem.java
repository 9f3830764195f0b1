// Stand-in for Legends' LegendsArmorItem: one worn piece of a suit, which gives the suit's texture and description.
package com.tihyo.legends.armors;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public class LegendsArmorItem extends ArmorItem {
    private final LegendsSuit suit;

    public LegendsArmorItem(LegendsSuit suit, EquipmentSlot slot) {
        super(suit.getSuitMaterial(), slot, new Properties().m_41487_(1).m_41491_(suit.getItemGroup()));
        this.suit = suit;
    }

    public LegendsSuit getSuit() {
        return suit;
    }

    @Override
    public String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlot slot, String type) {
        return suit.getSuitTexture(entity, slot);
    }

    @Override
    public void m_7373_(ItemStack stack, Level level, List<Component> tooltip, TooltipFlag flag) {
        tooltip.addAll(suit.getDescription(stack));
    }
}
