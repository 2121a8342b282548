// Stand-in host: a loaded mod.
package net.neoforged.fml;

public record ModContainer(String modId) {
}
