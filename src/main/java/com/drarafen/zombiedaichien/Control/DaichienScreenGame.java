/*
 * Set in each screen's constructor; DaichienModePlay sets 3.
 */
package com.drarafen.zombiedaichien.Control;

/**
 * The current screen: 0 load, 1 menu, 2 shop, 3 level select, 4 play.
 */
public class DaichienScreenGame {
	public static int state;
}
