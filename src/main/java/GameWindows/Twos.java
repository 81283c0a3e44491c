package GameWindows;

import GameData.DATA;

import GameMain.GamePlayer;
import GameMain.GamePlayerHart;

import GameUtils.Tools;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.ttdhd.hl.egame.FaceGame;
import com.ttdhd.hl.egame.MC;
import com.ttdhd.hl.egame.R;

/**
 * A box over the current face that takes all input while open: a yes/no box (确定/取消) that
 * spends medals on its id, or, with id 0, a message with one 确定 button.
 */
public class Twos {
	public boolean open;
	public String text;
	public int id;
	// 0 确定, 1 取消
	int Option;
	Bitmap[] im;

	public void ComeFace(String str) {
		ComeFace(str, 0, 0);
	}

	public void ComeFace(String str, int twosID, int third) {
		text = str;
		id = twosID;
		Option = 0;
		open = true;
		if (im == null) {
			im = new Bitmap[] { Tools.readBitmapFromAssetFile("imwindow/twos.png"),
					Tools.readBitmapFromAssetFile("imwindow/yes.png"),
					Tools.readBitmapFromAssetFile("imwindow/no.png"),
					Tools.readBitMap(DATA.context, R.drawable.hand) };
		}
	}

	// left edge of button i: yes and no side by side, or yes alone in the middle
	int buttonX(int i) {
		return id == 0 ? 640 - im[1].getWidth() / 2 : 440 + i * 240;
	}

	public void render(Canvas g, Paint paint) {
		g.drawBitmap(im[0], 320, 210, paint);
		Tools.paintString(g, Color.BLACK, text, 640, 290, 560, 32, "zt/hk.ttf",
				Paint.Align.CENTER, paint);
		for (int i = 0; i < (id == 0 ? 1 : 2); i++) {
			g.drawBitmap(im[1 + i], buttonX(i), 410, paint);
		}
		if (DATA.PtTYPE == 1) {
			g.drawBitmap(im[3], buttonX(Option) + 120 + DATA.instance.offsetX,
					440 + DATA.instance.offsetY, paint);
		}
	}

	public void keyPressed(int pkey, MC Mc) {
		if (DATA.isEffect) {
			DATA.instance.playSounds(9);
		}
		switch (pkey) {
		case 14:
		case 16:
			if (id != 0) {
				Option = 1 - Option;
			}
			break;
		case 66:
			press(Option == 0);
			break;
		}
	}

	// a message box closes on any touch
	public void onTouchDown(float tx, float ty) {
		if (DATA.isEffect) {
			DATA.instance.playSounds(9);
		}
		for (int i = 0; i < 2; i++) {
			if (id == 0 || tx >= buttonX(i) && tx <= buttonX(i) + im[1].getWidth() && ty >= 410
					&& ty <= 410 + im[1].getHeight()) {
				press(i == 0);
				return;
			}
		}
	}

	// 确定 spends the medals and acts on the id, or opens the shop when they fall short; 取消
	// only closes
	public void press(boolean ok) {
		open = false;
		if (!ok || id == 0) {
			return;
		}
		int cost = id < 3 ? id * 5000 : id < 63 ? 500 : id < 65 ? 200 : 500;
		if (DATA.GamePlayerScore < cost) {
			DATA.instance.Face.Shop.ComeFace(DATA.instance);
			return;
		}
		DATA.GamePlayerScore -= cost;
		FaceGame game = DATA.instance.Face.Game;
		if (id < 3) {
			DATA.ShipData[id] = 1;
		} else if (id < 13) {
			DATA.ShipData1[(id - 3) / 5]++;
		} else if (id < 33) {
			DATA.ShipData2[(id - 13) / 5]++;
		} else if (id < 63) {
			DATA.ShipData3[(id - 33) / 5]++;
		} else if (id == 63) {
			game.gameUI.Hart = new GamePlayerHart();
			game.player.HartTime = GamePlayer.HART_TIME;
		} else if (id == 64) {
			game.player.SaveTime = GamePlayer.SAVE_TIME;
		} else {
			DATA.cjcs += 3;
		}
	}
}
