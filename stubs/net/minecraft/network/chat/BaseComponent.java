// Stand-in for Minecraft's BaseComponent: shared style and sibling storage.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseComponent implements MutableComponent {
    protected final List<Component> siblings = new ArrayList<>();
    private Style style = Style.f_131099_;

    @Override
    public Style m_7383_() { return style; }

    @Override
    public List<Component> m_7360_() { return siblings; }

    @Override
    public MutableComponent m_6270_(Style style) {
        this.style = style;
        return this;
    }

    @Override
    public MutableComponent m_7220_(Component sibling) {
        siblings.add(sibling);
        return this;
    }

    protected abstract BaseComponent plainCopy();

    @Override
    public MutableComponent m_6881_() {
        BaseComponent c = plainCopy();
        c.style = style;
        // Siblings are deep-copied here; Minecraft's copy adds the same sibling objects to the new
        // component.
        for (Component s : siblings) c.siblings.add(s.m_6881_());
        return c;
    }

    @Override
    public String toString() { return getClass().getSimpleName() + "{" + getString() + ", " + style + "}"; }
}
