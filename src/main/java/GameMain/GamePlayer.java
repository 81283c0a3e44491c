package GameMain;

import GameData.DATA;
import GameData.GameDatas;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.ttdhd.hl.egame.FaceGame;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * The warship, left of the sea. It fires a shell along Angle every 10 ticks; its HP and its
 * shells' damage come from the ship's power.
 */
public class GamePlayer {
	// the aim in degrees: 0 right, 90 down
	public static float Angle;
	// ticks of the air strike's cooldown and of the defence
	public static final int HART_TIME = 400;
	public static final int SAVE_TIME = 200;

	public float x = 150, y = 370;
	public int curHP, totalHP;
	public int HartTime;
	// while above 0 the ship takes no damage
	public int SaveTime;
	int power;
	int fireTime;
	// x, y, dx, dy of each shell in flight
	ArrayList<float[]> shells = new ArrayList<float[]>();

	public GamePlayer() {
		Angle = 0;
		power = GameDatas.getShipPower(GameDatas.curPlayerID);
		curHP = totalHP = power * 5;
	}

	public void upData(FaceGame game) {
		if (HartTime > 0) {
			HartTime--;
		}
		if (SaveTime > 0) {
			SaveTime--;
		}
		if (--fireTime <= 0) {
			fireTime = 10;
			float a = Angle * DATA.PI / 180;
			shells.add(new float[] { x, y, (float) Math.cos(a) * 30, (float) Math.sin(a) * 30 });
		}
		for (Iterator<float[]> it = shells.iterator(); it.hasNext();) {
			float[] s = it.next();
			s[0] += s[2];
			s[1] += s[3];
			if (game.npcM.hit(s[0], s[1], power / 5) || s[0] < 0 || s[0] > 1280 || s[1] < 0
					|| s[1] > 720) {
				it.remove();
			}
		}
	}

	public void hurt(int damage) {
		if (SaveTime <= 0) {
			curHP = Math.max(0, curHP - damage);
		}
	}

	public void render(Canvas g, Paint paint, Bitmap ship, Bitmap shell) {
		g.drawBitmap(ship, x - ship.getWidth() / 2, y - ship.getHeight() / 2, paint);
		for (float[] s : shells) {
			g.drawBitmap(shell, s[0] - shell.getWidth() / 2, s[1] - shell.getHeight() / 2, paint);
		}
	}
}
