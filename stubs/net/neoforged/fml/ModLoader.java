// Stand-in host: the mod loader; main() runs a server.
package net.neoforged.fml;

import java.lang.reflect.*;
import java.util.*;
import net.minecraft.core.registries.*;
import net.minecraft.network.chat.*;
import net.minecraft.resources.*;
import net.minecraft.server.*;
import net.minecraft.world.item.*;
import net.neoforged.api.distmarker.*;
import net.neoforged.bus.api.*;
import net.neoforged.fml.common.*;
import net.neoforged.fml.event.lifecycle.*;
import net.neoforged.neoforge.client.event.*;
import net.neoforged.neoforge.registries.*;

/**
 * Constructs each mod meant for the given side, then fires registration and setup events on one
 * mod bus.
 */
public final class ModLoader {
    public final IEventBus modBus = new IEventBus();
    public final Map<ResourceKey<?>, Map<Identifier, Object>> registries = new LinkedHashMap<>();

    public ModLoader(Dist dist, Class<?>... modClasses) throws ReflectiveOperationException {
        for (Class<?> modClass : modClasses) {
            Mod mod = modClass.getAnnotation(Mod.class);
            if (!Arrays.asList(mod.dist()).contains(dist)) continue;
            MutableComponent.loadEnglish(mod.value());
            Constructor<?> constructor = modClass.getDeclaredConstructors()[0];
            // Passes the mod bus for IEventBus parameters and a ModContainer for every other type,
            // so unlike NeoForge a Dist parameter is not supplied.
            constructor.newInstance(Arrays.stream(constructor.getParameterTypes())
                    .map(type -> type == IEventBus.class ? modBus : new ModContainer(mod.value())).toArray());
            EventBusSubscriber subscriber = modClass.getAnnotation(EventBusSubscriber.class);
            // Registers static listeners on the mod bus only, while NeoForge sends game events to
            // the game bus.
            if (subscriber != null && Arrays.asList(subscriber.value()).contains(dist)) modBus.register(modClass);
        }
        // Fires RegisterEvent only for these seven registries, unlike NeoForge, which fires it for
        // every registry.
        for (ResourceKey<?> registry : List.of(Registries.BLOCK, Registries.ITEM, Registries.BLOCK_ENTITY_TYPE, Registries.MENU,
                Registries.ENTITY_TYPE, Registries.MOB_EFFECT, Registries.CREATIVE_MODE_TAB)) {
            registries.put(registry, new LinkedHashMap<>());
            modBus.post(new RegisterEvent(registry, registries.get(registry)));
        }
        modBus.post(new FMLCommonSetupEvent()).work.forEach(Runnable::run);
        if (dist == Dist.CLIENT) {
            modBus.post(new RegisterMenuScreensEvent());
            modBus.post(new EntityRenderersEvent.RegisterRenderers());
        }
    }

    public static void main(String[] args) throws ReflectiveOperationException {
        Class<?>[] modClasses = new Class<?>[args.length];
        for (int i = 0; i < args.length; i++) modClasses[i] = Class.forName(args[i]);
        ModLoader loader = new ModLoader(Dist.CLIENT, modClasses);
        MinecraftServer server = new MinecraftServer();
        System.out.println("Logged in, knowing " + server.login().knownRecipes.size() + " recipes");
        for (int tick = 0; tick < 5; tick++) server.tickServer();
        loader.registries.forEach((registry, entries) -> System.out.println(registry.location().path() + ": " + entries.keySet()));
        for (Object tab : loader.registries.get(Registries.CREATIVE_MODE_TAB).values()) {
            System.out.println(((CreativeModeTab) tab).getDisplayName().getString() + ": " + ((CreativeModeTab) tab).getDisplayItems());
        }
    }
}
