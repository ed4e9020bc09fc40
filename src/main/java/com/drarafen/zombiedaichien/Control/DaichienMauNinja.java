/*
 * mau refills to 3 on each lost life; the level select sets mau_boss.
 */
package com.drarafen.zombiedaichien.Control;

/**
 * Health of the ninja in the current life, and of the boss on levels 4 to 7.
 */
public class DaichienMauNinja {
	public static int mau = 3;
	public static int mau_boss = 50;
}
