// Stand-in for Minecraft 1.20.1's GuiGraphics: fill records each rectangle as "x1,y1,x2,y2 AARRGGBB".
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

public class GuiGraphics {
    public final List<String> fills = new ArrayList<>();

    public void m_280509_(int x1, int y1, int x2, int y2, int argb) {
        fills.add(String.format("%d,%d,%d,%d %08X", x1, y1, x2, y2, argb));
    }
}
