// Stand-in for Minecraft's TranslatableComponent: a translation key and its arguments; the text is the
// key's English text from assets/<namespace>/lang/en_us.json, else the key followed by any arguments.
package net.minecraft.network.chat;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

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
        String text = translate(key);
        if (text != null) return args.length == 0 ? text : String.format(text, args);
        if (args.length == 0) return key;
        StringBuilder b = new StringBuilder(key);
        for (Object a : args) b.append(' ').append(a instanceof Component c ? c.getString() : String.valueOf(a));
        return b.toString();
    }

    private static final Map<String, Map<String, String>> LANG = new HashMap<>();

    /** The text of a key named "<kind>.<namespace>.<name>" in that namespace's en_us.json, or null. */
    private static synchronized String translate(String key) {
        String[] parts = key.split("\\.");
        if (parts.length < 3) return null;
        return LANG.computeIfAbsent(parts[1], namespace -> {
            Map<String, String> lang = new HashMap<>();
            try (InputStream in = TranslatableComponent.class.getClassLoader().getResourceAsStream("assets/" + namespace + "/lang/en_us.json")) {
                if (in != null) {
                    for (Map.Entry<String, JsonElement> e : JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject().entrySet()) {
                        lang.put(e.getKey(), e.getValue().getAsString());
                    }
                }
            } catch (Exception e) {
                // An unreadable file leaves the keys untranslated.
            }
            return lang;
        }).get(key);
    }

    @Override
    protected BaseComponent plainCopy() { return new TranslatableComponent(key, args); }
}
