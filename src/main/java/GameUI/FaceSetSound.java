/*
 * Draws a settings panel with a music toggle and an effects toggle, flipping the shared
 * DATA.isMusic and DATA.isEffect flags from keys or touches and setting DATA.canvasIndex to 100 on
 * each flip. LoadFace runs class, data and image set-up in that order with a stage byte: stage 1
 * sets the positions and stage 2 loads the bitmaps and the menu MediaPlayer, and render needs
 * values from both stages. Each upData passes the music flag to Tools.playerMusic, and ExitFace
 * drops the bitmaps and releases the player. DATA.PtTYPE chooses between a key prompt with a
 * pointer and a back button.
 */
package GameUI;

import GameCommal.BaseClass;

import GameData.DATA;

import GameUtils.Tools;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.media.MediaPlayer;

import com.ttdhd.hl.egame.FACE;
import com.ttdhd.hl.egame.MC;
import com.ttdhd.hl.egame.R;

public class FaceSetSound extends BaseClass {
	Bitmap imbg;
	Bitmap[] imset;
	Bitmap im_hand;
	Bitmap imback;
	/**
	 * Panel origin that every toggle position is offset from; InitDatas sets it to 222, 147.5.
	 */
	float mx, my;
	float[][] hand_zb;
	public MediaPlayer mediaPlayer;

	@Override
	public void InitClass(byte time) {

	}

	@Override
	public void InitDatas(byte time) {
		switch (time) {
		case 1:
			Option = 0;
			mx = 329 - 107;
			my = 392 - 244.5f;
			hand_zb = new float[][] { { 797 , 227.5f }, { 797 , 397.5f } };
			break;
		}
	}

	@Override
	public void InitImage(byte time) {
		switch (time) {
		case 2:
			imbg = Tools.readBitMap(DATA.context, R.drawable.pause);
			imback=Tools.readBitMap(DATA.context, R.drawable.back);
			imset = new Bitmap[6];
			for (int i = 0; i < imset.length; i++) {
				// Tools.Imgid looks up a resource id for "set" with each index from 0 to 5; render
				// uses 0 to 3 as the off and on images of the two rows and draws 4 and 5 at the
				// left of each row.
				imset[i] = Tools.readBitMap(DATA.context, Tools.Imgid("set", i));
			}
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
		imback=null;
		imbg = null;
		imset = null;
		im_hand = null;
		Tools.releaseMusic(mediaPlayer);
	}

	@Override
	public void render(Canvas g, Paint paint, MC Mc) {
		g.drawBitmap(imbg, (1280 - imbg.getWidth()) / 2, (720 - imbg.getHeight()) / 2, paint);
		g.drawBitmap(imset[4], mx+200, my+75, paint);
		// Music row: imset[1] when on, imset[0] when off, drawn at mx+515, my+60, the same box
		// onTouchDown tests.
		if (DATA.isMusic) {
			g.drawBitmap(imset[1], mx + 515, my + 60, paint);
		} else {
			g.drawBitmap(imset[0], mx + 515, my + 60, paint);
		}

		g.drawBitmap(imset[5], mx + 200, my + 225, paint);
		if (DATA.isEffect) {
			g.drawBitmap(imset[3], mx + 515, my + 205, paint);
		} else {
			g.drawBitmap(imset[2], mx + 515, my + 205, paint);
		}

		if (DATA.PtTYPE == 1) {
			Tools.paintString(g, Color.WHITE, "按返回键返回", 640, (imbg.getHeight() + 720) / 2 - 30, 300, 30,
					"zt/hk.ttf", Paint.Align.CENTER, paint);
			// The pointer moves 145 px down per Option step, so Option 0 points at the music row
			// and 1 at the effects row, shifted by DATA.instance's offsetX and offsetY.
			g.drawBitmap(im_hand, mx + 565 + DATA.instance.offsetX, my + 120 + Option * 145 + DATA.instance.offsetY,
					paint);
		} else {
			// Places the back image 20 px in from the right edge and 15 px up from the bottom edge
			// of the centred background.
			g.drawBitmap(imback, (imbg.getWidth()+1280)/2-imback.getWidth()-20+DATA.instance.offsetX
					, (imbg.getHeight()+720)/2-imback.getHeight()-15+DATA.instance.offsetY, paint);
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
		eFace=FACE.CanvasIndex;
		Mc.Face.GotoFace(new byte[] { 1, 1, 1, 2 }, (byte)13);
	}

	@Override
	public void ExitFace(MC Mc) {
		FreeImage();
		FreeDatas();
		FreeClass();
	}

	@Override
	public void keyPressed(int pkey, MC Mc) {
		// The click sound plays for every key, including keys the switch below ignores.
		if (DATA.isEffect) {
			DATA.instance.playSounds(9);
		}
		// 18 and 12 cycle between music and effect, 66 toggles the selected one
		switch (pkey) {
		case 18:
			Option--;
			if (Option < 0) {
				Option = 1;
			}
			break;
		case 12:
			Option++;
			if (Option > 1) {
				Option = 0;
			}
			break;
		case 66:
			switch (Option) {
			case 0:
				DATA.canvasIndex = 100;
				DATA.isMusic = !DATA.isMusic;
				break;
			case 1:
				DATA.canvasIndex = 100;
				DATA.isEffect = !DATA.isEffect;
				break;
			}
			break;
		}
	}

	@Override
	public void upData(MC Mc) {
		// Runs each frame with the current music flag and the fixed values 41000 and 50; what is
		// done to mediaPlayer is left to Tools.playerMusic.
		Tools.playerMusic(DATA.isMusic, mediaPlayer, 41000, 50);
	}

	@Override
	public void onTouchDown(float tx, float ty) {
		if (DATA.isEffect) {
			DATA.instance.playSounds(9);
		}

		// Covers the lower-right corner of the background: from imback's width plus 20 px left of
		// its right edge, and from imback's height plus 20 px above its bottom edge.
		if (tx >= (imbg.getWidth()+1280)/2-imback.getWidth()-20&&
				tx<=(imbg.getWidth()+1280)/2
				&&ty>=(imbg.getHeight() + 720) / 2-imback.getHeight()-20
		&&ty<=(imbg.getHeight() + 720) / 2){
			DATA.instance.Face.Menu.ComeFace(DATA.instance);
		}
		// Both rows share one horizontal range based on imset[0]'s width, and the row the touch
		// falls in picks which flag is flipped.
		if (tx >= mx + 515 && tx <= mx + 515 + imset[0].getWidth()) {
			if (ty >= my + 60 && ty <= my + 60 + imset[0].getHeight()) {
				DATA.canvasIndex = 100;
				DATA.isMusic = !DATA.isMusic;
			}
			if (ty >= my + 205 && ty <= my + 205 + imset[2].getHeight()) {
				DATA.canvasIndex = 100;
				DATA.isEffect = !DATA.isEffect;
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
