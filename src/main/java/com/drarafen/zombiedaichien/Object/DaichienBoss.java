/*
 * Holds only a hit box and a state; DaichienWorld moves bounds.x each frame while the state is 1,
 * and sets 3 when the boss's health runs out.
 */
package com.drarafen.zombiedaichien.Object;

import com.badlogic.gdx.math.Rectangle;

/**
 * The boss of levels 4 to 7. state: 0 not in the level, 1 fighting, 3 dead.
 */
public class DaichienBoss {
	public static final float WIDTH = 2.5f;
	public static final float HEIGHT = 3;
	public final Rectangle bounds;
	public int state;

	public DaichienBoss(float x, float y) {
		bounds = new Rectangle(x, y, WIDTH, HEIGHT);
	}
}
