/*
 * Drives the shop from polled button state each frame. onstage turns a newly checked item button
 * into the single pick through chon, turns btmua and bt_trangbi clicks into mua and trangbi, then
 * draws the counters and the six prices. mua charges coins through tra, changes the static game
 * state for the item, and hands the result code to
 * DaichienThayMaTroiDay.myHandler.showDialogHandler.
 */
package com.drarafen.zombiedaichien.Control;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.drarafen.zombiedaichien.Assets.DaichienAssets;
import com.drarafen.zombiedaichien.main.DaichienThayMaTroiDay;

/**
 * The shop of table_shop, for the shop screen and the play screen's shop: picks an item, buys it
 * with coins, equips a bought gun, and draws the counters.
 */
public class DaichienShopCounter {
	public static final int GIA_DAN = 100;
	public static final int GIA_TRAITIM = 200;
	public static final int GIA_NHANDOI = 300;
	/**
	 * Prices of guns 1 to 3, by gun number.
	 */
	public static final int[] GIA_SUNG = { 0, 200, 400, 600 };
	public static final int SO_DAN_MUA = 100;
	/**
	 * Prices of the six items in the order of table_shop, drawn under them.
	 */
	static final int[] GIA = { GIA_DAN, GIA_TRAITIM, GIA_NHANDOI, GIA_SUNG[1], GIA_SUNG[2], GIA_SUNG[3] };

	/**
	 * Called every frame outside begin() and end().
	 */
	public static void onstage(SpriteBatch batcher) {
		// A false flag marks a fresh pick; once chon sets it, a button that stays checked does not
		// re-pick on every frame.
		if (DaichienAssets.bt_icondan.isChecked() && !DaichienAssets.checkTouchDan) {
			chon(1);
		}
		if (DaichienAssets.bt_icontraitim.isChecked() && !DaichienAssets.checkTouchTraitim) {
			chon(2);
		}
		if (DaichienAssets.bt_nhandoi.isChecked() && !DaichienAssets.checkTouchNhandoi) {
			chon(3);
		}
		if (DaichienAssets.bt_sung1.isChecked() && !DaichienAssets.checkTouchSung1) {
			chon(4);
		}
		if (DaichienAssets.bt_sung2.isChecked() && !DaichienAssets.checkTouchSung2) {
			chon(5);
		}
		if (DaichienAssets.bt_sung3.isChecked() && !DaichienAssets.checkTouchSung3) {
			chon(6);
		}
		// Unchecked after acting so that one click buys once, not once per frame.
		if (DaichienAssets.btmua.isChecked()) {
			mua();
			DaichienAssets.btmua.setChecked(false);
		}
		if (DaichienAssets.bt_trangbi.isChecked()) {
			trangbi();
			DaichienAssets.bt_trangbi.setChecked(false);
		}
		batcher.begin();
		DaichienAssets.font2.draw(batcher, "Xu: " + DaichienStatusGame.coin, 120, 390);
		DaichienAssets.font2.draw(batcher, "Dan: " + DaichienSung.soDan, 270, 390);
		DaichienAssets.font2.draw(batcher, "Mang: " + DaichienMang.mang, 420, 390);
		DaichienAssets.font2.draw(batcher, "Sung: " + DaichienSung.state, 570, 390);
		for (int i = 0; i < GIA.length; i++) {
			DaichienAssets.font2.draw(batcher, String.valueOf(GIA[i]), 130 + 95 * i, 230);
		}
		batcher.end();
	}

	/**
	 * Picks item 1 to 6 (ammo, a life, double score, guns 1 to 3) and clears the others; 0 clears all.
	 */
	public static void chon(int item) {
		DaichienAssets.checkTouchDan = item == 1;
		DaichienAssets.checkTouchTraitim = item == 2;
		DaichienAssets.checkTouchNhandoi = item == 3;
		DaichienAssets.checkTouchSung1 = item == 4;
		DaichienAssets.checkTouchSung2 = item == 5;
		DaichienAssets.checkTouchSung3 = item == 6;
		DaichienAssets.bt_icondan.setChecked(item == 1);
		DaichienAssets.bt_icontraitim.setChecked(item == 2);
		DaichienAssets.bt_nhandoi.setChecked(item == 3);
		DaichienAssets.bt_sung1.setChecked(item == 4);
		DaichienAssets.bt_sung2.setChecked(item == 5);
		DaichienAssets.bt_sung3.setChecked(item == 6);
	}

	static int sungChon() {
		// The first true flag wins; chon keeps at most one of them true.
		return DaichienAssets.checkTouchSung1 ? 1 : DaichienAssets.checkTouchSung2 ? 2 : DaichienAssets.checkTouchSung3 ? 3 : 0;
	}

	/**
	 * Charges only when the coins cover the price: with 250 coins a price of 200 leaves 50 and
	 * reports success; with 150 coins nothing changes.
	 */
	static int tra(int gia) {
		if (DaichienStatusGame.coin < gia) {
			return DaichienThayMaTroiDay.SHOW_MUA_KHONGTHANHCONG;
		}
		DaichienStatusGame.coin -= gia;
		return DaichienThayMaTroiDay.SHOW_MUA_THANHCONG;
	}

	public static void mua() {
		int show;
		int sung = sungChon();
		if (DaichienAssets.checkTouchDan) {
			// After one ammo purchase checkMuaDan is false, and later tries report it as already
			// bought without charging.
			show = !DaichienStatusGame.checkMuaDan ? DaichienThayMaTroiDay.SHOW_MUA_ROI_KHONG_MUA_NUA : tra(GIA_DAN);
			if (show == DaichienThayMaTroiDay.SHOW_MUA_THANHCONG) {
				DaichienSung.soDan += SO_DAN_MUA;
				DaichienStatusGame.checkMuaDan = false;
			}
		} else if (DaichienAssets.checkTouchTraitim) {
			show = tra(GIA_TRAITIM);
			if (show == DaichienThayMaTroiDay.SHOW_MUA_THANHCONG) {
				// Lives have no cap.
				DaichienMang.mang++;
			}
		} else if (DaichienAssets.checkTouchNhandoi) {
			show = !DaichienStatusGame.checkMuaNhanDoi ? DaichienThayMaTroiDay.SHOW_MUA_ROI_KHONG_MUA_NUA : tra(GIA_NHANDOI);
			if (show == DaichienThayMaTroiDay.SHOW_MUA_THANHCONG) {
				DaichienStatusGame.check_nhandoi = 1;
				DaichienStatusGame.checkMuaNhanDoi = false;
			}
		} else if (sung > 0) {
			// An owned gun reports already bought and costs nothing.
			show = DaichienStatusGame.checkSung[sung] ? DaichienThayMaTroiDay.SHOW_DA_MUA_ROI : tra(GIA_SUNG[sung]);
			if (show == DaichienThayMaTroiDay.SHOW_MUA_THANHCONG) {
				DaichienStatusGame.checkSung[sung] = true;
			}
		} else {
			// No item picked: no charge and no dialog.
			return;
		}
		DaichienThayMaTroiDay.myHandler.showDialogHandler(show);
	}

	public static void trangbi() {
		int sung = sungChon();
		if (sung == 0) {
			return;
		}
		// Only an owned gun can be equipped; its number then also sets the boss damage in
		// DaichienWorld.
		if (DaichienStatusGame.checkSung[sung]) {
			DaichienSung.state = sung;
			DaichienThayMaTroiDay.myHandler.showDialogHandler(DaichienThayMaTroiDay.SHOW_DA_TRANG_BI);
		} else {
			DaichienThayMaTroiDay.myHandler.showDialogHandler(DaichienThayMaTroiDay.SHOW_MUA_ROI_MOI_TRANG_BI);
		}
	}
}
