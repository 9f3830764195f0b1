// Stand-in for Forge's RenderGameOverlayEvent: posted around drawing the in-game HUD.
package net.minecraftforge.client.event;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraftforge.eventbus.api.Cancelable;
import net.minecraftforge.eventbus.api.Event;

/**
 * Unlike Forge, no element type or window is carried, so listeners can't tell which HUD part is
 * drawn.
 */
public class RenderGameOverlayEvent extends Event {
    private final PoseStack mStack;
    private final float partialTicks;

    public RenderGameOverlayEvent(PoseStack mStack, float partialTicks) {
        this.mStack = mStack;
        this.partialTicks = partialTicks;
    }

    public PoseStack getMatrixStack() {
        return mStack;
    }

    public float getPartialTicks() {
        return partialTicks;
    }

    @Cancelable
    public static class Pre extends RenderGameOverlayEvent {
        public Pre(PoseStack mStack, float partialTicks) {
            super(mStack, partialTicks);
        }
    }

    public static class Post extends RenderGameOverlayEvent {
        public Post(PoseStack mStack, float partialTicks) {
            super(mStack, partialTicks);
        }
    }
}
