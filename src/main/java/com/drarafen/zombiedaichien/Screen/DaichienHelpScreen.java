/*
 * Shows a full-screen help image with a shared exit button, and returns to the menu when that
 * button is checked or the Android back key is pressed. The game reference is kept in a static
 * field so the static back() can switch screens without an instance.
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
import com.drarafen.zombiedaichien.Control.DaichienStatusGame;

public class DaichienHelpScreen implements Screen {
	/**
	 * Static, and overwritten by each new instance; back() reads it, so it stays null until a help
	 * screen has been constructed.
	 */
	static Game game;
	InputMultiplexer input;
	OrthographicCamera guicam;
	SpriteBatch batcher;
	
	Stage stage;

	public DaichienHelpScreen(Game game) {
		DaichienHelpScreen.game=game;
		guicam = new OrthographicCamera(800, 480);
		guicam.position.set(800 / 2, 480 / 2, 0);
		batcher = new SpriteBatch();	
		stage = new Stage(800, 480, true);
		stage.addActor(DaichienAssets.bt_thoatHELP);
		((OrthographicCamera) stage.getCamera()).setToOrtho(false, 800, 480);
		
		
	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		guicam.update();
		batcher.setProjectionMatrix(guicam.combined);
		batcher.enableBlending();
		batcher.begin();
		batcher.draw(DaichienAssets.bg_help, 0, 0, 800,480);
		batcher.end();
		stage.draw();
		// The button is polled each frame rather than given a listener: a click toggles its
		// checked flag, and the next render sees the flag and switches to a new menu.
		if(DaichienAssets.bt_thoatHELP.isChecked())
		{
			game.setScreen(new DaichienMenu(game));
			DaichienAssets.bt_thoatHELP.setChecked(false);// để lúc back trở về không bị mắc kẹt
			DaichienAssets.playSound(DaichienAssets.sound_click);
			DaichienStatusGame.checkNut=true;
		}
		// The multiplexer is rebuilt and reinstalled every frame. The key adapter comes first and
		// returns false through super.keyDown, so events still reach the stage and its exit
		// button.
		input = new InputMultiplexer();
		input.addProcessor(new InputAdapter() {
			@Override
			public boolean keyDown(int keycode) {
				if (keycode == Keys.BACK) {
					game.setScreen(new DaichienMenu(game));
				}
				return super.keyDown(keycode);
			}
		});
		input.addProcessor(stage);
		Gdx.input.setInputProcessor(input);
		Gdx.input.setCatchBackKey(true);// bắt bàn phím back trên android
	}
	public static void back()
	{
		game.setScreen(new DaichienMenu(game));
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
