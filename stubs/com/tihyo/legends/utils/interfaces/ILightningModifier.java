// Stand-in for Legends' ILightningModifier: a character that tints lightning and auras.
package com.tihyo.legends.utils.interfaces;

import java.awt.Color;

public interface ILightningModifier {
    Color getEffectColor();
}
