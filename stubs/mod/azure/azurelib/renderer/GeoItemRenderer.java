// Stand-in for AzureLib's GeoItemRenderer: an item renderer driven by a GeoModel; drawing does nothing.
package mod.azure.azurelib.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import mod.azure.azurelib.core.animatable.GeoAnimatable;
import mod.azure.azurelib.model.GeoModel;
import mod.azure.azurelib.render.item.AzItemRenderer;
import mod.azure.azurelib.render.item.AzItemRendererConfig;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;

public class GeoItemRenderer<T extends Item & GeoAnimatable> extends AzItemRenderer {
    protected final GeoModel<T> model;

    public GeoItemRenderer(GeoModel<T> model) {
        super(null);
        this.model = model;
    }

    /** A renderer from a file-based config: its model reports the config's files. */
    public GeoItemRenderer(AzItemRendererConfig config) {
        super(config);
        this.model = new ConfigModel<>(config);
    }

    @Override
    public GeoModel<T> getGeoModel() {
        return model;
    }

    public ResourceLocation getTextureLocation(T animatable) {
        return model.getTextureResource(animatable);
    }

    /** Prepares a draw of the item for an entity: hands the entity to setRenderedLivingEntity; nothing is drawn. */
    public void preRender(PoseStack poseStack, T animatable, LivingEntity entity, MultiBufferSource bufferSource, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        setRenderedLivingEntity(entity);
    }
}
