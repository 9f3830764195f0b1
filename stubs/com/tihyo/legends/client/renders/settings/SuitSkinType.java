// Stand-in for Legends' SuitSkinType: whether suits are drawn over the player's own skin.
package com.tihyo.legends.client.renders.settings;

public enum SuitSkinType {
    PLAYER
}
