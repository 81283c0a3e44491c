package com.ttdhd.hl.egame;

import GameData.DATA;
import GameData.GameDatas;

import GameWindows.WARN;

import android.graphics.Bitmap;
import android.view.KeyEvent;

import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.robolectric.annotation.Config;

/**
 * The start: runs MID and plays the steps of the file named by -Dplay, one a line: touch X Y,
 * key NAME, wait N (ticks), shot FILE.png. Prints what a player sees after each step.
 */
@Config(qualifiers = "w1280dp-h720dp-land")
public class Play extends Driver {
	@Test
	public void play() throws Exception {
		launch();
		for (String line : Files.readAllLines(Paths.get(System.getProperty("play")))) {
			String[] w = line.trim().split("\\s+");
			switch (w[0]) {
			case "touch":
				touch(Float.parseFloat(w[1]), Float.parseFloat(w[2]));
				break;
			case "key":
				key(KeyEvent.keyCodeFromString("KEYCODE_" + w[1]));
				break;
			case "wait":
				tick(Integer.parseInt(w[1]));
				break;
			case "shot":
				try (FileOutputStream out = new FileOutputStream(w[1])) {
					draw().compress(Bitmap.CompressFormat.PNG, 100, out);
				}
				break;
			default:
				continue;
			}
			FACE face = mc.Face;
			String seen = String.format("%-16s face %d, medals %d, keys %d, level %d, unlocked %d, music %s, effects %s",
					line.trim(), FACE.CanvasIndex, DATA.GamePlayerScore, DATA.cjcs, GameDatas.curLv,
					DATA.MaxLv, DATA.isMusic ? "on" : "off", DATA.isEffect ? "on" : "off");
			if (FACE.CanvasIndex == 5) {
				seen += ", HP " + face.Game.player.curHP + "/" + face.Game.player.totalHP
						+ ", kills " + GameDatas.GameCurKill;
			}
			if (face.box() != null) {
				seen += ", dialog: " + face.box().text;
			}
			if (WARN.time > 0) {
				seen += ", message: " + WARN.text;
			}
			System.out.println(seen);
		}
	}
}
