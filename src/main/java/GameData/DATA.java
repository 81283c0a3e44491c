package GameData;

import android.content.Context;

import com.ttdhd.hl.egame.MC;

/**
 * The player's state, shared by every face.
 */
public class DATA {
	public static Context context;
	public static MC instance;
	// 勋章
	public static int GamePlayerScore;
	// 0 touch, 1 remote
	public static int PtTYPE;
	public static boolean isMusic = true;
	public static boolean isEffect = true;
	public static int canvasIndex;
	// highest unlocked level, 1..20
	public static int MaxLv = 1;
	public static int FirstPlayGame;
	// best score per level
	public static int[] GameScoreLv = new int[20];
	// chest keys
	public static int cjcs = 3;
	// ship unlocked when above 0
	public static int[] ShipData = { 1, 0, 0 };
	// upgrade levels 0..5 per row of ships 0, 1 and 2
	public static int[] ShipData1 = new int[2];
	public static int[] ShipData2 = new int[4];
	public static int[] ShipData3 = new int[6];
	// medals per pay row
	public static int[] xzNum = { 30000, 20000, 12000, 9000, 5000, 3000 };
	public static Object UserRank;
	public static Object RankList;
	public static final float PI = (float) Math.PI;
}
