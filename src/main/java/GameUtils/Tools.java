package GameUtils;

import GameData.DATA;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.media.MediaPlayer;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

/**
 * Drawing, loading and music helpers on the 1280x720 canvas.
 */
public class Tools {
	static HashMap<String, Typeface> fonts = new HashMap<String, Typeface>();

	public static Bitmap readBitMap(Context context, int resId) {
		return BitmapFactory.decodeResource(context.getResources(), resId);
	}

	public static Bitmap readBitmapFromAssetFile(String path) {
		try (InputStream in = DATA.context.getAssets().open(path)) {
			return BitmapFactory.decodeStream(in);
		} catch (IOException e) {
			return null;
		}
	}

	// drawable id of name + index, e.g. Imgid("xg", 3) is R.drawable.xg3
	public static int Imgid(String name, int index) {
		return DATA.context.getResources().getIdentifier(name + index, "drawable",
				DATA.context.getPackageName());
	}

	// draws the w x h rectangle of img at (sx, sy) with its top left at (x, y)
	public static void paintImage(Canvas g, Bitmap img, int x, int y, int sx, int sy, int w, int h,
			Paint paint) {
		g.drawBitmap(img, new Rect(sx, sy, sx + w, sy + h), new Rect(x, y, x + w, y + h), paint);
	}

	public static int getCurHpWidth(int cur, int total, int full) {
		return total <= 0 ? 0 : cur * full / total;
	}

	/**
	 * img is ten equal digit cells. anchor 0: the number starts at x, 2: it ends at x; y is the
	 * digits' centre line.
	 */
	public static void paintNums(Canvas g, Bitmap img, int num, int x, int y, byte anchor,
			Paint paint) {
		int w = img.getWidth() / 10;
		renderN(g, img, num, anchor == 2 ? x - w * String.valueOf(num).length() : x,
				y - img.getHeight() / 2, w, img.getHeight(), paint);
	}

	// each digit of num drawn into a w x h cell, the first with its top left at (x, y)
	public static void renderN(Canvas g, Bitmap img, int num, int x, int y, int w, int h,
			Paint paint) {
		String s = String.valueOf(num);
		int cw = img.getWidth() / 10;
		for (int i = 0; i < s.length(); i++) {
			int d = s.charAt(i) - '0';
			g.drawBitmap(img, new Rect(d * cw, 0, d * cw + cw, img.getHeight()),
					new Rect(x + i * w, y, x + i * w + w, y + h), paint);
		}
	}

	// img scaled by scale about its point (px, py), which lands on (x, y)
	public static void paintSF(Bitmap img, Canvas g, float x, float y, float px, float py,
			float scale, Paint paint) {
		g.save();
		g.translate(x, y);
		g.scale(scale, scale);
		g.drawBitmap(img, -px, -py, paint);
		g.restore();
	}

	// text wrapped at width, with the font read from the assets
	public static void paintString(Canvas g, int color, String text, int x, int y, int width,
			int size, String font, Paint.Align align, Paint paint) {
		if (!fonts.containsKey(font)) {
			fonts.put(font, Typeface.createFromAsset(DATA.context.getAssets(), font));
		}
		paint.setColor(color);
		paint.setTextSize(size);
		paint.setTypeface(fonts.get(font));
		paint.setTextAlign(align);
		for (int start = 0, line = 0; start < text.length(); line++) {
			int n = Math.max(1, paint.breakText(text, start, text.length(), true, width, null));
			g.drawText(text, start, start + n, x, y + line * size, paint);
			start += n;
		}
		paint.reset();
	}

	// plays mp looping at volume % while on, pauses it while off
	public static void playerMusic(boolean on, MediaPlayer mp, int length, int volume) {
		if (mp == null) {
			return;
		}
		if (on && !mp.isPlaying()) {
			mp.setLooping(true);
			mp.setVolume(volume / 100f, volume / 100f);
			mp.start();
		} else if (!on && mp.isPlaying()) {
			mp.pause();
		}
	}

	public static void releaseMusic(MediaPlayer mp) {
		if (mp != null) {
			mp.stop();
			mp.release();
		}
	}
}
