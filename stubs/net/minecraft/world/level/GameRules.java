// Stand-in for Minecraft's GameRules: named rules registered once per game, with values per level.
package net.minecraft.world.level;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;
import net.minecraft.server.MinecraftServer;

public class GameRules {
    private static final Map<Key<?>, Type<?>> GAME_RULE_TYPES = new LinkedHashMap<>();

    private final Map<Key<?>, Value<?>> rules = new HashMap<>();

    public static synchronized <T extends Value<T>> Key<T> m_46189_(String id, Category category, Type<T> type) {
        Key<T> key = new Key<>(id, category);
        if (GAME_RULE_TYPES.containsKey(key)) throw new IllegalStateException("Duplicate game rule registration for " + id);
        GAME_RULE_TYPES.put(key, type);
        return key;
    }

    @SuppressWarnings("unchecked")
    public <T extends Value<T>> T m_46170_(Key<T> key) {
        // Values are created on first access from the registered default; Minecraft's GameRules
        // builds every registered value in its constructor.
        return (T) rules.computeIfAbsent(key, k -> {
            Type<?> type = GAME_RULE_TYPES.get(k);
            if (type == null) throw new IllegalArgumentException("Tried to access invalid game rule " + k);
            return type.constructor.get();
        });
    }

    public boolean m_46207_(Key<BooleanValue> key) { return m_46170_(key).m_46223_(); }

    public enum Category { PLAYER, MISC }

    public static final class Key<T extends Value<T>> {
        private final String id;

        Key(String id, Category category) {
            this.id = id;
        }

        @Override
        public boolean equals(Object o) { return o instanceof Key<?> k && k.id.equals(id); }

        @Override
        public int hashCode() { return id.hashCode(); }

        @Override
        public String toString() { return id; }
    }

    public static class Type<T extends Value<T>> {
        private final Supplier<T> constructor;

        Type(Supplier<T> constructor) {
            this.constructor = constructor;
        }
    }

    public abstract static class Value<T extends Value<T>> {
    }

    public static class BooleanValue extends Value<BooleanValue> {
        private boolean value;

        BooleanValue(boolean value) {
            this.value = value;
        }

        static Type<BooleanValue> m_46250_(boolean defaultValue) {
            return new Type<>(() -> new BooleanValue(defaultValue));
        }

        public boolean m_46223_() { return value; }

        /**
         * Only stores the value; Minecraft's version also runs the rule's change callback with the
         * server.
         */
        public void m_46246_(boolean value, MinecraftServer server) { this.value = value; }
    }
}
