// Stand-in for Minecraft's EnchantmentHelper: enchantment lookups and the post-attack hooks.
package net.minecraft.world.item.enchantment;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public class EnchantmentHelper {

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
