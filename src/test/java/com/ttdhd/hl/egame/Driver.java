/*
 * Base of the tests: launches MID under Robolectric with native graphics and offers touch, key,
 * tick and draw helpers. Touches come in 1280x720 game coordinates and are scaled to the view
 * size, so the same numbers work at any screen size.
 */
package com.ttdhd.hl.egame;

import static org.robolectric.Shadows.shadowOf;

import GameData.DATA;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;

import java.time.Duration;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Runs MID and plays it as a player does: touches in 1280x720 game coordinates, remote keys and
 * 50 ms ticks. Each step ends with a drawn frame.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w640dp-h360dp-land")
public abstract class Driver {
	protected MID mid;
	protected MC mc;

	protected void launch() {
		mid = Robolectric.buildActivity(MID.class).setup().get();
		mc = DATA.instance;
	}

	protected void touch(float x, float y) {
		// A down event and an up event at the same point make one tap. On a 640-wide view, x 640
		// lands at 320.
		for (int action : new int[] { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP }) {
			long now = SystemClock.uptimeMillis();
			mc.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x * mc.getWidth() / 1280,
					y * mc.getHeight() / 720, 0));
		}
		tick(1);
	}

	protected void key(int keyCode) {
		mid.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
		tick(1);
	}

	protected void tick(int n) {
		// Runs every main-looper task due in the next 50 ms per tick, then draws a frame so that
		// draw-time code runs as well.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50L * n));
		draw();
	}

	protected Bitmap draw() {
		Bitmap shot = Bitmap.createBitmap(mc.getWidth(), mc.getHeight(), Bitmap.Config.ARGB_8888);
		mc.draw(new Canvas(shot));
		return shot;
	}
}
