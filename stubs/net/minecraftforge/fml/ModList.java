// Stand-in for Forge's ModList: which mod ids are present.
package net.minecraftforge.fml;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

public class ModList {
    private static final ModList INSTANCE = new ModList();

    private final Set<String> loaded = new LinkedHashSet<>();

    public static ModList get() {
        return INSTANCE;
    }

    /**
     * Ids count as loaded only once they are passed here.
     */
    public synchronized void addLoaded(Collection<String> modIds) {
        loaded.addAll(modIds);
    }

    public synchronized boolean isLoaded(String modId) {
        return loaded.contains(modId);
    }
}
