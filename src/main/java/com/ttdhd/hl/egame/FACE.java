package com.ttdhd.hl.egame;

import GameCommal.BaseClass;

import GameUI.FaceChoose;
import GameUI.FaceDialogue;
import GameUI.FaceHelp;
import GameUI.FaceLose;
import GameUI.FaceMenu;
import GameUI.FacePause;
import GameUI.FacePays;
import GameUI.FaceRank;
import GameUI.FaceSelect;
import GameUI.FaceSetSound;
import GameUI.FaceWin;
import GameUI.KeysHint;

import GameWindows.Twos;
import GameWindows.WARN;

import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * The faces and the switch between them. GotoFace only records the request; the switch happens
 * at the start of the next tick, so a handler may go on using its images after ComeFace.
 */
public class FACE {
	// the current face's index, 0 before the first
	public static byte CanvasIndex;

	public FaceSelect Select = new FaceSelect();
	public FaceMenu Menu = new FaceMenu();
	public FaceHelp Help = new FaceHelp();
	public FaceChoose Choose = new FaceChoose();
	public FaceGame Game = new FaceGame();
	public FaceWin Win = new FaceWin();
	public FaceLose lose = new FaceLose();
	public FacePays Shop = new FacePays();
	public FacePause Pause = new FacePause();
	public FaceSetSound setSound = new FaceSetSound();
	public FaceDialogue Dialog = new FaceDialogue();
	public FaceRank Rank = new FaceRank();
	public Twos Twos = new Twos();
	public Twos ItemTwos = new Twos();
	KeysHint keysHint = new KeysHint();

	byte[] nextLoad;
	byte nextIndex;
	// a touch that began on an open box ends there too
	boolean boxTouch;

	public FACE() {
		CanvasIndex = 0;
	}

	BaseClass getFace(byte index) {
		switch (index) {
		case 2:
			return Menu;
		case 3:
			return Help;
		case 4:
			return Choose;
		case 5:
			return Game;
		case 7:
			return Win;
		case 8:
			return lose;
		case 10:
			return Shop;
		case 11:
			return Pause;
		case 13:
			return setSound;
		case 15:
			return Dialog;
		case 17:
			return Rank;
		case 50:
			return Select;
		}
		return null;
	}

	public void GotoFace(byte[] load, byte index) {
		nextLoad = load;
		nextIndex = index;
	}

	// the open box, or null
	Twos box() {
		return Twos.open ? Twos : ItemTwos.open ? ItemTwos : null;
	}

	public void upData(MC mc) {
		if (nextLoad != null) {
			BaseClass old = getFace(CanvasIndex);
			if (old != null) {
				old.ExitFace(mc);
			}
			CanvasIndex = nextIndex;
			byte[] load = nextLoad;
			nextLoad = null;
			for (byte t = 1; t <= load[load.length - 1]; t++) {
				getFace(CanvasIndex).LoadFace(t);
			}
		}
		if (box() == null) {
			getFace(CanvasIndex).upData(mc);
		}
		WARN.upData();
		keysHint.upData();
	}

	public void render(Canvas g, Paint paint, MC mc) {
		getFace(CanvasIndex).render(g, paint, mc);
		keysHint.render(g, paint);
		WARN.render(g, paint);
		if (box() != null) {
			box().render(g, paint);
		}
	}

	public void keyPressed(int key, MC mc) {
		if (box() != null) {
			box().keyPressed(key, mc);
		} else {
			getFace(CanvasIndex).keyPressed(key, mc);
		}
	}

	// the Back key does what the face's back button does; on an open box it is 取消
	public void back(MC mc) {
		if (box() != null) {
			box().press(false);
			return;
		}
		switch (CanvasIndex) {
		case 2:
			MID.mid.exitTs();
			break;
		case 3:
		case 4:
		case 13:
			Menu.ComeFace(mc);
			break;
		case 5:
			Pause.ComeFace(mc);
			break;
		case 10:
			Shop.back();
			break;
		case 15:
			Choose.ComeFace(mc);
			break;
		}
	}

	public void onTouchDown(float x, float y) {
		boxTouch = box() != null;
		if (boxTouch) {
			box().onTouchDown(x, y);
		} else {
			getFace(CanvasIndex).onTouchDown(x, y);
		}
	}

	public void onTouchMove(float x, float y) {
		if (!boxTouch) {
			getFace(CanvasIndex).onTouchMove(x, y);
		}
	}

	public void onTouchUp(float x, float y) {
		if (!boxTouch) {
			getFace(CanvasIndex).onTouchUp(x, y);
		}
		boxTouch = false;
	}
}
