// Stand-in for Minecraft's PlayerList: the players on the server, across its levels.
package net.minecraft.server.players;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;

public class PlayerList {
    private final MinecraftServer server;

    public PlayerList(MinecraftServer server) {
        this.server = server;
    }

    /**
     * Collected from the levels on each call; Minecraft keeps its own list of joined players.
     */
    public List<ServerPlayer> m_11314_() {
        List<ServerPlayer> all = new ArrayList<>();
        for (ServerLevel level : server.m_129785_()) all.addAll(level.m_6907_());
        return all;
    }

    public ServerPlayer m_11259_(UUID id) {
        for (ServerPlayer p : m_11314_()) if (p.m_20148_().equals(id)) return p;
        return null;
    }
}
