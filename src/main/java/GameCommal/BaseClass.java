package GameCommal;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.ttdhd.hl.egame.MC;

/**
 * A face (screen) of the game. FACE switches faces: the old one gets ExitFace, the new one
 * LoadFace for each load stage.
 */
public abstract class BaseClass {
	public int Option;
	// the face we came from
	public byte eFace;

	public abstract void InitClass(byte time);

	public abstract void InitDatas(byte time);

	public abstract void InitImage(byte time);

	public abstract void FreeClass();

	public abstract void FreeDatas();

	public abstract void FreeImage();

	public abstract void render(Canvas g, Paint paint, MC Mc);

	public abstract void upData(MC Mc);

	public abstract void LoadFace(byte time);

	public void ComeFace(MC Mc) {
	}

	public abstract void ExitFace(MC Mc);

	public abstract void keyPressed(int pkey, MC Mc);

	public abstract void onTouchDown(float tx, float ty);

	public abstract void onTouchUp(float tx, float ty);

	public abstract void onTouchMove(float tx, float ty);
}
