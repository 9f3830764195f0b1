// Stand-in for Forge's NonNullSupplier: a supplier that must not return null.
package net.minecraftforge.common.util;

@FunctionalInterface
public interface NonNullSupplier<T> {
    T get();
}
