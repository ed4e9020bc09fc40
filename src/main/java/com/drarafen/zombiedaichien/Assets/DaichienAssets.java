/*
 * Holds every image, font, button, table, sound and music as static fields that the screens read
 * and change directly. load builds all images and widgets and must run before a screen uses them.
 * loadSounds must run before playSound or playMusic, which read the sound fields and the settings
 * in DaichienStatusGame. The four menu buttons share one listener that routes by which button
 * fired. The other buttons get no listener here; DaichienShopCounter reads the shop buttons'
 * checked state each frame instead. Tables hold their buttons as plain children, so each button's
 * position is measured from its table's corner.
 */
package com.drarafen.zombiedaichien.Assets;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.drarafen.zombiedaichien.Control.DaichienStatusGame;
import com.drarafen.zombiedaichien.Screen.DaichienMenu;

/**
 * Every texture, animation, font, button and table the screens draw, loaded once at the end of the
 * splash. Each image is data/image/NAME.png; a button is pressed or checked as NAME_chon.png and
 * takes the size of its image. Sounds and musics are data/sound/NAME.wav, loaded next and played only
 * while their setting is on.
 */
public class DaichienAssets {
	public static TextureRegion bg_menu;
	public static TextureRegion bg_help;
	public static TextureRegion bg_shop;
	public static TextureRegion bg_mode;
	public static TextureRegion bg_game;
	public static TextureRegion amthanhnen2;
	public static TextureRegion amthanhhieuung2;
	public static TextureRegion man1;
	public static TextureRegion man2;
	public static TextureRegion man3;
	public static TextureRegion man4;
	public static TextureRegion mau1;
	public static TextureRegion mau_boss1;
	public static TextureRegion icon_dan;
	public static TextureRegion icon_traitim;
	public static TextureRegion icon_chet;
	public static TextureRegion icon_quaman;
	public static TextureRegion icon_game_over;
	public static TextureRegion icon_game_over1;
	public static TextureRegion bt_thoat_mode;
	public static TextureRegion dat;
	public static TextureRegion ngoisao;
	public static TextureRegion zombie;
	public static TextureRegion dan;
	public static TextureRegion boss;
	public static TextureRegion ninja;
	public static Animation animation_bt_batdau;
	public static Animation animation_mau;
	public static BitmapFont font;
	public static BitmapFont font2;
	public static BitmapFont font3;

	public static ImageButton bt_caidat;
	public static ImageButton bt_thongtin;
	public static ImageButton bt_help;
	public static ImageButton bt_thoat_menu;
	public static ImageButton bt_thoat_caidat;
	public static ImageButton bt_thoatHELP;
	public static ImageButton bt_nhay;
	public static ImageButton bt_ban;
	public static ImageButton bt_pause;
	public static ImageButton bt_choitiep;
	public static ImageButton bt_choncuahang;
	public static ImageButton bt_thoat_pause;
	public static ImageButton bt_choilai_gameover;
	public static ImageButton bt_thoat_gameover;
	public static ImageButton bt_choitiep_quaman;
	public static ImageButton bt_shop_quaman;
	public static ImageButton bt_thoat_quaman;
	public static ImageButton bt_icondan;
	public static ImageButton bt_icontraitim;
	public static ImageButton bt_nhandoi;
	public static ImageButton bt_sung1;
	public static ImageButton bt_sung2;
	public static ImageButton bt_sung3;
	public static ImageButton btmua;
	public static ImageButton bt_trangbi;
	public static ImageButton bt_thoatshop_run;
	public static ImageButton bt_thoat_shop_quaman;
	public static ImageButton bt_choi_shop;
	public static ImageButton bt_thoat_shop;
	public static Table table_caidat;
	public static Table table_thongtin;
	public static Table table_pause;
	public static Table table_gameover;
	public static Table table_quaman;
	public static Table table_shop;

	/**
	 * The shop item picked: ammo, a life, double score or one of the three guns.
	 */
	public static boolean checkTouchDan;
	public static boolean checkTouchTraitim;
	public static boolean checkTouchNhandoi;
	public static boolean checkTouchSung1;
	public static boolean checkTouchSung2;
	public static boolean checkTouchSung3;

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

	/**
	 * Each call builds a new Texture from the file, with a region covering the whole image, so
	 * loading a name twice gives two textures.
	 */
	public static TextureRegion loadRegion(String name) {
		return new TextureRegion(new Texture(Gdx.files.internal("data/image/" + name + ".png")));
	}

	/**
	 * Loads two textures per button. Down and checked share the _chon drawable, so a button left
	 * checked keeps looking pressed; the menu listener and the shop clear it after acting.
	 */
	static ImageButton button(String name, float x, float y) {
		TextureRegion up = loadRegion(name);
		TextureRegionDrawable chon = new TextureRegionDrawable(loadRegion(name + "_chon"));
		ImageButton button = new ImageButton(new TextureRegionDrawable(up), chon, chon);
		button.setBounds(x, y, up.getRegionWidth(), up.getRegionHeight());
		return button;
	}

	/**
	 * The Image takes its texture's size and is placed at x, y.
	 */
	static Image image(String name, float x, float y) {
		Image image = new Image(loadRegion(name));
		image.setPosition(x, y);
		return image;
	}

	/**
	 * With a background, the table takes the image's size at x, y; with null it stays at x, y with
	 * no size and only holds its children. Children go in by addActor, not as layout cells, so
	 * they keep their own x, y from the table's corner: bt_thoat_caidat at 430, 220 in a table at
	 * 150, 110 sits at 580, 330 on the stage.
	 */
	static Table table(String background, float x, float y, Actor... actors) {
		Table table = new Table();
		if (background != null) {
			TextureRegion region = loadRegion(background);
			table.setBackground(new TextureRegionDrawable(region));
			table.setBounds(x, y, region.getRegionWidth(), region.getRegionHeight());
		}
		for (Actor actor : actors) {
			table.addActor(actor);
		}
		return table;
	}

	/**
	 * A Sound is loaded whole for short effects; music below streams from the file, for the
	 * looping tracks.
	 */
	static Sound sound(String name) {
		return Gdx.audio.newSound(Gdx.files.internal("data/sound/" + name + ".wav"));
	}

	static Music music(String name) {
		return Gdx.audio.newMusic(Gdx.files.internal("data/sound/" + name + ".wav"));
	}

	public static void load() {
		bg_menu = loadRegion("bg_menu");
		bg_help = loadRegion("bg_help");
		// Taken from the atlas, not from a separate PNG like the rest.
		bg_shop = new TextureAtlas(Gdx.files.internal("data/image/loadgame.atlas")).findRegion("bg_shop");
		bg_mode = loadRegion("bg_mode");
		bg_game = loadRegion("bg_game");
		amthanhnen2 = loadRegion("amthanhnen2");
		amthanhhieuung2 = loadRegion("amthanhhieuung2");
		man1 = loadRegion("man1");
		man2 = loadRegion("man2");
		man3 = loadRegion("man3");
		man4 = loadRegion("man4");
		mau1 = loadRegion("mau1");
		mau_boss1 = loadRegion("mau_boss1");
		icon_dan = loadRegion("icon_dan");
		icon_traitim = loadRegion("icon_traitim");
		icon_chet = loadRegion("icon_chet");
		icon_quaman = loadRegion("icon_quaman");
		icon_game_over = loadRegion("icon_game_over");
		icon_game_over1 = loadRegion("icon_game_over1");
		bt_thoat_mode = loadRegion("bt_thoat_mode");
		dat = loadRegion("dat");
		ngoisao = loadRegion("ngoisao");
		zombie = loadRegion("zombie");
		dan = loadRegion("dan");
		boss = loadRegion("boss");
		ninja = loadRegion("ninja");
		// Two frames, 0.3 s each; animation_mau switches faster, every 0.2 s.
		animation_bt_batdau = new Animation(0.3f, loadRegion("bt_batdau1"), loadRegion("bt_batdau2"));
		animation_mau = new Animation(0.2f, loadRegion("mau2"), loadRegion("mau3"));
		// Three default fonts at scales 2, 1.5 and 2.5; font2 draws the shop counters.
		font = new BitmapFont();
		font.setScale(2);
		font2 = new BitmapFont();
		font2.setScale(1.5f);
		font3 = new BitmapFont();
		font3.setScale(2.5f);

		// menu
		// Below the info panel's closing area (y 100 to 440), so the tap that opens it doesn't close it.
		bt_caidat = button("bt_caidat", 20, 20);
		bt_thongtin = button("bt_thongtin", 100, 20);
		bt_help = button("bt_help", 180, 20);
		bt_thoat_menu = button("bt_thoat_menu", 710, 400);
		// One listener for all four menu buttons, told apart by event.getListenerActor().
		ClickListener menu = new ClickListener() {
			// A Button toggles its checked state on each click before this listener runs. The
			// first line clears it, even for an ignored tap, so the button never stays in its
			// _chon image.
			@Override
			public void clicked(InputEvent event, float x, float y) {
				((ImageButton) event.getListenerActor()).setChecked(false);
				if (!DaichienStatusGame.checkNut) {
					return;
				}
				// Cleared so a second tap cannot act until checkNut is set true again.
				DaichienStatusGame.checkNut = false;
				playSound(sound_click);
				if (event.getListenerActor() == bt_caidat) {
					DaichienMenu.ischeckCaidat = true;
				} else if (event.getListenerActor() == bt_thongtin) {
					DaichienMenu.ischeckThongtin = true;
				} else if (event.getListenerActor() == bt_help) {
					DaichienMenu.showHelp();
				} else {
					// Only bt_thoat_menu reaches here, being the fourth button with this listener.
					Gdx.app.exit();
				}
			}
		};
		bt_caidat.addListener(menu);
		bt_thongtin.addListener(menu);
		bt_help.addListener(menu);
		bt_thoat_menu.addListener(menu);
		// The two rows sit under the menu's touch rectangles 216,240 and 216,160.
		bt_thoat_caidat = button("bt_thoat_caidat", 430, 220);
		table_caidat = table("bg_caidat", 150, 110, image("amthanhnen1", 66, 130), image("amthanhhieuung1", 66, 50),
				bt_thoat_caidat);
		// A background panel with no children.
		table_thongtin = table("bg_thongtin", 0, 100);
		bt_thoatHELP = button("bt_thoatHELP", 710, 400);

		// play
		bt_nhay = button("bt_nhay", 20, 20);
		bt_ban = button("bt_ban", 680, 20);
		bt_pause = button("bt_pause", 735, 420);
		bt_choitiep = button("bt_choitiep", 50, 190);
		bt_choncuahang = button("bt_choncuahang", 50, 110);
		bt_thoat_pause = button("bt_thoat_pause", 50, 30);
		// Child offsets are measured from 250, 100: bt_choitiep at 50, 190 lands at 300, 290 on
		// the stage.
		table_pause = table("bg_pause", 250, 100, bt_choitiep, bt_choncuahang, bt_thoat_pause);
		// The play screen places these with setBounds.
		bt_choilai_gameover = button("bt_choilai_gameover", 600, 10);
		bt_thoat_gameover = button("bt_thoat_gameover", 10, 10);
		// No background, so this is a zero-size holder at 0, 0 where child positions equal stage
		// positions.
		table_gameover = table(null, 0, 0, bt_choilai_gameover, bt_thoat_gameover);
		bt_choitiep_quaman = button("bt_choitiep_quaman", 560, 10);
		bt_shop_quaman = button("bt_shop_quaman", 280, 10);
		bt_thoat_quaman = button("bt_thoat_quaman", 10, 10);
		table_quaman = table(null, 0, 0, bt_choitiep_quaman, bt_shop_quaman, bt_thoat_quaman);

		// shop: the items in a row, the buy and equip buttons below them
		bt_icondan = button("bt_icondan", 25, 170);
		bt_icontraitim = button("bt_icontraitim", 120, 170);
		bt_nhandoi = button("bt_nhandoi", 215, 170);
		bt_sung1 = button("bt_sung1", 310, 170);
		bt_sung2 = button("bt_sung2", 405, 170);
		bt_sung3 = button("bt_sung3", 500, 170);
		// btmua and bt_trangbi stay out of table_shop, so 130, 30 and 320, 30 are stage positions.
		// None of the shop buttons gets a listener: a click toggles the checked state, and
		// DaichienShopCounter.onstage polls it.
		btmua = button("btmua", 130, 30);
		bt_trangbi = button("bt_trangbi", 320, 30);
		// Shifts the items, which step 95 apart, by 100, 70: bt_icondan lands at 125, 240.
		table_shop = table("bg_bang", 100, 70, bt_icondan, bt_icontraitim, bt_nhandoi, bt_sung1, bt_sung2, bt_sung3);
		// Three separate exit buttons share the spot 710, 410, each with its own images.
		bt_thoatshop_run = button("bt_thoatshop_run", 710, 410);
		bt_thoat_shop_quaman = button("bt_thoat_shop_quaman", 710, 410);
		bt_thoat_shop = button("bt_thoat_shop", 710, 410);
		bt_choi_shop = button("bt_choi_shop", 620, 5);
	}

	/**
	 * Effects first, then the five tracks that playMusic loops.
	 */
	public static void loadSounds() {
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

	/**
	 * Each call starts a new instance, so quick repeats overlap; with effects off it does nothing.
	 */
	public static void playSound(Sound sound) {
		if (DaichienStatusGame.checkNhacHieuUng) {
			sound.play();
		}
	}

	/**
	 * Loops the music from where it stands; a music already playing goes on.
	 */
	public static void playMusic(Music music) {
		// With background music off it does nothing, and it never stops a track already playing.
		if (DaichienStatusGame.checkNhacnen && !music.isPlaying()) {
			music.setLooping(true);
			music.play();
		}
	}
}
