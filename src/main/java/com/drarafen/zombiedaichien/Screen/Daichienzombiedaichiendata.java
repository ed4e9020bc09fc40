/*
 * Holds one static flag, false at class load, shared across screens.
 */
package com.drarafen.zombiedaichien.Screen;

/**
 * Set when no full-screen ad may be shown; the splash and the play screen clear it.
 */
public class Daichienzombiedaichiendata {
	public static boolean check_ad;
}
