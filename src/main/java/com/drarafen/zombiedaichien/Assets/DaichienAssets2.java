package com.drarafen.zombiedaichien.Assets;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.drarafen.zombiedaichien.Control.DaichienStatusGame;

/**
 * Sounds and musics, data/sound/NAME.wav, played only while their setting is on.
 */
public class DaichienAssets2 {
	public static Sound sound_click;
	public static Sound sound_sung1;
	public static Sound sound_sung2;
	public static Sound sound_sung3;
	public static Sound sound_sung4;
	public static Sound sound_quaman;
	public static Sound sound_chamquai;
	public static Sound sound_anvatpham;
	public static Sound sound_gameover;
	public static Sound sound_bosschet;
	public static Music sound_menu;
	public static Music sound_bg1;
	public static Music sound_bg2;
	public static Music sound_bg3;
	public static Music sound_bg4;

	static Sound sound(String name) {
		return Gdx.audio.newSound(Gdx.files.internal("data/sound/" + name + ".wav"));
	}

	static Music music(String name) {
		return Gdx.audio.newMusic(Gdx.files.internal("data/sound/" + name + ".wav"));
	}

	public static void load() {
		sound_click = sound("click");
		sound_sung1 = sound("sung1");
		sound_sung2 = sound("sung2");
		sound_sung3 = sound("sung3");
		sound_sung4 = sound("sung4");
		sound_quaman = sound("quaman");
		sound_chamquai = sound("chamquai");
		sound_anvatpham = sound("anvatpham");
		sound_gameover = sound("gameover");
		sound_bosschet = sound("bosschet");
		sound_menu = music("menu");
		sound_bg1 = music("bg1");
		sound_bg2 = music("bg2");
		sound_bg3 = music("bg3");
		sound_bg4 = music("bg4");
	}

	public static void playSound(Sound sound) {
		if (DaichienStatusGame.checkNhacHieuUng) {
			sound.play();
		}
	}

	/**
	 * Loops the music from where it stands; a music already playing goes on.
	 */
	public static void playMusic(Music music) {
		if (DaichienStatusGame.checkNhacnen && !music.isPlaying()) {
			music.setLooping(true);
			music.play();
		}
	}
}
