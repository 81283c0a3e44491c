/*
 * Plays level 1 to a win and then drives the win face (7): its counting totals, the chests that
 * spend keys, and the next-level, replay and menu buttons. GameTest resets the state before each
 * test, so medals start at 0 and keys at 3, and only level 1 is unlocked.
 */
package GameUI;

import static android.view.KeyEvent.*;
import static org.junit.Assert.*;

import GameData.DATA;
import GameData.GameDatas;

import com.ttdhd.hl.egame.GameTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

public class WinTest extends GameTest {
	FaceWin win;

	/**
	 * Waits up to 1500 ticks for face 7, then keeps the win screen so the tests can read its
	 * fields.
	 */
	void winLevel() {
		battle();
		until(7, 1500);
		assertEquals(7, face());
		win = mc.Face.Win;
	}

	@Test
	public void totalsCountUpAndTheNextLevelUnlocks() {
		winLevel();
		// The scale reaches 1 after four ticks, ten more ticks show a partial score, and thirty
		// more show the final totals.
		tick(4);
		assertEquals(1, win.showScale, 0);
		tick(10);
		assertTrue(win.curScore > 0 && win.curScore < GameDatas.GameCurLvScore);
		tick(30);
		assertEquals(GameDatas.GameCurLvScore, win.curScore);
		assertEquals(GameDatas.GameCurKill, win.curKill);
		assertEquals(DATA.GamePlayerScore, win.allScore);
		// Winning level 1 unlocks level 2 and stores the level score in slot 0.
		assertEquals(2, DATA.MaxLv);
		assertEquals(GameDatas.GameCurLvScore, DATA.GameScoreLv[0]);
	}

	@Test
	public void chestsSpendKeysOnBonusesAndKeysCostMedals() {
		winLevel();
		int score = GameDatas.GameCurLvScore;
		int medals = DATA.GamePlayerScore;
		// Opening a chest spends one of the three keys. A second touch on the same chest shows a
		// message and changes nothing, and Enter spends no key either.
		touch(190, 450);
		assertEquals(2, DATA.cjcs);
		tick(2);
		assertTrue(win.xzNum > 0);
		assertEquals(score + win.xzNum, GameDatas.GameCurLvScore);
		assertEquals(medals + win.xzNum, DATA.GamePlayerScore);
		assertTrue(ShadowLog.getLogsForTag("UMGameAgent").stream().anyMatch(l -> l.msg.startsWith("bonus")));
		touch(190, 450);
		assertEquals("该宝箱已经打开了，请选择其他的！", ShadowToast.getTextOfLatestToast());
		assertEquals(2, DATA.cjcs);
		key(KEYCODE_ENTER);
		assertEquals(2, DATA.cjcs);
		DATA.cjcs = 0;
		// With no keys and 500 medals, a chest touch opens dialog 65; confirming it adds three
		// keys for all 500 medals.
		DATA.GamePlayerScore = 500;
		touch(440, 450);
		assertEquals(65, mc.Face.Twos.id);
		touch(520, 440);
		assertEquals(3, DATA.cjcs);
		assertEquals(0, DATA.GamePlayerScore);
	}

	@Test
	public void shortMedalsForKeysOpenTheShopAndBackKeepsTheTotals() {
		winLevel();
		tick(40);
		int shown = win.curScore;
		DATA.cjcs = 0;
		DATA.GamePlayerScore = 0;
		touch(190, 450);
		touch(520, 440);
		assertEquals(10, face());
		key(KEYCODE_BACK);
		assertEquals(7, face());
		assertEquals(shown, win.curScore);
	}

	@Test
	public void nextLevelOpensTheHangarButNotAfterTheLast() {
		winLevel();
		// Level 20 has no next level, so the button shows a dialog, which the touch at the centre
		// closes.
		GameDatas.curLv = 20;
		touch(421, 650);
		tick(4);
		assertEquals("系统提示：已经是最后一关！", box());
		touch(640, 360);
		GameDatas.curLv = 1;
		touch(421, 650);
		tick(4);
		assertEquals(15, face());
		assertEquals(2, GameDatas.curLv);
	}

	@Test
	public void playAgainStartsTheLevelAfreshAndMenuLeaves() {
		winLevel();
		// Four right presses reach the replay button, and Enter restarts level 1 with zero kills.
		for (int i = 0; i < 4; i++) {
			key(KEYCODE_DPAD_RIGHT);
		}
		key(KEYCODE_ENTER);
		assertEquals(5, face());
		assertEquals(0, GameDatas.GameCurKill);
		assertEquals(1, GameDatas.curLv);
		until(7, 1500);
		touch(977, 650);
		tick(4);
		assertEquals(2, face());
	}
}
