package GameMain;

import GameUtils.Tools;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.ttdhd.hl.egame.FaceGame;

import java.util.ArrayList;

/**
 * The air strike: on its first update it hits every live NPC, then a blast grows over each for
 * 10 ticks.
 */
public class GamePlayerHart {
	public static final int DAMAGE = 500;
	public boolean destroy;
	int time;
	Bitmap im = Tools.readBitmapFromAssetFile("imgame/hart.png");
	ArrayList<GameNpc> hits = new ArrayList<GameNpc>();

	public void update(FaceGame game) {
		if (time == 0) {
			for (GameNpc n : game.npcM.npc) {
				if (n != null && !n.destroy) {
					hits.add(n);
					n.hurt(DAMAGE);
				}
			}
		}
		if (++time > 10) {
			destroy = true;
		}
	}

	public void render(Canvas g, Paint paint, FaceGame game) {
		for (GameNpc n : hits) {
			Tools.paintSF(im, g, n.x, n.y, im.getWidth() / 2, im.getHeight() / 2, time / 10f,
					paint);
		}
	}

	public void freeImage() {
		im = null;
	}
}
