/*
 * Checks the battle face (5): aiming and firing, sinking pirates for kills and medals, the boss
 * and the end of the level, losing, the pause face (11) and the HUD icons, and how GamePlayer and
 * NpcManager take damage. Each test starts through GameTest.battle, which opens the highest
 * unlocked level.
 */
package com.ttdhd.hl.egame;

import static android.view.KeyEvent.*;
import static org.junit.Assert.*;

import GameData.DATA;
import GameData.GameDatas;

import GameMain.GameNpc;
import GameMain.GamePlayer;
import GameMain.NpcManager;

import android.graphics.Bitmap;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

public class BattleTest extends GameTest {
	@Test
	public void hangarStartsTheLevelAndTheShipFiresWhereItAims() {
		battle();
		assertEquals(5, face());
		GamePlayer player = mc.Face.Game.player;
		assertEquals(player.totalHP, player.curHP);
		assertEquals(0xFFE74C3C, draw().getPixel(90, 18));
		assertNotEquals(0xFFF39C12, draw().getPixel(100, 45));
		// A touch at (250, 470) aims at 45 degrees. Fifty ticks later, every shell pixel in the
		// frame lies on a 45-degree line from frame point (75, 185), within 3 degrees.
		touch(250, 470);
		assertEquals(45, GamePlayer.Angle, 0.01);
		tick(50);
		assertEquals(0xFFF39C12, draw().getPixel(100, 45));
		int shells = 0;
		Bitmap shot = draw();
		for (int x = 100; x < 640; x++) {
			for (int y = 0; y < 360; y++) {
				if (shot.getPixel(x, y) == 0xFFF7DC6F) {
					shells++;
					assertEquals(45, Math.toDegrees(Math.atan2(y - 185, x - 75)), 3);
				}
			}
		}
		assertTrue(shells > 0);
		// Each up or down key turns the aim by 5 degrees: 45 becomes 40, and two downs then give
		// 50.
		key(KEYCODE_DPAD_UP);
		assertEquals(40, GamePlayer.Angle, 0.01);
		key(KEYCODE_DPAD_DOWN);
		key(KEYCODE_DPAD_DOWN);
		assertEquals(50, GamePlayer.Angle, 0.01);
	}

	@Test
	public void shellsSinkPiratesForKillsScoreAndMedals() {
		battle();
		// Touches each live pirate left of x 600 every four ticks, for at most 200 rounds, until
		// one sinks.
		for (int i = 0; i < 200 && GameDatas.GameCurKill == 0; i++) {
			for (GameNpc n : mc.Face.Game.npcM.npc) {
				if (n != null && !n.destroy && n.x < 600) {
					touch(n.x, n.y);
				}
			}
			tick(4);
		}
		assertTrue(GameDatas.GameCurKill > 0);
		// Each kill is worth 12 points. Medals start at 0, so the medal total equals the level
		// score.
		assertEquals(GameDatas.GameCurKill * 12, GameDatas.GameCurLvScore);
		assertEquals(GameDatas.GameCurLvScore, DATA.GamePlayerScore);
	}

	@Test
	public void theFullBarBringsTheBossOnceAndTheLevelEndsOnce() {
		battle();
		NpcManager npcM = mc.Face.Game.npcM;
		// Slot 11 stays empty for 415 ticks and holds the boss 10 ticks later. After the win it
		// holds the same object, and twenty more ticks still log finishLevel only once.
		tick(415);
		assertNull(npcM.npc[11]);
		tick(10);
		GameNpc boss = npcM.npc[11];
		assertTrue(boss.boss);
		until(7, 1000);
		assertEquals(7, face());
		assertSame(boss, npcM.npc[11]);
		tick(20);
		assertEquals(1, ShadowLog.getLogsForTag("UMGameAgent").stream()
				.filter(l -> l.msg.equals("finishLevel 1")).count());
	}

	@Test
	public void piratesThatReachTheShipHurtItUntilTheLevelIsLost() {
		DATA.MaxLv = 20;
		battle();
		assertEquals(20, GameDatas.curLv);
		for (int round = 0; round < 2; round++) {
			// Eighteen up presses turn the aim so that nothing sinks, as the zero kill count
			// checks; the pirates then wear HP down to 0 and face 8 appears.
			for (int i = 0; i < 18; i++) {
				key(KEYCODE_DPAD_UP);
			}
			GamePlayer player = mc.Face.Game.player;
			assertEquals(player.totalHP, player.curHP);
			until(8, 2000);
			assertEquals(8, face());
			assertEquals(0, player.curHP);
			assertEquals(0, GameDatas.GameCurKill);
			if (round == 0) {
				// Retrying builds a new player on the same level. In the second round, right and
				// then Enter return to the menu.
				touch(460, 450);
				assertEquals(5, face());
				assertNotSame(player, mc.Face.Game.player);
				assertEquals(20, GameDatas.curLv);
			}
		}
		key(KEYCODE_DPAD_RIGHT);
		key(KEYCODE_ENTER);
		assertEquals(2, face());
	}

	@Test
	public void pauseResumesTheSameBattleOrLeavesIt() {
		battle();
		tick(50);
		GamePlayer player = mc.Face.Game.player;
		// Resuming from the pause face keeps the same player. Back also pauses, and down then
		// Enter leave for the menu.
		touch(60, 680);
		assertEquals(11, face());
		touch(640, 280);
		assertEquals(5, face());
		assertSame(player, mc.Face.Game.player);
		key(KEYCODE_BACK);
		key(KEYCODE_DPAD_DOWN);
		key(KEYCODE_ENTER);
		assertEquals(2, face());
	}

	@Test
	public void eachPauseButtonShrinksAlone() {
		battle();
		key(KEYCODE_BACK);
		// Only a down event is sent, so the second button stays pressed in the drawn frame while
		// the first keeps its own colour.
		mc.Face.onTouchDown(640, 410);
		Bitmap shot = draw();
		assertEquals(0xFF2E86DE, shot.getPixel(248, 140));
		assertEquals(0xFF7A8CA8, shot.getPixel(248, 205));
	}

	@Test
	public void hudIconsToggleMusicAndEffects() {
		battle();
		touch(1215, 60);
		assertFalse(DATA.isMusic);
		touch(1085, 60);
		assertFalse(DATA.isEffect);
	}

	@Test
	public void aShipSinksOnlyAtZeroHpAndCountsOnce() {
		battle();
		NpcManager npcM = mc.Face.Game.npcM;
		GameNpc n = new GameNpc(false);
		n.x = 1000;
		n.y = 300;
		npcM.npc[0] = n;
		// The ship sits at (1000, 300) with radius 39. A point 30 below misses, and a point 40
		// right and 10 down hits without sinking it. A hit at the centre sinks it, a sunk ship
		// takes no more hits, and a later hurt adds no second kill.
		assertFalse(npcM.hit(1000, 330, 39));
		assertTrue(npcM.hit(1040, 310, 39));
		assertFalse(n.destroy);
		assertTrue(npcM.hit(1000, 300, 1));
		assertTrue(n.destroy);
		assertFalse(npcM.hit(1000, 300, 1));
		n.hurt(10);
		assertEquals(1, GameDatas.GameCurKill);
		assertEquals(12, GameDatas.GameCurLvScore);
		assertEquals(12, DATA.GamePlayerScore);
	}

	@Test
	public void noDamageWhileTheDefenceIsOn() {
		battle();
		GamePlayer player = mc.Face.Game.player;
		// Any SaveTime above zero blocks damage. Damage beyond the HP that is left stops at 0.
		player.SaveTime = 1;
		player.hurt(100);
		assertEquals(player.totalHP, player.curHP);
		player.SaveTime = 0;
		player.hurt(100);
		assertEquals(player.totalHP - 100, player.curHP);
		player.hurt(100000);
		assertEquals(0, player.curHP);
	}
}
