/*
 * Root game object that keeps the host's request handler in a static field, opens on the
 * DaichienLoadGame screen, and frees each replaced screen on the next frame. The constants are
 * integer codes grouped under the Dialog heading.
 */
package com.drarafen.zombiedaichien.main;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.drarafen.zombiedaichien.Screen.DaichienLoadGame;

public class DaichienThayMaTroiDay extends Game {
	
	//Dialog
	public static final int SHOW_INFO = 0;
	public static final int SHOW_CHIASE = 1;
	public static final int SHOW_DOWNLOAD = 3;
	public static final int SHOW_DIEMCAO = 4;
	public static final int SHOW_QUIT = 5;
	public static final int SAVE_COIN = 6;
	public static final int GET_COIN = 7;
	public static final int UP_SCORE = 8;
	public static final int SHOW_MUA_THANHCONG = 9;
	public static final int SHOW_DA_TRANG_BI = 10;
	public static final int SHOW_MUA_ROI_KHONG_MUA_NUA = 11;
	public static final int SHOW_MUA_KHONGTHANHCONG = 12;
	public static final int SHOW_MUA_ROI_MOI_TRANG_BI = 13;
	
	public static final int SHOW_KHONG_DU_TIEN_CHOI = 14;
	public static final int SHOW_KHONG_DU_XU_CHOI_TIEP = 15;
	public static final int SHOW_DA_MUA_ROI = 16;
	
	/**
	 * Static so screens can reach the host without a game reference; each new instance overwrites
	 * it.
	 */
	public static DaichienIRequestHandler myHandler;
	
	public DaichienThayMaTroiDay(DaichienIRequestHandler requestHandler){
		myHandler = requestHandler;
	}
	
	@Override
	public void create() {
		setScreen(new DaichienLoadGame(DaichienThayMaTroiDay.this));
	}

	@Override
	public void setScreen(Screen screen) {
		// Captured before super replaces it, since getScreen returns the new screen afterwards.
		final Screen old = getScreen();
		super.setScreen(screen);
		// Game.setScreen only hides the screen it replaces, which is never shown again. Its render
		// may still be running, so its resources are released before the next frame.
		if (old != null) {
			Gdx.app.postRunnable(new Runnable() {
				@Override
				public void run() {
					old.dispose();
				}
			});
		}
	}

	@Override
	public void dispose() {
		super.dispose();
		// Game.dispose only hides the current screen, so its resources are released here.
		getScreen().dispose();
	}

}
