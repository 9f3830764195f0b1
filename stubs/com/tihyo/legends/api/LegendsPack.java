// Stand-in for Legends' LegendsPack: a content pack that registers itself with the Legends pack manager.
package com.tihyo.legends.api;

public abstract class LegendsPack {
    public abstract String getName();

    public abstract String getId();
}
