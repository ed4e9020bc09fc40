/*
 * Starts the game on desktop in an 800×480 GL20 window. Every handler callback is empty, so dialog
 * codes and the other requests do nothing on this platform.
 */
package com.drarafen.zombiedaichien.main;

import com.badlogic.gdx.backends.lwjgl.LwjglApplication;
import com.badlogic.gdx.backends.lwjgl.LwjglApplicationConfiguration;

public class DaichienThayMaTroiDayDesktop {
	public static void main (String[] arg) {
		LwjglApplicationConfiguration cfg = new LwjglApplicationConfiguration();
		cfg.title = "Thay Ma Troi Day";
		cfg.useGL20 = true;
		cfg.width = 800;
		cfg.height = 480;
		
		// The anonymous handler becomes DaichienThayMaTroiDay.myHandler through the constructor.
		new LwjglApplication(new DaichienThayMaTroiDay(new DaichienIRequestHandler() {
			
			
			
			@Override
			public void showDialogHandler(int numberHandler) {
				
				
			}
			
			
			@Override
			public void request_banner() {
				
				
			}
			
		
		@Override
		public void request_full() {
			
		}
		@Override
		public void show_full() {
			
		}
		@Override
		public void hide_banner() {
			
		}
	}), cfg);
	}
}
