/*
 * Reads one platform's ad position ids from its JSON object by fixed keys; each single-id getter
 * returns optString's default when the key is absent.
 */
package com.callevex.sdk;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Ad position ids of one platform: banner, interstitial, splash and native.
 */
public class IdModel {
	private final JSONObject ids;

	IdModel(JSONObject ids) {
		this.ids = ids;
	}

	public String getBid() {
		return ids.optString("bid");
	}

	public String getSpoid() {
		return ids.optString("spoid");
	}

	public String getSpsid() {
		return ids.optString("spsid");
	}

	public String getNativeid() {
		return ids.optString("nativeid");
	}

	public List<String> getNativeidList() {
		List<String> list = new ArrayList<>();
		JSONArray array = ids.optJSONArray("nativeidList");
		// A missing or non-array nativeidList makes array null and ends the loop at once, so the
		// result is an empty list, never null.
		for (int i = 0; array != null && i < array.length(); i++) {
			list.add(array.optString(i));
		}
		return list;
	}
}
