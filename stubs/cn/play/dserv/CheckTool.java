// Stand-in for the game store's "more games" page, which is not rebuilt here: it shows a plain message.
package cn.play.dserv;

import android.content.Context;
import android.widget.Toast;

public class CheckTool {
	public static void more(Context context) {
		Toast.makeText(context, "更多游戏", Toast.LENGTH_SHORT).show();
	}
}
