/*
 * Drives the main menu face. LoadFace runs the three init steps for one stage byte: stage 1 sets
 * Option, the press flags and the size of the button array, and stage 2 fills that array with
 * images and also loads the backdrop, the hand cursor and the menu music, so stage 1 must run
 * first. render draws four stacked buttons and two corner buttons from the isDown flags and
 * Option. keyPressed moves Option and confirms it, while the touch handlers mark presses on down
 * and act on release. ExitFace frees the images and the music player.
 */
package GameUI;

import GameCommal.BaseClass;

import GameData.DATA;

import GameUtils.Tools;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.media.MediaPlayer;

import cn.play.dserv.CheckTool;

import com.ttdhd.hl.egame.FACE;
import com.ttdhd.hl.egame.MC;
import com.ttdhd.hl.egame.MID;
import com.ttdhd.hl.egame.R;

public class FaceMenu extends BaseClass {
	Bitmap im_bg;
	// 按钮
	Bitmap im_btn[];
	/**
	 * Centre of the top button; each further button sits 120 px lower, so button 2 is centred at y
	 * 260 + 240 = 500, and render and both touch handlers use the same geometry.
	 */
	float mx, my;
	Bitmap im_hand;
	/**
	 * Counts down once per upData call from 40 and stays at 0; nothing in this class reads it.
	 */
	int getServerTime = 40;
	/**
	 * Press flags: 0 to 3 for the stacked buttons, 4 for the lower corner button, 5 for the upper
	 * corner button.
	 */
	boolean isDown[];
	public MediaPlayer mediaPlayer;

	@Override
	public void InitClass(byte time) {
	}

	@Override
	public void InitDatas(byte time) {
		switch (time) {
		case 1:
			Option = 0;
			// Twelve images: 0 to 3 are the stacked buttons at rest, 4 to 7 their pressed forms, 8
			// and 9 the lower corner button at rest and pressed, 10 and 11 the upper corner
			// button.
			im_btn = new Bitmap[4 * 3];
			mx = 987;
			my = 260;
			isDown = new boolean[6];
			break;
		}
	}

	@Override
	public void InitImage(byte time) {
		switch (time) {
		case 2:
			for (int i = 0; i < im_btn.length; i++) {
				im_btn[i] = Tools.readBitMap(DATA.context,
						Tools.Imgid("m", i));
			}
			im_bg = Tools.readBitMap(DATA.context, R.drawable.background);
			im_hand = Tools.readBitMap(DATA.context, R.drawable.hand);

			mediaPlayer = MediaPlayer.create(DATA.context, R.raw.menu);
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
		im_hand = null;
		im_bg = null;
		im_btn = null;
		Tools.releaseMusic(mediaPlayer);
	}

	@Override
	public void render(Canvas g, Paint paint, MC Mc) {
		// 绘制
		g.drawBitmap(im_bg, 0, 0, paint);
		// 绘制按钮
		for (int i = 0; i < 4; i++) {
			if (isDown[i]) {
				// The pressed image is placed using the resting image's size, so both forms share
				// one centre only when they are the same size.
				g.drawBitmap(im_btn[i + 4], mx - im_btn[i].getWidth() / 2, my
						+ i * 120 - im_btn[i].getHeight() / 2, paint);
			} else {
				g.drawBitmap(im_btn[i], mx - im_btn[i].getWidth() / 2, my + i
						* 120 - im_btn[i].getHeight() / 2, paint);
			}

		}
		if (isDown[4]) {
			// A pressed corner button is drawn 6 px further right and 6 px higher than its resting
			// form.
			g.drawBitmap(im_btn[9], 16, 704 - im_btn[9].getHeight(), paint);
		} else {
			g.drawBitmap(im_btn[8], 10, 710 - im_btn[8].getHeight(), paint);
		}
		if (isDown[5]) {
			// The upper corner button sits one button height above the lower one, measured from
			// the lower button's images 8 and 9.
			g.drawBitmap(im_btn[11], 16, 704 - im_btn[9].getHeight() * 2, paint);
		} else {
			g.drawBitmap(im_btn[10], 10, 710 - im_btn[8].getHeight() * 2,
					paint);
		}
		// The hand is drawn only when PtTYPE is 1, following Option with the same 120 px step plus
		// the Mc offsets.
		if (DATA.PtTYPE == 1) {
			g.drawBitmap(im_hand,
					mx + im_btn[0].getWidth() / 2 - 40 + Mc.offsetX, my
							+ im_btn[0].getHeight() / 2 - 40 + Option * 120
							+ Mc.offsetY, paint);
		}
	}

	@Override
	public void upData(MC Mc) {
		Tools.playerMusic(DATA.isMusic, mediaPlayer, 41000, 50);
		if (getServerTime > 0) {
			getServerTime--;
		}

	}

	@Override
	public void LoadFace(byte time) {
		InitClass(time);
		InitDatas(time);
		InitImage(time);
	}

	@Override
	public void ComeFace(MC Mc) {
		// 记录切换
		eFace = FACE.CanvasIndex;
		Mc.Face.GotoFace(new byte[] { 1, 1, 1, 2 }, (byte) 2);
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
			// Option cycles through 0 to 3 in both directions, so key 12 at 3 wraps to 0 and key
			// 18 at 0 wraps to 3.
			Option++;
			if (Option > 3) {
				Option = 0;
			}
			break;
		case 18:
			Option--;
			if (Option < 0) {
				Option = 3;
			}
			break;
		case 66:
			switch (Option) {
			case 0:
				Mc.Face.Choose.ComeFace(Mc);
				break;
			case 1:
				Mc.Face.setSound.ComeFace(Mc);
				break;
			case 2:
				Mc.Face.Help.ComeFace(Mc);
				break;
			case 3:
				// A key confirm on the fourth button calls exitTs, while a touch release on it
				// calls CheckTool.more.
				MID.mid.exitTs();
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
		// Both corner hit boxes cover the left 120 px strip; y 580 lies in both ranges, so a touch
		// exactly there marks both flags.
		if (tx >= 0 && tx <= 120 && ty >= 580 && ty <= 720) {
			isDown[4] = true;
		}
		if (tx >= 0 && tx <= 120 && ty >= 440 && ty <= 580) {
			isDown[5] = true;
		}
		for (int i = 0; i < 4; i++) {
			// Each hit box is the resting image centred on (mx, my + i*120); for i = 1 with a 100
			// px tall image it covers y 330 to 430, and the loop stops at the first hit.
			if (tx >= mx - im_btn[i].getWidth() / 2
					&& tx <= mx + im_btn[i].getWidth() / 2
					&& ty >= my - im_btn[i].getHeight() / 2 + i * 120
					&& ty <= my + im_btn[i].getHeight() / 2 + i * 120) {
				Option = i;
				isDown[i] = true;
				break;

			}
		}
	}

	@Override
	public void onTouchUp(float tx, float ty) {
		// A release anywhere lifts every pressed button; only one that lands on a button acts.
		for (int i = 0; i < isDown.length; i++) {
			isDown[i] = false;
		}
		if (tx >= 0 && tx <= 120 && ty >= 580 && ty <= 720) {
			isDown[4] = false;
			MID.mid.exitTs();
		}
		if (tx >= 0 && tx <= 120 && ty >= 440 && ty <= 580) {
			isDown[5] = false;
			// Option is set to 5, outside the 0 to 3 range the keys cycle through, before Help
			// opens.
			Option = 5;
			DATA.instance.Face.Help.ComeFace(DATA.instance);
		}

		for (int i = 0; i < 4; i++) {
			if (tx >= mx - im_btn[i].getWidth() / 2
					&& tx <= mx + im_btn[i].getWidth() / 2
					&& ty >= my - im_btn[i].getHeight() / 2 + i * 120
					&& ty <= my + im_btn[i].getHeight() / 2 + i * 120) {
				Option = i;
				isDown[i] = false;
				switch (Option) {
				case 0:
					// The touch callbacks receive no MC, so the actions go through DATA.instance.
					DATA.instance.Face.Choose.ComeFace(DATA.instance);
					break;
				case 1:
					DATA.instance.Face.setSound.ComeFace(DATA.instance);
					break;
				case 2:
					DATA.instance.Face.Help.ComeFace(DATA.instance);
					break;
				case 3:
					CheckTool.more(MID.mid);
					break;
				}
				break;

			}
		}

	}

	@Override
	public void onTouchMove(float tx, float ty) {
	}
}
