// Stand-in host: an entity that opens containers.
package net.minecraft.world.entity;

public interface ContainerUser {
}
