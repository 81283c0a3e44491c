package com.ttdhd.hl.egame;

import GameData.DATA;

import GameWindows.WARN;

import android.content.Context;

import billing.PayStore;

/**
 * Hands a medal order to the billing service; "TOOL" + n credits DATA.xzNum[n - 1] medals when
 * paid.
 */
public class egamePort {
	public static void Pay(String gameName, Context context, String toolCode, final String desc) {
		PayStore.pay(context, toolCode, desc, new PayStore.Callback() {
			public void onResult(String code, boolean paid) {
				if (paid) {
					DATA.GamePlayerScore += DATA.xzNum[Integer.parseInt(code.substring(4)) - 1];
				} else {
					WARN.ComeFace("支付未完成，未获得" + desc, 40, 640, 360);
				}
			}
		});
	}
}
