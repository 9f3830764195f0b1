// Stand-in for Minecraft's ApplyBonusCount: more drops per level of an enchantment.
package net.minecraft.world.level.storage.loot.functions;

import com.google.gson.JsonObject;
import net.minecraft.world.item.enchantment.Enchantment;

public class ApplyBonusCount {
    public static LootItemFunction.Builder m_79915_(Enchantment enchantment) {
        return () -> () -> {
            JsonObject json = new JsonObject();
            json.addProperty("function", "minecraft:apply_bonus");
            json.addProperty("enchantment", enchantment.getRegistryName().toString());
            json.addProperty("formula", "minecraft:uniform_bonus_count");
            JsonObject parameters = new JsonObject();
            parameters.addProperty("bonusMultiplier", 1);
            json.add("parameters", parameters);
            return json;
        };
    }
}
