/*
 * The lose face is entered through ComeFace, which queues face 8. Load stage 1 resets Option and
 * stage 2 reads five bitmaps. Left and right keys move the choice between the two buttons and
 * Enter confirms it. A touch on a button sets Option and confirms in the same step. choose()
 * either starts the level over or goes to the menu.
 */
package GameUI;

import GameCommal.BaseClass;

import GameData.DATA;

import GameUtils.Tools;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.ttdhd.hl.egame.FACE;
import com.ttdhd.hl.egame.MC;
import com.ttdhd.hl.egame.R;

/**
 * A failed level: play it again (Option 0) or go back to the menu (Option 1).
 */
public class FaceLose extends BaseClass {
	// background, title, the two buttons, hand
	Bitmap[] im;

	@Override
	public void InitClass(byte time) {
	}

	@Override
	public void InitDatas(byte time) {
		switch (time) {
		case 1:
			// Reset on each entry, so remote play always starts on the retry button.
			Option = 0;
			break;
		}
	}

	@Override
	public void InitImage(byte time) {
		switch (time) {
		case 2:
			im = new Bitmap[] { Tools.readBitMap(DATA.context, R.drawable.wfback),
					Tools.readBitMap(DATA.context, R.drawable.lose),
					Tools.readBitMap(DATA.context, R.drawable.btn1),
					Tools.readBitMap(DATA.context, R.drawable.btn2),
					Tools.readBitMap(DATA.context, R.drawable.hand) };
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
		im = null;
	}

	// the buttons' centres are at x 460 and 820, y 450
	@Override
	public void render(Canvas g, Paint paint, MC Mc) {
		g.drawBitmap(im[0], 0, 0, paint);
		g.drawBitmap(im[1], 640 - im[1].getWidth() / 2, 200, paint);
		for (int i = 0; i < 2; i++) {
			// Both buttons are placed by btn1's size; i 1 gives a centre of 460 + 360 = 820.
			g.drawBitmap(im[2 + i], 460 + i * 360 - im[2].getWidth() / 2,
					450 - im[2].getHeight() / 2, paint);
		}
		// The hand shows only for remote play, 40 px right of the chosen button's centre, and bobs
		// with the view's offsets.
		if (DATA.PtTYPE == 1) {
			g.drawBitmap(im[4], 500 + Option * 360 + Mc.offsetX, 460 + Mc.offsetY, paint);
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
		eFace = FACE.CanvasIndex;
		Mc.Face.GotoFace(new byte[] { 1, 1, 1, 2 }, (byte) 8);
	}

	@Override
	public void ExitFace(MC Mc) {
		FreeImage();
		FreeDatas();
		FreeClass();
	}

	void choose() {
		if (Option == 0) {
			// Type 0 makes FaceGame run InitClass and InitDatas again, so the retry starts a fresh
			// battle.
			DATA.instance.Face.Game.ComeFace(DATA.instance, 0);
		} else {
			DATA.instance.Face.Menu.ComeFace(DATA.instance);
		}
	}

	@Override
	public void keyPressed(int pkey, MC Mc) {
		if (DATA.isEffect) {
			DATA.instance.playSounds(9);
		}
		switch (pkey) {
		case 14:
		case 16:
			// 1 - Option swaps 0 and 1, so left and right both just toggle.
			Option = 1 - Option;
			break;
		case 66:
			choose();
			break;
		}
	}

	@Override
	public void onTouchDown(float tx, float ty) {
		if (DATA.isEffect) {
			DATA.instance.playSounds(9);
		}
		for (int i = 0; i < 2; i++) {
			// A touch counts when it lies within half a button's width and height of that button's
			// centre.
			if (Math.abs(tx - 460 - i * 360) <= im[2].getWidth() / 2
					&& Math.abs(ty - 450) <= im[2].getHeight() / 2) {
				Option = i;
				choose();
			}
		}
	}

	@Override
	public void onTouchUp(float tx, float ty) {
	}

	@Override
	public void onTouchMove(float tx, float ty) {
	}
}
