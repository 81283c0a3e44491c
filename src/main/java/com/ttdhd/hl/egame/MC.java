/*
 * MID builds the view. Its constructor sets up sound 9 and FACE, queues the select face, and runs
 * the first tick. Each tick updates the faces, which applies any queued switch first. It then
 * moves the cursor bob, invalidates the view and schedules the next tick on the main looper.
 * onDraw scales the 1280x720 drawing to the view. Remote keys become codes 18, 12, 14, 16 and 66,
 * and touches are mapped back into 1280x720.
 */
package com.ttdhd.hl.egame;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.media.SoundPool;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.SparseIntArray;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

/**
 * The game view: a 50 ms tick, the 1280x720 canvas scaled to the view, and the remote's keys
 * and the touches handed to the faces.
 */
public class MC extends View {
	public FACE Face;
	// the hand cursor's bob, 0..8 px
	public int offsetX, offsetY;
	/**
	 * Step of the bob, flipped between +1 and -1.
	 */
	int bob = 1;
	Paint paint = new Paint();
	Handler handler = new Handler(Looper.getMainLooper());
	SoundPool soundPool = new SoundPool.Builder().build();
	SparseIntArray sounds = new SparseIntArray();

	// 20 ticks a second, at fixed times
	long nextTick = SystemClock.uptimeMillis();
	Runnable tick = new Runnable() {
		public void run() {
			Face.upData(MC.this);
			offsetX += bob;
			offsetY = offsetX;
			// offsetX climbs 1..8, turns, falls to 0 and turns again; offsetY copies it, so the
			// hand moves diagonally.
			if (offsetX <= 0 || offsetX >= 8) {
				bob = -bob;
			}
			invalidate();
			// The target grows by 50 from the last target, not from now, so a slow tick does not
			// push later ticks back.
			handler.postAtTime(this, nextTick += 50);
		}
	};

	public MC(Context context) {
		super(context);
		setFocusable(true);
		setFocusableInTouchMode(true);
		sounds.put(9, soundPool.load(context, R.raw.sound9, 1));
		Face = new FACE();
		// The first tick applies this switch; CanvasIndex 0 has no face, so there is no ExitFace.
		Face.Select.ComeFace(this);
		tick.run();
	}

	public void playSounds(int id) {
		soundPool.play(sounds.get(id), 1, 1, 0, 0, 1);
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// Without this the tick keeps rescheduling itself after the view is gone.
		handler.removeCallbacks(tick);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		canvas.save();
		// For example, a 1920x1080 view scales by 1.5 on both axes.
		canvas.scale(getWidth() / 1280f, getHeight() / 720f);
		Face.render(canvas, paint, this);
		canvas.restore();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			Face.back(this);
			return true;
		case KeyEvent.KEYCODE_DPAD_UP:
			Face.keyPressed(18, this);
			return true;
		case KeyEvent.KEYCODE_DPAD_DOWN:
			Face.keyPressed(12, this);
			return true;
		case KeyEvent.KEYCODE_DPAD_LEFT:
			Face.keyPressed(14, this);
			return true;
		case KeyEvent.KEYCODE_DPAD_RIGHT:
			Face.keyPressed(16, this);
			return true;
		case KeyEvent.KEYCODE_DPAD_CENTER:
		case KeyEvent.KEYCODE_ENTER:
			Face.keyPressed(66, this);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// This inverts the draw scale: x 960 on a 1920-wide view becomes 640.
		float x = event.getX() * 1280 / getWidth();
		float y = event.getY() * 720 / getHeight();
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			Face.onTouchDown(x, y);
			break;
		case MotionEvent.ACTION_MOVE:
			Face.onTouchMove(x, y);
			break;
		case MotionEvent.ACTION_UP:
			Face.onTouchUp(x, y);
			break;
		}
		// Consuming every event keeps MOVE and UP coming after DOWN.
		return true;
	}
}
