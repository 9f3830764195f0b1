// Stand-in for Minecraft's ItemCooldowns: per-item cooldown windows counted in ticks.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

public class ItemCooldowns {
    private final Map<Item, int[]> cooldowns = new HashMap<>();
    private int tickCount;

    public boolean m_41519_(Item item) { return m_41521_(item, 0.0F) > 0.0F; }

    /** Fraction of the window still to run, 0 when the item is free. */
    public float m_41521_(Item item, float partialTick) {
        int[] w = cooldowns.get(item);
        if (w == null) return 0.0F;
        float total = w[1] - w[0];
        float left = w[1] - (tickCount + partialTick);
        return Math.max(0.0F, Math.min(1.0F, left / total));
    }

    public void m_41518_() {
        tickCount++;
        cooldowns.values().removeIf(w -> w[1] <= tickCount);
    }

    public void m_41524_(Item item, int ticks) {
        if (ticks <= 0) cooldowns.remove(item);
        else cooldowns.put(item, new int[]{tickCount, tickCount + ticks});
    }

}
