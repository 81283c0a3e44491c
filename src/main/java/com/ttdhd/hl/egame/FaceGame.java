package com.ttdhd.hl.egame;

import GameCommal.BaseClass;

import GameData.GameDatas;

import GameMain.GameMainUI;
import GameMain.GamePlayer;
import GameMain.NpcManager;

import GameUtils.Tools;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * The battle: the warship, the pirates and the HUD (GameMainUI), which ends a won level. HP at 0
 * ends it on the lose face.
 */
public class FaceGame extends BaseClass {
	public GamePlayer player;
	public NpcManager npcM;
	public GameMainUI gameUI = new GameMainUI();
	// 0 a new level, 1 back to the same battle: images only
	int InOutID;
	// background, warship, pirate, boss, shell
	Bitmap[] im;

	public void ComeFace(MC Mc, int type) {
		InOutID = type;
		eFace = FACE.CanvasIndex;
		Mc.Face.GotoFace(new byte[] { 1, 1, 1, 2 }, (byte) 5);
	}

	@Override
	public void LoadFace(byte time) {
		if (InOutID == 0) {
			InitClass(time);
			InitDatas(time);
		}
		InitImage(time);
	}

	@Override
	public void InitClass(byte time) {
		switch (time) {
		case 1:
			player = new GamePlayer();
			npcM = new NpcManager();
			break;
		}
	}

	@Override
	public void InitDatas(byte time) {
		switch (time) {
		case 1:
			GameDatas.GameCurLvScore = 0;
			GameDatas.GameCurKill = 0;
			gameUI.initData();
			GameDatas.gameStart = true;
			break;
		}
	}

	@Override
	public void InitImage(byte time) {
		switch (time) {
		case 2:
			im = new Bitmap[5];
			String[] names = { "back", "player", "npc", "boss", "shell" };
			for (int i = 0; i < im.length; i++) {
				im[i] = Tools.readBitmapFromAssetFile("imgame/" + names[i] + ".png");
			}
			gameUI.initImage();
			break;
		}
	}

	@Override
	public void FreeClass() {
	}

	// the battle stays for a resume; a new level makes it afresh
	@Override
	public void FreeDatas() {
		gameUI.freeData();
	}

	@Override
	public void FreeImage() {
		im = null;
		gameUI.freeImage();
	}

	@Override
	public void ExitFace(MC Mc) {
		FreeImage();
		FreeDatas();
		FreeClass();
	}

	@Override
	public void render(Canvas g, Paint paint, MC Mc) {
		g.drawBitmap(im[0], 0, 0, paint);
		npcM.render(g, paint, im[2], im[3]);
		player.render(g, paint, im[1], im[4]);
		gameUI.render(g, paint, this);
	}

	@Override
	public void upData(MC Mc) {
		player.upData(this);
		npcM.upData(this);
		if (player.curHP <= 0) {
			Mc.Face.lose.ComeFace(Mc);
			return;
		}
		gameUI.update(this);
	}

	@Override
	public void keyPressed(int pkey, MC Mc) {
		// up and down turn the aim
		switch (pkey) {
		case 18:
			GamePlayer.Angle -= 5;
			break;
		case 12:
			GamePlayer.Angle += 5;
			break;
		default:
			gameUI.keyPress(pkey, Mc);
			break;
		}
	}

	@Override
	public void onTouchDown(float tx, float ty) {
		gameUI.onTouchDown(tx, ty);
	}

	@Override
	public void onTouchUp(float tx, float ty) {
		gameUI.onTouchUp(tx, ty);
	}

	@Override
	public void onTouchMove(float tx, float ty) {
		gameUI.onTouchMove(tx, ty);
	}
}
