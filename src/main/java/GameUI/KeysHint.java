/*
 * Ties hint images to the current screen: each upData compares FACE.CanvasIndex with the cached
 * FaceID and, on a change, runs ExitHint then LoadHint. InitImage switches on the index but only
 * returns.
 */
package GameUI;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.ttdhd.hl.egame.FACE;

// 通用提示按钮操作类
public class KeysHint {

	byte FaceID;
	Bitmap[] Hint_im;

	public KeysHint() {
		
	}

	public void InitClass() {

	}

	public void InitDatas() {
		FaceID = -123;

	}

	public void InitImage() {
		switch (FACE.CanvasIndex) {
		    default:
		    	return;
		}

	}

	public void FreeClass() {

	}

	public void FreeDatas() {

	}

	public void FreeImage() {
		if (Hint_im != null) {
			for (byte i = 0; i < Hint_im.length; i++) {
				Hint_im[i] = null;
			}
			Hint_im = null;
		}
	}

	public void render(Canvas g, Paint paint) {

	}

	public void renderHint(Canvas g, Paint paint) {

	}

	public void renderDark(Canvas g, Paint paint) {
	}

	public void upData() {
		if (FaceID != FACE.CanvasIndex) {
			ExitHint();
			LoadHint();
			// Set after LoadHint because InitDatas resets FaceID to -123; the next upData then
			// sees no change.
			FaceID = FACE.CanvasIndex;
		}
	}

	public void LoadHint() {
		InitClass();
		InitDatas();
		InitImage();
	}

	public void ExitHint() {
		FreeImage();
		FreeDatas();
		FreeClass();
	}
}
