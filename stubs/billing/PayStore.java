// Stand-in for the carrier's billing service, which is not rebuilt here: it takes an order and answers through
// the callback. It answers unpaid; only a test's own call to setPaid(true) makes it answer paid.
package billing;

import android.content.Context;

public class PayStore {
	public interface Callback {
		void onResult(String toolCode, boolean paid);
	}

	private static boolean paid;

	public static void setPaid(boolean answer) {
		paid = answer;
	}

	public static void pay(Context context, String toolCode, String desc, Callback callback) {
		callback.onResult(toolCode, paid);
	}
}
