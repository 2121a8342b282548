// Stand-in host: a player's inventory, menus and actions.
package net.minecraft.world.entity.player;

import java.util.function.*;
import net.minecraft.core.*;
import net.minecraft.network.*;
import net.minecraft.server.level.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.item.*;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.phys.*;
import net.neoforged.neoforge.common.*;
import net.neoforged.neoforge.event.entity.player.*;

public abstract class Player extends LivingEntity {
    private final Inventory inventory = new Inventory(this);
    public AbstractContainerMenu containerMenu;
    public AbstractContainerMenu clientMenu;

    protected Player(Level level) { super(EntityType.PLAYER, level); }

    public Inventory getInventory() { return inventory; }

    /**
     * No throw motion or pickup delay is set, unlike the real drop.
     */
    public ItemEntity drop(ItemStack stack, boolean includeThrowerName) {
        ItemEntity item = new ItemEntity(level(), getEyePosition(), stack);
        level().addFreshEntity(item);
        return item;
    }

    /**
     * Uses container id 1 and builds the client menu from the buffer, with no packet.
     */
    public void openMenu(MenuProvider provider, Consumer<RegistryFriendlyByteBuf> extraData) {
        containerMenu = provider.createMenu(1, inventory, this);
        RegistryFriendlyByteBuf buffer = new RegistryFriendlyByteBuf();
        extraData.accept(buffer);
        clientMenu = containerMenu.getType().factory().create(1, inventory, buffer);
    }

    public void attack(Entity target) {
        if (!NeoForge.EVENT_BUS.post(new AttackEntityEvent(this)).isCanceled()) {
            // Always deals 1 damage; real attacks scale with attack damage.
            target.hurtServer((ServerLevel) level(), damageSources().playerAttack(this), 1);
        }
    }

    public InteractionResult useItem(InteractionHand hand) {
        PlayerInteractEvent event = NeoForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickItem(this));
        return event.isCanceled() ? event.getCancellationResult() : getItemInHand(hand).getItem().use(level(), this, hand);
    }

    public InteractionResult useItemOn(BlockPos pos) {
        PlayerInteractEvent event = NeoForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickBlock(this));
        BlockState state = level().getBlockState(pos);
        return event.isCanceled() ? event.getCancellationResult() : state.getBlock().useWithoutItem(state, level(), pos, this, new BlockHitResult(pos.getCenter()));
    }
}
