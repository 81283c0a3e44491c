/*
 * The activity sets the statics, then makes the game view its only content and gives it focus so
 * the remote's keys reach it.
 */
package com.ttdhd.hl.egame;

import GameData.DATA;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;

/**
 * The launcher activity: the game view is its whole content.
 */
public class MID extends Activity {
	public static MID mid;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mid = this;
		// Set before the view is built, since MC's constructor already runs a tick.
		DATA.context = this;
		DATA.instance = new MC(this);
		setContentView(DATA.instance);
		DATA.instance.requestFocus();
	}

	// asks whether to quit
	public void exitTs() {
		new AlertDialog.Builder(this).setMessage("确定要退出游戏吗？")
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						// 取消 has no listener, so it only closes the dialog.
						finish();
					}
				}).setNegativeButton("取消", null).show();
	}
}
