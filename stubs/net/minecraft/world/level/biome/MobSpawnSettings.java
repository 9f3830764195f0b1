// Stand-in for Minecraft's MobSpawnSettings: which mobs a biome spawns.
package net.minecraft.world.level.biome;

import net.minecraft.world.entity.EntityType;

public class MobSpawnSettings {
    public static class SpawnerData {
        public final EntityType<?> f_48404_;
        public final int weight;
        public final int f_48405_;
        public final int f_48406_;

        public SpawnerData(EntityType<?> type, int weight, int minCount, int maxCount) {
            // Minecraft swaps a MISC-category type for the pig here; this stub keeps the given
            // type.
            this.f_48404_ = type;
            this.weight = weight;
            this.f_48405_ = minCount;
            this.f_48406_ = maxCount;
        }
    }
}
