/*
 * Implements ISdk for the vivo banner and interstitial variant, passing the banner and spot ids
 * from the vivo id model to BannerUtils and InterstUtils. init stores the activity and must run
 * before any show call, since every show call uses it. showSplash opens the VivoSplash activity,
 * and loadSpot and onDestory do nothing.
 */
package com.callevex.manager;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import com.callevex.manager.vivo.BannerUtils;
import com.callevex.manager.vivo.InterstUtils;
import com.callevex.manager.vivo.VivoSplash;
import com.callevex.sdk.Configure;

/***
 * banner 插屏
 * **/
public class VivoNewSdk implements ISdk {
	private static VivoNewSdk vivoNewSdk;
	private Activity activity;
	public static VivoNewSdk getInstance() {
		if (vivoNewSdk == null) {
			vivoNewSdk = new VivoNewSdk();
		}
		return vivoNewSdk;
	}
	@Override
	public void init(final Activity activity) {
		this.activity = activity;
	}
	/***banner*/
	@Override
	public void showBanner(ViewGroup adContainer) {
		// getBid is called on each show rather than stored at init.
		BannerUtils.getInstance(activity).setBannerView(Configure.getIdModel("vivo").getBid(),adContainer);
	}

	@Override
	public void closeBanner(ViewGroup viewGroup) {
		BannerUtils.getInstance(activity).destroy(viewGroup);
	}

	@Override
	public void showSplash(ViewGroup adContainer) {
		activity.startActivity(new Intent(activity, VivoSplash.class));
	}
	@Override
	public void loadSpot() {

	}
	@Override
	public void showSpot(ViewGroup adContainer) {
		// The spot id is likewise fetched on every call.
		InterstUtils.getInstance(activity).setInterst(Configure.getIdModel("vivo").getSpoid());
	}
	@Override
	public void onDestory() {

	}
}
