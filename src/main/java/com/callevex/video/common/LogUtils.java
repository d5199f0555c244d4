/*
 * Writes one debug line under a fixed tag; a null message logs as "null".
 */
package com.callevex.video.common;

import android.util.Log;

public class LogUtils {
	public static final String TAG = "LogUtils";

	public static void log(String msg) {
		Log.d(TAG, String.valueOf(msg));
	}
}
