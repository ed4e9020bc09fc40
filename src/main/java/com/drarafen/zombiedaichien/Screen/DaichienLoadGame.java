/*
 * Resets the values for a new run, plays two looping animations, and after about eight seconds
 * loads the shared assets, sounds and saved data before switching to the menu. The constructor
 * prepares the counters, atlas regions and animations. render draws, advances stateTime and lets
 * the one-time load through only when both the check and run flags allow it.
 */
package com.drarafen.zombiedaichien.Screen;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.drarafen.zombiedaichien.Assets.DaichienAssets;
import com.drarafen.zombiedaichien.Control.DaichienMang;
import com.drarafen.zombiedaichien.Control.DaichienSave;
import com.drarafen.zombiedaichien.Control.DaichienScreenGame;
import com.drarafen.zombiedaichien.Control.DaichienStatusGame;
import com.drarafen.zombiedaichien.Control.DaichienSung;
import com.drarafen.zombiedaichien.main.DaichienThayMaTroiDay;

public class DaichienLoadGame implements Screen {
	Game game;
	OrthographicCamera guicam;
	SpriteBatch batcher;
	float stateTime;
	TextureAtlas atlas;
	TextureRegion bg;
	TextureRegion n1;
	TextureRegion n2;
	TextureRegion n3;
	TextureRegion n4;
	TextureRegion n5;
	TextureRegion n6;
	/**
	 * Both animations loop through getKeyFrame(stateTime, true) at 0.2 s per frame. Six frames
	 * give a 1.2 s cycle, so at stateTime 1.3 the index is 6 mod 6 = 0 and n1 shows again.
	 */
	public static Animation animation_n;// tia nắng quay quay
	
	TextureRegion l1;
	TextureRegion l2;
	TextureRegion l3;
	TextureRegion l4;
	public static Animation animation_loading;

	/**
	 * check turns true at the end of the first render call, and run turns false once the load has
	 * started, so the load branch runs only once.
	 */
	boolean check = false;
	boolean run = true;

	public DaichienLoadGame(Game game) {
		Daichienzombiedaichiendata.check_ad=false;
		DaichienThayMaTroiDay.myHandler.request_full();
		//intant bien
		DaichienMang.mang=3;
		DaichienSung.soDan=200;
		DaichienSung.state=0;
		DaichienStatusGame.check_nhandoi=0;
		DaichienStatusGame.checkMuaDan=true;
		DaichienStatusGame.checkMuaNhanDoi=true;
		
		//instant check 
		DaichienAssets.checkTouchDan=false;
		DaichienAssets.checkTouchNhandoi=false;
		DaichienAssets.checkTouchTraitim=false;
		
		DaichienAssets.checkTouchSung1=false;
		DaichienAssets.checkTouchSung2=false;
		DaichienAssets.checkTouchSung3=false;
		
		stateTime = 0;
		atlas = new TextureAtlas(Gdx.files.internal("data/image/loadgame.atlas"));
		this.game = game;
		guicam = new OrthographicCamera(800, 480);
		guicam.position.set(800 / 2, 480 / 2, 0);
		batcher = new SpriteBatch();
		bg = atlas.findRegion("bg_shop");
		n1 = atlas.findRegion("n1");
		n2 = atlas.findRegion("n2");
		n3 = atlas.findRegion("n3");
		n4 = atlas.findRegion("n4");
		n5 = atlas.findRegion("n5");
		n6 = atlas.findRegion("n6");
		animation_n = new Animation(0.2f, n1, n2, n3, n4, n5, n6);
		//loading
		l1 = atlas.findRegion("loading");
		l2 = atlas.findRegion("loading1");
		l3 = atlas.findRegion("loading2");
		l4 = atlas.findRegion("loading3");
		// Four frames at 0.2 s each give a 0.8 s loop.
		animation_loading = new Animation(0.2f, l1, l2, l3, l4);
		
		//load gamescreen
		DaichienScreenGame.state = 0;
	}

	public void draw() {
		Gdx.gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		guicam.update();
		batcher.setProjectionMatrix(guicam.combined);
		batcher.begin();
		batcher.draw(bg,0,0,800,480);
		// tia nắng quay quay
		batcher.draw(animation_n.getKeyFrame(stateTime, true), 330, 250, 110, 125);
		batcher.draw(animation_loading.getKeyFrame(stateTime, true), 300, 150, 235, 48);
		batcher.end();

	}

	@Override
	public void render(float delta) {
		draw();
		stateTime += delta;
		// This stays true on every frame after 7 s while check_ad is false, so show_full can be
		// called on many frames until that flag changes or the screen switches.
		if (stateTime > 7 && Daichienzombiedaichiendata.check_ad==false) {
			DaichienThayMaTroiDay.myHandler.show_full();
		}
		if (stateTime>8&&check == true && run == true) {
			run = false;
			batcher.begin();
			
			batcher.end();
			//load cac asset
			DaichienAssets.load();
			DaichienAssets.loadSounds();
			DaichienSave.load();
			//chuyen ve man hinh menu
			game.setScreen(new DaichienMenu(game));// sau khi load het moi
													// chuyen ve menu
		}
		if (check == false) {
			check = true;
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
		batcher.dispose();
		atlas.dispose();
	}

}
