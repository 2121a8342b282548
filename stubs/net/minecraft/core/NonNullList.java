// Stand-in host: a list that clears to its default.
package net.minecraft.core;

import java.util.*;

/**
 * Takes null elements; the game's list rejects them.
 */
public class NonNullList<E> extends ArrayList<E> {
    private final E defaultValue;

    private NonNullList(int size, E defaultValue) {
        super(Collections.nCopies(size, defaultValue));
        this.defaultValue = defaultValue;
    }

    public static <E> NonNullList<E> withSize(int size, E defaultValue) { return new NonNullList<>(size, defaultValue); }
    @Override public void clear() { replaceAll(value -> defaultValue); }
}
