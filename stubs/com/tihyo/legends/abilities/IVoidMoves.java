// Stand-in for Legends' IVoidMoves: marks an ability that moves its user through the void.
package com.tihyo.legends.abilities;

public interface IVoidMoves {
}
