// Stand-in for Minecraft's StringTag.
package net.minecraft.nbt;

public final class StringTag implements Tag {
    private final String data;

    private StringTag(String data) {
        this.data = data;
    }

    public static StringTag m_129297_(String data) { return new StringTag(data); }

    public String m_7916_() { return data; }

    @Override
    public byte m_7060_() { return TAG_STRING; }

    @Override
    public Tag m_6426_() { return this; }

    @Override
    public boolean equals(Object o) { return o instanceof StringTag s && s.data.equals(data); }

    @Override
    public int hashCode() { return data.hashCode(); }

    /**
     * Always uses double quotes; Minecraft uses single quotes when the first quote mark in the
     * text is a double quote.
     */
    @Override
    public String toString() { return "\"" + data.replace("\\", "\\\\").replace("\"", "\\\"") + "\""; }
}
