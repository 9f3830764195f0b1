// Stand-in for Minecraft's chat Component: text with a style and siblings.
package net.minecraft.network.chat;

import java.util.List;

public interface Component {
    Style m_7383_();

    String m_6111_();

    List<Component> m_7360_();

    default String getString() {
        StringBuilder b = new StringBuilder(m_6111_());
        for (Component c : m_7360_()) b.append(c.getString());
        return b.toString();
    }

    MutableComponent m_6881_();

    static MutableComponent m_237115_(String key) { return new TranslatableComponent(key); }

    static MutableComponent m_237110_(String key, Object... args) { return new TranslatableComponent(key, args); }
}
