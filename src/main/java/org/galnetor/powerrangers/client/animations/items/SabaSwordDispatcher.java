/*
 * Plays the Saba sword's blast animation once on base_controller: blast sends a single command,
 * created when the class loads, for the given entity and item stack.
 */
package org.galnetor.powerrangers.client.animations.items;

import mod.azure.azurelib.animation.dispatch.command.AzCommand;
import mod.azure.azurelib.animation.play_behavior.AzPlayBehaviors;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;

public class SabaSwordDispatcher {
    /**
     * Matches the controller name that SabaSwordAnimator registers.
     */
    public static final String BASE_CONTROLLER = "base_controller";
    private static final AzCommand BLAST;

    public SabaSwordDispatcher() {
    }

    public void blast(Entity entity, ItemStack itemStack) {
        BLAST.sendForItem(entity, itemStack);
    }

    static {
        BLAST = AzCommand.create("base_controller", "blast", AzPlayBehaviors.PLAY_ONCE);
    }
}
