// Stand-in for Minecraft's chat Style: the formatting codes applied to a component.
package net.minecraft.network.chat;

import java.util.EnumSet;
import java.util.Set;
import net.minecraft.ChatFormatting;

public final class Style {
    public static final Style f_131099_ = new Style(EnumSet.noneOf(ChatFormatting.class));
    private final Set<ChatFormatting> formats;

    private Style(Set<ChatFormatting> formats) {
        this.formats = formats;
    }

    public Style m_131157_(ChatFormatting f) {
        EnumSet<ChatFormatting> next = formats.isEmpty() ? EnumSet.noneOf(ChatFormatting.class) : EnumSet.copyOf(formats);
        if (f == ChatFormatting.RESET) next.clear();
        else if (f.m_126664_()) next.removeIf(ChatFormatting::m_126664_);
        if (f != ChatFormatting.RESET) next.add(f);
        return new Style(next);
    }

    @Override
    public String toString() { return "Style" + formats; }
}
