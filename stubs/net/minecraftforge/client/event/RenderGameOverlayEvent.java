// Stand-in for Forge's overlay events: the debug screen's left lines.
package net.minecraftforge.client.event;

import java.util.ArrayList;

public class RenderGameOverlayEvent {

    public static class Text extends RenderGameOverlayEvent {
        private final ArrayList<String> left;
        public Text(ArrayList<String> left) { this.left = left; }
        public ArrayList<String> getLeft() { return left; }
    }
}
