// Stand-in for Legends' IHeatVisionSound2: marks a character that uses the second heat-vision sound set.
package com.tihyo.legends.abilities;

public interface IHeatVisionSound2 {
}
