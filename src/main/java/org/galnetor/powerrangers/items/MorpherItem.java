/*
 * Serves as an abstract base for morpher items animated with AzureLib. Each instance keeps its own
 * animation cache, and subclasses provide the model through getDefaultModel. On the client, the
 * item's render properties lazily build a MorpherRenderer from that model the first time a
 * renderer is asked for.
 */
package org.galnetor.powerrangers.items;

import java.util.function.Consumer;

import mod.azure.azurelib.animatable.GeoItem;
import mod.azure.azurelib.core.animatable.instance.AnimatableInstanceCache;
import mod.azure.azurelib.model.GeoModel;
import mod.azure.azurelib.util.AzureLibUtil;

import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.client.IItemRenderProperties;

import org.galnetor.powerrangers.client.renderers.item.MorpherRenderer;

public abstract class MorpherItem extends Item implements GeoItem {

    public MorpherItem(Properties properties) {super(properties);}

    /**
     * The field initializer runs after the super call in the constructor, so each morpher item
     * gets its own cache.
     */
    private final AnimatableInstanceCache cache = AzureLibUtil.createInstanceCache(this);

    @Override
    public int getEntityLifespan(ItemStack itemStack, Level level) {
        // Dropped entities of any morpher get a lifespan of 0.
        return 0;
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.cache;
    }

    /**
     * Called only when the renderer is first built, so subclasses must return a usable model by
     * then.
     */
    public abstract GeoModel<MorpherItem> getDefaultModel();

    @Override
    public void initializeClient(Consumer<IItemRenderProperties> consumer) {
        consumer.accept(new IItemRenderProperties() {

            // Each anonymous properties object holds its own renderer, so every item builds at
            // most one through this getter.
            private MorpherRenderer renderer;

            @Override
            public BlockEntityWithoutLevelRenderer getItemStackRenderer() {

                // renderer is created lazily on first use
                if (this.renderer == null)
                    this.renderer = new MorpherRenderer(getDefaultModel());

                return this.renderer;
            }
        });
    }
}
