// Stand-in host: entity types and their sizes.
package net.minecraft.world.entity;

import net.minecraft.resources.*;
import net.minecraft.world.entity.monster.*;
import net.minecraft.world.entity.monster.zombie.*;
import net.minecraft.world.entity.npc.villager.*;
import net.minecraft.world.level.*;

public class EntityType<T extends Entity> {
    public static final EntityType<Zombie> ZOMBIE = new EntityType<>(0.6F, 1.95F);
    public static final EntityType<Monster> SKELETON = new EntityType<>(0.6F, 1.99F);
    public static final EntityType<Villager> VILLAGER = new EntityType<>(0.6F, 1.95F);
    public static final EntityType<Entity> PLAYER = new EntityType<>(0.6F, 1.8F), ITEM = new EntityType<>(0.25F, 0.25F);
    final float width;
    final float height;

    private EntityType(float width, float height) {
        this.width = width;
        this.height = height;
    }

    public interface EntityFactory<T extends Entity> {
        T create(EntityType<T> type, Level level);
    }

    public static class Builder<T extends Entity> {
        private float width;
        private float height;

        /**
         * Drops the factory and category, so built types cannot create entities, unlike real ones.
         */
        public static <T extends Entity> Builder<T> of(EntityFactory<T> factory, MobCategory category) { return new Builder<>(); }
        /**
         * These three settings are ignored here.
         */
        public Builder<T> clientTrackingRange(int chunks) { return this; }
        public Builder<T> updateInterval(int ticks) { return this; }
        public Builder<T> noSave() { return this; }
        public EntityType<T> build(ResourceKey<EntityType<?>> key) { return new EntityType<>(width, height); }

        public Builder<T> sized(float width, float height) {
            this.width = width;
            this.height = height;
            return this;
        }
    }
}
