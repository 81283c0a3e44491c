/*
 * Shows a two-choice selection screen on a 1280x720 canvas, stores the choice in the shared
 * DATA.PtTYPE and then hands control to the menu screen. LoadFace runs the class, data and image
 * set-up in that order for a stage byte; stage 1 fills the state and loads five bitmaps, and
 * ExitFace clears both again. render, keyPressed and onTouchDown all place the two slots relative
 * to the centred im[1] panel, so what is drawn and what can be touched line up. Keys and touches
 * act only while id is 1.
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

public class FaceSelect extends BaseClass {
	/**
	 * Filled by InitImage: 0 is the background, 1 the centred panel, 2 and 3 the images drawn in
	 * the two slots, and 4 the full-screen image shown when id is 0.
	 */
	Bitmap[] im;
	int turnTime;
	/**
	 * Gates drawing and input: at 1 the panel is drawn and keys and touches act, at 0 only im[4]
	 * is drawn and input is ignored.
	 */
	int id;

	@Override
	public void LoadFace(byte time) {
		InitClass(time);
		InitDatas(time);
		InitImage(time);
	}

	@Override
	public void ComeFace(MC Mc) {
		eFace=FACE.CanvasIndex;
		Mc.Face.GotoFace(new byte[] { 1, 1, 1, 2 }, (byte)50);

	}

	@Override
	public void InitClass(byte time) {

	}

	@Override
	public void InitDatas(byte time) {
		switch (time) {
		case 1:
			turnTime = 30;
			Option = 0;
			id = 1;
			break;
		}
	}

	@Override
	public void InitImage(byte time) {
		switch (time) {
		case 1:
			im = new Bitmap[5];
			im[0] = Tools.readBitMap(DATA.context, R.drawable.wfback);
			im[1] = Tools.readBitmapFromAssetFile("imselect/select.png");
			im[2] = Tools.readBitmapFromAssetFile("imselect/btn0.png");
			im[3] = Tools.readBitmapFromAssetFile("imselect/btn1.png");
			im[4] = Tools.readBitmapFromAssetFile("imselect/czfs.png");
			break;
		}
	}

	@Override
	public void render(Canvas g, Paint paint, MC Mc) {
		if(id==0){
			g.drawBitmap(im[4],0,0,paint);
		}else{
		g.drawBitmap(im[0], 0, 0, paint);
		// Centring example: a panel 800 wide and 400 high lands at x = (1280-800)/2 = 240 and y =
		// (720-400)/2-50 = 110, and both slots sit 100 px right of its left edge.
		g.drawBitmap(im[1], (1280 - im[1].getWidth()) / 2,
				(720 - im[1].getHeight()) / 2 -50, paint);
		// im[3] marks the selected slot: with Option 0 it takes the upper slot at +105, otherwise
		// the two images swap and it takes the lower slot at +240.
		if (Option == 0) {
			g.drawBitmap(im[3], (1280 - im[1].getWidth()) / 2 + 100,
					(720 - im[1].getHeight()) / 2 + 105, paint);
			g.drawBitmap(im[2], (1280 - im[1].getWidth()) / 2 + 100,
					(720 - im[1].getHeight()) / 2 + 240, paint);
		} else {
			g.drawBitmap(im[3], (1280 - im[1].getWidth()) / 2 + 100,
					(720 - im[1].getHeight()) / 2 + 240, paint);
			g.drawBitmap(im[2], (1280 - im[1].getWidth()) / 2 + 100,
					(720 - im[1].getHeight()) / 2 + 105, paint);
		}
		}
	}

	@Override
	public void upData(MC Mc) {
		// turnTime starts at 30 in InitDatas, so id is set to 1 on the 30th update; the test is
		// for exactly zero.
		turnTime--;
		if (turnTime == 0) {
			id = 1;
			turnTime = 0;
		}
	}

	@Override
	public void keyPressed(int pkey, MC Mc) {
		if(id==1){
		// 18 and 12 cycle through the two options, 66 confirms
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
			// Option 0 stores PtTYPE 1 and Option 1 stores PtTYPE 0, the same mapping onTouchDown
			// uses, before the menu screen is entered.
			switch (Option) {
			case 0:
				DATA.PtTYPE=1;
				break;
			case 1:			
				DATA.PtTYPE=0;
				break;
			}
			DATA.instance.Face.Menu.ComeFace(DATA.instance);
			break;
		}
		}
	}

	@Override
	public void onTouchDown(float tx, float ty) {
		if(id==1){
		// The horizontal range runs from the slots' left edge to the panel's right edge; both
		// vertical ranges use im[3]'s height, starting at the same +105 and +240 offsets render
		// draws at.
		if(tx>=(1280 - im[1].getWidth()) / 2 + 100&&tx<=(im[1].getWidth()+1280)/2){
			if (ty >= (720 - im[1].getHeight()) / 2 + 105&&ty<=(720 - im[1].getHeight()) / 2 + 105+im[3].getHeight()){
				Option = 0;
				DATA.PtTYPE=1;
				DATA.instance.Face.Menu.ComeFace(DATA.instance);
			}else if (ty >= (720 - im[1].getHeight()) / 2 + 240&&ty<=(720 - im[1].getHeight()) / 2 + 240+im[3].getHeight()){
				Option = 1;
				DATA.PtTYPE=0;
				DATA.instance.Face.Menu.ComeFace(DATA.instance);
			}
		}
		}
	}

	@Override
	public void onTouchUp(float tx, float ty) {

	}

	@Override
	public void onTouchMove(float tx, float ty) {

	}

	@Override
	public void ExitFace(MC Mc) {
		FreeClass();
		FreeDatas();
		FreeImage();
	}

	@Override
	public void FreeClass() {

	}

	@Override
	public void FreeDatas() {
		// With id back at 0, render shows im[4] and input is ignored until InitDatas or upData set
		// id to 1 again.
		id = 0;
		Option = 0;
		turnTime = 0;
	}

	@Override
	public void FreeImage() {
		im = null;
	}

}
