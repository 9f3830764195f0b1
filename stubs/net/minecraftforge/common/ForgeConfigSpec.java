// Stand-in for Forge's ForgeConfigSpec: a builder of named config values that read their current (default until set) value.
package net.minecraftforge.common;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class ForgeConfigSpec {
    private final Map<String, ConfigValue<?>> values;

    private ForgeConfigSpec(Map<String, ConfigValue<?>> values) {
        this.values = Collections.unmodifiableMap(values);
    }

    public Map<String, ConfigValue<?>> getValues() {
        return values;
    }

    /**
     * Only booleans can be defined; Forge's builder also offers ranges, enums, lists, comments and
     * sections.
     */
    public static class Builder {
        private final Map<String, ConfigValue<?>> values = new LinkedHashMap<>();

        public BooleanValue define(String path, boolean defaultValue) {
            return add(new BooleanValue(path, defaultValue));
        }

        private <V extends ConfigValue<?>> V add(V value) {
            if (values.containsKey(value.getPath())) {
                throw new IllegalArgumentException("Config value " + value.getPath() + " is already defined");
            }
            values.put(value.getPath(), value);
            return value;
        }

        public ForgeConfigSpec build() {
            return new ForgeConfigSpec(values);
        }
    }

    public static class ConfigValue<T> {
        private final String path;
        private T value;

        ConfigValue(String path, T defaultValue) {
            this.path = path;
            this.value = defaultValue;
        }

        public String getPath() {
            return path;
        }

        public T get() {
            return value;
        }

        /**
         * Only the value in memory changes; Forge's set writes into the loaded config.
         */
        public void set(T value) {
            this.value = value;
        }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(String path, boolean defaultValue) {
            super(path, defaultValue);
        }
    }
}
