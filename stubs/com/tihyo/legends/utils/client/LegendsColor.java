// Stand-in for Legends' colour constants.
package com.tihyo.legends.utils.client;

import java.awt.Color;

public class LegendsColor {
    public static final Color BLUE = new Color(60, 120, 255);
    public static final Color WHITE = new Color(255, 255, 255);
}
