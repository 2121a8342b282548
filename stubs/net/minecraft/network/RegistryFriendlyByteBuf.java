// Stand-in host: data sent with a menu.
package net.minecraft.network;

import java.util.*;
import net.minecraft.core.*;

public class RegistryFriendlyByteBuf extends ArrayDeque<Integer> {
    public void writeBlockPos(BlockPos pos) {
        add(pos.getX());
        add(pos.getY());
        add(pos.getZ());
    }

    public BlockPos readBlockPos() { return new BlockPos(poll(), poll(), poll()); }
}
