/*
 * Draws the in-level heads-up display and drives level progress for one stage. initData resets the
 * timers from GameDatas.curLv, and initImage loads the bitmaps that both render and onTouchDown
 * read, so it must run before either of them. On each update tick the progress bar advances, the
 * boss is spawned once when the bar fills, and the win screen opens once every non-null NPC is
 * destroyed. An optional Hart overlay is updated alongside and dropped when it flags itself
 * destroyed. Input opens skill confirmation dialogs, the shop or pause, or toggles sound settings,
 * all through the static DATA and GameDatas state.
 */
package GameMain;

import GameData.DATA;
import GameData.GameDatas;

import GameUtils.Tools;

import GameWindows.WARN;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.ttdhd.hl.egame.FaceGame;
import com.ttdhd.hl.egame.MC;
import com.ttdhd.hl.egame.R;
import com.umeng.analytics.game.UMGameAgent;

public class GameMainUI {

	/**
	 * Only its sign is ever tested; it drops to 0 when the progress bar fills, which starts the
	 * boss phase.
	 */
	public int gameTime; // 游戏主循环控制时间
	private boolean GameEnd; // 游戏结束
	private boolean IsCreateBoss;

	private Bitmap imTitle; // 称号
	private Bitmap[] imItemIcon; // 道具ICON

	Bitmap[] im_btn = null;
	Bitmap[] im = null;
	private Bitmap imnum; // 血量数字图
	private Bitmap im_gang; // /
	private Bitmap imgxnum; // 勋章计数
	private Bitmap im_miao; // 秒

	/**
	 * Fill width in pixels of the progress bar, from 0 to 420; the ship icon is drawn at the same
	 * offset so it rides the bar's tip.
	 */
	private int progressX; // 进度条位置
	/**
	 * Countdown of ticks until the next 2 px step, reloaded from fixation each time it reaches 0.
	 */
	private int runInterval; // 进度推进间隔计数
	private int fixation; // 固定值

	private Bitmap ship[]; // 战舰

	private Bitmap[] imset = null;

	/**
	 * Drawn beneath the HUD and set back to null by updateFreeHart once its destroy flag is set.
	 */
	public GamePlayerHart Hart;

	/**
	 * The final gameTime is 80, and only its sign matters; fixation is curLv + 1, so level 0
	 * advances the bar on every tick.
	 */
	public void initData() {
		GameEnd = false;
		IsCreateBoss = false;

		gameTime = 10;
		fixation = (GameDatas.curLv + 1);
		runInterval = fixation;
		progressX = 0;
		gameTime = 80;

	}

	/**
	 * The title is picked by checking needPower from index 4 down and taking the first threshold
	 * the score meets; for example, a score that fails needPower[3] but meets needPower[2] loads
	 * title2.
	 */
	public void initImage() {
		im = new Bitmap[8];
		for (int i = 0; i < im.length; i++) {
			im[i] = Tools.readBitmapFromAssetFile("gamemainui/icon" + i
					+ ".png");
		}
		im_btn = new Bitmap[4];
		for (int i = 0; i < im_btn.length; i++) {
			im_btn[i] = Tools.readBitmapFromAssetFile("gamemainui/tubiao" + i
					+ ".png");
		}
		imnum = Tools.readBitMap(DATA.context, R.drawable.uplevel10);
		if (DATA.GamePlayerScore >= GameDatas.needPower[4]) {
			imTitle = Tools.readBitmapFromAssetFile("gamemainui/title4.png");
		} else if (DATA.GamePlayerScore >= GameDatas.needPower[3]) {
			imTitle = Tools.readBitmapFromAssetFile("gamemainui/title3.png");
		} else if (DATA.GamePlayerScore >= GameDatas.needPower[2]) {
			imTitle = Tools.readBitmapFromAssetFile("gamemainui/title2.png");
		} else if (DATA.GamePlayerScore >= GameDatas.needPower[1]) {
			imTitle = Tools.readBitmapFromAssetFile("gamemainui/title1.png");
		} else {
			imTitle = Tools.readBitmapFromAssetFile("gamemainui/title0.png");
		}
		imItemIcon = new Bitmap[5];
		for (int i = 0; i < imItemIcon.length; i++) {
			imItemIcon[i] = Tools.readBitmapFromAssetFile("gamemainui/itemicon"
					+ i + ".png");
		}

		im_gang = Tools.readBitMap(DATA.context, R.drawable.gang);
		imgxnum = Tools.readBitmapFromAssetFile("gamemainui/num.png");
		im_miao = Tools.readBitmapFromAssetFile("gamemainui/miao.png");
		ship = new Bitmap[3];
		for (int i = 0; i < ship.length; i++) {
			ship[i] = Tools.readBitmapFromAssetFile("gamemainui/ship" + i
					+ ".png");
		}

		imset = new Bitmap[4];
		for (int i = 0; i < imset.length; i++) {
			imset[i] = Tools.readBitMap(DATA.context,
					Tools.Imgid("set", i));
		}
	}

	/**
	 * Hart is painted first, so the HUD lies on top of it.
	 */
	public void render(Canvas g, Paint paint, FaceGame game) {
		if (Hart != null) {
			Hart.render(g, paint, game);
		}
		if (DATA.PtTYPE == 0) {
			drawUiOfMobile(g, paint, game);
		} else {
			drawUiOfTv(g, paint, game);
		}
	}

	/**
	 * Coordinates are fixed for a 1280x720 canvas; the HP fill is cropped to the width
	 * Tools.getCurHpWidth derives from the current and total HP.
	 */
	public void drawUiOfMobile(Canvas g, Paint paint, FaceGame game) {

		// 左上方血条
		g.drawBitmap(im[0], 10, 5, paint);
		// 左上方血条
		Tools.paintImage(g, im[2], 170, 30, 0, 0,
				Tools.getCurHpWidth(game.player.curHP, game.player.totalHP,
						im[2].getWidth()), im[2].getHeight(), paint);
		g.drawBitmap(im[1], 153, 12, paint);
		Tools.paintNums(g, imnum, game.player.curHP, 380, 42, (byte) 2, paint);
		g.drawBitmap(im_gang, 378, 28, paint);
		Tools.paintNums(g, imnum, game.player.totalHP, 395, 42, (byte) 0, paint);

		// 左上方能量条
		Tools.paintImage(g, im[4], 174, 84, 0, 0, progressX, im[4]
				.getHeight(), paint);
		g.drawBitmap(im[3], 153, 66, paint);
		g.drawBitmap(ship[GameDatas.curPlayerID], progressX + 153, 73, paint);

		// 显示称号
		g.drawBitmap(imTitle, 6, 0, paint);

		// 积分
		g.drawBitmap(im[5], 650, 5, paint);
		Tools.paintNums(g, imgxnum, DATA.GamePlayerScore, 715, 35, (byte) 0,
				paint);
		// 空中打击冷却
		g.drawBitmap(im[6], 650, 61, paint);
		// The counter is divided by 20 before it is drawn beside the seconds image; for example, a
		// HartTime of 130 shows 6.
		Tools.paintNums(g, imgxnum,
				DATA.instance.Face.Game.player.HartTime / 20, 712, 95,
				(byte) 0, paint);
		g.drawBitmap(im_miao, 742, 74, paint);
		// 防御系统时间
		g.drawBitmap(im[7], 790, 61, paint);
		Tools.paintNums(g, imgxnum,
				DATA.instance.Face.Game.player.SaveTime / 20, 852, 95,
				(byte) 0, paint);
		g.drawBitmap(im_miao, 882, 74, paint);

		// 绘制底部按钮图标
		paint.setAlpha(180);
		// All three right-hand slots are spaced by im_btn[0]'s width, matching the hit tests in
		// onTouchDown.
		g.drawBitmap(im_btn[0], 1280 - im_btn[0].getWidth() * 3, 720
				- im_btn[0].getHeight(), paint);
		g.drawBitmap(im_btn[2], 1280 - im_btn[0].getWidth() * 2, 720
				- im_btn[2].getHeight(), paint);
		g.drawBitmap(im_btn[1], 1280 - im_btn[1].getWidth(), 720 - im_btn[1].getHeight(),
				paint);
		g.drawBitmap(im_btn[3], 10, 720 - im_btn[3].getHeight(), paint);

		// 绘制设置
		if (DATA.isMusic) {
			g.drawBitmap(imset[1], 1280 - im_btn[0].getWidth(), 10, paint);
		} else {
			g.drawBitmap(imset[0], 1280 - im_btn[0].getWidth(), 10, paint);
		}
		if (DATA.isEffect) {
			g.drawBitmap(imset[3], 1280 - im_btn[0].getWidth() * 2 - 20, 10, paint);
		} else {
			g.drawBitmap(imset[2], 1280 - im_btn[0].getWidth() * 2 - 20, 10, paint);
		}
		paint.reset();
	}

	/**
	 * The bars are anchored to the bottom edge using im[0]'s height, and this layout adds the five
	 * item icons at 120 px spacing from x 650.
	 */
	public void drawUiOfTv(Canvas g, Paint paint, FaceGame game) {
		// 左下方血条
				g.drawBitmap(im[0], 10, 720 - im[0].getHeight(), paint);
				// 左下方血条
				Tools.paintImage(g, im[2], 170, 720 - im[0].getHeight() + 30, 0,
						0, Tools.getCurHpWidth(game.player.curHP,
								game.player.totalHP, im[2].getWidth()), im[2]
								.getHeight(), paint);
				g.drawBitmap(im[1], 153, 720 - im[0].getHeight() + 14, paint);
				Tools.paintNums(g, imnum, game.player.curHP, 380, 720
						- im[0].getHeight() + 40, (byte) 2, paint);
				g.drawBitmap(im_gang, 378, 720 - im[0].getHeight() + 28, paint);
				Tools.paintNums(g, imnum, game.player.totalHP, 395, 720
						- im[0].getHeight() + 40, (byte) 0, paint);

				// 左下方能量条
				Tools.paintImage(g, im[4], 174, 720 - im[3].getHeight() + 8, 0, 0,
						progressX, im[4].getHeight(), paint);
				g.drawBitmap(im[3], 153, 720 - im[3].getHeight() - 10, paint);
				g.drawBitmap(ship[GameDatas.curPlayerID], progressX + 153, 720
						- im[3].getHeight() - 10, paint);

				// 道具显示
				for (int i = 0; i < imItemIcon.length; i++) {
					g.drawBitmap(imItemIcon[i], 650 + i * 120, 720 - im[0].getHeight()
							+ 16, paint);
				}

				// 显示称号
				g.drawBitmap(imTitle, 20, 720 - im[0].getHeight(), paint);

				// 积分
				g.drawBitmap(im[5], 10, 10, paint);
				Tools.paintNums(g, imgxnum, DATA.GamePlayerScore, 75, 44, (byte) 0,
						paint);
				// 空中打击冷却
				g.drawBitmap(im[6], 375, 10, paint);
				Tools.paintNums(g, imgxnum,
						DATA.instance.Face.Game.player.HartTime / 20, 440, 44,
						(byte) 0, paint);
				g.drawBitmap(im_miao, 470, 23, paint);
				// 防御系统时间
				g.drawBitmap(im[7], 500, 10, paint);
				Tools.paintNums(g, imgxnum,
						DATA.instance.Face.Game.player.SaveTime / 20, 562, 44,
						(byte) 0, paint);
				g.drawBitmap(im_miao, 592, 23, paint);
	}

	/**
	 * updateGameTime runs first, so on the tick the bar fills IsCreateBoss is already set when
	 * updateGamePlan checks it.
	 */
	public void update(FaceGame game) {
		
		updateGameTime(); // 处理进度时间
		updateGamePlan(); // 处理游戏进度
		if (Hart != null) {
			Hart.update(game);
			// Called after Hart.update so that a Hart which marks itself destroyed during this
			// tick is released on the same tick.
			updateFreeHart();
		}
	}

	private void updateFreeHart() {
		if (Hart.destroy) {
			Hart.freeImage();
			Hart = null;
		}
	}

	private void updateGameTime() {
		if (gameTime > 0) {
			runInterval--;
			if (runInterval <= 0) {
				runInterval = fixation;
				progressX += 2;
				// The bar grows 2 px every fixation (curLv + 1) ticks and stops at 420, so the
				// level runs about 211 * (curLv + 1) ticks before the boss. For example, curLv 1
				// gives 422 ticks and curLv 2 gives 633.
				if (progressX > 420) {
					progressX = 420;
					gameTime = 0;
				}
			}
		}
		// IsCreateBoss makes createBoss run once, even though gameTime stays at 0 on every later
		// tick.
		if (gameTime <= 0 && !IsCreateBoss) {
			IsCreateBoss = true;
			DATA.instance.Face.Game.npcM.createBoss();
		}
	}

	private void updateGamePlan() {
		// GameEnd makes sure the level-finish report and the win screen happen only once.
		if (!GameEnd && gameTime <= 0 && IsCreateBoss) {
			if (getNpcDeadAll()) {
				GameEnd = true;
				// The level is reported to the analytics agent as the decimal string of curLv.
				UMGameAgent.finishLevel(GameDatas.curLv+"");
				DATA.instance.Face.Win.ComeFace(DATA.instance, 0);
			}
		}
	}

	/**
	 * Empty slots count as dead, so an array holding only nulls returns true.
	 */
	private boolean getNpcDeadAll() {
		for (int i = 0; i < DATA.instance.Face.Game.npcM.npc.length; i++) {
			if (DATA.instance.Face.Game.npcM.npc[i] != null) {
				if (!DATA.instance.Face.Game.npcM.npc[i].destroy) {
					return false;
				}
			}
		}
		return true;
	}

	/**
	 * The click sound plays for every key, including unmapped ones; the 200-medal cost appears
	 * only in the dialog text, and the dialog ids 63 and 64 select which skill is confirmed.
	 */
	public void keyPress(int key, MC Mc) {
		if (DATA.isEffect) {
			DATA.instance.playSounds(9);
		}
		switch (key) {
		case 14: //空中打击
			if (Mc.Face.Game.player.HartTime > 0) {
				WARN.ComeFace("提示：“空中打击”冷却中！", 20,
						640, 200);
				return;
			}
			Mc.Face.Twos.ComeFace("是否使用" + 200
					+ "个勋章呼叫“空中打击”？", 63,
					100);
			break;
		case 16: //防御系统
			if (Mc.Face.Game.player.SaveTime > 0) {
				WARN.ComeFace("提示：“防御系统”已经开启！", 20,
						640, 200);
				return;
			}
			Mc.Face.Twos.ComeFace("是否使用" + 200
					+ "个勋章启动“防御系统”？", 64,
					100);
			break;
		case 66:
			// The shop key is ignored until GameDatas.gameStart is set.
			if (GameDatas.gameStart){
				Mc.Face.Shop.ComeFace(Mc);  //商店
			}			
			break;				
		default:
			break;
		}
	}

	/**
	 * A touch falls into one of three bands: the bottom button row, the play area from y 140 down
	 * that aims the player, or the top strip with the settings toggles.
	 */
	public void onTouchDown(float tx, float ty) {
		if (DATA.isEffect) {
			DATA.instance.playSounds(9);
		}
		// These hit areas mirror the bottom icons in drawUiOfMobile: every slot uses im_btn[0]'s
		// width, counted from the right edge of the 1280x720 canvas. Keep both methods in step if
		// the icons change.
		if (ty >= 720 - im_btn[0].getHeight()
				&& ty <= 720) {
			if (tx >= 1280 - im_btn[0].getWidth()
					&& tx <= 1280) {
				DATA.instance.Face.Shop.ComeFace(DATA.instance);
			} else if (tx >= 1280 - im_btn[0].getWidth() * 2
					&& tx <= 1280 - im_btn[0].getWidth()) {
				if (DATA.instance.Face.Game.player.SaveTime > 0) {
					WARN.ComeFace("提示：“防御系统”已经开启！", 20,
							640, 200);
				} else {
					DATA.instance.Face.Twos.ComeFace("是否使用" + 200
							+ "个勋章启动“防御系统”？",
							64,
							100);
				}
			} else if (tx >= 1280 - im_btn[0].getWidth() * 3
					&& tx <= 1280 - im_btn[0].getWidth() * 2) {
				if (DATA.instance.Face.Game.player.HartTime > 0) {
					WARN.ComeFace("提示：“空中打击”冷却中！", 30,
							640, 200);
				} else {
					DATA.instance.Face.Twos.ComeFace("是否使用" + 200
							+ "个勋章呼叫“空中打击”？",
							63,
							100);
				}
			} else if (tx >= 0 && tx <= im_btn[3].getWidth()) {
				DATA.instance.Face.Pause.ComeFace(DATA.instance);
			}
		} else if(ty>=140){
			// atan2 takes (dx, dy) here and is negated, then converted to degrees with 90 added;
			// with DATA.PI as pi, a touch directly right of the player gives 0 and one directly
			// below gives 90.
			float a =-(float) Math.atan2(tx - DATA.instance.Face.Game.player.x, ty - DATA.instance.Face.Game.player.y);
			GamePlayer.Angle = 180 *a/DATA.PI + 90;
		}else{
			//设置ICON
			if(tx>=1150&&tx<=1280){
				// Each touch down flips the setting once; the next render then shows the matching
				// on or off icon.
				DATA.canvasIndex=70;				
				DATA.isMusic=!DATA.isMusic;
			}
			if(tx>=1020&&tx<=1150){
				DATA.canvasIndex=70;				
				DATA.isEffect=!DATA.isEffect;
			}
			
		}
	}

	public void onTouchUp(float tx, float ty) {

	}

	public void freeData() {

	}

	public void onTouchMove(float tx, float ty) {

	}

	/**
	 * This only drops references; render or onTouchDown called afterwards would throw a
	 * NullPointerException until initImage runs again.
	 */
	public void freeImage() {
		im = null;
		im_miao = null;
		im_gang = null;
		imnum = null;
		imTitle = null;
		imItemIcon = null;
		imgxnum = null;
		im_btn = null;
		ship = null;
	}

}
