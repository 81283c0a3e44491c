/*
 * Checks the shop face (10): it opens from battle by touch or Enter, Back or its close button
 * return to the same battle, and medals are added only when PayStore answers paid.
 */
package com.ttdhd.hl.egame;

import static android.view.KeyEvent.*;
import static org.junit.Assert.*;

import GameData.DATA;

import GameMain.GamePlayer;

import GameWindows.WARN;

import org.junit.Test;

import billing.PayStore;

public class ShopTest extends GameTest {
	@Test
	public void shopOpensFromBattleAndBackGoesOnWithIt() {
		battle();
		GamePlayer player = mc.Face.Game.player;
		touch(1215, 665);
		assertEquals(10, face());
		key(KEYCODE_BACK);
		assertEquals(5, face());
		key(KEYCODE_ENTER);
		assertEquals(10, face());
		touch(1040, 610);
		assertEquals(5, face());
		assertSame(player, mc.Face.Game.player);
	}

	@Test
	public void medalsAreAddedOnlyWhenPaid() {
		battle();
		touch(1215, 665);
		// An unpaid order adds nothing and shows a message; once paid, the touch at y 320 adds
		// xzNum[2].
		touch(975, 180);
		assertEquals(0, DATA.GamePlayerScore);
		assertTrue(WARN.time > 0);
		assertTrue(WARN.text.contains(DATA.xzNum[0] + "个勋章"));
		PayStore.setPaid(true);
		touch(975, 320);
		assertEquals(DATA.xzNum[2], DATA.GamePlayerScore);
		key(KEYCODE_DPAD_DOWN);
		key(KEYCODE_ENTER);
		assertEquals(DATA.xzNum[2] + DATA.xzNum[3], DATA.GamePlayerScore);
	}
}
