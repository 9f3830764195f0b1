// Stand-in for AzureLib's entity animator: commands are kept under the entity's UUID.
package mod.azure.azurelib.animation.impl;

import java.util.UUID;
import mod.azure.azurelib.animation.AzAnimator;
import net.minecraft.world.entity.Entity;

public abstract class AzEntityAnimator<T extends Entity> extends AzAnimator<T> {
    @Override
    protected UUID idOf(T entity) {
        return entity.m_142081_();
    }
}
