// Stand-in host: a text, translated to English.
package net.minecraft.network.chat;

import com.google.gson.*;
import java.io.*;
import java.nio.charset.*;
import java.util.*;
import net.minecraft.*;

public class MutableComponent implements Component {
    private static final Map<String, String> ENGLISH = new HashMap<>();
    private final String key;
    private final Object[] args;
    private final List<Component> siblings = new ArrayList<>();

    MutableComponent(String key, Object[] args) {
        this.key = key;
        this.args = args;
    }

    @SuppressWarnings("unchecked")
    public static void loadEnglish(String namespace) {
        var in = MutableComponent.class.getResourceAsStream("/assets/" + namespace + "/lang/en_us.json");
        if (in != null) ENGLISH.putAll(new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Map.class));
    }

    public MutableComponent append(Component sibling) { siblings.add(sibling); return this; }

    public MutableComponent append(String text) { return append(Component.literal(text)); }
    /**
     * Ignores the formatting and returns the same text, where the game's method applies the style.
     */
    public MutableComponent withStyle(ChatFormatting format) { return this; }

    @Override
    public String getString() {
        Object[] shown = Arrays.stream(args).map(arg -> arg instanceof Component c ? c.getString() : arg).toArray();
        StringBuilder text = new StringBuilder(key == null ? (String) shown[0] : String.format(ENGLISH.getOrDefault(key, key), shown));
        siblings.forEach(sibling -> text.append(sibling.getString()));
        return text.toString();
    }
}
