// Stand-in for Legends' client config: the suit skin type setting.
package com.tihyo.legends.config;

import com.tihyo.legends.client.renders.settings.SuitSkinType;

public class LegendsClientConfig {
    public static final Setting<String> SKIN_TYPE = new Setting<>(SuitSkinType.PLAYER.name());

    public static class Setting<T> {
        private final T value;

        Setting(T value) {
            this.value = value;
        }

        public T get() { return value; }
    }
}
