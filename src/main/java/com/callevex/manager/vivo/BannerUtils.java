/*
 * Shows vivo banner ads through the VivoBannerAd API with a 15 second refresh interval.
 * setBannerView destroys any earlier banner, builds a new one and at once takes its view, which it
 * places inside a shared, horizontally centered RelativeLayout at the bottom of the container. The
 * ready callback only records the event. On failure it hands over to SdkManager.showBanner, and
 * destroy releases the ad and empties both the wrapper and the container.
 */
package com.callevex.manager.vivo;

import android.app.Activity;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.callevex.manager.RecordAd;
import com.callevex.manager.SdkManager;
import com.callevex.video.common.LogUtils;
import com.vivo.mobilead.banner.BannerAdParams;
import com.vivo.mobilead.banner.VivoBannerAd;
import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.model.VivoAdError;
import com.xy.httpreq.AdReqUtils;
import com.xy.httpreq.AdType;

/**
 * banner广告显示类
 */
public class BannerUtils {
	public static String TAG = "Vivo_BannerUtils";
	private Activity activity;
	public static BannerUtils bannerUtils;
	private VivoBannerAd mVivoBanner;
	/**
	 * Static, and created only in getInstance with the first activity. setBannerView and destroy
	 * use it, so the instance has to come from getInstance.
	 */
	private static RelativeLayout bannerLayout;

	public BannerUtils(Activity activity) {
		this.activity = activity;
	}

	public static BannerUtils getInstance(Activity activity) {
		if (bannerUtils == null) {
			bannerUtils = new BannerUtils(activity);
			bannerLayout = new RelativeLayout(activity);
			bannerLayout.setGravity(Gravity.CENTER_HORIZONTAL);
		}
		return bannerUtils;
	}

	/**
	 * adContainer 广告填充布局
	 */
	public void setBannerView(String bid,final ViewGroup adContainer) {
		// Destroying the earlier ad first keeps a single banner object alive and reporting events.
		if (mVivoBanner != null) {
			mVivoBanner.destroy();
			mVivoBanner = null;
		}
		RecordAd.record(activity, RecordAd.Type.Banner, RecordAd.Action.req);
		//构造广告请求参数类BannerAdParams
		BannerAdParams.Builder builder = new BannerAdParams.Builder(bid);
		//设置广告刷新间隔，单位秒
		builder.setRefreshIntervalSeconds(15);
		//构造广告对象，可选传入设置的参数
		mVivoBanner = new VivoBannerAd(activity, builder.build(), new IAdListener() {
			//广告关闭时的回调
			@Override
			public void onAdClosed() {
			}

			//广告点击
			@Override
			public void onAdClick() {
				AdReqUtils.getInstance().setRecord(AdType.banner,AdType.onclick,AdType.unknown);
				RecordAd.record(activity, RecordAd.Type.Banner, RecordAd.Action.click);
			}

			//广告失败时的回调
			@Override
			public void onAdFailed(VivoAdError vivoAdError) {
				Log.e(TAG, "Banner广告错误"+vivoAdError);
				RecordAd.record(activity, RecordAd.Type.Banner, RecordAd.Action.fail);
				// Every failure asks SdkManager to show a banner again; nothing in this class
				// limits how often.
				SdkManager.getInstance().showBanner();
			}

			//广告准备好的回调
			@Override
			public void onAdReady() {
				RecordAd.record(activity, RecordAd.Type.Banner, RecordAd.Action.ready);
			}

			//广告展示的回调
			@Override
			public void onAdShow() {
				AdReqUtils.getInstance().setRecord(AdType.banner,AdType.show,AdType.unknown);
				RecordAd.record(activity, RecordAd.Type.Banner, RecordAd.Action.show);
			}
		});
		//记录广告请求
		AdReqUtils.getInstance().setRecord(AdType.banner,AdType.request,AdType.unknown);
		//在广告成功加载后展示
		final View adView = mVivoBanner.getAdView();
		if (adView != null) {
			// Both are emptied, and the shared wrapper is taken from its last container, before
			// adding, since the wrapper may still be attached from the last call.
			bannerLayout.removeAllViews();
			adContainer.removeAllViews();
			if (bannerLayout.getParent() != null) ((ViewGroup) bannerLayout.getParent()).removeView(bannerLayout);
			try {
				FrameLayout.LayoutParams localLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT); //水平居中
				localLayoutParams.bottomMargin = 0;
				localLayoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
				bannerLayout.addView(adView);
				adContainer.addView(bannerLayout, localLayoutParams);
			} catch (Exception e) {
				LogUtils.log(e.getMessage());
			}
		}
	}

	//隐藏banner
	public void destroy(ViewGroup adContainer) {
		// A null adContainer throws here, unlike in BannerNUtils.destroy.
		if (mVivoBanner != null) {
			mVivoBanner.destroy();
			mVivoBanner = null;
		}
		bannerLayout.removeAllViews();
		adContainer.removeAllViews();
	}
}
