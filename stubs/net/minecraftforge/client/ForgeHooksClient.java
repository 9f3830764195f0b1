// Stand-in for Forge's ForgeHooksClient: per-item render properties, armor model lookup and the mod-registered model layers.
package net.minecraftforge.client;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.Model;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class ForgeHooksClient {
    private static final Map<Item, IItemRenderProperties> RENDER_PROPERTIES = new IdentityHashMap<>();
    private static final Map<ModelLayerLocation, Supplier<LayerDefinition>> LAYER_DEFINITIONS = new LinkedHashMap<>();

    public static synchronized IItemRenderProperties getRenderProperties(Item item) {
        return RENDER_PROPERTIES.computeIfAbsent(item, i -> {
            IItemRenderProperties[] found = {null};
            i.initializeClient(p -> found[0] = p);
            return found[0] != null ? found[0] : new IItemRenderProperties() {
            };
        });
    }

    /**
     * Unlike Forge, which copies the default model's properties and part visibility onto a
     * replacement armor model before returning it, this stub returns the item's model unchanged
     * and falls back to the default only when that model is null.
     */
    public static Model getArmorModel(LivingEntity entityLiving, ItemStack itemStack, EquipmentSlot slot, HumanoidModel<?> _default) {
        HumanoidModel<?> model = getRenderProperties(itemStack.m_41720_()).getArmorModel(entityLiving, itemStack, slot, _default);
        return model != null ? model : _default;
    }

    public static synchronized void registerLayerDefinition(ModelLayerLocation layerLocation, Supplier<LayerDefinition> supplier) {
        LAYER_DEFINITIONS.put(layerLocation, supplier);
    }

    public static synchronized Map<ModelLayerLocation, Supplier<LayerDefinition>> getLayerDefinitions() {
        return Collections.unmodifiableMap(new LinkedHashMap<>(LAYER_DEFINITIONS));
    }
}
