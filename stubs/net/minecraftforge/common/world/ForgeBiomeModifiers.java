// Stand-in for Forge's built-in biome modifiers: add placed features, add mob spawns.
package net.minecraftforge.common.world;

import java.util.List;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderSet;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.MobSpawnSettings;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;
import net.minecraftforge.registries.ForgeRegistries;

public final class ForgeBiomeModifiers {
    private ForgeBiomeModifiers() {
    }

    private static <T> JsonElement holders(HolderSet<T> set) {
        if (set.m_245234_().isPresent()) {
            return new JsonPrimitive("#" + set.m_245234_().get().f_203868_());
        }
        JsonArray array = new JsonArray();
        for (Holder<T> holder : set) {
            array.add(holder.m_203543_().orElseThrow(() -> new IllegalStateException("Unnamed holder in " + set)).m_135782_().toString());
        }
        return array;
    }

    public record AddFeaturesBiomeModifier(HolderSet<Biome> biomes, HolderSet<PlacedFeature> features, GenerationStep.Decoration step) implements BiomeModifier {
        @Override
        public JsonObject toJson() {
            JsonObject json = new JsonObject();
            json.addProperty("type", "forge:add_features");
            json.add("biomes", holders(biomes));
            json.add("features", holders(features));
            json.addProperty("step", step.name().toLowerCase(java.util.Locale.ROOT));
            return json;
        }
    }

    public record AddSpawnsBiomeModifier(HolderSet<Biome> biomes, List<MobSpawnSettings.SpawnerData> spawners) implements BiomeModifier {
        @Override
        public JsonObject toJson() {
            JsonObject json = new JsonObject();
            json.addProperty("type", "forge:add_spawns");
            json.add("biomes", holders(biomes));
            JsonArray array = new JsonArray();
            for (MobSpawnSettings.SpawnerData data : spawners) {
                JsonObject spawner = new JsonObject();
                spawner.addProperty("type", String.valueOf(ForgeRegistries.ENTITIES.getKey(data.f_48404_)));
                spawner.addProperty("weight", data.weight);
                spawner.addProperty("minCount", data.f_48405_);
                spawner.addProperty("maxCount", data.f_48406_);
                array.add(spawner);
            }
            json.add("spawners", array);
            return json;
        }
    }
}
