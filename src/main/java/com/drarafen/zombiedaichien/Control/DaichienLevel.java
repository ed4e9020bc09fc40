/*
 * Set by the level select before the play screen is built; DaichienWorld reads it.
 */
package com.drarafen.zombiedaichien.Control;

/**
 * The level being played: 0 to 3 end at a distance, 4 to 7 when the boss dies.
 */
public class DaichienLevel {
	public static int state;
}
