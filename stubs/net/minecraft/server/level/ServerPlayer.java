// Stand-in for Minecraft's ServerPlayer: a player on the server, with its connection and the
// messages it has been sent.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import net.minecraft.network.chat.Component;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    public final ServerGamePacketListenerImpl f_8906_;
    private final List<Component> received = new ArrayList<>();

    public ServerPlayer(ServerLevel level, String name) {
        super(level, name);
        this.f_8906_ = new ServerGamePacketListenerImpl(this);
    }

    @Override
    public ServerLevel m_183503_() { return (ServerLevel) f_19853_; }

    @Override
    public void m_6352_(Component message, UUID sender) { received.add(message); }

    @Override
    public void m_5661_(Component message, boolean actionBar) { received.add(message); }

    /** Chat and action-bar messages sent to this player, oldest first. */
    public List<Component> receivedMessages() { return Collections.unmodifiableList(received); }
}
