/*
 * Drives DaichienShopCounter's mua and trangbi through the static selection and status fields,
 * with no window. Each outcome is read from the dialog id sent to a mocked request handler, and
 * from the coin, ammo and gun fields.
 */
package com.drarafen.zombiedaichien.Control;

import static org.junit.Assert.assertEquals;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.reset;
import static org.mockito.Mockito.verify;

import org.junit.Test;

import com.drarafen.zombiedaichien.Assets.DaichienAssets;
import com.drarafen.zombiedaichien.main.DaichienIRequestHandler;
import com.drarafen.zombiedaichien.main.DaichienThayMaTroiDay;

/**
 * The shop's buy and equip rules, without a window.
 */
public class DaichienShopCounterTest {
	DaichienIRequestHandler handler = mock(DaichienIRequestHandler.class);

	/**
	 * Verifies and then resets the mock, so each later check sees only the dialog from its own
	 * step.
	 */
	void shown(int dialog) {
		verify(handler).showDialogHandler(dialog);
		reset(handler);
	}

	/**
	 * Sets all six touch flags, so exactly the chosen item is selected and none is left over from
	 * an earlier step.
	 */
	static void pick(boolean dan, boolean nhandoi, boolean sung1) {
		DaichienAssets.checkTouchDan = dan;
		DaichienAssets.checkTouchTraitim = false;
		DaichienAssets.checkTouchNhandoi = nhandoi;
		DaichienAssets.checkTouchSung1 = sung1;
		DaichienAssets.checkTouchSung2 = false;
		DaichienAssets.checkTouchSung3 = false;
	}

	@Test
	public void buysWithCoinsOnceWhereLimitedAndEquipsOnlyBoughtGuns() {
		// Built with the mock first, so the dialogs the counter shows go to the handler this test
		// verifies.
		new DaichienThayMaTroiDay(handler);
		DaichienStatusGame.coin = 250;
		DaichienStatusGame.checkMuaDan = true;
		DaichienStatusGame.checkMuaNhanDoi = true;
		DaichienStatusGame.check_nhandoi = 0;
		DaichienStatusGame.checkSung[1] = false;
		DaichienSung.soDan = 200;
		DaichienSung.state = 0;

		pick(true, false, false);
		DaichienShopCounter.mua();
		shown(DaichienThayMaTroiDay.SHOW_MUA_THANHCONG);
		// The first ammo purchase takes 250 down to 150, a price of 100. Because checkMuaDan is
		// set, the second purchase is refused and coin stays at 150.
		assertEquals(150, DaichienStatusGame.coin);
		assertEquals(200 + DaichienShopCounter.SO_DAN_MUA, DaichienSung.soDan);
		DaichienShopCounter.mua();
		shown(DaichienThayMaTroiDay.SHOW_MUA_ROI_KHONG_MUA_NUA);
		assertEquals(150, DaichienStatusGame.coin);

		pick(false, true, false);
		DaichienShopCounter.mua();
		shown(DaichienThayMaTroiDay.SHOW_MUA_KHONGTHANHCONG);
		assertEquals(150, DaichienStatusGame.coin);
		assertEquals(0, DaichienStatusGame.check_nhandoi);

		pick(false, false, true);
		DaichienShopCounter.trangbi();
		// Equipping gun 1 before buying it is refused, and the gun state stays 0.
		shown(DaichienThayMaTroiDay.SHOW_MUA_ROI_MOI_TRANG_BI);
		assertEquals(0, DaichienSung.state);
		DaichienStatusGame.coin = 1000;
		DaichienShopCounter.mua();
		shown(DaichienThayMaTroiDay.SHOW_MUA_THANHCONG);
		DaichienShopCounter.mua();
		shown(DaichienThayMaTroiDay.SHOW_DA_MUA_ROI);
		// Two buy attempts lower coin only once, by GIA_SUNG[1].
		assertEquals(1000 - DaichienShopCounter.GIA_SUNG[1], DaichienStatusGame.coin);
		DaichienShopCounter.trangbi();
		shown(DaichienThayMaTroiDay.SHOW_DA_TRANG_BI);
		assertEquals(1, DaichienSung.state);
	}
}
