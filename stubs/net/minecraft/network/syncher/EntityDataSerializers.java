// Stand-in for Minecraft's EntityDataSerializers: the synched value types.
package net.minecraft.network.syncher;

public class EntityDataSerializers {
    public static final EntityDataSerializer<Integer> f_135028_ = v -> v;
    public static final EntityDataSerializer<Float> f_135029_ = v -> v;
    public static final EntityDataSerializer<Boolean> f_135035_ = v -> v;
}
