/*
 * Plain data the world changes: updateNinja moves position by velocity and copies it into bounds,
 * which collisions and the renderer use, at WIDTH by HEIGHT.
 */
package com.drarafen.zombiedaichien.Object;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

/**
 * The player. state: 1 on the ground, 2 in the air, 3 dying, 4 dead. state_baove is 1 while the
 * shield is on, state_chamquai 1 while an enemy touches it.
 */
public class DaichienNinja {
	public static final float WIDTH = 1;
	public static final float HEIGHT = 1.6f;
	public final Vector2 position;
	public final Vector2 velocity = new Vector2();
	public final Rectangle bounds;
	public int state = 1;
	public int state_baove;
	public int state_chamquai;
	public float stateTime;

	public DaichienNinja(float x, float y) {
		position = new Vector2(x, y);
		bounds = new Rectangle(x, y, WIDTH, HEIGHT);
	}
}
