/*
 * Holds a ranking face whose drawing, key and touch methods are empty. ComeFace records the
 * current face in returnFace and calls GotoFace with {1, 1, 1, 3} and 17. Stage 1 sets a 40-tick
 * countdown that upData lowers to 0, and leaving the face clears DATA.UserRank and DATA.RankList.
 */
package GameUI;

import GameCommal.BaseClass;

import GameData.DATA;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.ttdhd.hl.egame.FACE;
import com.ttdhd.hl.egame.MC;

public class FaceRank extends BaseClass {

	byte time;
	/**
	 * Face index read from FACE.CanvasIndex on entry; nothing in this class reads it back.
	 */
	byte returnFace;

	@Override
	public void render(Canvas g, Paint paint, MC Mc) {

	}

	public void renderBack(Canvas g, Paint paint) {
	}

	public void renderInfo(Canvas g, Paint paint) {
	}

	private void RenderGrid(Canvas g, Paint paint) {

	}

	private void RenderRank(Canvas g, Paint paint) {
	}

	@Override
	public void keyPressed(int pkey, MC Mc) {
	}

	@Override
	public void upData(MC Mc) {
		// 倒计时
		if (time > 0)
			time--;
	}

	@Override
	public void InitClass(byte time) {

	}

	@Override
	public void ComeFace(MC Mc) {
		// 记录切换
		returnFace = FACE.CanvasIndex;
		Mc.Face.GotoFace(new byte[] { 1, 1, 1, 3 }, (byte) 17);
	}

	@Override
	public void LoadFace(byte time) {
		InitClass(time);
		InitDatas(time);
		InitImage(time);
	}

	@Override
	public void InitDatas(byte ctime) {
		switch (ctime) {
		case 1:
			time = 40;
			break;
		}
	}

	@Override
	public void InitImage(byte time) {

	}

	@Override
	public void ExitFace(MC Mc) {
		// Leaving the face drops the rank lists held in DATA, and the data is freed before the
		// images.
		FreeDatas();
		FreeImage();
		FreeClass();
	}

	@Override
	public void FreeClass() {
	}

	@Override
	public void FreeDatas() {
		DATA.UserRank = null;
		DATA.RankList = null;
	}

	@Override
	public void FreeImage() {
	}

	@Override
	public void onTouchDown(float tx, float ty) {

	}

	@Override
	public void onTouchUp(float tx, float ty) {

	}

	@Override
	public void onTouchMove(float tx, float ty) {

	}

}
