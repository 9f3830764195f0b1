// Stand-in for Forge's EntityViewRenderEvent: camera view events for the fog colour and fog distances.
package net.minecraftforge.client.event;

import net.minecraft.client.Camera;
import net.minecraftforge.eventbus.api.Cancelable;
import net.minecraftforge.eventbus.api.Event;

public class EntityViewRenderEvent extends Event {
    private final Camera camera;

    /**
     * partialTicks is ignored and there is no getPartialTicks() here, unlike Forge's event, which
     * keeps the value and hands it to listeners.
     */
    public EntityViewRenderEvent(Camera camera, double partialTicks) {
        this.camera = camera;
    }

    public Camera getCamera() {
        return camera;
    }

    public static class FogColors extends EntityViewRenderEvent {
        private float red;
        private float green;
        private float blue;

        public FogColors(Camera camera, float partialTicks, float red, float green, float blue) {
            super(camera, partialTicks);
            this.red = red;
            this.green = green;
            this.blue = blue;
        }

        public float getRed() { return red; }

        public float getGreen() { return green; }

        public float getBlue() { return blue; }

        public void setRed(float red) { this.red = red; }

        public void setGreen(float green) { this.green = green; }

        public void setBlue(float blue) { this.blue = blue; }
    }

    @Cancelable
    public static class RenderFogEvent extends EntityViewRenderEvent {
        private float nearPlaneDistance;
        private float farPlaneDistance;

        public RenderFogEvent(Camera camera, float partialTicks, float nearPlaneDistance, float farPlaneDistance) {
            super(camera, partialTicks);
            this.nearPlaneDistance = nearPlaneDistance;
            this.farPlaneDistance = farPlaneDistance;
        }

        public float getNearPlaneDistance() { return nearPlaneDistance; }

        public float getFarPlaneDistance() { return farPlaneDistance; }

        public void setNearPlaneDistance(float distance) { this.nearPlaneDistance = distance; }

        public void setFarPlaneDistance(float distance) { this.farPlaneDistance = distance; }
    }
}
