// Stand-in host: a sound's volume category.
package net.minecraft.sounds;

public enum SoundSource {
    HOSTILE, NEUTRAL
}
