// Stand-in for the game's KeyMapping (not the game): counts the presses of its key until consumed.
package net.minecraft.client;

public class KeyMapping {

    private final int key;
    private int clicks;

    public KeyMapping(String name, int key, String category) { this.key = key; }

    /** Host side: a press of keyCode, which counts when it is this mapping's key. */
    public void press(int keyCode) { if (keyCode == key) clicks++; }

    public boolean m_90859_() {
        if (clicks == 0) return false;
        clicks--;
        return true;
    }
}
