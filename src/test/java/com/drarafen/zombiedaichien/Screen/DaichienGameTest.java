/*
 * Plays the game through its real LWJGL window, driving it from the test thread. Every game change
 * runs on the game's own thread through run, which waits for the step and rethrows any failure.
 * The window, the game and the mocked input are static, built once and shared by all tests.
 * NAME_ASCENDING keeps that order, so test99, which closes the window and restarts it, runs last.
 * Each test starts from a fresh menu.
 */
package com.drarafen.zombiedaichien.Screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.Mockito.clearInvocations;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.Assume;
import org.junit.Before;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.Mesh;
import com.badlogic.gdx.backends.lwjgl.LwjglApplication;
import com.badlogic.gdx.backends.lwjgl.LwjglApplicationConfiguration;
import com.badlogic.gdx.backends.lwjgl.LwjglNativesLoader;
import com.badlogic.gdx.math.Rectangle;
import com.drarafen.zombiedaichien.Assets.DaichienAssets;
import com.drarafen.zombiedaichien.Control.DaichienLevel;
import com.drarafen.zombiedaichien.Control.DaichienMauNinja;
import com.drarafen.zombiedaichien.Control.DaichienSave;
import com.drarafen.zombiedaichien.Control.DaichienScreenGame;
import com.drarafen.zombiedaichien.Control.DaichienStatusGame;
import com.drarafen.zombiedaichien.Control.DaichienSung;
import com.drarafen.zombiedaichien.main.DaichienIRequestHandler;
import com.drarafen.zombiedaichien.main.DaichienThayMaTroiDay;

/**
 * What a player does, run in the real game window. Touches come through a mock of Gdx.input:
 * justTouched and the position for the screens that poll, and the current input processor for
 * the stages' buttons. Coordinates are the game's, y up.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class DaichienGameTest {
	/**
	 * Set to null by dispose, so the next startGame builds a new window.
	 */
	static DaichienThayMaTroiDay game;
	static CountDownLatch disposed;
	/**
	 * The thread that ran dispose; stopped joins it so the old application has ended before a
	 * restart.
	 */
	static Thread loop;
	static final Input input = mock(Input.class);
	static volatile InputProcessor processor;
	/**
	 * Written on the test thread and read by the mock's answers on the game thread, hence
	 * volatile.
	 */
	static volatile boolean touched;
	static volatile int touchX, touchY;
	/**
	 * No key is pressed while this is -1, since isKeyPressed matches only this value.
	 */
	static volatile int key = -1;

	@Before
	public void startGame() throws Exception {
		if (game == null) {
			try {
				LwjglNativesLoader.load();
			} catch (Throwable t) {
				// Without the natives, the test is skipped rather than failed.
				Assume.assumeNoException(t);
			}
			disposed = new CountDownLatch(1);
			game = new DaichienThayMaTroiDay(mock(DaichienIRequestHandler.class)) {
				@Override
				public void dispose() {
					super.dispose();
					game = null;
					loop = Thread.currentThread();
					disposed.countDown();
				}
			};
			LwjglApplicationConfiguration cfg = new LwjglApplicationConfiguration();
			cfg.useGL20 = true;
			cfg.width = 800;
			cfg.height = 480;
			// Keeps the JVM alive when the window closes, so test99 can start a new game
			// afterwards.
			cfg.forceExit = false;
			// Reset to 0, so the wait below ends only after the new game itself sets it to 1,
			// within 30 s.
			DaichienScreenGame.state = 0;
			new LwjglApplication(game, cfg);
			// Assigned after the application is constructed, since LwjglApplication sets Gdx.input
			// itself; from here on the game reads the mock.
			Gdx.input = input;
			when(input.justTouched()).thenAnswer(i -> touched);
			when(input.getX()).thenAnswer(i -> touchX);
			when(input.getY()).thenAnswer(i -> touchY);
			when(input.isKeyPressed(anyInt())).thenAnswer(i -> i.getArgument(0).equals(key));
			// Captures whatever input processor the current screen installs, so taps can reach its
			// stage.
			doAnswer(i -> processor = i.getArgument(0)).when(input).setInputProcessor(any());
			waitFor(() -> DaichienScreenGame.state == 1, 30);
		}
		run(() -> game.setScreen(new DaichienMenu(game)));
	}

	/**
	 * Waits until the game has closed its window.
	 */
	static void stopped() throws Exception {
		assertTrue(disposed.await(10, TimeUnit.SECONDS));
		loop.join(10000);
	}

	static void run(Runnable step) throws Exception {
		CountDownLatch done = new CountDownLatch(1);
		Throwable[] error = new Throwable[1];
		// The runnable runs on the game's loop before that frame renders. Any throwable is carried
		// back and thrown on the test thread as an AssertionError, so a failure inside the game
		// fails the test.
		Gdx.app.postRunnable(() -> {
			try {
				step.run();
			} catch (Throwable t) {
				error[0] = t;
			}
			done.countDown();
		});
		assertTrue("the game stopped", done.await(10, TimeUnit.SECONDS));
		if (error[0] != null) {
			throw new AssertionError(error[0]);
		}
	}

	static void waitFor(BooleanSupplier condition, float seconds) throws Exception {
		// Polls every 20 ms and fails with "timed out" once the deadline passes.
		for (long end = System.currentTimeMillis() + (long) (seconds * 1000); !condition.getAsBoolean();) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			Thread.sleep(20);
		}
	}

	/**
	 * A tap that the next frame sees: justTouched for that one frame, and a touch down and up.
	 */
	static void tap(int x, int y) throws Exception {
		touchX = x;
		// Flips the game's y-up coordinate to the y-down screen coordinate that Input reports: a
		// tap at y 130 is read as 350.
		touchY = 480 - y;
		run(() -> {
			touched = true;
			if (processor != null) {
				processor.touchDown(x, 480 - y, 0, 0);
				processor.touchUp(x, 480 - y, 0, 0);
			}
		});
		// This runnable runs on the next loop pass, after the frame that saw the touch has
		// rendered. Exactly one frame sees justTouched, and it has finished before tap returns.
		run(() -> touched = false);
	}

	static DaichienPlayGameScreen play(int level) throws Exception {
		run(() -> game.setScreen(new DaichienModePlay(game)));
		// Level buttons sit 190 apart from x 115, with levels 0 to 3 on the row at y 304 and 4 to
		// 7 at y 164. Level 5, for example, is tapped at 305,164.
		tap(115 + 190 * (level % 4), level < 4 ? 304 : 164);
		tap(400, 240);
		assertEquals(DaichienPlayGameScreen.GAME_RUNNING, DaichienPlayGameScreen.state);
		return (DaichienPlayGameScreen) game.getScreen();
	}

	static void finish(DaichienPlayGameScreen screen) throws Exception {
		run(() -> {
			// Ordinary levels end by moving the ninja to x 739 with no monsters left; boss levels
			// end with a bullet over a boss on 1 health.
			if (DaichienLevel.state < 4) {
				screen.world.ninja.position.x = 739;
				screen.world.quais.clear();
			} else {
				DaichienMauNinja.mau_boss = 1;
				screen.world.dans.add(new Rectangle(screen.world.boss.bounds));
			}
		});
		waitFor(() -> screen.isQuaman, 5);
		// Waits for the level-end screen, then gives it 6 s before the test taps its buttons.
		Thread.sleep(6000);
	}

	@Test
	public void test01SplashLoadsAndOpensMenu() {
		assertTrue(game.getScreen() instanceof DaichienMenu);
		assertTrue(DaichienAssets.table_shop != null && DaichienAssets.sound_bg4 != null);
	}

	@Test
	public void test02StartOpensShopAndStopsMusic() throws Exception {
		Music music = mock(Music.class);
		DaichienAssets.sound_menu = music;
		DaichienStatusGame.checkNhacnen = true;
		run(() -> game.setScreen(new DaichienMenu(game)));
		// With music on, building the menu starts the menu music; the start button stops it.
		verify(music).play();
		tap(385, 85);
		assertTrue(game.getScreen() instanceof DaichienShopScreen);
		verify(music).stop();
	}

	@Test
	public void test03SettingsToggleAndSave() throws Exception {
		boolean music = DaichienStatusGame.checkNhacnen, sound = DaichienStatusGame.checkNhacHieuUng;
		tap(55, 55);
		assertTrue(DaichienMenu.ischeckCaidat);
		tap(300, 270);
		tap(300, 190);
		assertEquals(!music, DaichienStatusGame.checkNhacnen);
		assertEquals(!sound, DaichienStatusGame.checkNhacHieuUng);
		// The toggles are written to the "zombiedaichien" preferences as well as the flags.
		assertEquals(!music, Gdx.app.getPreferences("zombiedaichien").getBoolean("music"));
		assertEquals(!sound, Gdx.app.getPreferences("zombiedaichien").getBoolean("sound"));
		tap(610, 360);
		assertFalse(DaichienMenu.ischeckCaidat);
	}

	@Test
	public void test04InfoOpensAndTapCloses() throws Exception {
		tap(135, 55);
		assertTrue(DaichienMenu.ischeckThongtin);
		tap(400, 300);
		assertFalse(DaichienMenu.ischeckThongtin);
	}

	@Test
	public void test05HelpAndBack() throws Exception {
		tap(215, 55);
		assertTrue(game.getScreen() instanceof DaichienHelpScreen);
		tap(745, 435);
		assertTrue(game.getScreen() instanceof DaichienMenu);
	}

	@Test
	public void test07ShopBuysAndEquipsGun() throws Exception {
		run(() -> game.setScreen(new DaichienShopScreen(game)));
		DaichienStatusGame.coin = 1000;
		DaichienStatusGame.checkSung[1] = false;
		tap(450, 280);
		tap(300, 130);
		// The gun costs 200, so 1000 coins become 800.
		assertEquals(1000 - 200, DaichienStatusGame.coin);
		tap(490, 130);
		assertEquals(1, DaichienSung.state);
		tap(700, 35);
		assertTrue(game.getScreen() instanceof DaichienModePlay);
	}

	@Test
	public void test08LockedLevelDoesNotStart() throws Exception {
		DaichienStatusGame.checkman2 = false;
		run(() -> game.setScreen(new DaichienModePlay(game)));
		// Tapping level 1 while it is locked leaves the level select in place.
		tap(305, 304);
		assertTrue(game.getScreen() instanceof DaichienModePlay);
		tap(115, 164);
		assertTrue(game.getScreen() instanceof DaichienPlayGameScreen);
		assertEquals(4, DaichienLevel.state);
		assertEquals(50, DaichienMauNinja.mau_boss);
	}

	@Test
	public void test09PlayJumpShootAndReachGoal() throws Exception {
		DaichienStatusGame.checkman2 = false;
		// Clears the saved unlock too, so the assertions after finish show that completing level 0
		// saved it again.
		run(() -> DaichienSave.saveman2(false));
		DaichienSung.soDan = 200;
		DaichienPlayGameScreen screen = play(0);
		tap(730, 70);
		assertEquals(199, DaichienSung.soDan);
		run(() -> {
			key = Input.Keys.SPACE;
			processor.keyDown(key);
		});
		run(() -> key = -1);
		// Space reached the play screen as a jump, not a pause.
		assertFalse(DaichienPlayGameScreen.isPause);
		assertEquals(2, screen.world.ninja.state);
		waitFor(() -> screen.world.ninja.state == 1, 2);
		// A touch at the upper left jumps as well.
		run(() -> processor.touchDown(70, 410, 0, 0));
		run(() -> processor.touchUp(70, 410, 0, 0));
		assertEquals(2, screen.world.ninja.state);
		finish(screen);
		assertTrue(DaichienStatusGame.checkman2);
		assertTrue(Gdx.app.getPreferences("zombiedaichien").getBoolean("man2"));
	}

	@Test
	public void test10PauseShopContinueExit() throws Exception {
		play(0);
		tap(762, 447);
		assertTrue(DaichienPlayGameScreen.isPause);
		tap(400, 240);
		assertTrue(DaichienPlayGameScreen.isShop);
		tap(745, 440);
		assertTrue(DaichienPlayGameScreen.isPause);
		tap(400, 320);
		assertEquals(DaichienPlayGameScreen.GAME_RUNNING, DaichienPlayGameScreen.state);
		tap(762, 447);
		tap(400, 160);
		assertTrue(game.getScreen() instanceof DaichienModePlay);
	}

	@Test
	public void test11LevelEndShopContinue() throws Exception {
		DaichienPlayGameScreen screen = play(0);
		clearInvocations(DaichienThayMaTroiDay.myHandler);
		finish(screen);
		// Finishing a level requests a full-screen ad.
		verify(DaichienThayMaTroiDay.myHandler).show_full();
		tap(398, 41);
		assertTrue(DaichienPlayGameScreen.isShop);
		tap(745, 440);
		assertTrue(screen.isQuaman);
		tap(678, 41);
		assertEquals(1, DaichienLevel.state);
		assertTrue(game.getScreen() instanceof DaichienPlayGameScreen);

		DaichienStatusGame.coin = 0;
		run(() -> DaichienSave.saveman6(false));
		finish(play(4));
		assertTrue(Gdx.app.getPreferences("zombiedaichien").getBoolean("man6"));
		tap(678, 41);
		// Completing boss level 4 with 0 coins leaves 500 and returns to level select.
		assertEquals(500, DaichienStatusGame.coin);
		assertTrue(game.getScreen() instanceof DaichienModePlay);
	}

	@Test
	public void test12GameOverRetryAndExit() throws Exception {
		DaichienStatusGame.checkman6 = true;
		DaichienPlayGameScreen screen = play(5);
		DaichienMauNinja.mau_boss = 10;
		// Puts the ninja at x 37 and gives the level 8 s, with the boss on 10 health, before the
		// retry tap.
		run(() -> screen.world.ninja.position.x = 37);
		Thread.sleep(8000);
		// Snapshot of managed meshes, compared once the retried screen has run, to show that the
		// replaced screen's meshes were released.
		String meshes = Mesh.getManagedStatus();
		tap(690, 40);
		// Retrying level 5 sets the boss back to 100 health on a new screen.
		assertEquals(100, DaichienMauNinja.mau_boss);
		assertTrue(game.getScreen() instanceof DaichienPlayGameScreen && game.getScreen() != screen);
		tap(400, 240);
		assertEquals("the replaced screen is released", meshes, Mesh.getManagedStatus());
		run(() -> ((DaichienPlayGameScreen) game.getScreen()).world.ninja.state = 4);
		Thread.sleep(8000);
		tap(100, 40);
		assertTrue(game.getScreen() instanceof DaichienModePlay);
	}

	/**
	 * Last, as it closes the window: the quit button ends the game, and the next start loads what
	 * was saved.
	 */
	@Test
	public void test99QuitThenRestartLoadsSaved() throws Exception {
		run(() -> {
			DaichienSave.saveMusic(false);
			DaichienSave.saveman6(true);
			// The in-memory flags are set opposite to the saved values, so only a restart that
			// loads preferences can satisfy the assertions.
			DaichienStatusGame.checkNhacnen = true;
			DaichienStatusGame.checkman6 = false;
		});
		tap(745, 435);
		stopped();
		// Called directly, since dispose has set game to null and startGame builds a new window.
		startGame();
		assertFalse(DaichienStatusGame.checkNhacnen);
		assertTrue(DaichienStatusGame.checkman6);
	}
}
