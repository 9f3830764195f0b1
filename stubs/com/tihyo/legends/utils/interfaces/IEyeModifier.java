// Stand-in for Legends' IEyeModifier: a character that tints eye beams.
package com.tihyo.legends.utils.interfaces;

import java.awt.Color;

public interface IEyeModifier {
    Color getEffectColor();
}
