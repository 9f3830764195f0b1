// Stand-in for AzureLib's GeoModel: the model, texture and animation files of an animatable.
package mod.azure.azurelib.model;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import mod.azure.azurelib.cache.object.BakedGeoModel;
import mod.azure.azurelib.core.animatable.GeoAnimatable;
import mod.azure.azurelib.core.animation.AnimatableManager;
import mod.azure.azurelib.core.animation.AnimationController;
import mod.azure.azurelib.core.animation.AnimationState;
import net.minecraft.resources.ResourceLocation;

public abstract class GeoModel<T extends GeoAnimatable> {
    private final Map<ResourceLocation, BakedGeoModel> baked = new HashMap<>();

    public abstract ResourceLocation getModelResource(T animatable);

    public abstract ResourceLocation getTextureResource(T animatable);

    public abstract ResourceLocation getAnimationResource(T animatable);

    /** The baked model of a geo file; no geometry files are read, so it has no bones. */
    public BakedGeoModel getBakedModel(ResourceLocation location) {
        return baked.computeIfAbsent(location, l -> new BakedGeoModel(l, List.of()));
    }

    /** Runs every controller of the instance once, as a render frame does. */
    public void handleAnimations(T animatable, long instanceId, boolean moving) {
        AnimatableManager<T> manager = animatable.getAnimatableInstanceCache().getManagerForId(instanceId);
        for (AnimationController<T> controller : manager.getAnimationControllers().values())
            controller.process(new AnimationState<>(moving));
    }
}
