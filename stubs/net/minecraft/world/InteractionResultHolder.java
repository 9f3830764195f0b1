// Stand-in for Minecraft's InteractionResultHolder: a use outcome plus the resulting object.
package net.minecraft.world;

public class InteractionResultHolder<T> {
    private final T object;

    private InteractionResultHolder(T object) {
        this.object = object;
    }

    public T m_19095_() { return object; }

    /**
     * All four factories build the same holder; Minecraft's also store an InteractionResult.
     */
    public static <T> InteractionResultHolder<T> m_19090_(T o) { return new InteractionResultHolder<>(o); }
    public static <T> InteractionResultHolder<T> m_19096_(T o) { return new InteractionResultHolder<>(o); }
    public static <T> InteractionResultHolder<T> m_19098_(T o) { return new InteractionResultHolder<>(o); }
    public static <T> InteractionResultHolder<T> m_19100_(T o) { return new InteractionResultHolder<>(o); }
}
