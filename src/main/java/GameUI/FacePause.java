/*
 * Shows the pause dialog with two buttons, resume and back to the menu. Stage 1 of LoadFace sets
 * Option and two button scale factors, and stage 2 loads the panel, both button images and the
 * hand. keyPressed and onTouchDown act at once and shrink the chosen button to 0.9, and onTouchUp
 * restores scale 1 for the button under the release.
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

public class FacePause extends BaseClass {
	Bitmap im[];
	/**
	 * Draw scale for each button: 1 at rest, 0.9 once pressed.
	 */
	float btn_sf[];

	@Override
	public void InitClass(byte time) {

	}

	@Override
	public void InitDatas(byte time) {
		switch (time) {
		case 1:
			Option = 0;
			btn_sf = new float[2];
			btn_sf[0] = btn_sf[1] = 1;
			break;
		}
	}

	@Override
	public void InitImage(byte time) {
		switch (time) {
		case 2:
			im = new Bitmap[4];
			im[0] = Tools.readBitMap(DATA.context,
					R.drawable.pause);
			im[1] = Tools.readBitMap(DATA.context,
					R.drawable.pause0);
			im[2] = Tools.readBitMap(DATA.context,
					R.drawable.pause1);
			im[3] = Tools.readBitMap(DATA.context,
					R.drawable.hand);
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

	@Override
	public void render(Canvas g, Paint paint, MC Mc) {
		// 背景
		g.drawBitmap(im[0], (1280 - im[0].getWidth()) / 2,
				(720 - im[0].getHeight()) / 2, paint);
		// paintSF draws each button around x 640 at y 280 and 410, with both buttons using the
		// first button's half size.
		for (int i = 0; i < 2; i++) {
			Tools.paintSF(im[i + 1], g, 640, i * 130
					+ 280, im[1].getWidth() / 2, im[1].getHeight() / 2,
					btn_sf[i], paint);
		}
		if (DATA.PtTYPE == 1) {
			// With PtTYPE 1 the hand sits at x 720 beside the selected button, 130 px per Option
			// step, and a key hint is printed below the buttons.
			g.drawBitmap(im[3], 720 + DATA.instance.offsetX,
					Option * 130 + 280 + DATA.instance.offsetY, paint);
			Tools.paintString(g, Color.BLACK, "上下键切换选项,OK键确定", 640,
					560, 500, 30, "zt/hk.ttf",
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
		eFace = FACE.CanvasIndex;
		Mc.Face.GotoFace(new byte[] { 1, 1, 1, 2 }, (byte) 11);
	}

	@Override
	public void ExitFace(MC Mc) {
		FreeImage();
		FreeDatas();
		FreeClass();

	}

	@Override
	public void keyPressed(int pkey, MC Mc) {
		if (DATA.isEffect) {
			DATA.instance.playSounds(9);
		}
		switch (pkey) {
		case 12:
			Option++;
			// Option flips between 0 and 1 in both directions.
			if (Option > 1) {
				Option = 0;
			}
			break;
		case 18:
			Option--;
			if (Option < 0) {
				Option = 1;
			}
			break;
		case 66:
			switch (Option) {
			case 0:
				// Resume calls Game.ComeFace with argument 1, the same call the touch path makes.
				Mc.Face.Game.ComeFace(Mc, 1);
				btn_sf[0] = 0.9f;
				break;
			case 1:
				Mc.Face.Menu.ComeFace(Mc);
				btn_sf[1] = 0.9f;
				break;

			}
			break;
		}
	}

	@Override
	public void onTouchDown(float tx, float ty) {
		if (DATA.isEffect) {
			DATA.instance.playSounds(9);
		}
		// The horizontal hit range is the first button's width centred on 640, so a width of 300
		// gives x 490 to 790; the rows start at y 230 and 360 and each span the first button's
		// height.
		if (tx >= (1280 - im[1].getWidth()) / 2
				&& tx <= (im[1].getWidth() + 1280) / 2) {
			if (ty >= 230 && ty <= im[1].getHeight() + 230) {
				DATA.instance.Face.Game.ComeFace(DATA.instance,
						1);
				btn_sf[0] = 0.9f;
			}
			if (ty >= 360 && ty <= im[1].getHeight() + 360) {
				DATA.instance.Face.Menu.ComeFace(DATA.instance);
				btn_sf[1] = 0.9f;
			}
		}
	}

	@Override
	public void onTouchUp(float tx, float ty) {
		// A release only restores the scale of the button it lands on, because the action already
		// ran on touch down.
		if (tx >= (1280 - im[1].getWidth()) / 2
				&& tx <= (im[1].getWidth() + 1280) / 2) {
			if (ty >= 230 && ty <= im[1].getHeight() + 230) {
				btn_sf[0] = 1f;
			}
			if (ty >= 360 && ty <= im[1].getHeight() + 360) {
				btn_sf[1] = 1f;
			}
		}
	}

	@Override
	public void onTouchMove(float tx, float ty) {
	}
}
