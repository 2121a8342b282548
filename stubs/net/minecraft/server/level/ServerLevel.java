// Stand-in host: the server's level.
package net.minecraft.server.level;

import java.util.*;
import net.minecraft.server.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;
import net.neoforged.neoforge.common.*;
import net.neoforged.neoforge.event.tick.*;

public class ServerLevel extends Level {
    private boolean thundering;

    public ServerLevel(MinecraftServer server) { super(server); }

    public boolean isThundering() { return thundering; }
    public void setWeatherParameters(int clearTime, int weatherTime, boolean raining, boolean thundering) { this.thundering = thundering; }

    public void tick() {
        for (Entity entity : List.copyOf(entities)) {
            if (entity.isRemoved()) continue;
            entity.tick();
            NeoForge.EVENT_BUS.post(new EntityTickEvent.Post(entity));
        }
        entities.removeIf(Entity::isRemoved);
        List.copyOf(tickers.values()).forEach(Runnable::run);
    }

    /**
     * Only hurts living entities within twice the radius and ignores the interaction; the game's
     * explosion also breaks blocks and pushes entities.
     */
    public void explode(Entity source, double x, double y, double z, float radius, ExplosionInteraction interaction) {
        Vec3 center = new Vec3(x, y, z);
        for (LivingEntity entity : getEntitiesOfClass(LivingEntity.class, new AABB(center, center).inflate(radius * 2), entity -> true)) {
            double nearness = 1 - Math.sqrt(entity.distanceToSqr(center)) / (radius * 2);
            if (nearness > 0) entity.hurtServer(this, entity.damageSources().explosion(source, null), (float) (nearness * 4 * radius));
        }
    }
}
