/*
 * Runs the medal shop face: six rows each show a medal count from DATA.xzNum and a price from the
 * price table, and choosing a row calls egamePort.Pay for it. Stage 1 of LoadFace fills the prices
 * and resets Option, and stage 2 loads the hand, the backdrop, the back button, five row images
 * from assets and the shop music. Keys move Option over 0 to 5 and buy on confirm, while touch
 * buys on the press itself. The back button returns to the face that ComeFace recorded in eFace,
 * and ExitFace frees the images and the music player.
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
import com.ttdhd.hl.egame.egamePort;

public class FacePays extends BaseClass {
	Bitmap imback, imbg;
	Bitmap im_hand;
	Bitmap[] impay;
	// 背景音乐
	public MediaPlayer mediaPlayer;
	/**
	 * Price for each row, index-aligned with DATA.xzNum and with Option.
	 */
	public int[] price;

	@Override
	public void InitClass(byte time) {
	}

	@Override
	public void InitDatas(byte time) {
		switch (time) {
		case 1:
			price = new int[6];
			price[0] = 20;
			price[1] = 15;
			price[2] = 10;
			price[3] = 8;
			price[4] = 5;
			price[5] = 3;
			Option = 0;
			break;
		}
	}

	@Override
	public void InitImage(byte time) {
		switch (time) {
		case 2:
			im_hand = Tools.readBitMap(DATA.context, R.drawable.hand);
			imbg = Tools.readBitMap(DATA.context, R.drawable.lastback);
			imback = Tools.readBitMap(DATA.context, R.drawable.back);
			// impay[3] is the digit image that paintNums uses for both the medal count and the
			// price.
			impay = new Bitmap[5];
			for (int i = 0; i < impay.length; i++) {
				impay[i] =Tools.readBitmapFromAssetFile("imbuy/buy" + i + ".png");

			}
			mediaPlayer = MediaPlayer.create(DATA.context, R.raw.shop);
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
		imback = null;
		imbg = null;
		im_hand = null;
		impay = null;
		Tools.releaseMusic(mediaPlayer);
	}

	@Override
	public void render(Canvas g, Paint paint, MC Mc) {
		// 所有元素坐标必须统一资源屏幕固定坐标系，不能直接使用例子XY
		// 开始画背景
		g.drawBitmap(imbg, (1280 - imbg.getWidth()) / 2, (720 - imbg.getHeight()) / 2,
				paint);
		// Rows are 70 px apart, starting 60 px below the top edge of the backdrop, and every
		// element is placed relative to that backdrop centred on the 1280 by 720 screen.
		for (int i = 0; i < 6; i++) {
			// 绘制商品
			g.drawBitmap(impay[0], (1280 - impay[0].getWidth()) / 2, (720
					- imbg.getHeight()) / 2 + 60 + i * 70, paint);
			// 绘制勋章
			g.drawBitmap(impay[1], (1280 - imbg.getWidth()) / 2 + 50,
					(720 - imbg.getHeight()) / 2 + 65 + i * 70, paint);
			Tools.paintNums(g, impay[3], DATA.xzNum[i],
					(1280 - imbg.getWidth()) / 2 + 180, i * 70
							+ (720 - imbg.getHeight()) / 2 + 90,
					(byte) 0, paint);
			// 绘制人民币
			g.drawBitmap(impay[2], (1280 - imbg.getWidth()) / 2 + 670,
					(720 - imbg.getHeight()) / 2 + 70 + i * 70, paint);
			g.drawBitmap(impay[4], (1280 - imbg.getWidth()) / 2 + 560,
					(720 - imbg.getHeight()) / 2 + 75 + i * 70, paint);
			Tools.paintNums(g, impay[3],
					price[i], (1280 - imbg.getWidth()) / 2 + 595,
					i * 70 + (720 - imbg.getHeight()) / 2 + 95,
					(byte) 0, paint);

		}
		// The back image is drawn only when PtTYPE is not 1, yet onTouchDown tests its area in
		// every mode.
		if (DATA.PtTYPE == 1) {
			g.drawBitmap(im_hand, (1280 - imbg.getWidth()) / 2 + 740
					+ DATA.instance.offsetX, (720 - imbg.getHeight()) / 2 + 85
					+ Option * 70 + DATA.instance.offsetY, paint);
			Tools.paintString(g, Color.BLACK, "返回键返回,上下键移动选项，OK键购买",
					640, 620, 800, 30, "zt/hk.ttf",
					Paint.Align.CENTER, paint);
		} else {
			g.drawBitmap(imback,
					(imbg.getWidth() + 1280) / 2 - imback.getWidth() - 20,
					(imbg.getHeight() + 720) / 2 - imback.getHeight() - 15,
					paint);
		}

	}

	@Override
	public void upData(MC Mc) {
		Tools.playerMusic(DATA.isMusic, mediaPlayer, 34000, 50);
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
		Mc.Face.GotoFace(new byte[] { 1, 1, 1, 2 }, (byte) 10);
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
			// Option wraps over 0 to 5, one value per row.
			if (Option > 5) {
				Option = 0;
			}
			break;
		case 18:
			Option--;
			if (Option < 0) {
				Option = 5;
			}
			break;
		case 66:
			buy();
			break;
		}
	}

	/**
	 * The product code is TOOL plus the row number counted from 1, so Option 2 sends TOOL3 with a
	 * description built from DATA.xzNum[2].
	 */
	public void buy() {
		// 购买
		egamePort.Pay("天天打海盗", DATA.context,
				"TOOL" + (Option + 1), "" + DATA.xzNum[Option] + "个勋章");
	}

	@Override
	public void onTouchDown(float tx, float ty) {
		if (DATA.isEffect) {
			DATA.instance.playSounds(9);
		}
		// The buy column runs from 670 px right of the backdrop's left edge to its right edge, so
		// a 1000 px wide backdrop gives x 810 to 1140. Row i covers y 70 + 70i to 130 + 70i below
		// the top edge, leaving 10 px gaps, so at most one row matches.
		if (tx >= (1280 - imbg.getWidth()) / 2 + 670
				&& tx <= (imbg.getWidth() + 1280) / 2) {
			for (int i = 0; i < 6; i++) {
				if (ty >= (720 - imbg.getHeight()) / 2 + 70 + i * 70
						&& ty <= (720 - imbg.getHeight()) / 2 + 130 + i * 70) {
					Option = i;
					buy();
				}
			}
		}
		// The back hit box starts 100 px left of the back image's left edge and reaches the
		// backdrop's bottom-right corner.
		if (tx >= (imbg.getWidth() + 1280) / 2 - imback.getWidth() - 100
				&& tx <= (imbg.getWidth() + 1280) / 2
				&& ty >= (imbg.getHeight() + 720) / 2 - imback.getHeight() - 10
				&& ty <= (imbg.getHeight() + 720) / 2) {
			back();
		}
	}

	public void back() {
		// Returns to the face stored by ComeFace; 5, 7, 8, 9 and 15 lead to Game, Win, lose,
		// Shop and Dialog, and any other value keeps this face open.
		switch (eFace) {
		case 5:
			DATA.instance.Face.Game.ComeFace(DATA.instance,
					1);
			break;
		
		case 7:
			DATA.instance.Face.Win.ComeFace(DATA.instance,
					1);
			break;
		case 8:
			DATA.instance.Face.lose.ComeFace(DATA.instance);
			break;
		case 9:
			DATA.instance.Face.Shop.ComeFace(DATA.instance);
			break;
		case 15:
			DATA.instance.Face.Dialog
					.ComeFace(DATA.instance);
			break;
		}
	}

	@Override
	public void onTouchUp(float tx, float ty) {

	}

	@Override
	public void onTouchMove(float tx, float ty) {
	}
}
