// Stand-in for Forge 47's ModConfig: its Type alone.
package net.minecraftforge.fml.config;

public class ModConfig {
    public enum Type { COMMON, CLIENT, SERVER }
}
