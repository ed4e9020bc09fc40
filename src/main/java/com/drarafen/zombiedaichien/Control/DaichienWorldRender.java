/*
 * Each render call recentres the camera on the ninja, then draws back to front: background, ground
 * tiles, stars, zombies, bullets, the boss while it is fighting, and the ninja last, on top.
 */
package com.drarafen.zombiedaichien.Control;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.utils.Array;
import com.drarafen.zombiedaichien.Assets.DaichienAssets;

/**
 * Draws the world with a 20 x 12 camera that keeps the ninja near the left of the view.
 */
public class DaichienWorldRender {
	static final float FRUSTUM_WIDTH = 20;
	static final float FRUSTUM_HEIGHT = 12;
	SpriteBatch batcher;
	DaichienWorld world;
	OrthographicCamera cam;

	public DaichienWorldRender(SpriteBatch batcher, DaichienWorld world) {
		this.batcher = batcher;
		this.world = world;
		cam = new OrthographicCamera(FRUSTUM_WIDTH, FRUSTUM_HEIGHT);
	}

	public void render() {
		// Centred at ninja x + 6, so the view's left edge is at x - 4 and the ninja sits 4 units
		// in.
		cam.position.set(world.ninja.position.x + 6, FRUSTUM_HEIGHT / 2, 0);
		cam.update();
		batcher.setProjectionMatrix(cam.combined);
		batcher.enableBlending();
		batcher.begin();
		float left = cam.position.x - FRUSTUM_WIDTH / 2;
		// The background moves with the camera and fills the view.
		batcher.draw(DaichienAssets.bg_game, left, 0, FRUSTUM_WIDTH, FRUSTUM_HEIGHT);
		// One ground tile per whole unit from floor(left); tiles whose x is a gap are left out, so
		// 36 to 39 stay empty.
		for (float x = (float) Math.floor(left); x < left + FRUSTUM_WIDTH; x++) {
			if (!world.isGap(x)) {
				batcher.draw(DaichienAssets.dat, x, 0, 1, DaichienWorld.GROUND);
			}
		}
		draw(world.sao, DaichienAssets.ngoisao);
		draw(world.quais, DaichienAssets.zombie);
		draw(world.dans, DaichienAssets.dan);
		if (world.boss.state == 1) {
			Rectangle boss = world.boss.bounds;
			batcher.draw(DaichienAssets.boss, boss.x, boss.y, boss.width, boss.height);
		}
		Rectangle ninja = world.ninja.bounds;
		batcher.draw(DaichienAssets.ninja, ninja.x, ninja.y, ninja.width, ninja.height);
		batcher.end();
	}

	void draw(Array<Rectangle> list, TextureRegion region) {
		for (Rectangle r : list) {
			batcher.draw(region, r.x, r.y, r.width, r.height);
		}
	}
}
