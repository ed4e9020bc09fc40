/*
 * Each shot costs one soDan; each bullet deals state + 1 to the boss.
 */
package com.drarafen.zombiedaichien.Control;

/**
 * Ammo left and the gun in use: 0 the starting gun, 1 to 3 the guns of the shop.
 */
public class DaichienSung {
	public static int soDan = 200;
	public static int state;
}
