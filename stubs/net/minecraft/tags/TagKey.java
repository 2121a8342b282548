// Stand-in host: a tag and its members.
package net.minecraft.tags;

import java.util.*;

public record TagKey<T>(String location, Set<T> values) {
}
