// Stand-in host: the feature flags a menu type needs.
package net.minecraft.world.flag;

public enum FeatureFlags {
    VANILLA_SET
}
