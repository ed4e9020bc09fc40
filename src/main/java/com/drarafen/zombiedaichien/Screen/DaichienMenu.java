/*
 * Runs the main menu: an animated start button that leads to the shop screen, a stage of buttons,
 * and two overlays for settings and info that open while the static ischeckCaidat and
 * ischeckThongtin flags are set. Each frame, render calls draw, which paints the background, turns
 * taps into 800x480 camera space, tests them against fixed rectangles and reinstalls input. render
 * then layers whichever overlay is open, plus the settings highlights. Toggles are saved through
 * DaichienSave.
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
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.drarafen.zombiedaichien.Assets.DaichienAssets;
import com.drarafen.zombiedaichien.Control.DaichienCollision;
import com.drarafen.zombiedaichien.Control.DaichienSave;
import com.drarafen.zombiedaichien.Control.DaichienScreenGame;
import com.drarafen.zombiedaichien.Control.DaichienStatusGame;
import com.drarafen.zombiedaichien.main.DaichienThayMaTroiDay;

public class DaichienMenu implements Screen {
	/**
	 * Static so that showHelp can switch screens; each new menu overwrites it.
	 */
	static Game game;
	OrthographicCamera guicam;
	SpriteBatch batcher;
	float stateTime;
	/**
	 * Tap areas are in 800x480 camera units. checkbatdau matches where the start-button frame is
	 * drawn, and checkthongtin covers the full width from y 100 to 440.
	 */
	Rectangle checkbatdau;
	Vector3 vector3_batdau;
	Rectangle checknhacnen;
	Vector3 vector3_nhacnen;
	Rectangle checknhachieuung;
	Vector3 vector3_nhachieuung;
	Vector3 vector3_thongtin;
	Rectangle checkthongtin;
	Stage stage;
	public static boolean ischeckThongtin = false;
	public static boolean ischeckCaidat=false;
	Stage stageInfo;
	Stage stageCaidat;
	InputMultiplexer input;

	public DaichienMenu(Game game) {
		DaichienMenu.game = game;
		guicam = new OrthographicCamera(800, 480);
		guicam.position.set(800 / 2, 480 / 2, 0);
		batcher = new SpriteBatch();
		stateTime = 0;
		checkbatdau = new Rectangle(320, 20, 130, 130);
		vector3_batdau = new Vector3();
		// The music row spans y 240 to 305 and the effects row y 160 to 225, so they never overlap
		// and at most one toggle fires per tap.
		checknhacnen = new Rectangle(216, 240, 365, 65);
		vector3_nhacnen = new Vector3();
		checknhachieuung = new Rectangle(216, 160, 365, 65);
		vector3_nhachieuung = new Vector3();
		vector3_thongtin = new Vector3();
		checkthongtin = new Rectangle(0, 100, 800, 340);
		// stage and stageCaidat are handed to the input multiplexer, but stageInfo never is. It is
		// only drawn, and the rectangle test in render closes it instead.
		stage = new Stage(800, 480, true);
		((OrthographicCamera) stage.getCamera()).setToOrtho(false, 800, 480);// dua
																				// camera
																				// cua
																				// stage
																				// ve
																				// giong
																				// nhu
																				// cac
																				// camera
																				// khac
		stage.addActor(DaichienAssets.bt_thoat_menu);
		stage.addActor(DaichienAssets.bt_caidat);
		stage.addActor(DaichienAssets.bt_thongtin);
		stage.addActor(DaichienAssets.bt_help);
		stageCaidat = new Stage(800, 480, true);
		((OrthographicCamera) stageCaidat.getCamera()).setToOrtho(false, 800, 480);
		stageCaidat.addActor(DaichienAssets.table_caidat);
		stageInfo = new Stage(800, 480, true);
		((OrthographicCamera) stageInfo.getCamera()).setToOrtho(false, 800, 480);
		stageInfo.addActor(DaichienAssets.table_thongtin);
		DaichienScreenGame.state = 1;
		DaichienStatusGame.checkNut = true;
		DaichienThayMaTroiDay.myHandler.request_banner();

	}

	public void draw() {
		Gdx.gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		guicam.update();
		batcher.setProjectionMatrix(guicam.combined);

		batcher.begin();
		batcher.draw(DaichienAssets.bg_menu, 0, 0, 800, 480);
		TextureRegion frame = DaichienAssets.animation_bt_batdau.getKeyFrame(stateTime, true);
		batcher.draw(frame, 320, 20, 130, 130);

		batcher.end();

		stage.draw();
		// kiem tra xem co click va bound cho bt bat dau hoac setting vaf thong
		// tin ko
		if (Gdx.input.justTouched() && !ischeckCaidat&& !ischeckThongtin) {
			guicam.unproject(vector3_batdau.set(Gdx.input.getX(), Gdx.input.getY(), 0));
			if (DaichienCollision.pointInRectangle(checkbatdau, vector3_batdau.x, vector3_batdau.y)) {
				game.setScreen(new DaichienShopScreen(game));
				DaichienThayMaTroiDay.myHandler.hide_banner();
				if (DaichienStatusGame.checkNhacHieuUng)
					DaichienAssets.sound_click.play();
				DaichienAssets.sound_menu.stop();

			}
		}
		if (Gdx.input.justTouched() && ischeckCaidat) {
			guicam.unproject(vector3_nhacnen.set(Gdx.input.getX(), Gdx.input.getY(), 0));
			if (DaichienCollision.pointInRectangle(checknhacnen, vector3_nhacnen.x, vector3_nhacnen.y)) {
				// The toggle is saved before the music is started or paused. The click sound
				// depends on the effects flag, not on the music flag.
				DaichienStatusGame.checkNhacnen = !DaichienStatusGame.checkNhacnen;
				DaichienSave.saveMusic(DaichienStatusGame.checkNhacnen);
				if (DaichienStatusGame.checkNhacnen) {
					DaichienAssets.sound_menu.play();
					DaichienAssets.sound_menu.isLooping();
				} else {
					DaichienAssets.sound_menu.pause();
				}
				if (DaichienStatusGame.checkNhacHieuUng)
					DaichienAssets.sound_click.play();
				// Returning ends draw early, so the input rebuild below is skipped for this frame
				// and the previous processor stays installed; render still goes on to draw the
				// overlays.
				return;
			}
		}
		if (Gdx.input.justTouched() && ischeckCaidat) {
			guicam.unproject(vector3_nhachieuung.set(Gdx.input.getX(), Gdx.input.getY(), 0));
			if (DaichienCollision.pointInRectangle(checknhachieuung, vector3_nhachieuung.x, vector3_nhachieuung.y)) {

				// The click plays only after the flip, so it sounds when effects are turned on and
				// stays silent when they are turned off.
				DaichienStatusGame.checkNhacHieuUng = !DaichienStatusGame.checkNhacHieuUng;
				DaichienSave.saveSound(DaichienStatusGame.checkNhacHieuUng);
				if (DaichienStatusGame.checkNhacHieuUng)
					DaichienAssets.sound_click.play();
				return;
			}
		}
		//chan ban phim back va gop cac stage vao
		input = new InputMultiplexer();
		// Rebuilt every frame. After asking for the quit dialog, the adapter returns false through
		// super.keyDown, so the event still reaches the stage.
		input.addProcessor(new InputAdapter() {
			@Override
			public boolean keyDown(int keycode) {
				if (keycode == Keys.BACK) {
					DaichienThayMaTroiDay.myHandler.showDialogHandler(DaichienThayMaTroiDay.SHOW_QUIT);
				}
				return super.keyDown(keycode);
			}
		});
		
		// While settings are open, input goes to stageCaidat so that its exit button can become
		// checked; otherwise the main stage's buttons receive it.
		if(!ischeckCaidat)
		{input.addProcessor(stage);}
		else input.addProcessor(stageCaidat);
		Gdx.input.setInputProcessor(input);// nhận 2 metadat stage và bàm phím
		Gdx.input.setCatchBackKey(true);// bắt bàn phím back trên android
	}

	@Override
	public void render(float delta) {
		draw();
		stateTime += delta;
		// This runs after draw. A tap that closes the info panel was therefore already ignored by
		// the start-button test in the same frame, because ischeckThongtin was still true there.
		if (ischeckThongtin) {
			stageInfo.draw();

			if (Gdx.input.justTouched()) {
				guicam.unproject(vector3_thongtin.set(Gdx.input.getX(), Gdx.input.getY(), 0));
				if (DaichienCollision.pointInRectangle(checkthongtin, vector3_thongtin.x, vector3_thongtin.y)) {
					ischeckThongtin = false;
					DaichienStatusGame.checkNut = true;
				}
			}
		}
		if (ischeckCaidat) {
			stageCaidat.draw();
			if (DaichienAssets.bt_thoat_caidat.isChecked()) {
				ischeckCaidat = false;
				DaichienStatusGame.checkNut = true;
				DaichienAssets.bt_thoat_caidat.setChecked(false);// để lúc back
																	// trở về
																	// không bị
																	// mắc kẹt
			}
		}
		batcher.begin();
		// The highlights are drawn after stageCaidat so they appear above the settings table, one
		// for each enabled option.
		if (ischeckCaidat) {
			if (DaichienStatusGame.checkNhacnen)
				batcher.draw(DaichienAssets.amthanhnen2, 210, 240, 360, 65);
			if (DaichienStatusGame.checkNhacHieuUng)
				batcher.draw(DaichienAssets.amthanhhieuung2, 210, 160, 360, 65);
		}
		batcher.end();

	}

	public static void showHelp() {
		game.setScreen(new DaichienHelpScreen(game));
	}

	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void show() {
		// Starts the menu music each time a menu becomes the current screen.
		DaichienAssets.playMusic(DaichienAssets.sound_menu);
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
		stageInfo.dispose();
		stageCaidat.dispose();
	}

}
