// Stand-in for JER's API entry: records the ores registered with its world-gen registry and the commits.
package jeresources.compatibility.api;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import jeresources.api.IWorldGenRegistry;
import jeresources.api.distributions.DistributionBase;
import jeresources.api.drop.LootDrop;
import jeresources.api.restrictions.Restriction;
import net.minecraft.world.item.ItemStack;

/**
 * Registrations wait in a pending list until commit moves them, whatever its flag, into the list
 * that getWorldGenEntries copies out.
 */
public final class JERAPI {
    public record WorldGenEntry(ItemStack block, DistributionBase distribution, Restriction restriction, List<LootDrop> drops) {
    }

    private static final JERAPI INSTANCE = new JERAPI();

    private final List<WorldGenEntry> pending = new ArrayList<>();
    private final List<WorldGenEntry> committed = new ArrayList<>();
    private final IWorldGenRegistry worldGenRegistry = (block, distribution, restriction, drops) -> {
        synchronized (this) {
            pending.add(new WorldGenEntry(block, distribution, restriction, List.of(drops)));
        }
    };

    private JERAPI() {
    }

    public static JERAPI getInstance() {
        return INSTANCE;
    }

    public IWorldGenRegistry getWorldGenRegistry() {
        return worldGenRegistry;
    }

    /** Moves the pending registrations into the shown set. */
    public static void commit(boolean initialized) {
        synchronized (INSTANCE) {
            INSTANCE.committed.addAll(INSTANCE.pending);
            INSTANCE.pending.clear();
        }
    }

    public synchronized List<WorldGenEntry> getWorldGenEntries() {
        return Collections.unmodifiableList(new ArrayList<>(committed));
    }
}
