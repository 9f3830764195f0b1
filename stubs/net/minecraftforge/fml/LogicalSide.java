// Stand-in for Forge's LogicalSide: the client or the (possibly integrated) server side of a tick.
package net.minecraftforge.fml;

public enum LogicalSide {
    CLIENT, SERVER;

    public boolean isClient() { return this == CLIENT; }

    public boolean isServer() { return this == SERVER; }
}
