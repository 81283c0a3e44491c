package GameData;

/**
 * The state of the level being played.
 */
public class GameDatas {
	// 1..20
	public static int curLv = 1;
	// ship 0..2
	public static int curPlayerID;
	public static int GameCurLvScore;
	public static int GameCurKill;
	public static boolean gameStart;
	// medal tiers for titles, ascending
	public static int[] needPower = { 200, 1000, 5000, 20000, 99999 };

	/**
	 * A base for the ship plus 20 for every upgrade level of its rows.
	 */
	public static int getShipPower(int ship) {
		int power = 100 + ship * 100;
		for (int lv : new int[][] { DATA.ShipData1, DATA.ShipData2, DATA.ShipData3 }[ship]) {
			power += lv * 20;
		}
		return power;
	}
}
