package com.ttdhd.hl.egame;

import static org.robolectric.Shadows.shadowOf;

import GameData.DATA;
import GameData.GameDatas;

import GameWindows.WARN;

import android.os.Looper;

import java.time.Duration;

import org.junit.Before;

import billing.PayStore;

/**
 * A fresh game for each test: the state a new player starts with, then MID started.
 */
public abstract class GameTest extends Driver {
	@Before
	public void fresh() {
		DATA.GamePlayerScore = 0;
		DATA.PtTYPE = 0;
		DATA.isMusic = DATA.isEffect = true;
		DATA.MaxLv = 1;
		DATA.cjcs = 3;
		DATA.GameScoreLv = new int[20];
		DATA.ShipData = new int[] { 1, 0, 0 };
		DATA.ShipData1 = new int[2];
		DATA.ShipData2 = new int[4];
		DATA.ShipData3 = new int[6];
		GameDatas.curLv = 1;
		WARN.time = 0;
		PayStore.setPaid(false);
		launch();
	}

	protected int face() {
		return FACE.CanvasIndex;
	}

	protected String box() {
		return mc.Face.box() == null ? null : mc.Face.box().text;
	}

	// touch control, the highest unlocked level, the hangar's start
	protected void battle() {
		touch(640, 440);
		touch(987, 260);
		touch(1200, 680);
		touch(1200, 680);
	}

	// ticks until the face is shown, at most n
	protected void until(int index, int n) {
		for (int i = 0; i < n && face() != index; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
		}
		draw();
	}
}
