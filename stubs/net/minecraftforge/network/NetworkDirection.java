// Stand-in for Forge's NetworkDirection: which way a play message travels.
package net.minecraftforge.network;

public enum NetworkDirection {
    PLAY_TO_SERVER, PLAY_TO_CLIENT;

    public boolean isToServer() {
        return this == PLAY_TO_SERVER;
    }
}
