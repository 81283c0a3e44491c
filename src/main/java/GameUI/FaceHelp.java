/*
 * FACE loads the help face in two stages and only the second reads the two bitmaps. Touch play
 * draws a back button at the top right, and remote play draws a hint line instead. Touching the
 * zone around that button goes to the menu. Keys do nothing here; FACE turns the Back key on face
 * 3 into a return to the menu.
 */
package GameUI;

import GameCommal.BaseClass;

import GameData.DATA;

import GameUtils.Tools;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.ttdhd.hl.egame.FACE;
import com.ttdhd.hl.egame.MC;
import com.ttdhd.hl.egame.R;

/**
 * Help screen: the help picture and a back button to the menu.
 */
public class FaceHelp extends BaseClass {
	Bitmap imhelp, imback;

	@Override
	public void InitClass(byte time) {
	}

	@Override
	public void InitDatas(byte time) {
	}

	@Override
	public void InitImage(byte time) {
		switch (time) {
		case 2:
			imhelp = Tools.readBitMap(DATA.context, R.drawable.help);
			imback = Tools.readBitMap(DATA.context, R.drawable.back);
			break;
		}
	}

	@Override
	public void FreeClass() {
	}

	@Override
	public void FreeDatas() {
	}

	@Override
	public void FreeImage() {
		imhelp = null;
		imback = null;
	}

	@Override
	public void render(Canvas g, Paint paint, MC Mc) {
		g.drawBitmap(imhelp, 0, 0, paint);
		// Touch play: the back button sits 30 px in from the right edge and 30 px down from the
		// top.
		if (DATA.PtTYPE == 0) {
			g.drawBitmap(imback, 1280 - imback.getWidth() - 30, 30, paint);
		} else {
			// Remote play: the hint is centred at x 640 near the bottom and wraps at 300 px.
			Tools.paintString(g, Color.WHITE, "按返回键返回", 640, 680, 300, 30, "zt/hk.ttf",
					Paint.Align.CENTER, paint);
		}
	}

	@Override
	public void upData(MC Mc) {
	}

	@Override
	public void LoadFace(byte time) {
		InitClass(time);
		InitDatas(time);
		InitImage(time);
	}

	@Override
	public void ComeFace(MC Mc) {
		// CanvasIndex still holds the old face here, because GotoFace only records the switch.
		eFace = FACE.CanvasIndex;
		// FACE runs LoadFace for t from 1 to the array's last entry, 2, so both stages run.
		Mc.Face.GotoFace(new byte[] { 1, 1, 1, 2 }, (byte) 3);
	}

	@Override
	public void ExitFace(MC Mc) {
		FreeImage();
		FreeDatas();
		FreeClass();
	}

	@Override
	public void keyPressed(int pkey, MC Mc) {
	}

	@Override
	public void onTouchDown(float tx, float ty) {
		// The sound plays on every touch, even one that misses the button.
		if (DATA.isEffect) {
			DATA.instance.playSounds(9);
		}
		// the back button's zone, as on the level map
		if (tx >= 1280 - imback.getWidth() - 60 && ty <= imback.getHeight() + 60) {
			DATA.instance.Face.Menu.ComeFace(DATA.instance);
		}
	}

	@Override
	public void onTouchUp(float tx, float ty) {
	}

	@Override
	public void onTouchMove(float tx, float ty) {
	}
}
