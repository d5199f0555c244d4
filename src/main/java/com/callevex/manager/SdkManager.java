package com.callevex.manager;

import android.app.Activity;
import android.view.ViewGroup;

/**
 * The game's entry point for ads. Each showBanner or showSpot takes the next ISdk in a fixed
 * order, so a failure that calls back here moves on to the other platform.
 */
public class SdkManager {
	private static SdkManager sdkManager;
	/**
	 * The order decides the turns: with two platforms an even count takes VivoNewSdk and an odd
	 * count takes VivoNativeSdk.
	 */
	private final ISdk[] sdks = {VivoNewSdk.getInstance(), VivoNativeSdk.getInstance()};
	private ViewGroup adContainer;
	private ISdk bannerSdk;
	private int bannernum, spotnum;

	public static SdkManager getInstance() {
		if (sdkManager == null) {
			sdkManager = new SdkManager();
		}
		return sdkManager;
	}

	public void init(Activity activity, ViewGroup adContainer) {
		this.adContainer = adContainer;
		for (ISdk sdk : sdks) {
			sdk.init(activity);
		}
	}

	public void showBanner() {
		// The banner of the platform that showed before is closed, so only one banner loop
		// uses the container.
		closeBanner();
		// The counter only grows, e.g. the third call (bannernum 2) takes sdks[0] again.
		bannerSdk = sdks[bannernum++ % sdks.length];
		bannerSdk.showBanner(adContainer);
	}

	/**
	 * bannerSdk stays set after closing, so showSplash keeps using that platform.
	 */
	public void closeBanner() {
		if (bannerSdk != null) {
			bannerSdk.closeBanner(adContainer);
		}
	}

	/**
	 * Takes the platform of the last banner, or the first platform when no banner has been shown
	 * yet.
	 */
	public void showSplash() {
		(bannerSdk != null ? bannerSdk : sdks[0]).showSplash(adContainer);
	}

	public void showSpot() {
		// Has its own counter, so the interstitial turns do not follow the banner turns.
		sdks[spotnum++ % sdks.length].showSpot(adContainer);
	}
}
