// Stand-in host: the dispenser that is dispensing.
package net.minecraft.core.dispenser;

import net.minecraft.core.*;
import net.minecraft.server.level.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.phys.*;

public record BlockSource(ServerLevel level, BlockPos pos, BlockState state) {
    public Vec3 center() { return pos.getCenter(); }
}
