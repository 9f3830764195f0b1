// Stand-in for Minecraft's EnchantmentHelper: enchantment lookups and the post-attack hooks.
package net.minecraft.world.item.enchantment;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

public class EnchantmentHelper {

    /** The stack's level of the enchantment, 0 if it has none. */
    public static int m_44843_(Enchantment enchantment, ItemStack stack) {
        return m_44831_(stack).getOrDefault(enchantment, 0);
    }

    /** The stack's enchantments with their levels, in the stack's order. */
    public static Map<Enchantment, Integer> m_44831_(ItemStack stack) {
        Map<Enchantment, Integer> map = new LinkedHashMap<>();
        for (Tag t : stack.m_41785_()) {
            CompoundTag e = (CompoundTag) t;
            Enchantment enchantment = Enchantment.BY_NAME.get(e.m_128461_("id"));
            if (enchantment != null) map.put(enchantment, (int) e.m_128448_("lvl"));
        }
        return map;
    }

    /** Replaces the stack's enchantments with the given ones. */
    public static void m_44865_(Map<Enchantment, Integer> enchantments, ItemStack stack) {
        stack.m_41749_("Enchantments");
        enchantments.forEach(stack::m_41663_);
    }

    /**
     * Post-hurt effects of the victim's enchantments (thorns-like reactions). None of the
     * enchantments known here react to being hurt, so nothing happens.
     */
    public static void m_44823_(LivingEntity victim, Entity attacker) {}

    /**
     * Post-damage effects of the attacker's enchantments (bane-like reactions). None of the
     * enchantments known here react to dealing damage, so nothing happens.
     */
    public static void m_44896_(LivingEntity attacker, Entity victim) {}
}
