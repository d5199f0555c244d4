/*
 * Stand-in for the com.xy.utils helper library (not its code): values kept in SharedPreferences.
 */
package com.xy.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SpUtils {
    public static final String PREFS = "SpUtils";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** Stores a Boolean or Long as itself and anything else as its text. */
    public static void put(Context context, String key, Object value) {
        SharedPreferences.Editor editor = prefs(context).edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            editor.putString(key, String.valueOf(value));
        }
        editor.apply();
    }

    public static boolean getBoolean(Context context, String key) {
        return prefs(context).getBoolean(key, false);
    }
}
