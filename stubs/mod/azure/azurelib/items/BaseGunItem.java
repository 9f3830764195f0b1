// Stand-in for AzureLib's BaseGunItem: an animated gun item with its own instance cache.
package mod.azure.azurelib.items;

import mod.azure.azurelib.animatable.GeoItem;
import mod.azure.azurelib.core.animatable.instance.AnimatableInstanceCache;
import mod.azure.azurelib.core.animation.AnimatableManager;
import mod.azure.azurelib.util.AzureLibUtil;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public abstract class BaseGunItem extends Item implements GeoItem {
    private final AnimatableInstanceCache cache = AzureLibUtil.createInstanceCache(this);

    public BaseGunItem(Item.Properties properties) {
        super(properties);
    }

    /** A gun is held in use until released (its m_5551_ fires), so the use never runs out on its own. */
    @Override
    public int m_8105_(ItemStack stack) {
        return 72000;
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }
}
