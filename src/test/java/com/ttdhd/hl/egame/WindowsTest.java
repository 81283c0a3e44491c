/*
 * Checks the Twos and WARN dialogs: unlocking and upgrading ships in the hangar with medals,
 * cancelling, the air strike and the defence in battle, and the purchase made by each dialog id.
 */
package com.ttdhd.hl.egame;

import static android.view.KeyEvent.*;
import static org.junit.Assert.*;

import GameData.DATA;
import GameData.GameDatas;

import GameMain.GameNpc;
import GameMain.GamePlayer;

import GameWindows.Twos;
import GameWindows.WARN;

import org.junit.Test;

public class WindowsTest extends GameTest {
	void hangar() {
		touch(640, 440);
		touch(987, 260);
		touch(1200, 680);
	}

	@Test
	public void hangarUnlocksAndUpgradesShipsWithMedals() {
		DATA.GamePlayerScore = 6000;
		hangar();
		// The second ship costs 5000 medals, so 6000 leaves 1000; a second touch then selects it.
		touch(200, 357);
		assertEquals("战舰还未解锁，是否使用5000个勋章解锁？", box());
		touch(520, 440);
		assertEquals(1, DATA.ShipData[1]);
		assertEquals(1000, DATA.GamePlayerScore);
		touch(200, 357);
		assertEquals(1, GameDatas.curPlayerID);
		int power = GameDatas.getShipPower(1);
		// The first upgrade opens dialog 13 and costs 500 medals for 20 power, and a row set to 5
		// is already at its top level. In battle, the ship's HP is five times its power.
		touch(1083, 276);
		tick(4);
		assertEquals(13, mc.Face.Twos.id);
		touch(520, 440);
		assertEquals(1, DATA.ShipData2[0]);
		assertEquals(500, DATA.GamePlayerScore);
		assertEquals(power + 20, GameDatas.getShipPower(1));
		DATA.ShipData2[1] = 5;
		touch(1083, 348);
		tick(4);
		assertEquals("提示：已经满级！", box());
		touch(640, 360);
		touch(1200, 680);
		assertEquals(5, face());
		assertEquals(GameDatas.getShipPower(1) * 5, mc.Face.Game.player.totalHP);
	}

	@Test
	public void cancelChangesNothingAndShortMedalsOpenTheShop() {
		DATA.GamePlayerScore = 9000;
		// These keys pick remote control, then the map, then the hangar. Left and up reach the
		// third ship, and right then Enter cancel its unlock dialog (id 2). Asking again with 9000
		// medals leads to the shop and changes nothing.
		key(KEYCODE_ENTER);
		key(KEYCODE_ENTER);
		key(KEYCODE_ENTER);
		key(KEYCODE_DPAD_LEFT);
		key(KEYCODE_DPAD_UP);
		key(KEYCODE_ENTER);
		assertEquals(2, mc.Face.Twos.id);
		key(KEYCODE_DPAD_RIGHT);
		key(KEYCODE_ENTER);
		assertNull(box());
		key(KEYCODE_ENTER);
		key(KEYCODE_ENTER);
		assertEquals(10, face());
		assertEquals(0, DATA.ShipData[2]);
		assertEquals(9000, DATA.GamePlayerScore);
		key(KEYCODE_BACK);
		assertEquals(15, face());
	}

	@Test
	public void airStrikeHitsEveryPirateAndDefenceShieldsTheShip() {
		DATA.GamePlayerScore = 1000;
		battle();
		tick(100);
		int live = 0;
		for (GameNpc n : mc.Face.Game.npcM.npc) {
			live += n != null && !n.destroy ? 1 : 0;
		}
		assertTrue(live > 0);
		// The air strike (dialog 63) costs 200 medals and sinks every pirate. Its kills add to
		// score and medals alike, so medals minus score shows the cost.
		touch(955, 665);
		assertEquals(63, mc.Face.Twos.id);
		touch(520, 440);
		assertEquals(800, DATA.GamePlayerScore - GameDatas.GameCurLvScore);
		assertTrue(GameDatas.GameCurKill >= live);
		for (GameNpc n : mc.Face.Game.npcM.npc) {
			assertTrue(n == null || n.destroy);
		}
		GamePlayer player = mc.Face.Game.player;
		// The one tick run by the touch has already counted HartTime down, and the same holds for
		// SaveTime below.
		assertEquals(GamePlayer.HART_TIME - 1, player.HartTime);
		tick(20);
		assertNull(mc.Face.Game.gameUI.Hart);
		// While it cools down, the strike button only shows a message. Right moves to the defence
		// dialog (64), which Back closes without buying.
		touch(955, 665);
		assertNull(box());
		assertEquals("提示：“空中打击”冷却中！", WARN.text);
		key(KEYCODE_DPAD_RIGHT);
		assertEquals(64, mc.Face.Twos.id);
		key(KEYCODE_BACK);
		assertNull(box());
		assertEquals(0, player.SaveTime);
		key(KEYCODE_DPAD_RIGHT);
		key(KEYCODE_ENTER);
		assertEquals(GamePlayer.SAVE_TIME - 1, player.SaveTime);
		assertEquals(600, DATA.GamePlayerScore - GameDatas.GameCurLvScore);
		key(KEYCODE_DPAD_RIGHT);
		assertEquals("提示：“防御系统”已经开启！", WARN.text);
	}

	@Test
	public void messageShowsOverItsFaceAndClosesWithOkOrATouch() {
		touch(640, 440);
		touch(987, 260);
		// A locked level's dialog is drawn over the map; Enter closes it, and so does the touch at
		// (100, 600).
		touch(445, 195);
		touch(1200, 680);
		assertEquals(0xFFECF0F1, draw().getPixel(170, 115));
		key(KEYCODE_ENTER);
		assertNull(box());
		touch(1200, 680);
		touch(100, 600);
		assertNull(box());
		assertEquals(4, face());
	}

	@Test
	public void eachIdActsOnItsRowAndShortMedalsBuyNothing() {
		Twos twos = mc.Face.Twos;
		// Six purchases cost 3000 medals in all and set the six entries checked below. The
		// seventh, with 499 medals left, buys nothing and opens the shop on the next tick.
		DATA.GamePlayerScore = 3000 + 499;
		for (int id : new int[] { 3, 12, 13, 32, 33, 62 }) {
			twos.ComeFace("", id, 100);
			twos.press(true);
		}
		assertArrayEquals(new int[] { 1, 1 }, DATA.ShipData1);
		assertArrayEquals(new int[] { 1, 0, 0, 1 }, DATA.ShipData2);
		assertArrayEquals(new int[] { 1, 0, 0, 0, 0, 1 }, DATA.ShipData3);
		twos.ComeFace("", 3, 100);
		twos.press(true);
		assertEquals(1, DATA.ShipData1[0]);
		assertEquals(499, DATA.GamePlayerScore);
		tick(1);
		assertEquals(10, face());
	}
}
