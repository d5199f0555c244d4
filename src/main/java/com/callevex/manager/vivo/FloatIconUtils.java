/*
 * Loads a vivo floating icon ad and shows it on the stored activity as soon as it is ready. The ad
 * object is kept in a field so that destroy can release it. The activity is fixed by the first
 * getInstance call, because later calls return the existing instance.
 */
package com.callevex.manager.vivo;

import android.app.Activity;
import android.support.annotation.NonNull;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.icon.UnifiedVivoFloaticonAd;
import com.vivo.mobilead.unified.icon.UnifiedVivoFloaticonListener;

public class FloatIconUtils {
	public static String TAG = "Vivo_BannerUtils";
	private Activity activity;
	public static FloatIconUtils floatIconUtils;
	private UnifiedVivoFloaticonAd unifiedVivoFloaticonAd;
	public FloatIconUtils(Activity activity) {
		this.activity = activity;
	}

	public static FloatIconUtils getInstance(Activity activity) {
		if (floatIconUtils == null) {
			floatIconUtils = new FloatIconUtils(activity);
		}
		return floatIconUtils;
	}

	/**
	 * The ad is shown once it is ready; the other listener callbacks are empty, so failures, clicks
	 * and closes go unrecorded and trigger no fallback.
	 */
	private void setFloatIcon(String bid){
		// Only the ad id is set, and all other parameters keep the builder defaults.
		AdParams adParams = new AdParams.Builder(bid).build();
		unifiedVivoFloaticonAd = new UnifiedVivoFloaticonAd(activity, adParams, new UnifiedVivoFloaticonListener() {
			@Override
			public void onAdClick() {

			}

			@Override
			public void onAdClose() {

			}

			@Override
			public void onAdFailed(@NonNull VivoAdError vivoAdError) {

			}

			@Override
			public void onAdReady() {
				// The listener reads the field, so it shows whatever ad the field holds when the
				// ready callback fires.
				unifiedVivoFloaticonAd.showAd(activity);
			}

			@Override
			public void onAdShow() {

			}
		});
		unifiedVivoFloaticonAd.loadAd();
	}

	//销毁悬浮图标
	public void destroy() {
		// If no ad was ever created, this method does nothing.
		if (unifiedVivoFloaticonAd != null) {
			unifiedVivoFloaticonAd.destroy();
		}
	}
}
