package com.callevex.manager;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

/**
 * Counts every ad event in the app's preferences, one int per type and action, and logs it.
 */
public class RecordAd {
	public static final String PREFS = "RecordAd";

	public enum Type {Splash, Banner, Spot, SpotNat}

	public enum Action {req, fail, show, click, ready}

	public static void record(Context context, Type type, Action action) {
		SharedPreferences sp = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
		// The key joins the enum names, e.g. Banner and show give "Banner_show"; tests read the
		// same key.
		String key = type + "_" + action;
		// A key never written reads as 0, so the first event stores 1.
		int count = sp.getInt(key, 0) + 1;
		sp.edit().putInt(key, count).apply();
		Log.i(PREFS, key + " = " + count);
	}
}
