// Stand-in for Minecraft's client-side player: a Player on a client level, carrying its player animation.
package net.minecraft.client.player;

import dev.kosmx.playerAnim.impl.IAnimatedPlayer;
import dev.kosmx.playerAnim.impl.animation.AnimationApplier;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.entity.player.Player;

public abstract class AbstractClientPlayer extends Player implements IAnimatedPlayer {
    private final AnimationApplier animation = new AnimationApplier();

    public AbstractClientPlayer(ClientLevel level, String name) {
        super(level, name);
    }

    @Override
    public AnimationApplier playerAnimator_getAnimation() {
        return animation;
    }
}
