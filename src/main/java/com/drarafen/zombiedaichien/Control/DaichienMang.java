/*
 * Static, so it carries across levels; the shop adds lives, hits take them away.
 */
package com.drarafen.zombiedaichien.Control;

/**
 * Lives left.
 */
public class DaichienMang {
	public static int mang = 3;
}
