// Stand-in for Minecraft's Level: the entities, players and block states of one world, its clock,
// random, game rules, and the box and ray queries over them.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.function.Predicate;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;

public class Level implements LevelAccessor {
    public static final ResourceKey<Level> f_46428_ = ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation("minecraft", "overworld"));

    public final boolean f_46443_;
    public final Random f_46441_ = new Random();
    private final List<Entity> entities = new ArrayList<>();
    private final List<Player> players = new ArrayList<>();
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final GameRules gameRules = new GameRules();
    private long gameTime;
    private final RegistryAccess registryAccess = RegistryAccess.m_206165_(BuiltInRegistries.f_257047_);

    public Level(boolean clientSide) {
        this.f_46443_ = clientSide;
    }

    @Override
    public boolean m_5776_() { return f_46443_; }

    public Random m_5822_() { return f_46441_; }

    public long m_46467_() { return gameTime; }

    public GameRules m_46469_() { return gameRules; }

    /**
     * Always the overworld key, whatever the level; Minecraft's Level returns the dimension it was
     * created for.
     */
    public ResourceKey<Level> m_46472_() { return f_46428_; }

    public MinecraftServer m_142572_() { return null; }

    public RegistryAccess m_9598_() { return registryAccess; }

    /**
     * Fixed at -64 here; Minecraft takes the minimum build height from the level's dimension type.
     */
    public int m_141937_() { return -64; }

    // Ticking.

    /** One game tick: advances the clock, ticks every live entity once, then drops removed ones. */
    public void tick() {
        gameTime++;
        for (Entity e : new ArrayList<>(entities)) {
            if (e.m_213877_()) continue;
            e.f_19797_++;
            e.m_8119_();
        }
        entities.removeIf(Entity::m_213877_);
        players.removeIf(Entity::m_213877_);
    }

    // Entities.

    /** Adds the entity unless an EntityJoinWorldEvent listener cancels it. */
    public boolean m_7967_(Entity entity) {
        if (entity.m_213877_() || entities.contains(entity)) return false;
        entity.f_19853_ = this;
        if (MinecraftForge.EVENT_BUS.post(new EntityJoinWorldEvent(entity, this))) return false;
        entities.add(entity);
        if (entity instanceof Player p) players.add(p);
        return true;
    }

    public List<Entity> getAllEntities() { return Collections.unmodifiableList(entities); }

    public List<? extends Player> m_6907_() { return Collections.unmodifiableList(players); }

    public Entity m_6815_(int id) {
        for (Entity e : entities) if (e.m_142049_() == id) return e;
        return null;
    }

    public Player m_46003_(UUID id) {
        for (Player p : players) if (p.m_20148_().equals(id)) return p;
        return null;
    }

    public Player m_45930_(Entity from, double maxDistance) {
        Player best = null;
        double bestSq = Double.MAX_VALUE;
        for (Player p : players) {
            if (p.m_5833_() || p.m_213877_()) continue;
            double d = p.m_20275_(from.m_20185_(), from.m_20186_(), from.m_20189_());
            if ((maxDistance < 0 || d < maxDistance * maxDistance) && d < bestSq) {
                bestSq = d;
                best = p;
            }
        }
        return best;
    }

    public List<Entity> m_6249_(Entity except, AABB box, Predicate<? super Entity> filter) {
        List<Entity> out = new ArrayList<>();
        for (Entity e : entities) {
            if (e != except && !e.m_213877_() && e.m_20191_().m_82381_(box) && filter.test(e)) out.add(e);
        }
        return out;
    }

    public List<Entity> m_45933_(Entity except, AABB box) {
        return m_6249_(except, box, e -> !e.m_5833_());
    }

    public <T extends Entity> List<T> m_6443_(Class<T> type, AABB box, Predicate<? super T> filter) {
        List<T> out = new ArrayList<>();
        for (Entity e : entities) {
            if (type.isInstance(e) && !e.m_213877_() && e.m_20191_().m_82381_(box)) {
                T t = type.cast(e);
                if (filter.test(t)) out.add(t);
            }
        }
        return out;
    }

    public <T extends Entity> List<T> m_45976_(Class<T> type, AABB box) {
        return m_6443_(type, box, e -> !e.m_5833_());
    }

    /**
     * Only hurts and pushes entities; Minecraft's explode also calls finalizeExplosion, which
     * plays the sound and particles and breaks blocks when the interaction allows.
     */
    public Explosion m_46511_(Entity source, double x, double y, double z, float radius, Explosion.BlockInteraction interaction) {
        Explosion explosion = new Explosion(this, source, x, y, z, radius, interaction);
        explosion.m_46061_();
        return explosion;
    }

    // Blocks.

    @Override
    public BlockState m_8055_(BlockPos pos) {
        // Unset cells read as air at any height; Minecraft gives void air outside the build height
        // and reads chunks otherwise.
        return blocks.getOrDefault(pos, Blocks.f_50016_.m_49966_());
    }

    @Override
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        // The flags are ignored and no neighbour, light or client updates happen; only the stored
        // state changes, and setting air removes the entry.
        BlockPos key = pos.m_7949_();
        BlockState old = m_8055_(key);
        if (old == state) return false;
        if (state.m_60795_()) blocks.remove(key);
        else blocks.put(key, state);
        return true;
    }

    public boolean m_46597_(BlockPos pos, BlockState state) { return m_7731_(pos, state, 3); }

    /**
     * Always leaves air and ignores isMoving; Minecraft replaces the block with its fluid's block,
     * so a waterlogged cell becomes water.
     */
    public boolean m_7471_(BlockPos pos, boolean isMoving) { return m_7731_(pos, Blocks.f_50016_.m_49966_(), 3); }

    public boolean m_46859_(BlockPos pos) { return m_8055_(pos).m_60795_(); }

    /** Collision shapes of the blocks the box touches, placed at their cells. */
    public Iterable<VoxelShape> m_186434_(Entity entity, AABB box) {
        List<VoxelShape> shapes = new ArrayList<>();
        BlockPos min = new BlockPos(Mth.m_14107_(box.f_82288_ - 1.0E-7), Mth.m_14107_(box.f_82289_ - 1.0E-7), Mth.m_14107_(box.f_82290_ - 1.0E-7));
        BlockPos max = new BlockPos(Mth.m_14107_(box.f_82291_ + 1.0E-7), Mth.m_14107_(box.f_82292_ + 1.0E-7), Mth.m_14107_(box.f_82293_ + 1.0E-7));
        for (BlockPos p : BlockPos.m_121940_(min, max)) {
            VoxelShape s = m_8055_(p).m_60812_(this, p);
            if (!s.m_83281_()) shapes.add(s.m_83216_(p.m_123341_(), p.m_123342_(), p.m_123343_()));
        }
        return shapes;
    }

    /** True when no block collision shape overlaps the box. */
    public boolean m_45756_(Entity entity, AABB box) {
        // Only block shapes are tested; Minecraft's version also checks other entities' hard
        // collision boxes and the world border.
        for (VoxelShape s : m_186434_(entity, box)) {
            for (AABB b : s.m_83299_()) if (b.m_82381_(box)) return false;
        }
        return true;
    }

    /** Walks the cells along the ray and stops at the first one the context says blocks it. */
    public BlockHitResult m_45547_(ClipContext ctx) {
        Vec3 from = ctx.m_45702_(), to = ctx.m_45693_();
        double dx = to.f_82479_ - from.f_82479_, dy = to.f_82480_ - from.f_82480_, dz = to.f_82481_ - from.f_82481_;
        BlockPos.MutableBlockPos cell = new BlockPos.MutableBlockPos(Mth.m_14107_(from.f_82479_), Mth.m_14107_(from.f_82480_), Mth.m_14107_(from.f_82481_));
        if (ctx.stopsAt(m_8055_(cell))) {
            return new BlockHitResult(from, Direction.m_122366_(-dx, -dy, -dz), cell.m_7949_(), true);
        }
        int sx = (int) Math.signum(dx), sy = (int) Math.signum(dy), sz = (int) Math.signum(dz);
        double tdx = sx == 0 ? Double.MAX_VALUE : 1.0 / Math.abs(dx);
        double tdy = sy == 0 ? Double.MAX_VALUE : 1.0 / Math.abs(dy);
        double tdz = sz == 0 ? Double.MAX_VALUE : 1.0 / Math.abs(dz);
        double tx = sx == 0 ? Double.MAX_VALUE : tdx * (sx > 0 ? 1.0 - frac(from.f_82479_) : frac(from.f_82479_));
        double ty = sy == 0 ? Double.MAX_VALUE : tdy * (sy > 0 ? 1.0 - frac(from.f_82480_) : frac(from.f_82480_));
        double tz = sz == 0 ? Double.MAX_VALUE : tdz * (sz > 0 ? 1.0 - frac(from.f_82481_) : frac(from.f_82481_));
        int x = cell.m_123341_(), y = cell.m_123342_(), z = cell.m_123343_();
        while (true) {
            double t;
            Direction face;
            if (tx <= ty && tx <= tz) {
                t = tx;
                x += sx;
                tx += tdx;
                face = sx > 0 ? Direction.WEST : Direction.EAST;
            } else if (ty <= tz) {
                t = ty;
                y += sy;
                ty += tdy;
                face = sy > 0 ? Direction.DOWN : Direction.UP;
            } else {
                t = tz;
                z += sz;
                tz += tdz;
                face = sz > 0 ? Direction.NORTH : Direction.SOUTH;
            }
            if (t > 1.0) break;
            cell.m_122178_(x, y, z);
            if (ctx.stopsAt(m_8055_(cell))) {
                return new BlockHitResult(new Vec3(from.f_82479_ + dx * t, from.f_82480_ + dy * t, from.f_82481_ + dz * t), face, cell.m_7949_(), false);
            }
        }
        return BlockHitResult.m_82426_(to, Direction.m_122366_(-dx, -dy, -dz), new BlockPos(to.f_82479_, to.f_82480_, to.f_82481_));
    }

    private static double frac(double v) { return v - Math.floor(v); }

    /** The sounds played in this level, in order (nothing is heard; they are only listed). */
    public final List<SoundEvent> playedSounds = new ArrayList<>();

    // Effects that only reach players' screens and speakers: accepted and not drawn or played.

    public void m_7106_(ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz) {}

    public void m_6493_(ParticleOptions particle, boolean force, double x, double y, double z, double dx, double dy, double dz) {}

    public void m_6263_(Player except, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) { playedSounds.add(sound); }

    public void m_6269_(Player except, Entity at, SoundEvent sound, SoundSource source, float volume, float pitch) { playedSounds.add(sound); }

    public void m_46796_(int type, BlockPos pos, int data) {}

    public void m_7260_(BlockPos pos, BlockState oldState, BlockState newState, int flags) {}
}
