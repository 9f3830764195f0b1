// Stand-in for AzureLib's pipeline context: the animatable and render state handed down the bone tree.
package mod.azure.azurelib.render;

import com.mojang.blaze3d.vertex.PoseStack;

public class AzRendererPipelineContext<K, T> {
    private final T animatable;
    private final PoseStack poseStack;
    private float red = 1.0F;
    private float green = 1.0F;
    private float blue = 1.0F;
    private int packedLight;

    public AzRendererPipelineContext(T animatable, PoseStack poseStack, int packedLight) {
        this.animatable = animatable;
        this.poseStack = poseStack;
        this.packedLight = packedLight;
    }

    public T animatable() {
        return animatable;
    }

    public PoseStack poseStack() {
        return poseStack;
    }

    public float red() {
        return red;
    }

    public float green() {
        return green;
    }

    public float blue() {
        return blue;
    }

    public int packedLight() {
        return packedLight;
    }

    public void setRed(float red) {
        this.red = red;
    }

    public void setGreen(float green) {
        this.green = green;
    }

    public void setBlue(float blue) {
        this.blue = blue;
    }

    public void setPackedLight(int packedLight) {
        this.packedLight = packedLight;
    }
}
