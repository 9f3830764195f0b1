// Stand-in for Legends' IDontProne: marks an ability during which the user is not knocked prone.
package com.tihyo.legends.abilities;

public interface IDontProne {
}
