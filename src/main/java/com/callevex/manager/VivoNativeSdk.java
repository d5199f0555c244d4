/*
 * Implements ISdk for the vivo native ad variant. init stores the activity and splits the
 * configured native ids between a banner list and an interstitial list, and showBanner and
 * showSpot pass those lists to BannerNUtils and InterstNativeUtils. init must run first, because
 * every show call uses the stored activity. showSplash opens the VivoSplash activity, and loadSpot
 * and onDestory do nothing.
 */
package com.callevex.manager;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import com.callevex.manager.vivo.BannerNUtils;
import com.callevex.manager.vivo.InterstNativeUtils;
import com.callevex.manager.vivo.VivoSplash;
import com.callevex.sdk.Configure;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 平台接入 
 * 原生banner 原生插屏
 **/
public class VivoNativeSdk implements ISdk {
	private static VivoNativeSdk vivoNativeSdk;
	private Activity activity;

	public static VivoNativeSdk getInstance() {
		if (vivoNativeSdk == null) {
			vivoNativeSdk = new VivoNativeSdk();
		}
		return vivoNativeSdk;
	}

	private List<String> bannerlist = new ArrayList<>();
	private List<String> spotlist = new ArrayList<>();

	@Override
	public void init(final Activity activity) {
		this.activity = activity;
		getList();
	}

	private void getList(){
		List<String> list = Configure.getIdModel("vivo").getNativeidList();
		// With no ids both lists stay empty, and BannerNUtils then falls back to the single
		// configured native id.
		if (list == null || list.size() == 0) {
			return;
		}
		if (list.size() < 2) {//只有1条id时，banner和插屏均显示这一条id
			bannerlist.addAll(list);
			spotlist.addAll(list);
		} else {
			bannerlist.addAll(list);
			Collections.shuffle(bannerlist);//随机打乱所有的id
			// While spotlist is shorter than bannerlist, the loop moves the id at i into it. Each
			// removal shifts later ids down, so every other shuffled id moves. Traced: 4 ids give
			// 2 spot and 2 banner, 3 ids give 2 spot and 1 banner, and 5 ids give 3 spot and 2
			// banner.
			for (int i = 0; i < bannerlist.size(); i++) {
				if (spotlist.size() / bannerlist.size() < 1) {//大于一半id显示在插屏上
					spotlist.add(bannerlist.get(i));
					bannerlist.remove(i);
				}
			}
		}
	}
	@Override
	public void showBanner(ViewGroup adContainer) {
		BannerNUtils.getInstance(activity).setBannerView(adContainer,bannerlist);
	}
	@Override
	public void closeBanner(ViewGroup viewGroup) {
		BannerNUtils.getInstance(activity).destroy(viewGroup);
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
		InterstNativeUtils.getInstance(activity).setInterstNativadShow(spotlist);
	}
	@Override
	public void onDestory() {

	}
}
