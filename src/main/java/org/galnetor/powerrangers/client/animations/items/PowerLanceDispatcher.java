/*
 * Starts the power lance's spin animation: spin sends one command, built at class load, that plays
 * the animation once on base_controller for the given entity and stack.
 */
package org.galnetor.powerrangers.client.animations.items;

import mod.azure.azurelib.animation.dispatch.command.AzCommand;
import mod.azure.azurelib.animation.play_behavior.AzPlayBehaviors;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;

public class PowerLanceDispatcher {
    /**
     * Equals the literal used in the command below and in PowerLanceAnimator.
     */
    public static final String BASE_CONTROLLER = "base_controller";
    private static final AzCommand SPIN;

    public PowerLanceDispatcher() {
    }

    public void spin(Entity entity, ItemStack stack) {
        SPIN.sendForItem(entity, stack);
    }

    static {
        SPIN = AzCommand.create("base_controller", "spin", AzPlayBehaviors.PLAY_ONCE);
    }
}
