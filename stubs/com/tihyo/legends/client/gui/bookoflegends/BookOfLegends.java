// Stand-in for Legends' Book of Legends screen: only its tick-to-time text is used (the screen is not rebuilt).
package com.tihyo.legends.client.gui.bookoflegends;

public class BookOfLegends {
    /** Ticks as seconds, e.g. 80 gives "4s" and 50 gives "2.5s". */
    public static String getTimeConverstion(int ticks) {
        return ticks % 20 == 0 ? ticks / 20 + "s" : ticks / 20.0 + "s";
    }
}
