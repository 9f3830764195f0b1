// Stand-in for Legends' LegendsCharacter: a character an entity becomes, made of a suit.
package com.tihyo.legends.character;

import com.tihyo.legends.armors.LegendsSuit;

public abstract class LegendsCharacter {
    public abstract LegendsSuit getSuit();
}
