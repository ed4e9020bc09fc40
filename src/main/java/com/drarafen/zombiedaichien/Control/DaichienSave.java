/*
 * Mirrors settings and unlocked levels between the static flags of DaichienStatusGame and a
 * preferences store named zombiedaichien. load copies the stored values into the flags, with music
 * and sound defaulting on and every level lock defaulting shut. Each save method writes one key
 * through save, which flushes at once.
 */
package com.drarafen.zombiedaichien.Control;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

/**
 * Settings and unlocked levels, kept in the libGDX preferences.
 */
public class DaichienSave {

	static Preferences prefs() {
		return Gdx.app.getPreferences("zombiedaichien");
	}

	public static void load() {
		Preferences prefs = prefs();
		DaichienStatusGame.checkNhacnen = prefs.getBoolean("music", true);
		DaichienStatusGame.checkNhacHieuUng = prefs.getBoolean("sound", true);
		DaichienStatusGame.checkman2 = prefs.getBoolean("man2", false);
		DaichienStatusGame.checkman3 = prefs.getBoolean("man3", false);
		DaichienStatusGame.checkman4 = prefs.getBoolean("man4", false);
		DaichienStatusGame.checkman6 = prefs.getBoolean("man6", false);
		DaichienStatusGame.checkman7 = prefs.getBoolean("man7", false);
		DaichienStatusGame.checkman8 = prefs.getBoolean("man8", false);
	}

	/**
	 * Writes the file only when the value changes, as the level end saves its unlock on every frame.
	 */
	static void save(String key, boolean value) {
		Preferences prefs = prefs();
		// contains is checked so that a first save of a default value still lands on disk: with no
		// man2 key, getBoolean gives false, which equals a false value, yet the key is written.
		if (!prefs.contains(key) || prefs.getBoolean(key) != value) {
			prefs.putBoolean(key, value);
			prefs.flush();
		}
	}

	public static void saveMusic(boolean value) {
		save("music", value);
	}

	public static void saveSound(boolean value) {
		save("sound", value);
	}

	public static void saveman2(boolean value) {
		save("man2", value);
	}

	public static void saveman3(boolean value) {
		save("man3", value);
	}

	public static void saveman4(boolean value) {
		save("man4", value);
	}

	public static void saveman6(boolean value) {
		save("man6", value);
	}

	public static void saveman7(boolean value) {
		save("man7", value);
	}

	public static void saveman8(boolean value) {
		save("man8", value);
	}
}
