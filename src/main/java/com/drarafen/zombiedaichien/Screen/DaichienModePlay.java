/*
 * Draws eight level tiles and an exit box with an 800 x 480 camera. On a fresh tap it checks the
 * exit first, then each open tile. A tile sets DaichienLevel.state, sets the boss health for
 * levels 4 to 7, and builds the play screen. The back key returns to the menu.
 */
package com.drarafen.zombiedaichien.Screen;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;
import com.drarafen.zombiedaichien.Assets.DaichienAssets;
import com.drarafen.zombiedaichien.Control.DaichienCollision;
import com.drarafen.zombiedaichien.Control.DaichienLevel;
import com.drarafen.zombiedaichien.Control.DaichienMauNinja;
import com.drarafen.zombiedaichien.Control.DaichienScreenGame;
import com.drarafen.zombiedaichien.Control.DaichienStatusGame;

/**
 * Level select: levels 0 to 3 in the top row, the boss levels 4 to 7 below. Locked levels are
 * dimmed and do not start.
 */
public class DaichienModePlay implements Screen {
	Game game;
	OrthographicCamera guicam;
	SpriteBatch batcher;
	Vector3 touch;
	Rectangle[] levels;
	TextureRegion[] man;
	Rectangle thoat;

	public DaichienModePlay(final Game game) {
		this.game = game;
		DaichienScreenGame.state = 3;
		// The camera is centred on 400, 240, so drawing and taps use 800 x 480 units whatever the
		// screen size.
		guicam = new OrthographicCamera(800, 480);
		guicam.position.set(800 / 2, 480 / 2, 0);
		batcher = new SpriteBatch();
		touch = new Vector3();
		levels = new Rectangle[8];
		for (int i = 0; i < 8; i++) {
			// Level 5 sits at x 40 + 190 = 230, y 140.
			levels[i] = new Rectangle(40 + 190 * (i % 4), i < 4 ? 280 : 140, 150, 48);
		}
		thoat = new Rectangle(710, 400, 70, 70);
		man = new TextureRegion[] { DaichienAssets.man1, DaichienAssets.man2, DaichienAssets.man3, DaichienAssets.man4 };
		Gdx.input.setInputProcessor(new InputAdapter() {
			@Override
			public boolean keyDown(int keycode) {
				if (keycode == Keys.BACK) {
					game.setScreen(new DaichienMenu(game));
				}
				return super.keyDown(keycode);
			}
		});
		// Catching the back key keeps the system from handling it, so the adapter above receives
		// it.
		Gdx.input.setCatchBackKey(true);
	}

	/**
	 * Levels 0 and 4 are always open; each other level opens when the one before it is won.
	 */
	public static boolean isOpen(int level) {
		// Built on each call, so it reads the flags as they currently stand; level must be 0 to 7.
		boolean[] open = { true, DaichienStatusGame.checkman2, DaichienStatusGame.checkman3, DaichienStatusGame.checkman4,
				true, DaichienStatusGame.checkman6, DaichienStatusGame.checkman7, DaichienStatusGame.checkman8 };
		return open[level];
	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		guicam.update();
		batcher.setProjectionMatrix(guicam.combined);
		batcher.begin();
		batcher.draw(DaichienAssets.bg_mode, 0, 0, 800, 480);
		for (int i = 0; i < 8; i++) {
			batcher.setColor(isOpen(i) ? Color.WHITE : Color.DARK_GRAY);
			batcher.draw(man[i % 4], levels[i].x, levels[i].y, levels[i].width, levels[i].height);
			// Labels show i + 1, so players see 1 to 8.
			DaichienAssets.font.draw(batcher, String.valueOf(i + 1), levels[i].x + 65, levels[i].y + 40);
		}
		// Reset so later draws are not dimmed.
		batcher.setColor(Color.WHITE);
		batcher.draw(DaichienAssets.bt_thoat_mode, thoat.x, thoat.y, thoat.width, thoat.height);
		batcher.end();
		if (Gdx.input.justTouched()) {
			// Turns the screen's top-left, y-down touch into camera units.
			guicam.unproject(touch.set(Gdx.input.getX(), Gdx.input.getY(), 0));
			if (DaichienCollision.pointInRectangle(thoat, touch.x, touch.y)) {
				DaichienAssets.playSound(DaichienAssets.sound_click);
				game.setScreen(new DaichienMenu(game));
				// Returns at once after setScreen, so this screen does nothing more this frame.
				return;
			}
			for (int i = 0; i < 8; i++) {
				if (isOpen(i) && DaichienCollision.pointInRectangle(levels[i], touch.x, touch.y)) {
					DaichienAssets.playSound(DaichienAssets.sound_click);
					DaichienLevel.state = i;
					if (i >= 4) {
						// Level 4 gets 50 and level 7 gets 200; levels 0 to 3 leave mau_boss as it
						// is.
						DaichienMauNinja.mau_boss = 50 * (i - 3);
					}
					game.setScreen(new DaichienPlayGameScreen(game));
					return;
				}
			}
		}
	}

	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void show() {
	}

	@Override
	public void hide() {
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	@Override
	public void dispose() {
		// Only the batch is owned here; the textures belong to DaichienAssets.
		batcher.dispose();
	}
}
