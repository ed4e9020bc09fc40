/*
 * Tests DaichienWorld's movement, shooting, shield, damage, pickup and boss rules with no window,
 * using a mocked listener to observe sound and event calls. Level, ammo, gun, lives, health and
 * star totals are static, so they are reset before each test. The monster and star lists are
 * emptied, leaving only what a test adds itself.
 */
package com.drarafen.zombiedaichien.Control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.times;
import static org.mockito.Mockito.verify;

import org.junit.Before;
import org.junit.Test;

import com.badlogic.gdx.math.Rectangle;

/**
 * The world's rules, without a window.
 */
public class DaichienWorldTest {
	DaichienListener listener = mock(DaichienListener.class);
	DaichienWorld world;

	@Before
	public void newWorld() {
		DaichienLevel.state = 0;
		DaichienSung.soDan = 200;
		DaichienSung.state = 0;
		DaichienMang.mang = 3;
		DaichienMauNinja.mau = 3;
		DaichienScore.totalStar = 0;
		world = new DaichienWorld(listener);
		world.quais.clear();
		world.sao.clear();
		// One short step, so every test starts from a world that has already updated once.
		world.update(0.01f);
	}

	Rectangle quai(float dx) {
		// A 1 by 1.6 monster standing on the ground, dx units right of the ninja; with dx 0 it
		// overlaps the ninja.
		Rectangle quai = new Rectangle(world.ninja.position.x + dx, DaichienWorld.GROUND, 1, 1.6f);
		world.quais.add(quai);
		return quai;
	}

	@Test
	public void jumpsOnlyFromTheGround() {
		assertEquals(1, world.ninja.state);
		world.checkJump();
		assertEquals(DaichienWorld.JUMP, world.ninja.velocity.y, 0);
		world.update(0.1f);
		float vy = world.ninja.velocity.y;
		world.checkJump();
		// After 0.1 s in the air, a second jump leaves the vertical speed as it was.
		assertEquals(vy, world.ninja.velocity.y, 0);
	}

	@Test
	public void shotSpendsAmmoAndSoundsTheGunInUse() {
		DaichienSung.state = 2;
		world.createDan();
		world.checkGun_ban();
		assertEquals(199, DaichienSung.soDan);
		assertEquals(1, world.dans.size);
		verify(listener).sung3();

		DaichienSung.soDan = 0;
		// Waiting out DAN_DELAY rules out the delay, so the empty magazine is the only reason no
		// second bullet appears.
		world.update(DaichienWorld.DAN_DELAY);
		world.createDan();
		assertEquals(0, DaichienSung.soDan);
		assertEquals(1, world.dans.size);
	}

	@Test
	public void killsFillTheShieldWhichBlocksHarm() {
		DaichienWorld.checkbaove = DaichienWorld.BAOVE_FULL - 1;
		quai(3);
		world.createDan();
		// Steps up to ten times, 0.02 s each, stopping once the bullet has removed the monster.
		for (int i = 0; i < 10 && world.quais.size > 0; i++) {
			world.update(0.02f);
		}
		verify(listener).quaichet();
		assertEquals(1, world.ninja.state_baove);

		quai(0);
		world.update(0.01f);
		assertEquals(3, DaichienMauNinja.mau);
		verify(listener, never()).chamquai();

		world.quais.clear();
		// With no monsters left, one BAOVE_TIME step ends the shield and resets the kill counter
		// to 0.
		world.update(DaichienWorld.BAOVE_TIME);
		assertEquals(0, world.ninja.state_baove);
		assertEquals(0, DaichienWorld.checkbaove);
	}

	@Test
	public void touchCostsHealthThenALifeThenTheNinjaDies() {
		quai(0);
		world.update(0.01f);
		world.update(0.01f);
		// Two steps while overlapping cost one point of health and call chamquai once, because
		// state_chamquai is set after the first hit.
		assertEquals(2, DaichienMauNinja.mau);
		verify(listener, times(1)).chamquai();
		assertEquals(1, world.ninja.state_chamquai);

		DaichienMauNinja.mau = 1;
		world.ninja.state_chamquai = 0;
		world.update(0.01f);
		assertEquals(2, DaichienMang.mang);
		// At 1 health the next touch costs a life (3 to 2) and refills health to 3.
		assertEquals(3, DaichienMauNinja.mau);

		DaichienMang.mang = 1;
		DaichienMauNinja.mau = 1;
		world.ninja.state_chamquai = 0;
		world.update(0.01f);
		assertEquals(3, world.ninja.state);
		world.update(0.6f);
		world.update(0.6f);
		assertEquals(4, world.ninja.state);
	}

	@Test
	public void fallsThroughAGap() {
		world.ninja.position.x = 36.5f;
		// Thirty 0.05 s steps give the ninja 1.5 s to fall from x 36.5.
		for (int i = 0; i < 30; i++) {
			world.update(0.05f);
		}
		assertTrue(world.ninja.position.y < -5);
	}

	@Test
	public void picksUpAStar() {
		world.sao.add(new Rectangle(world.ninja.position.x, DaichienWorld.GROUND + 0.5f, 0.8f, 0.8f));
		world.update(0.01f);
		assertEquals(1, DaichienScore.totalStar);
		assertEquals(0, world.sao.size);
		verify(listener).anvatpham();
	}

	@Test
	public void bossDiesAtNoHealth() {
		DaichienLevel.state = 4;
		world = new DaichienWorld(listener);
		world.quais.clear();
		DaichienMauNinja.mau_boss = 3;
		DaichienSung.state = 1;
		world.dans.add(new Rectangle(world.boss.bounds));
		world.checkCollisions();
		// Gun 1 takes the boss from 3 to 1, so each bullet costs 2; the second bullet brings it to
		// zero and the boss reaches state 3.
		assertEquals(1, DaichienMauNinja.mau_boss);
		assertEquals(1, world.boss.state);
		world.dans.add(new Rectangle(world.boss.bounds));
		world.checkCollisions();
		assertEquals(3, world.boss.state);
		verify(listener).bosschet();
	}
}
