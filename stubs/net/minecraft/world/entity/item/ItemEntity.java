// Stand-in host: a stack dropped into a level.
package net.minecraft.world.entity.item;

import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;

public class ItemEntity extends Entity {
    private final ItemStack item;

    /**
     * Starts motionless; real item entities get random motion.
     */
    public ItemEntity(Level level, Vec3 position, ItemStack item) {
        super(EntityType.ITEM, level);
        setPos(position);
        this.item = item;
    }

    public ItemStack getItem() { return item; }
}
