// Stand-in for Forge's ExistingFileHelper: answers whether a resource exists in the given resource folders or was generated in this run.
package net.minecraftforge.common.data;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.resources.ResourceLocation;

public class ExistingFileHelper {
    /** A kind of resource: its top folder ("assets" or "data"), file prefix folder and suffix. */
    public record ResourceType(String packFolder, String suffix, String prefix) {
    }

    private final List<Path> roots;
    private final boolean enable;
    private final Set<String> generated = new HashSet<>();

    public ExistingFileHelper(Collection<Path> existingPacks, boolean enable) {
        this.roots = List.copyOf(existingPacks);
        this.enable = enable;
    }

    /**
     * The game's own "minecraft" resources ship with the game, so they count as present; mod
     * resources must be in one of the given folders or generated earlier in this run.
     */
    public boolean exists(ResourceLocation loc, ResourceType type) {
        if (!enable) return true;
        if ("minecraft".equals(loc.m_135827_())) return true;
        String key = key(loc, type);
        synchronized (generated) {
            if (generated.contains(key)) return true;
        }
        for (Path root : roots) {
            if (Files.exists(root.resolve(key))) return true;
        }
        return false;
    }

    public void trackGenerated(ResourceLocation loc, ResourceType type) {
        synchronized (generated) {
            generated.add(key(loc, type));
        }
    }

    private static String key(ResourceLocation loc, ResourceType type) {
        return type.packFolder() + "/" + loc.m_135827_() + "/" + type.prefix() + "/" + loc.m_135815_() + type.suffix();
    }
}
