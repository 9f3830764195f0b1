// Stand-in for AzureLib's controller container: an animator's controllers by name.
package mod.azure.azurelib.animation.controller;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Kept in insertion order; a repeated name replaces the earlier controller.
 */
public class AzAnimationControllerContainer<T> {
    private final Map<String, AzAnimationController<T>> controllers = new LinkedHashMap<>();

    @SafeVarargs
    public final void add(AzAnimationController<T> controller, AzAnimationController<T>... more) {
        controllers.put(controller.name(), controller);
        for (AzAnimationController<T> other : more) controllers.put(other.name(), other);
    }

    public Collection<AzAnimationController<T>> getAll() {
        return controllers.values();
    }
}
