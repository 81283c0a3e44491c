/*
 * Checks the start face (50), the menu (2), help (3), the level map (4) and sound settings (13) by
 * touch and by remote keys, as well as the more-games entry and the exit dialogs.
 */
package com.ttdhd.hl.egame;

import static android.view.KeyEvent.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import GameData.DATA;
import GameData.GameDatas;

import android.app.AlertDialog;
import android.media.MediaPlayer;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

public class StartTest extends GameTest {
	@Test
	public void choosingARowSetsTheControlModeAndOpensTheMenu() {
		assertEquals(50, face());
		// Enter picks remote control (PtTYPE 1) and a touch picks touch control (0). The second
		// launch builds a new activity while DATA keeps its values.
		key(KEYCODE_ENTER);
		assertEquals(2, face());
		assertEquals(1, DATA.PtTYPE);
		launch();
		touch(640, 440);
		assertEquals(2, face());
		assertEquals(0, DATA.PtTYPE);
	}

	@Test
	public void menuOpensTheLevelMapSoundSettingsAndHelpByTouch() {
		// The menu rows at y 260, 380 and 500 open the map, sound settings and help. The point
		// (1200, 50) and Back return to the menu, and (60, 510) also opens help.
		touch(640, 440);
		touch(987, 260);
		assertEquals(4, face());
		key(KEYCODE_BACK);
		touch(987, 380);
		assertEquals(13, face());
		key(KEYCODE_BACK);
		touch(987, 500);
		assertEquals(3, face());
		touch(1200, 50);
		assertEquals(2, face());
		touch(60, 510);
		assertEquals(3, face());
		key(KEYCODE_BACK);
		assertEquals(2, face());
		assertTrue(shadowOf(mc.soundPool).wasResourcePlayed(R.raw.sound9));
	}

	@Test
	public void menuAndSoundSettingsByRemoteKeys() {
		key(KEYCODE_ENTER);
		// The menu cursor starts on the map, so one down reaches sound settings. There, Enter
		// toggles music, and down then Enter toggle effects.
		key(KEYCODE_DPAD_DOWN);
		key(KEYCODE_ENTER);
		assertEquals(13, face());
		key(KEYCODE_ENTER);
		key(KEYCODE_DPAD_DOWN);
		key(KEYCODE_ENTER);
		assertFalse(DATA.isMusic);
		assertFalse(DATA.isEffect);
		key(KEYCODE_BACK);
		key(KEYCODE_DPAD_DOWN);
		key(KEYCODE_DPAD_DOWN);
		key(KEYCODE_ENTER);
		assertEquals(3, face());
		key(KEYCODE_BACK);
		// After Back from help the cursor is on the first row again, so Enter opens the map.
		key(KEYCODE_ENTER);
		assertEquals(4, face());
	}

	@Test
	public void moreGamesShowsTheStorePage() {
		touch(640, 440);
		touch(987, 620);
		assertEquals("更多游戏", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void exitAsksAndOnlyConfirmFinishes() {
		key(KEYCODE_ENTER);
		// Up then Enter asks to exit, and so do Back and the touch at (60, 650). Only the positive
		// button of the third dialog finishes MID.
		key(KEYCODE_DPAD_UP);
		key(KEYCODE_ENTER);
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		key(KEYCODE_BACK);
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		tick(1);
		assertFalse(mid.isFinishing());
		touch(60, 650);
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		tick(1);
		assertEquals(3, ShadowDialog.getShownDialogs().size());
		assertTrue(mid.isFinishing());
	}

	@Test
	public void soundSettingsToggleOnTheScreenAndTheMusic() {
		// Registering the menu music lets ShadowMediaPlayer prepare and play it.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://com.ttdhd.hl.egame/"
				+ R.raw.menu), new ShadowMediaPlayer.MediaInfo(1000, 0));
		touch(640, 440);
		touch(987, 380);
		MediaPlayer music = mc.Face.setSound.mediaPlayer;
		assertTrue(music.isPlaying());
		assertEquals(0xFF27AE60, draw().getPixel(375, 110));
		// The music switch at (797, 257) stops and restarts the player and changes the colour at
		// frame point (375, 110).
		touch(797, 257);
		assertFalse(DATA.isMusic);
		assertFalse(music.isPlaying());
		assertEquals(0xFF7F8C8D, draw().getPixel(375, 110));
		touch(797, 257);
		assertTrue(music.isPlaying());
		touch(797, 417);
		assertFalse(DATA.isEffect);
		touch(1000, 560);
		assertEquals(2, face());
	}

	@Test
	public void levelMapOpensOnlyUnlockedLevels() {
		DATA.MaxLv = 2;
		touch(640, 440);
		touch(987, 260);
		// With two levels unlocked, the first level opens the hangar (15) for level 1. The level
		// at (235, 250) is locked, so Start shows a dialog, which a centre touch closes.
		touch(285, 110);
		assertEquals(0, mc.Face.Choose.Option);
		touch(1200, 680);
		assertEquals(15, face());
		assertEquals(1, GameDatas.curLv);
		key(KEYCODE_BACK);
		assertEquals(4, face());
		touch(235, 250);
		touch(1200, 680);
		assertEquals("系统提示：请先消灭上一波海盗！", box());
		touch(640, 360);
		assertNull(box());
		assertEquals(4, face());
		touch(1200, 50);
		assertEquals(2, face());
	}

	@Test
	public void levelMapByRemoteKeys() {
		DATA.MaxLv = 2;
		key(KEYCODE_ENTER);
		key(KEYCODE_ENTER);
		// The map opens on level 2, the highest unlocked, so Right moves to a locked level and
		// Left moves back to level 2.
		key(KEYCODE_DPAD_RIGHT);
		key(KEYCODE_ENTER);
		assertEquals("系统提示：请先消灭上一波海盗！", box());
		key(KEYCODE_ENTER);
		key(KEYCODE_DPAD_LEFT);
		key(KEYCODE_ENTER);
		assertEquals(15, face());
		assertEquals(2, GameDatas.curLv);
		key(KEYCODE_BACK);
		key(KEYCODE_BACK);
		assertEquals(2, face());
	}
}
