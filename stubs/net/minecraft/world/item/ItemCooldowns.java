// Stand-in for Minecraft's ItemCooldowns: per-item cooldown windows counted in ticks.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

public class ItemCooldowns {
    /** The tick each item's window ends at; ended windows are dropped on tick. */
    private final Map<Item, Integer> cooldowns = new HashMap<>();
    private int tickCount;

    public boolean m_41519_(Item item) { return cooldowns.containsKey(item); }

    public void m_41518_() {
        tickCount++;
        cooldowns.values().removeIf(end -> end <= tickCount);
    }

    public void m_41524_(Item item, int ticks) {
        if (ticks <= 0) cooldowns.remove(item);
        else cooldowns.put(item, tickCount + ticks);
    }

}
