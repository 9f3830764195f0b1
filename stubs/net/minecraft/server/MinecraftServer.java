// Stand-in for Minecraft's MinecraftServer: the server that owns the levels and the player list.
package net.minecraft.server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.players.PlayerList;

public class MinecraftServer {
    private final List<ServerLevel> levels = new ArrayList<>();
    private final PlayerList playerList = new PlayerList(this);

    public void addLevel(ServerLevel level) { levels.add(level); }

    public Iterable<ServerLevel> m_129785_() { return Collections.unmodifiableList(levels); }

    public PlayerList m_6846_() { return playerList; }
}
