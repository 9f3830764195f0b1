// Stand-in for Minecraft's TranslatableComponent: a translation key and its arguments (no language
// files are loaded, so the text is the key followed by any arguments).
package net.minecraft.network.chat;

public class TranslatableComponent extends BaseComponent {
    private final String key;
    private final Object[] args;

    public TranslatableComponent(String key) {
        this(key, new Object[0]);
    }

    public TranslatableComponent(String key, Object... args) {
        this.key = key;
        this.args = args;
    }

    public String m_131328_() { return key; }

    @Override
    public String m_6111_() {
        if (args.length == 0) return key;
        StringBuilder b = new StringBuilder(key);
        for (Object a : args) b.append(' ').append(a instanceof Component c ? c.getString() : String.valueOf(a));
        return b.toString();
    }

    @Override
    protected BaseComponent plainCopy() { return new TranslatableComponent(key, args); }
}
