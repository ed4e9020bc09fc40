/*
 * Static state shared across screens: DaichienSave fills and writes the settings and unlocks, and
 * the shop reads and changes coins, its flags and checkSung.
 */
package com.drarafen.zombiedaichien.Control;

/**
 * Settings, unlocked levels, coins and the shop's flags.
 */
public class DaichienStatusGame {
	public static boolean checkNhacnen = true;
	public static boolean checkNhacHieuUng = true;
	/**
	 * True while the menu's settings, info and help buttons may act.
	 */
	public static boolean checkNut = true;
	/**
	 * Ammo and double score can be bought once per game while these are true.
	 */
	public static boolean checkMuaDan = true;
	public static boolean checkMuaNhanDoi = true;
	/**
	 * 1 doubles the score.
	 */
	public static int check_nhandoi;
	public static int coin;
	/**
	 * Guns 1 to 3 bought in the shop, by gun number.
	 */
	public static boolean[] checkSung = new boolean[4];
	/**
	 * Each checkmanN opens the level at index N - 1 in DaichienModePlay.isOpen, so checkman2 opens
	 * index 1.
	 */
	public static boolean checkman2;
	public static boolean checkman3;
	public static boolean checkman4;
	public static boolean checkman6;
	public static boolean checkman7;
	public static boolean checkman8;
}
