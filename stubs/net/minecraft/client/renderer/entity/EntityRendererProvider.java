// Stand-in host: makes the renderer of an entity type.
package net.minecraft.client.renderer.entity;

public interface EntityRendererProvider {
    Object create(Context context);

    class Context {
    }
}
