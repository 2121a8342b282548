// Stand-in host: common setup.
package net.neoforged.fml.event.lifecycle;

import java.util.*;
import net.neoforged.bus.api.*;

public class FMLCommonSetupEvent extends Event {
    public final ArrayList<Runnable> work = new ArrayList<>();

    /**
     * Returns nothing, unlike NeoForge, which returns a future.
     */
    public void enqueueWork(Runnable task) { work.add(task); }
}
