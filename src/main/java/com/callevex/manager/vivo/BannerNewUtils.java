/*
 * Shows vivo unified banner ads with a 15 second refresh interval. setBannerView destroys any
 * earlier banner and builds and loads a new one. When the ad is ready, its view is wrapped in a
 * shared, horizontally centered RelativeLayout that is added at the bottom of the container. On
 * failure it hands over to SdkManager.showBanner, and destroy releases the ad and empties both the
 * wrapper and the container.
 */
package com.callevex.manager.vivo;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.callevex.manager.RecordAd;
import com.callevex.manager.SdkManager;
import com.callevex.video.common.LogUtils;
import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAd;
import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAdListener;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.xy.httpreq.AdReqUtils;
import com.xy.httpreq.AdType;

/**
 * banner广告显示类
 */
public class BannerNewUtils {
	public static String TAG = "Vivo_BannerUtils";
	private Activity activity;
	public static BannerNewUtils bannerUtils;
	private UnifiedVivoBannerAd mVivoBanner;
	/**
	 * Static, and created only inside getInstance with the first activity. onAdReady and destroy
	 * use it, so the instance has to come from getInstance and not from the public constructor.
	 */
	private static RelativeLayout bannerLayout;

	public BannerNewUtils(Activity activity) {
		this.activity = activity;
	}

	public static BannerNewUtils getInstance(Activity activity) {
		if (bannerUtils == null) {
			bannerUtils = new BannerNewUtils(activity);
			bannerLayout = new RelativeLayout(activity);
			bannerLayout.setGravity(Gravity.CENTER_HORIZONTAL);
		}
		return bannerUtils;
	}

	/**
	 * adContainer 广告填充布局
	 */
	public void setBannerView(String bid, final ViewGroup adContainer) {
		// Destroying the earlier ad first keeps only one banner object alive and reporting events.
		if (mVivoBanner != null) {
			mVivoBanner.destroy();
			mVivoBanner = null;
		}
		// The request is recorded in RecordAd before loading, and in AdReqUtils after loadAd.
		RecordAd.record(activity, RecordAd.Type.Banner, RecordAd.Action.req);
		AdParams.Builder builder = new AdParams.Builder(bid);
		//设置广告刷新间隔，单位秒
		builder.setRefreshIntervalSeconds(15);
		//构造广告对象，可选传入设置的参数
		mVivoBanner = new UnifiedVivoBannerAd(activity, builder.build(), new UnifiedVivoBannerAdListener() {
			//广告关闭时的回调
			@Override
			public void onAdClose() {
			}

			//广告点击
			@Override
			public void onAdClick() {
				AdReqUtils.getInstance().setRecord(AdType.banner,AdType.onclick,AdType.unknown);
				RecordAd.record(activity, RecordAd.Type.Banner, RecordAd.Action.click);
			}

			//广告失败时的回调
			@Override
			public void onAdFailed(@NonNull VivoAdError vivoAdError) {
				Log.e(TAG, "Banner广告错误"+vivoAdError);
				RecordAd.record(activity, RecordAd.Type.Banner, RecordAd.Action.fail);
				// Each failure asks SdkManager to show a banner again; nothing in this class
				// limits how often that happens.
				SdkManager.getInstance().showBanner();
			}

			//广告准备好的回调
			@Override
			public void onAdReady(@NonNull View adView) {
				RecordAd.record(BannerNewUtils.this.activity, RecordAd.Type.Banner, RecordAd.Action.ready);
				//在广告成功加载后展示
				if (adView != null) {
					bannerLayout.removeAllViews();
					// The wrapper is emptied and taken from its last container first because a view can
					// have only one parent; adding it again would throw.
					adContainer.removeAllViews();
					if (bannerLayout.getParent() != null) ((ViewGroup) bannerLayout.getParent()).removeView(bannerLayout);
					try {
						FrameLayout.LayoutParams localLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT); //水平居中
						localLayoutParams.bottomMargin = 0;
						localLayoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
						bannerLayout.addView(adView);
						// An exception while adding is logged and swallowed, which leaves the
						// container empty.
						adContainer.addView(bannerLayout, localLayoutParams);
					} catch (Exception e) {
						LogUtils.log(e.getMessage());
					}
				}
			}

			//广告展示的回调
			@Override
			public void onAdShow() {
				AdReqUtils.getInstance().setRecord(AdType.banner,AdType.show,AdType.unknown);
				RecordAd.record(activity, RecordAd.Type.Banner, RecordAd.Action.show);
			}
		});
		mVivoBanner.loadAd();
		//记录广告请求
		AdReqUtils.getInstance().setRecord(AdType.banner,AdType.request,AdType.unknown);
	}

	//隐藏banner
	public void destroy(ViewGroup adContainer) {
		// Unlike BannerNUtils.destroy, this method throws on a null adContainer, and it needs
		// bannerLayout to have been created by getInstance.
		if (mVivoBanner != null) {
			mVivoBanner.destroy();
			mVivoBanner = null;
		}
		bannerLayout.removeAllViews();
		adContainer.removeAllViews();
	}
}
