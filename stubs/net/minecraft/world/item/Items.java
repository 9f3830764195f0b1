// Stand-in for Minecraft's Items: the vanilla items the mod names.
package net.minecraft.world.item;

import java.util.LinkedHashMap;
import java.util.Map;

public class Items {
    private static final Map<String, Item> BY_NAME = new LinkedHashMap<>();

    /**
     * Only these two vanilla items are defined here, unlike Minecraft's full list.
     */
    public static final Item f_41852_ = register("minecraft:air", new Item(new Item.Properties()));
    public static final Item f_42417_ = register("minecraft:gold_ingot", new Item(new Item.Properties()));

    private static Item register(String name, Item item) {
        BY_NAME.put(name, item);
        return item;
    }

    static Item byName(String name) { return BY_NAME.get(name); }

    public static String nameOf(Item item) {
        for (Map.Entry<String, Item> e : BY_NAME.entrySet()) if (e.getValue() == item) return e.getKey();
        return "minecraft:air";
    }
}
