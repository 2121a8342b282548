// Stand-in host: draws nothing.
package net.minecraft.client.renderer.entity;

public class ThrownItemRenderer {
    public ThrownItemRenderer(EntityRendererProvider.Context context) { }
}
