// Stand-in for AzureLib's GeoEntity: an animated entity; its manager is keyed by the entity id.
package mod.azure.azurelib.animatable;

import mod.azure.azurelib.core.animatable.GeoAnimatable;
import net.minecraft.world.entity.Entity;

public interface GeoEntity extends GeoAnimatable {
    default void triggerAnim(String controllerName, String animName) {
        getAnimatableInstanceCache().getManagerForId(((Entity) this).m_142049_()).tryTriggerAnimation(controllerName, animName);
    }

    @Override
    default double getTick(Object entity) {
        return ((Entity) entity).f_19797_;
    }
}
