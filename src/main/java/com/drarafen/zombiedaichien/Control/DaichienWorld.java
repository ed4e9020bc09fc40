/*
 * Advances a level on each update call: the ninja moves and lands or falls, the boss follows it,
 * bullets fly and drop out of range, then checkCollisions settles kills, boss damage, stars and
 * hurt. Input arrives through checkJump, createDan and checkGun_ban; results leave as changes to
 * static counters and as DaichienListener calls.
 */
package com.drarafen.zombiedaichien.Control;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.utils.Array;
import com.drarafen.zombiedaichien.Object.DaichienBoss;
import com.drarafen.zombiedaichien.Object.DaichienNinja;

/**
 * One level, in world units (the renderer shows 20 x 12). The ninja runs right over ground with a
 * gap every 40 units, past zombies and stars up to the level's goal; on levels 4 to 7 the boss
 * keeps ahead of it. No textures here: DaichienWorldRender draws it.
 */
public class DaichienWorld {
	public static final float GROUND = 2;
	public static final float GRAVITY = -30;
	public static final float SPEED = 12;
	public static final float JUMP = 13;
	public static final float DAN_SPEED = 30;
	public static final float DAN_DELAY = 0.2f;
	public static final float BAOVE_TIME = 5;
	public static final int BAOVE_FULL = 20;
	/**
	 * Zombies killed towards the shield, which turns on at BAOVE_FULL.
	 */
	public static int checkbaove;

	public final DaichienNinja ninja;
	public final DaichienBoss boss;
	public final Array<Rectangle> quais = new Array<Rectangle>();
	public final Array<Rectangle> sao = new Array<Rectangle>();
	public final Array<Rectangle> dans = new Array<Rectangle>();
	final DaichienListener listener;
	float time;
	/**
	 * Starts one delay back so the first shot may fire at time 0: 0 - (-0.2) >= 0.2.
	 */
	float time_ban = -DAN_DELAY;
	float time_baove;

	public DaichienWorld(DaichienListener listener) {
		this.listener = listener;
		// Static, so it is reset for each new world.
		checkbaove = 0;
		ninja = new DaichienNinja(2, GROUND);
		boss = new DaichienBoss(ninja.position.x + 16, GROUND);
		if (DaichienLevel.state >= 4) {
			boss.state = 1;
		}
		// The track holds things up to the distance goal of levels 0 to 3 (740 to 1490).
		float length = 750 + 250 * (DaichienLevel.state % 4);
		// Spacing is 8 to 16 units. A zombie is skipped if either of its edges lies in a gap; a
		// star is always placed, either low or high.
		for (float x = 20; x < length; x += 8 + MathUtils.random(8)) {
			if (!isGap(x) && !isGap(x + 1)) {
				quais.add(new Rectangle(x, GROUND, 1, 1.6f));
			}
			sao.add(new Rectangle(x + 4, GROUND + (MathUtils.randomBoolean() ? 0.5f : 3.5f), 0.8f, 0.8f));
		}
	}

	/**
	 * The ground has a gap 4 units wide at the end of every 40, past the start.
	 */
	public boolean isGap(float x) {
		// x = 117 gives 117 % 40 = 37, a gap; x = 115 gives 35, which is ground; nothing below 30
		// is a gap.
		return x > 30 && x % 40 >= 36;
	}

	public void update(float delta) {
		time += delta;
		updateNinja(delta);
		if (boss.state == 1) {
			// Keeps 0 to 16 units ahead, so now and then it runs into the ninja.
			boss.bounds.x = ninja.position.x + 8 + 8 * MathUtils.sin(time * 0.5f);
		}
		// Runs backwards so removeIndex does not skip the next bullet; bullets 25 units ahead of
		// the ninja are dropped.
		for (int i = dans.size - 1; i >= 0; i--) {
			Rectangle dan = dans.get(i);
			dan.x += DAN_SPEED * delta;
			if (dan.x > ninja.position.x + 25) {
				dans.removeIndex(i);
			}
		}
		checkCollisions();
	}

	void updateNinja(float delta) {
		// Dying lasts one second, then the state becomes 4; both states freeze movement.
		if (ninja.state == 3) {
			ninja.stateTime += delta;
			if (ninja.stateTime > 1) {
				ninja.state = 4;
			}
		}
		if (ninja.state >= 3) {
			return;
		}
		// Kept from before the move, so landing needs the ninja to cross GROUND from above. While
		// standing, gravity pulls it just under and it is snapped back each frame. Once it is
		// below GROUND over a gap, it cannot land again.
		float y = ninja.position.y;
		ninja.velocity.x = SPEED;
		ninja.velocity.y += GRAVITY * delta;
		ninja.position.add(ninja.velocity.x * delta, ninja.velocity.y * delta);
		// Either foot point over ground is enough to stand.
		boolean dat = !isGap(ninja.position.x + 0.2f) || !isGap(ninja.position.x + 0.8f);
		if (dat && y >= GROUND && ninja.position.y <= GROUND) {
			ninja.position.y = GROUND;
			ninja.velocity.y = 0;
			ninja.state = 1;
		} else {
			ninja.state = 2;
		}
		ninja.bounds.setPosition(ninja.position);
		if (ninja.state_baove == 1) {
			time_baove += delta;
			if (time_baove > BAOVE_TIME) {
				ninja.state_baove = 0;
				checkbaove = 0;
			}
		}
	}

	public void checkJump() {
		if (ninja.state == 1) {
			ninja.velocity.y = JUMP;
			ninja.state = 2;
		}
	}

	/**
	 * Fires a bullet for one ammo, at most one every DAN_DELAY seconds.
	 */
	public void createDan() {
		// The time check allows at most one shot every DAN_DELAY seconds.
		if (DaichienSung.soDan > 0 && ninja.state < 3 && time - time_ban >= DAN_DELAY) {
			time_ban = time;
			DaichienSung.soDan--;
			dans.add(new Rectangle(ninja.position.x + 1, ninja.position.y + 0.8f, 0.5f, 0.2f));
		}
	}

	public void checkGun_ban() {
		// Gun states 0 to 3 map to sung1 to sung4; other values do nothing.
		switch (DaichienSung.state) {
			case 0:
				listener.sung1();
				break;
			case 1:
				listener.sung2();
				break;
			case 2:
				listener.sung3();
				break;
			case 3:
				listener.sung4();
				break;
		}
	}

	/**
	 * Removes at most one bullet, the first overlapping one found from the end.
	 */
	boolean trungDan(Rectangle r) {
		for (int i = dans.size - 1; i >= 0; i--) {
			if (dans.get(i).overlaps(r)) {
				dans.removeIndex(i);
				return true;
			}
		}
		return false;
	}

	void checkCollisions() {
		boolean cham = false;
		for (int i = quais.size - 1; i >= 0; i--) {
			Rectangle quai = quais.get(i);
			if (trungDan(quai)) {
				quais.removeIndex(i);
				listener.quaichet();
				// While the shield is on, the short-circuit leaves checkbaove unchanged.
				if (ninja.state_baove == 0 && ++checkbaove >= BAOVE_FULL) {
					ninja.state_baove = 1;
					time_baove = 0;
				}
			} else if (quai.overlaps(ninja.bounds)) {
				cham = true;
			}
		}
		// Each gun hits the boss one harder than the one before it.
		while (boss.state == 1 && trungDan(boss.bounds)) {
			// With gun 2 each bullet takes 3, so 50 health needs 17 bullets.
			DaichienMauNinja.mau_boss -= DaichienSung.state + 1;
			if (DaichienMauNinja.mau_boss <= 0) {
				boss.state = 3;
				listener.bosschet();
			}
		}
		if (boss.state == 1 && boss.bounds.overlaps(ninja.bounds)) {
			cham = true;
		}
		for (int i = sao.size - 1; i >= 0; i--) {
			if (sao.get(i).overlaps(ninja.bounds)) {
				sao.removeIndex(i);
				DaichienScore.totalStar++;
				listener.anvatpham();
			}
		}
		cham = cham && ninja.state_baove == 0 && ninja.state < 3;
		// Damage is taken only on the first frame of a contact. state_chamquai holds 1 while the
		// contact lasts, so a zombie pressed against the ninja costs one health, not one per
		// frame.
		if (cham && ninja.state_chamquai == 0) {
			listener.chamquai();
			DaichienMauNinja.mau--;
			// When health reaches 0, a life is lost and health refills to 3; with no lives left,
			// the ninja starts dying.
			if (DaichienMauNinja.mau <= 0) {
				DaichienMang.mang--;
				DaichienMauNinja.mau = 3;
				if (DaichienMang.mang <= 0) {
					ninja.state = 3;
					ninja.stateTime = 0;
				}
			}
		}
		ninja.state_chamquai = cham ? 1 : 0;
	}
}
