// Stand-in for AzureLib's AzAnimator: an animatable type's controllers and animation file.
package mod.azure.azurelib.animation;

import java.util.Map;
import java.util.UUID;
import mod.azure.azurelib.animation.controller.AzAnimationController;
import mod.azure.azurelib.animation.controller.AzAnimationControllerContainer;
import mod.azure.azurelib.animation.dispatch.command.AzCommand;
import net.minecraft.resources.ResourceLocation;

public abstract class AzAnimator<T> {
    private AzAnimationControllerContainer<T> controllerContainer;

    public abstract void registerControllers(AzAnimationControllerContainer<T> controllers);

    public abstract ResourceLocation getAnimationLocation(T animatable);

    /** The id commands for this animatable are kept under. */
    protected abstract UUID idOf(T animatable);

    public AzAnimationControllerContainer<T> getAnimationControllerContainer() {
        if (controllerContainer == null) {
            controllerContainer = new AzAnimationControllerContainer<>();
            registerControllers(controllerContainer);
        }
        return controllerContainer;
    }

    /** Points each controller at the last animation commanded for this animatable. */
    public void animate(T animatable) {
        Map<String, AzCommand> commands = AzCommand.sent(idOf(animatable));
        for (AzAnimationController<T> controller : getAnimationControllerContainer().getAll()) {
            AzCommand command = commands.get(controller.name());
            if (command != null) controller.setCurrent(command.animationName(), command.playBehavior());
        }
    }
}
