// Stand-in host: the sounds used, by id.
package net.minecraft.sounds;

public final class SoundEvents {
    public static final String BOOK_PAGE_TURN = "minecraft:item.book.page_turn";
}
