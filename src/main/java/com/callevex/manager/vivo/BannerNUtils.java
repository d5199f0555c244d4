/*
 * Shows vivo native ads as a self-refreshing bottom banner built from an inflated layout.
 * setBannerView stores the container and id list, and setBannerNative then clears the container,
 * picks the next id in rotation, schedules itself again on the handler and requests an ad. When an
 * ad loads, setBanner fills the layout, fetches the image and places the layout in the container.
 * A failure moves on to the next id, or, with no id list, falls back through SdkManager. destroy
 * cancels the pending refresh and empties the container.
 */
package com.callevex.manager.vivo;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.ly.common.utils.ScreenUtils;
import com.ly.http.HttpUtils;
import com.callevex.manager.RecordAd;
import com.callevex.manager.SdkManager;
import com.callevex.nativead.common.net.BitmapCacheCallbackImpl;
import com.callevex.sdk.Configure;
import com.vivo.ad.model.AdError;
import com.vivo.ad.nativead.NativeAdListener;
import com.vivo.ad.nativead.NativeResponse;
import com.vivo.mobilead.nativead.NativeAdParams;
import com.vivo.mobilead.nativead.VivoNativeAd;
import com.vivo.mobilead.unified.base.view.VivoNativeAdContainer;
import com.xy.httpreq.AdReqUtils;
import com.xy.httpreq.AdType;
import com.xy.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * banner广告显示类
 */
public class BannerNUtils {
	public static String TAG = "Vivo_BannerUtils";
	private ViewGroup mviewGroup;
	private Activity activity;
	/**
	 * Counts the requests made from bannerlist; taken modulo the list size, it rotates through the
	 * ids.
	 */
	private int bannernum;
	public static BannerNUtils bannerUtils;
	private VivoNativeAd vivoNativeAd;
	/**
	 * Number of failures in a row since the last successful load; onADLoaded resets it to 0.
	 */
	private int errornum;
	private List<String> bannerlist = new ArrayList<>();
	private String nativeid;

	public BannerNUtils(Activity activity) {
		this.activity = activity;
	}

	/**
	 * The activity from the first call is kept for the life of the singleton, and activities
	 * passed in later are ignored.
	 */
	public static BannerNUtils getInstance(Activity activity) {
		if (bannerUtils == null) {
			bannerUtils = new BannerNUtils(activity);
		}
		return bannerUtils;
	}

	Runnable runnable = new Runnable() {
		@Override
		public void run() {
			//定时切换原生广告
			setBannerNative();
		}
	};
	/**
	 * Built with the no-argument constructor, so it posts to the looper of the thread that first
	 * creates this instance.
	 */
	Handler handler = new Handler();

	public void setBannerView(final ViewGroup adContainer, List<String> list){
		this.mviewGroup = adContainer;
		bannerlist = list;
		setBannerNative();
	}
	/**
	 * Runs on the first show, from the timed runnable and from the failure path. Calling destroy
	 * first removes any earlier pending refresh, so only one timer stays queued.
	 */
	public void setBannerNative() {
		destroy(mviewGroup);
		if (bannerlist.size() > 0) {
			// With 3 ids, calls with bannernum 0, 1, 2 and 3 pick indexes 0, 1, 2 and 0.
			nativeid = bannerlist.get(bannernum % bannerlist.size());
			bannernum++;
		} else {
			nativeid = Configure.getIdModel("vivo").getNativeid();
		}
		//添加自刷新以及失败重新请求
		int refTime = Configure.getInt(activity, "refTime");
		// A refTime below 1 gives 15 s, that is 15000 ms, and a refTime of 30 gives 30000 ms. The
		// refresh is posted before the request, so it fires whether or not this load succeeds.
		int refreshMillis = (refTime < 1 ? 15 : refTime) * 1000;
		handler.postDelayed(runnable, refreshMillis);
		NativeAdParams.Builder builder = new NativeAdParams.Builder(nativeid);
		//广告请求
		vivoNativeAd = new VivoNativeAd(activity, builder.build(), new NativeAdListener() {

			@Override
			public void onNoAD(AdError adError) {
				RecordAd.record(BannerNUtils.this.activity, RecordAd.Type.Banner, RecordAd.Action.fail);
				Log.e(TAG, "原生广告获取失败"+adError.toString());
				errornum++;
				// With an id list, each failure tries the next id until errornum reaches the list
				// size. With 3 ids, the third failure in a row stops the retries, though the
				// refresh posted by that last call is still queued.
				if (bannerlist.size() > 0) {
					if (errornum < bannerlist.size()) {
						setBannerNative();
					}
				} else {
					// With no id list, errornum values 1 to 4 each ask SdkManager to show a banner
					// again. The refresh timer is then cancelled, which stops the timed rotation.
					if (errornum < 5) {
						SdkManager.getInstance().showBanner();
					}
					handler.removeCallbacks(runnable);
				}
			}
			@Override
			public void onADLoaded(List<NativeResponse> list) {
				RecordAd.record(BannerNUtils.this.activity, RecordAd.Type.Banner, RecordAd.Action.ready);
				errornum = 0;
				if (!list.isEmpty()) {
					NativeResponse nativeResponse = list.get(0);
					if (null != nativeResponse) {
						// Responses with material mode 4 are not shown. destroy has already
						// cleared the container, so it stays empty until the next refresh.
						if (nativeResponse.getMaterialMode() == 4) {
							return;
						}
						setBanner(nativeResponse,mviewGroup);
					}
				}
			}

			@Override
			public void onClick(NativeResponse nativeResponse) {
				AdReqUtils.getInstance().setRecord(AdType.nativebanner,AdType.onclick,AdType.unknown);
				RecordAd.record(BannerNUtils.this.activity, RecordAd.Type.Banner, RecordAd.Action.click);
			}
		});
		vivoNativeAd.loadAd();
		AdReqUtils.getInstance().setRecord(AdType.nativebanner,AdType.request,AdType.unknown);
		RecordAd.record(activity, RecordAd.Type.Banner, RecordAd.Action.req);
	}

	private void setBanner(NativeResponse response, final ViewGroup adContainer){
		int bannerh = Configure.getInt(activity, "bannerh");
		// A bannerh below 1 gives 72 dp, and the value is converted to pixels for the banner
		// height.
		int height = Utils.dip2px(activity, bannerh < 1 ? 72 : bannerh);
		FrameLayout.LayoutParams bannerParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
		bannerParams.gravity = Gravity.BOTTOM;
		//绑定View链接
		View adView = activity.getLayoutInflater().inflate(com.callevex.util.Utils.getId(activity, "layout", "native_banner"), null);
		VivoNativeAdContainer container = adView.findViewById(com.callevex.util.Utils.getfindId(activity, "native_banner_vivolay"));
		ImageView banner_close = adView.findViewById(com.callevex.util.Utils.getfindId(activity, "native_banner_close"));
		//大图imageView
		final ImageView banner_img = adView.findViewById(com.callevex.util.Utils.getfindId(activity, "native_banner_img"));
		TextView banner_title = adView.findViewById(com.callevex.util.Utils.getfindId(activity, "native_banner_title"));
		TextView banner_details = adView.findViewById(com.callevex.util.Utils.getfindId(activity, "native_banner_details"));
		TextView banner_comeon = adView.findViewById(com.callevex.util.Utils.getfindId(activity, "native_banner_comeon"));
		//设置主图
		if (response.getImgUrl() != null && response.getImgUrl().size() > 0) {
			//获取当前屏幕宽度，广告图片宽高
			int screen = ScreenUtils.getVisibleFrameWidth(activity);
			// The cache callback gets the visible frame width for both dimensions. The bitmap is
			// set only on success, so a failed download leaves the image view blank.
			HttpUtils.getInstance().get(response.getImgUrl().get(0)).enqueue(new BitmapCacheCallbackImpl(activity, response.getImgUrl().get(0), screen, screen) {
				@Override
				public void onLoding(long total, long current) {

				}

				@Override
				public void onSuccess(final Bitmap bitmap) {
					banner_img.setImageBitmap(bitmap);
				}

				@Override
				public void onFail(String msg) {

				}
			});
		}
		//设置title
		banner_title.setText(response.getTitle() != null ? response.getTitle() : "");
		//设置描述
		banner_details.setText(response.getDesc() != null ? response.getDesc() : "");
		//设置action
		banner_close.setOnClickListener(v -> {
			if (adContainer != null) {
				adContainer.removeAllViews();
			}
		});
		// App status 0 and 1 each pick their own action text resource, and any other value uses
		// the third.
		switch (response.getAPPStatus())
		{
			case 0 :
				banner_comeon.setText(com.callevex.util.Utils.getStringId(activity, "banner_typ1"));
				break;
			case 1 :
				banner_comeon.setText(com.callevex.util.Utils.getStringId(activity, "banner_typ2"));
				break;
			default :
				banner_comeon.setText(com.callevex.util.Utils.getStringId(activity, "banner_typ3"));
				break;
		}
		//记录banner展现
		RecordAd.record(activity, RecordAd.Type.Banner, RecordAd.Action.show);
		AdReqUtils.getInstance().setRecord(AdType.nativebanner,AdType.show,AdType.unknown);
		response.registerView(container, null, banner_comeon);
		//把广告view添加在容器中
		if (adContainer != null) {
			// Clearing first keeps a single banner in the container when a refreshed ad arrives.
			adContainer.removeAllViews();
			adContainer.addView(adView,bannerParams);
		}
	}
	//隐藏banner并销毁
	public void destroy(ViewGroup viewGroup) {
		// Removing the callback stops the timed rotation. setBannerNative calls this method before
		// each request.
		handler.removeCallbacks(runnable);
		if (viewGroup != null) {
			viewGroup.removeAllViews();
		}
	}
}
