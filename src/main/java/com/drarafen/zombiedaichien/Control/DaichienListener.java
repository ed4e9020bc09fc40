/*
 * DaichienWorld calls the sung callbacks through checkGun_ban, and quaichet, bosschet, anvatpham
 * and chamquai from its collision pass.
 */
package com.drarafen.zombiedaichien.Control;

/**
 * What the world tells the play screen, which plays the sounds.
 */
public interface DaichienListener {
	public void click();

	public void sung1();

	public void sung2();

	public void sung3();

	public void sung4();

	public void quaman();

	public void chamquai();

	public void anvatpham();

	public void quaichet();

	public void gameover();

	public void bosschet();
}
