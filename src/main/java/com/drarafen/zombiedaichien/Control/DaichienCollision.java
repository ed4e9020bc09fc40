/*
 * Tests whether a point lies in a rectangle, edges included, for the screens' tap checks.
 */
package com.drarafen.zombiedaichien.Control;

import com.badlogic.gdx.math.Rectangle;

public class DaichienCollision {
	public static boolean pointInRectangle(Rectangle r, float x, float y) {
		return r.x <= x && r.x + r.width >= x && r.y <= y && r.y + r.height >= y;
	}
}
