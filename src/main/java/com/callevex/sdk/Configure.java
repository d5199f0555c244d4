package com.callevex.sdk;

import android.content.Context;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * The module's settings: one JSON file in assets, loaded once at process start by AdApplication.
 */
public class Configure {
	private static final String FILE = "configure.json";
	/**
	 * Starts empty, so a missing or broken file leaves every id empty and every int 0.
	 */
	private static JSONObject settings = new JSONObject();

	static void load(Context context) {
		try (InputStream in = context.getAssets().open(FILE)) {
			// Assigned only after the whole file parses, so a failure keeps the earlier settings.
			settings = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
		} catch (IOException | JSONException e) {
			Log.e("Configure", "settings not read from " + FILE, e);
		}
	}

	/** The ad position ids of one platform, empty when the settings have none. */
	public static IdModel getIdModel(String platform) {
		JSONObject ids = settings.optJSONObject(platform);
		return new IdModel(ids != null ? ids : new JSONObject());
	}

	/** A top-level int setting, 0 when absent. */
	public static int getInt(Context context, String key) {
		return settings.optInt(key, 0);
	}
}
