/*
 * DaichienWorld adds one to totalStar for each star touched.
 */
package com.drarafen.zombiedaichien.Control;

/**
 * Banked score and the stars picked up in the current level.
 */
public class DaichienScore {
	public static int totalScore;
	public static int totalStar;
}
