// Stand-in for Legends' MixinHooks: values the client render hooks read, such as the glow range.
package com.tihyo.legends.utils;

public class MixinHooks {
    public static double glowingRange;
}
