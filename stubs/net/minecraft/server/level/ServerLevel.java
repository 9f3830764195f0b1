// Stand-in for Minecraft's ServerLevel: the server side of a level, with its server and the
// server-only lookups (players as ServerPlayers, entity by UUID, particles sent to nearby players, players starting to track entities).
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.network.protocol.game.ClientboundLevelParticlesPacket;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;

public class ServerLevel extends Level {
    private final MinecraftServer server;
    /** The client's view of this level, ticked with it as the integrated client does (set by ExampleHost.newLevel()). */
    public Level clientView;

    public ServerLevel() {
        this(new MinecraftServer());
    }

    public ServerLevel(MinecraftServer server) {
        super(false);
        this.server = server;
        server.addLevel(this);
    }

    @Override
    public MinecraftServer m_142572_() { return server; }

    @Override
    public void tick() {
        super.tick();
        if (clientView != null) clientView.tick();
    }

    /** Adds the entity; then the players already here start tracking it, and a joining player starts tracking what is here. */
    @Override
    public boolean m_7967_(Entity entity) {
        if (!super.m_7967_(entity)) return false;
        for (ServerPlayer p : m_6907_()) {
            if (p != entity) MinecraftForge.EVENT_BUS.post(new PlayerEvent.StartTracking(p, entity));
        }
        if (entity instanceof ServerPlayer joining) {
            for (Entity e : getAllEntities()) {
                if (e != joining) MinecraftForge.EVENT_BUS.post(new PlayerEvent.StartTracking(joining, e));
            }
        }
        return true;
    }

    @Override
    public List<ServerPlayer> m_6907_() {
        List<ServerPlayer> out = new ArrayList<>();
        for (Player p : super.m_6907_()) if (p instanceof ServerPlayer sp) out.add(sp);
        return out;
    }

    public Entity m_8791_(UUID id) {
        for (Entity e : getAllEntities()) if (e.m_20148_().equals(id)) return e;
        return null;
    }

    /** Sends the particles to every player within 32 blocks; returns how many received them. */
    public <T extends ParticleOptions> int m_8767_(T particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        ClientboundLevelParticlesPacket packet = new ClientboundLevelParticlesPacket(particle, false, x, y, z, (float) dx, (float) dy, (float) dz, (float) speed, count);
        int sent = 0;
        for (ServerPlayer p : m_6907_()) {
            if (p.m_20275_(x, y, z) < 32 * 32) {
                p.f_8906_.m_141995_(packet);
                sent++;
            }
        }
        return sent;
    }
}
