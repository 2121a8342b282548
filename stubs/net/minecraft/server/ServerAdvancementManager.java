// Stand-in host: advancements read from data.
package net.minecraft.server;

import com.google.gson.*;
import java.io.*;
import java.nio.charset.*;
import net.minecraft.advancements.*;
import net.minecraft.resources.*;

public class ServerAdvancementManager {
    public AdvancementHolder get(Identifier id) {
        var in = Thread.currentThread().getContextClassLoader().getResourceAsStream("data/" + id.namespace() + "/advancement/" + id.path() + ".json");
        return in == null ? null : new AdvancementHolder(id, JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8))
                .getAsJsonObject().getAsJsonObject("criteria").keySet());
    }
}
