// Stand-in for AzureLib's baked geo model: the model file it came from and its top-level bones.
package mod.azure.azurelib.cache.object;

import java.util.List;
import mod.azure.azurelib.model.AzBone;
import net.minecraft.resources.ResourceLocation;

public record BakedGeoModel(ResourceLocation location, List<AzBone> topLevelBones) {
}
