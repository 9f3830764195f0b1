// Stand-in for Legends' IIndestructibleEntity: marks an entity Legends' effects never destroy.
package com.tihyo.legends.utils.interfaces;

public interface IIndestructibleEntity {
}
