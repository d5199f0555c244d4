/*
 * Turns resource names into ids at run time through Resources.getIdentifier in the app's own
 * package; the typed helpers fix the type to id, layout or string.
 */
package com.callevex.util;

import android.content.Context;

/**
 * Looks resources up by name, so the module needs no generated R class.
 */
public class Utils {
	/**
	 * getIdentifier returns 0 when no resource has that name and type, so a wrong name yields 0
	 * rather than an exception.
	 */
	public static int getId(Context context, String type, String name) {
		return context.getResources().getIdentifier(name, type, context.getPackageName());
	}

	public static int getfindId(Context context, String name) {
		return getId(context, "id", name);
	}

	public static int getLayoutId(Context context, String name) {
		return getId(context, "layout", name);
	}

	public static int getStringId(Context context, String name) {
		return getId(context, "string", name);
	}

	public static String getString(Context context, int id) {
		return context.getResources().getString(id);
	}
}
