// Stand-in for the game-analytics SDK, which is not rebuilt here: it only logs each event under the tag "UMGameAgent".
package com.umeng.analytics.game;

import android.util.Log;

public class UMGameAgent {
	public static void startLevel(String level) {
		Log.i("UMGameAgent", "startLevel " + level);
	}

	public static void finishLevel(String level) {
		Log.i("UMGameAgent", "finishLevel " + level);
	}

	public static void bonus(double coin, int trigger) {
		Log.i("UMGameAgent", "bonus " + coin + " " + trigger);
	}

	public static void use(String item, int number, double price) {
		Log.i("UMGameAgent", "use " + item + " " + number + " " + price);
	}
}
