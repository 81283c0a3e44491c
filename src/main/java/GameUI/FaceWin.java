/*
 * Shows the level-clear screen: the title scales in, and the kill count, level score and total
 * score count up to their real values. The player can spend from DATA.cjcs to open up to three
 * chests for a random score bonus, then choose next level, replay or menu. LoadFace runs InitDatas
 * (time 1, only when InOutID is 0) and InitImage (time 2). Each frame, upData advances the
 * animations and counters and render draws them from the same fields. Touch and key input share
 * Option; chest state lives in Open, frameIndex, xzNum, showTime and addTime.
 */
package GameUI;

import GameCommal.BaseClass;

import GameData.DATA;
import GameData.GameDatas;

import GameUtils.MathUtils;
import GameUtils.Tools;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.media.MediaPlayer;
import android.widget.Toast;

import com.ttdhd.hl.egame.FACE;
import com.ttdhd.hl.egame.MC;
import com.ttdhd.hl.egame.R;
import com.umeng.analytics.game.UMGameAgent;

public class FaceWin extends BaseClass {
	/**
	 * Entry type passed to ComeFace; 0 makes LoadFace reset all data, while other values reload
	 * only the images.
	 */
	int InOutID;
	/**
	 * Per-chest frame 0..2 in the three-frame im_win[3] strip; reaching frame 2 triggers the
	 * bonus.
	 */
	int[] frameIndex;
	boolean[] Open;

	/**
	 * Bonus rolled by addNum for the most recent chest, drawn with imNum1 at x, y.
	 */
	int xzNum;
	private int x, y;

	Bitmap[] im_btn;
	float[] btnScale;
	/**
	 * Hand cursor points indexed by Option 0..5: three at y 480 and three at y 640.
	 */
	int[][] hand_xy;

	boolean destroy;
	private int showTime;

	float waitTime;
	boolean chosen;

	int addScore;
	int addKill;
	int addAllScore;

	int allScore;
	float showScale;

	/**
	 * Frames left in the count-up, and also the divisor for the per-frame step sizes.
	 */
	int timeAdd;
	int curScore;
	int curKill;
	byte state;

	/**
	 * 0 lets addNum roll once; it becomes -1 after the roll and returns to 0 when a chest opens,
	 * so each opening pays a single bonus.
	 */
	int addTime;

	public MediaPlayer mediaPlayer;

	Bitmap imNum;
	Bitmap im_back, imNum1, imRect, imPeople;
	Bitmap[] im_win;
	Bitmap im_hand;

	public FaceWin() {

	}

	@Override
	public void InitClass(byte time) {
	}

	@Override
	public void InitDatas(byte time) {
		switch (time) {
		case 1:
			Option = 0;
			showScale = 0f;
			btnScale = new float[] { 1, 1, 1 };
			timeAdd = 30;
			curScore = 0;
			curKill = 0;
			allScore = 0;

			state = 0;
			waitTime = 0;
			chosen = false;

			frameIndex = new int[3];
			Open = new boolean[3];
			hand_xy = new int[][] { { 220, 480 }, { 470, 480 }, { 720, 480 },
					{ 402, 640 }, { 680, 640 }, { 958, 640 } };
			xzNum = 0;
			y = 0;
			x = 0;
			showTime = 40;
			destroy = false;
			addTime = 0;
			// Spreads each total over 30 frames with a step of at least 1: a level score of 450
			// counts 15 per frame, while 20 gives 0, becomes 1, and is clamped at 20 after 20
			// frames.
			addScore = GameDatas.GameCurLvScore / timeAdd < 1 ? 1
					: GameDatas.GameCurLvScore / timeAdd;
			addKill = GameDatas.GameCurKill / timeAdd < 1 ? 1
					: GameDatas.GameCurKill / timeAdd;
			addAllScore = DATA.GamePlayerScore / timeAdd < 1 ? 1
					: DATA.GamePlayerScore / timeAdd;

			// At the last level, Option starts at 1 instead of 0.
			if (GameDatas.curLv == 20) {
				Option = 1;
			}
			
			// Clearing the highest unlocked level unlocks the next, capped at 20: curLv 5 with
			// MaxLv 5 makes MaxLv 6.
			if (DATA.MaxLv < 20 && GameDatas.curLv == DATA.MaxLv) {
				DATA.MaxLv++;
			}
			// Levels are 1-based, so the best score for a level is kept at index curLv - 1.
			if (DATA.GameScoreLv[GameDatas.curLv - 1] < GameDatas.GameCurLvScore) {
				DATA.GameScoreLv[GameDatas.curLv - 1] = GameDatas.GameCurLvScore;
			}
			break;

		}
	}

	@Override
	public void InitImage(byte time) {
		switch (time) {
		case 2:
			im_btn = new Bitmap[3];
			for (int i = 0; i < im_btn.length; i++) {
				im_btn[i] = Tools.readBitMap(DATA.context,
						Tools.Imgid("btn", i));
			}

			im_back = Tools.readBitMap(DATA.context, R.drawable.wfback);
			im_win = new Bitmap[6];
			for (int i = 0; i < im_win.length; i++) {
				im_win[i] = Tools.readBitMap(DATA.context,
						Tools.Imgid("win", i));
			}
			imNum = Tools.readBitmapFromAssetFile("gamemainui/num.png");

			imNum1 = Tools.readBitmapFromAssetFile("effect/imeffect4.png");
			im_hand = Tools.readBitMap(DATA.context, R.drawable.hand);

			imRect = Tools.readBitmapFromAssetFile("imtalk/talk.png");
			imPeople = Tools.readBitmapFromAssetFile("imtalk/player.png");

			mediaPlayer = MediaPlayer.create(DATA.context, R.raw.win);
			break;
		}
	}

	@Override
	public void FreeClass() {

	}

	@Override
	public void FreeDatas() {
		for (int i = 0; i < 3; i++) {
			Open[i] = false;
			frameIndex[i] = 0;
		}
	}

	@Override
	public void FreeImage() {
		im_btn = null;
		im_back = null;
		im_win = null;
		im_hand = null;
		imPeople = null;
		imRect = null;
		imNum1 = null;
		imNum = null;
		Tools.releaseMusic(mediaPlayer);
	}

	@Override
	public void render(Canvas g, Paint paint, MC Mc) {
		// Layout assumes a 1280x720 canvas; the back panel is centred on it.
		g.drawBitmap(im_back, (1280 - im_back.getWidth()) / 2,
				(720 - im_back.getHeight()) / 2, paint);
		Tools.paintSF(im_win[0], g, 640, 120, im_win[0].getWidth() / 2,
				im_win[0].getHeight() / 2, showScale, paint);
		// Buttons are centred at x 382, 660 and 938 and sit on the bottom edge; btnScale shrinks
		// the one being pressed.
		for (int i = 0; i < im_btn.length; i++) {
			Tools.paintSF(im_btn[i], g, i * 278 + 382, 720 - im_btn[i]
					.getHeight() / 2, im_btn[i].getWidth() / 2,
					im_btn[i].getHeight() / 2, btnScale[i], paint);
		}

		g.drawBitmap(im_win[5], 70, 340 - im_win[4].getHeight(), paint);
		Tools.paintNums(g, imNum, DATA.cjcs, im_win[5].getWidth() + 70, 340
				- im_win[4].getHeight() + 23, (byte) 0, paint);

		g.drawBitmap(im_win[4], 640 - im_win[4].getWidth(),
				340 - im_win[4].getHeight(), paint);
		Tools.paintNums(g, imNum, allScore, 640, 340 - im_win[4].getHeight()
				+ 23, (byte) 0, paint);

		g.drawBitmap(im_win[1], 820, 430, paint);
		Tools.paintNums(g, imNum, curKill, 1050, 453, (byte) 0, paint);
		g.drawBitmap(im_win[2], 820, 500, paint);
		Tools.paintNums(g, imNum, curScore, 1050, 523, (byte) 0, paint);

		for (int i = 0; i < 3; i++) {
			// Each chest shows one third of im_win[3], picked by frameIndex, with columns w/3 + 10
			// apart starting at x 70.
			Tools.paintImage(g, im_win[3], ((im_win[3].getWidth() / 3) + 10)
					* i + 70, 550 - im_win[3].getHeight(),
					frameIndex[i] * im_win[3].getWidth() / 3, 0,
					im_win[3].getWidth() / 3, im_win[3].getHeight(), paint);
			// The popup uses the x, y of the latest opening. The bitmap ends at x and the clip
			// spans x - w/2 to x + w/2, so only its right half shows.
			if (showTime > 0 && !destroy && Open[i]) {
				g.save();
				g.clipRect(x - im_win[2].getWidth() / 2, y, x
						+ im_win[2].getWidth() / 2, y + im_win[2].getHeight());
				g.drawBitmap(im_win[2], x - im_win[2].getWidth(), y, paint);
				g.restore();
				Tools.paintNums(g, imNum1, xzNum, x, y + 20, (byte) 0, paint);
			}
		}
		// Drawn only when DATA.PtTYPE is 1, shifted by the DATA.instance offsets.
		if (DATA.PtTYPE == 1) {
			g.drawBitmap(im_hand, hand_xy[Option][0] + DATA.instance.offsetX,
					hand_xy[Option][1] + DATA.instance.offsetY, paint);
		}

	}

	@Override
	public void upData(MC Mc) {
		Tools.playerMusic(DATA.isMusic, mediaPlayer, 5000, 50);
		switch (state) {
		case 0:
			// The title grows 0.2 per frame and reaches full size in about five frames; then the
			// counting starts.
			showScale += 0.2f;
			if (showScale >= 1) {
				showScale = 1;
				state = 1;
			}
			break;

		case 1:
			// Adds one step per frame for 30 frames, clamping each counter to its real total, then
			// pins all three to the totals.
			if (timeAdd > 0) {
				timeAdd--;
				curScore += addScore;
				curKill += addKill;
				allScore += addAllScore;
				if (curScore > GameDatas.GameCurLvScore)
					curScore = GameDatas.GameCurLvScore;
				if (curKill > GameDatas.GameCurKill)
					curKill = GameDatas.GameCurKill;
				if (allScore > DATA.GamePlayerScore)
					allScore = DATA.GamePlayerScore;
			} else {
				curScore = GameDatas.GameCurLvScore;
				curKill = GameDatas.GameCurKill;
				allScore = DATA.GamePlayerScore;
			}
			break;
		case 2:
			break;
		}

		// An opened chest steps to frame 2. From then on, every frame calls addNum, which pays
		// once per opening, and BXupdate, so with one chest open showTime runs out after 40
		// frames.
		for (int i = 0; i < 3; i++) {
			if (Open[i]) {
				frameIndex[i]++;
				if (frameIndex[i] > 2) {
					frameIndex[i] = 2;
					addNum();
					BXupdate();
					// addNum has already raised the totals, so the clamps land the counters on the
					// new totals.
					curScore += xzNum;
					if (curScore >= GameDatas.GameCurLvScore) {
						curScore = GameDatas.GameCurLvScore;
					}
					allScore += xzNum;
					if (allScore >= DATA.GamePlayerScore) {
						allScore = DATA.GamePlayerScore;
					}
				}
			}
		}
		// A touched button waits 4 frames, so its pressed scale shows, before acting on Option 0,
		// 1 or 2.
		if (chosen) {
			waitTime += 1;
			if (waitTime >= 4) {
				switch (Option) {
				case 0:// 下一关
					// Level 20 is the last, so a prompt appears instead of advancing.
					if (GameDatas.curLv >= 20) {
						DATA.instance.Face.ItemTwos.ComeFace("系统提示：已经是最后一关！");
					} else {
						GameDatas.curLv++;
						DATA.instance.Face.Dialog.ComeFace(DATA.instance);
					}
					break;
				case 1:// 再玩一次
					Mc.Face.Game.ComeFace(Mc, 0);
					break;
				case 2:// 返回菜单
					DATA.instance.Face.Menu.ComeFace(DATA.instance);
					break;
				}

				chosen = false;
				waitTime = 0;
			}
		}
	}

	/**
	 * Counts down the popup's life; once showTime reaches 0, destroy hides the popup in render.
	 */
	public void BXupdate() {
		showTime--;
		if (showTime <= 0) {
			destroy = true;
		}
	}

	@Override
	public void LoadFace(byte time) {
		// A fresh entry resets data; otherwise only the images reload, keeping the counters and
		// chest state.
		if (InOutID == 0) {
			InitClass(time);
			InitDatas(time);
		}
		InitImage(time);
	}

	/**
	 * Rolls a tiered bonus: n above 95 gives 310–400, above 80 gives 210–310, above 60 gives
	 * 110–210, above 30 gives 50–110, and anything else 1–50; for example, n = 70 picks 110–210.
	 */
	public void addNum() {
		if (addTime == 0) {

			int n = MathUtils.ranNumInt(0, 100);
			if (n > 95) {
				xzNum = MathUtils.ranNumInt(310, 400);
			} else if (n > 80) {
				xzNum = MathUtils.ranNumInt(210, 310);
			} else if (n > 60) {
				xzNum = MathUtils.ranNumInt(110, 210);
			} else if (n > 30) {
				xzNum = MathUtils.ranNumInt(50, 110);
			} else {
				xzNum = MathUtils.ranNumInt(1, 50);
			}
			// The bonus goes into both the level and player scores, and the new total is reported
			// to Umeng analytics.
			GameDatas.GameCurLvScore += xzNum;
			DATA.GamePlayerScore += xzNum;

			UMGameAgent.bonus(DATA.GamePlayerScore, 1);
			addTime = -1;
		}
	}

	/**
	 * Records the entry type and asks the face manager to switch to this screen; LoadFace then
	 * builds it.
	 */
	public void ComeFace(MC Mc, int type) {
		InOutID = type;
		eFace = FACE.CanvasIndex;
		Mc.Face.GotoFace(new byte[] { 1, 1, 1, 3 }, (byte) 7);
	}

	@Override
	public void ExitFace(MC Mc) {
		// FreeDatas needs the arrays that InitDatas created.
		FreeImage();
		FreeDatas();
		FreeClass();
	}

	@Override
	public void keyPressed(int pkey, MC Mc) {
		if (DATA.isEffect)
			DATA.instance.playSounds(9);
		// Keys 14 and 16 move Option through 0..5 with wrap-around, and 66 confirms. Options 0–2
		// are chests; 3–5 are next level, replay and menu.
		switch (pkey) {
		case 14:
			Option--;
			if (Option < 0)
				Option = 5;

			break;
		case 16:
			Option++;
			if (Option > 5)
				Option = 0;

			break;

		case 66:
			// An open chest gives no second bonus, as on touch.
			if (Option < 3 && Open[Option]) {
				Toast.makeText(DATA.context, "该宝箱已经打开了，请选择其他的！",
						Toast.LENGTH_LONG).show();
				break;
			}
			switch (Option) {
			// Each chest spends one from DATA.cjcs, reports the use, restarts the 40-frame popup
			// and places it 120 px right of the column start. With none left, a purchase dialog
			// opens instead.
			case 0:
				if (DATA.cjcs > 0) {
					DATA.cjcs--;
					UMGameAgent.use("ys", 1, 166);
					if (DATA.cjcs >= 0) {
						Open[0] = true;
						showTime = 40;
						destroy = false;
						addTime = 0;
						x = 190;
						y = 550 - im_win[3].getHeight() + 40;

					}
				} else {
					DATA.instance.Face.Twos.ComeFace(
							"钥匙用完了！是否使用500个勋章购买3把开宝箱钥匙？", 65, 500);
				}
				break;
			case 1:
				if (DATA.cjcs > 0) {
					DATA.cjcs--;
					UMGameAgent.use("ys", 1, 166);
					if (DATA.cjcs >= 0) {
						Open[1] = true;
						showTime = 40;
						destroy = false;
						addTime = 0;
						x = ((im_win[3].getWidth() / 3) + 10) * 1 + 190;
						y = 550 - im_win[3].getHeight() + 40;

					}
				} else {
					DATA.instance.Face.Twos.ComeFace(
							"钥匙用完了！是否使用500个勋章购买3把开宝箱钥匙？", 65, 500);
				}
				break;
			case 2:
				if (DATA.cjcs > 0) {
					DATA.cjcs--;
					UMGameAgent.use("ys", 1, 166);
					if (DATA.cjcs >= 0) {
						Open[2] = true;
						showTime = 40;
						destroy = false;
						addTime = 0;
						x = ((im_win[3].getWidth() / 3) + 10) * 2 + 190;
						y = 550 - im_win[3].getHeight() + 40;

					}
				} else {
					DATA.instance.Face.Twos.ComeFace(
							"钥匙用完了！是否使用500个勋章购买3把开宝箱钥匙？", 65, 500);
				}
				break;
			case 3:
				if (GameDatas.curLv >= 20) {
					Mc.Face.ItemTwos.ComeFace("系统提示：已经是最后一关！");
				} else {
					GameDatas.curLv++;
					Mc.Face.Dialog.ComeFace(Mc);
				}
				break;
			case 4:
				Mc.Face.Game.ComeFace(Mc, 0);

				break;
			case 5:
				Mc.Face.Menu.ComeFace(Mc);
				break;
			}
			break;
		}

	}

	@Override
	public void onTouchDown(float tx, float ty) {
		if (DATA.isEffect)
			DATA.instance.playSounds(9);

		// Button hit boxes are x 303–540, 581–818 and 859–1096 at y 500–720. A press shrinks the
		// button and sets chosen.
		if (ty >= 500 && ty <= 720) {
			for (int i = 0; i < 3; i++) {
				if (tx >= i * 278 + 303 && tx <= i * 278 + 540) {
					Option = i;
					btnScale[i] = 0.9f;
					chosen = true;
				}
			}
		}
		// Chest hit boxes match the drawn columns, each w/3 wide. Opening works as in keyPressed,
		// and an already open chest only raises a toast.
		if (ty >= 550 - im_win[3].getHeight() && ty <= 550) {
			for (int i = 0; i < 3; i++) {
				if (tx >= ((im_win[3].getWidth() / 3) + 10) * i + 70
						&& tx <= (im_win[3].getWidth() / 3) + 70
								+ ((im_win[3].getWidth() / 3) + 10) * i) {

					if (!Open[i]) {
						if (DATA.cjcs > 0) {
							DATA.cjcs--;
							UMGameAgent.use("ys", 1, 166);
							Open[i] = true;
							showTime = 40;
							destroy = false;
							addTime = 0;
							x = ((im_win[3].getWidth() / 3) + 10) * i + 190;
							y = 550 - im_win[3].getHeight() + 40;
						} else {
							DATA.instance.Face.Twos
									.ComeFace("钥匙用完了！是否使用500个勋章购买3把开宝箱钥匙？", 65, 500);
						}
					} else {
						Toast.makeText(DATA.context, "该宝箱已经打开了，请选择其他的！",
								Toast.LENGTH_LONG).show();
					}
				}
			}
		}

	}

	@Override
	public void onTouchUp(float tx, float ty) {
		// Only the button under the release point returns to full scale.
		if (ty >= 500 && ty <= 720) {
			for (int i = 0; i < 3; i++) {
				if (tx >= i * 278 + 303 && tx <= i * 278 + 540) {
					Option = i;
					btnScale[i] = 1f;
				}
			}
			return;
		}
	}

	@Override
	public void onTouchMove(float tx, float ty) {

	}

}
