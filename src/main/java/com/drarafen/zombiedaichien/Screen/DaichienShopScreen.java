/*
 * Builds the shop from widgets shared in DaichienAssets: the constructor puts the buy and equip
 * buttons into the shop table, then adds the table and the play and exit buttons to this screen's
 * own stage. Each frame, render draws the background through its own camera, then the stage, then
 * DaichienShopCounter's drawing. It then polls the play and exit buttons' checked flags to switch
 * screens. The Android back key reaches the menu through an adapter placed ahead of the stage in
 * the multiplexer.
 */
package com.drarafen.zombiedaichien.Screen;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.drarafen.zombiedaichien.Assets.DaichienAssets;
import com.drarafen.zombiedaichien.Control.DaichienScreenGame;
import com.drarafen.zombiedaichien.Control.DaichienShopCounter;

/**
 * The shop before play: buy and equip, then go on to level select, or back to the menu.
 */
public class DaichienShopScreen implements Screen {
	Game game;
	OrthographicCamera guicam;
	SpriteBatch batcher;
	Stage stage;
	InputMultiplexer input;

	public DaichienShopScreen(final Game game) {
		this.game = game;
		DaichienScreenGame.state = 2;
		// The camera spans 800 by 480 and is centred at 400,240, so the background drawn at 0,0
		// with size 800 by 480 fills it exactly.
		guicam = new OrthographicCamera(800, 480);
		guicam.position.set(800 / 2, 480 / 2, 0);
		batcher = new SpriteBatch();
		stage = new Stage(800, 480, true);
		((OrthographicCamera) stage.getCamera()).setToOrtho(false, 800, 480);
		DaichienAssets.table_shop.addActor(DaichienAssets.btmua);
		DaichienAssets.table_shop.addActor(DaichienAssets.bt_trangbi);
		stage.addActor(DaichienAssets.table_shop);
		stage.addActor(DaichienAssets.bt_choi_shop);
		stage.addActor(DaichienAssets.bt_thoat_shop);
		DaichienShopCounter.chon(0);
		input = new InputMultiplexer();
		input.addProcessor(new InputAdapter() {
			@Override
			public boolean keyDown(int keycode) {
				if (keycode == Keys.BACK) {
					game.setScreen(new DaichienMenu(game));
				}
				// Returns InputAdapter's default of false, so the key is also passed on to the
				// stage.
				return super.keyDown(keycode);
			}
		});
		input.addProcessor(stage);
	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		guicam.update();
		batcher.setProjectionMatrix(guicam.combined);
		batcher.begin();
		batcher.draw(DaichienAssets.bg_shop, 0, 0, 800, 480);
		batcher.end();
		stage.draw();
		// Runs after stage.draw, so anything it draws with batcher lands on top of the stage's
		// actors.
		DaichienShopCounter.onstage(batcher);
		if (DaichienAssets.bt_choi_shop.isChecked()) {
			// The buttons are static and outlive this screen, so the flag is cleared before
			// switching; left set, the next shop screen would switch away on its first frame.
			DaichienAssets.bt_choi_shop.setChecked(false);
			DaichienAssets.playSound(DaichienAssets.sound_click);
			game.setScreen(new DaichienModePlay(game));
		}
		if (DaichienAssets.bt_thoat_shop.isChecked()) {
			DaichienAssets.bt_thoat_shop.setChecked(false);
			DaichienAssets.playSound(DaichienAssets.sound_click);
			game.setScreen(new DaichienMenu(game));
		}
		// Set on every frame rather than once, so this screen's multiplexer takes input back
		// whenever the shop is current.
		Gdx.input.setInputProcessor(input);
		Gdx.input.setCatchBackKey(true);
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
		batcher.dispose();
		stage.dispose();
	}
}
