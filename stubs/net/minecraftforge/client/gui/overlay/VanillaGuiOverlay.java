// Stand-in for Forge 47's VanillaGuiOverlay: two of its layers.
package net.minecraftforge.client.gui.overlay;

public enum VanillaGuiOverlay {
    HOTBAR, CROSSHAIR;

    /**
     * Unnamed here, unlike Forge's registered overlays.
     */
    private final NamedGuiOverlay type = new NamedGuiOverlay();

    public NamedGuiOverlay type() { return type; }
}
