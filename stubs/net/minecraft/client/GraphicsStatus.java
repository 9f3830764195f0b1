// Stand-in for Minecraft's graphics mode setting.
package net.minecraft.client;

public enum GraphicsStatus {
    FANCY(1), FABULOUS(2);

    private final int id;

    GraphicsStatus(int id) {
        this.id = id;
    }

    public int m_90486_() {
        return id;
    }
}
