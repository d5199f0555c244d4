/*
 * The calls SdkManager makes on each ad platform: init once with the activity, then banner, splash
 * and interstitial calls against a container.
 */
package com.callevex.manager;

import android.app.Activity;
import android.view.ViewGroup;

/**
 * One ad platform as SdkManager drives it.
 */
public interface ISdk {
	void init(Activity activity);

	void showBanner(ViewGroup adContainer);

	void closeBanner(ViewGroup viewGroup);

	void showSplash(ViewGroup adContainer);

	void loadSpot();

	void showSpot(ViewGroup adContainer);

	void onDestory();
}
