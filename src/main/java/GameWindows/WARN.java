package GameWindows;

import GameUtils.Tools;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

/**
 * A short text over the whole screen for a number of ticks; it takes no input.
 */
public class WARN {
	public static String text;
	public static int time;
	static int x, y;

	public static void ComeFace(String str, int ticks, int cx, int cy) {
		text = str;
		time = ticks;
		x = cx;
		y = cy;
	}

	public static void upData() {
		if (time > 0) {
			time--;
		}
	}

	public static void render(Canvas g, Paint paint) {
		if (time > 0) {
			paint.setColor(Color.argb(200, 0, 0, 0));
			g.drawRect(x - 400, y - 45, x + 400, y + 25, paint);
			Tools.paintString(g, Color.YELLOW, text, x, y, 780, 40, "zt/hk.ttf",
					Paint.Align.CENTER, paint);
		}
	}
}
