package GameMain;

import GameData.GameDatas;

import GameUtils.MathUtils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.ttdhd.hl.egame.FaceGame;

/**
 * The pirate ships: sent in while the progress bar runs, then the boss.
 */
public class NpcManager {
	// the last slot is kept for the boss
	public GameNpc[] npc = new GameNpc[12];
	int sendTime = 20;

	public void upData(FaceGame game) {
		if (game.gameUI.gameTime > 0 && --sendTime <= 0) {
			sendTime = MathUtils.ranNumInt(40, 80) - GameDatas.curLv;
			for (int i = 0; i < npc.length - 1; i++) {
				if (npc[i] == null || npc[i].destroy) {
					npc[i] = new GameNpc(false);
					break;
				}
			}
		}
		for (GameNpc n : npc) {
			if (n != null && !n.destroy) {
				n.upData(game.player);
			}
		}
	}

	public void createBoss() {
		npc[npc.length - 1] = new GameNpc(true);
	}

	// a shell at (x, y) hurts the first live ship under it
	public boolean hit(float x, float y, int damage) {
		for (GameNpc n : npc) {
			if (n != null && !n.destroy && n.contains(x, y)) {
				n.hurt(damage);
				return true;
			}
		}
		return false;
	}

	public void render(Canvas g, Paint paint, Bitmap pirate, Bitmap boss) {
		for (GameNpc n : npc) {
			if (n != null && !n.destroy) {
				Bitmap im = n.boss ? boss : pirate;
				g.drawBitmap(im, n.x - im.getWidth() / 2, n.y - im.getHeight() / 2, paint);
			}
		}
	}
}
