/*
 * Shows a vivo native ad as an overlay interstitial on top of the activity's content.
 * setInterstNativadShow stores a list of position IDs and starts a load. Each load picks the next
 * ID in rotation, or the configured vivo native ID when the list is empty, and a loaded image ad
 * is inflated into a layout, filled in and added with addContentView. Failed loads retry through
 * the list or hand off to SdkManager.showSpot(). destroy() removes the overlay and drops the ad,
 * and it runs before each new load, on a click and from the close touch area; request, ready,
 * show, click and fail events go to RecordAd and AdReqUtils.
 */
package com.callevex.manager.vivo;

import android.app.Activity;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ly.common.utils.ScreenUtils;
import com.ly.http.HttpUtils;
import com.callevex.manager.RecordAd;
import com.callevex.manager.SdkManager;
import com.callevex.nativead.common.net.BitmapCacheCallbackImpl;
import com.callevex.sdk.Configure;
import com.callevex.util.Utils;
import com.vivo.ad.model.AdError;
import com.vivo.ad.nativead.NativeAdListener;
import com.vivo.ad.nativead.NativeResponse;
import com.vivo.mobilead.nativead.NativeAdParams;
import com.vivo.mobilead.nativead.VivoNativeAd;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.base.view.NativeVideoView;
import com.vivo.mobilead.unified.base.view.VivoNativeAdContainer;
import com.xy.httpreq.AdReqUtils;
import com.xy.httpreq.AdType;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

public class InterstNativeUtils {
    public static String TAG = "Vivo_InterstUtils";
    private Activity activity;
    /**
     * Shared instance. getInstance keeps the activity from its first call and ignores the activity
     * passed on later calls.
     */
    private static InterstNativeUtils interstUtils;
    private VivoNativeAd mVivoNativeAd;
    /**
     * Overlay currently attached to the activity, or null after destroy; it is removed before
     * another overlay is shown.
     */
    private View nativeview;
    /**
     * spotnum counts every load that used spotlist and is never reset, so it drives the
     * round-robin. errornum counts failures since the last successful load.
     */
    private int spotnum,errornum;
    /**
     * Position IDs to rotate through; when the list is empty, the configured vivo native ID is
     * used instead.
     */
    private List<String> spotlist = new ArrayList<>();
    private String posID;

    public InterstNativeUtils(Activity activity) {
        this.activity = activity;
    }

    public static InterstNativeUtils getInstance(Activity activity) {
        if (interstUtils == null) interstUtils = new InterstNativeUtils(activity);
        return interstUtils;
    }
    /**
     * Replaces the ID list and starts a load at once. The rotation counter carries over, so
     * spotnum 4 with a new list of 3 IDs starts at index 1.
     */
    public void setInterstNativadShow(List<String> spotlist){
        this.spotlist = spotlist;
        setInterstNativad();
    }
    private void setInterstNativad() {
        // Clears any shown overlay and the previous ad before the new request.
        destroy();
        if (spotlist.size()>0){
            // For 3 IDs, spotnum values 0, 1, 2 and 3 select indices 0, 1, 2 and 0.
            posID = spotlist.get(spotnum%spotlist.size());
            spotnum++;
        }else {
            posID = Configure.getIdModel("vivo").getNativeid();
        }
        NativeAdParams.Builder builder = new NativeAdParams.Builder(posID);
        mVivoNativeAd = new VivoNativeAd(activity, builder.build(), new NativeAdListener() {
            @Override
            public void onADLoaded(List<NativeResponse> list) {
                RecordAd.record(activity,RecordAd.Type.SpotNat,RecordAd.Action.ready);
                // A successful response resets the failure count, so a later run of failures
                // retries the full list again.
                errornum = 0;
                // Only the first response in the list is used.
                if (!list.isEmpty()) {
                    NativeResponse nativeResponse = list.get(0);
                    if (nativeResponse != null) {
                        if (nativeResponse.getMaterialMode() == 4) {//视频广告,不处理
                        } else {
                            setNatives(nativeResponse);
                        }
                    }
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                RecordAd.record(activity,RecordAd.Type.SpotNat,RecordAd.Action.fail);
                Log.e(TAG,"原生广告获取失败"+adError.toString());
                // With a list of 3 IDs, failures 1 and 2 each start another load on the next ID,
                // and the third stops. With no list, only the first four consecutive failures hand
                // off to SdkManager.showSpot().
                errornum++;
                if (spotlist.size()>0){
                    if (errornum<spotlist.size()){
                        setInterstNativad();
                    }
                }else {
                    if (errornum<5){
                        SdkManager.getInstance().showSpot();
                    }
                }
            }

            @Override
            public void onClick(NativeResponse nativeResponse) {
                AdReqUtils.getInstance().setRecord(AdType.nativespot,AdType.onclick, AdType.unknown);
                RecordAd.record(activity,RecordAd.Type.SpotNat,RecordAd.Action.click);
                // A click removes the overlay right away.
                destroy();
            }
        });
        mVivoNativeAd.loadAd();
        // Request events are recorded after the load has been started.
        AdReqUtils.getInstance().setRecord(AdType.nativespot,AdType.request, AdType.unknown);
        RecordAd.record(activity,RecordAd.Type.SpotNat,RecordAd.Action.req);
    }
    /**
     * Builds the overlay for one image ad. It inflates native_lay by resource name, sizes and
     * fades the close controls from Configure, loads the first image asynchronously and fills in
     * the text and action label. It then registers the container with the SDK and attaches the
     * view to fill the content area.
     */
    private void setNatives(final NativeResponse nativeResponse){
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.gravity = Gravity.CENTER;
        // A view still shown from an earlier load is removed first, so two are never stacked.
        if (nativeview!=null) ((ViewGroup)nativeview.getParent()).removeView(nativeview);
        nativeview = activity.getLayoutInflater().inflate(Utils.getLayoutId(activity,"native_lay") , null);
        VivoNativeAdContainer container = nativeview.findViewById(Utils.getfindId(activity,"native_vivolay"));
        TextView touchclose = nativeview.findViewById(Utils.getfindId(activity,"native_close_touch"));
        // The touch target around the close icon is touchSide dp square, or 24 dp when the setting
        // is below 1, centred in its parent.
        int tousize = Configure.getInt(activity,"touchSide");
        tousize =(tousize<1)? 24:tousize;
        RelativeLayout.LayoutParams layout_touchsize = new RelativeLayout.LayoutParams(com.xy.utils.Utils.dip2px(activity,tousize), com.xy.utils.Utils.dip2px(activity,tousize));
        layout_touchsize.addRule(RelativeLayout.CENTER_IN_PARENT);
        touchclose.setLayoutParams(layout_touchsize);
        final ImageView nclose = nativeview.findViewById(Utils.getfindId(activity,"native_close"));
        int alpha = Configure.getInt(activity,"btnAlpha");
        // An alpha above 1 maps from the 0–255 range to a two-decimal fraction, e.g. 128 → 128/255
        // = 0.50196 → 0.50; 0 or 1 leaves the icon fully opaque.
        float devalpha = (alpha>1)? new BigDecimal(alpha).divide(new BigDecimal(255),2,RoundingMode.HALF_UP).floatValue() :1;
        nclose.setAlpha(devalpha);
        // btnSide sets the close icon size in dp, with the same 24 dp default.
        int clossize = Configure.getInt(activity,"btnSide");
        clossize =(clossize<1)? 24:clossize;
        RelativeLayout.LayoutParams layout_closesize = new RelativeLayout.LayoutParams(com.xy.utils.Utils.dip2px(activity,clossize),com.xy.utils.Utils.dip2px(activity,clossize));
        nclose.setLayoutParams(layout_closesize);
        final ImageView mainImgV = nativeview.findViewById(Utils.getfindId(activity,"native_img"));
        TextView title = nativeview.findViewById(Utils.getfindId(activity,"native_title"));
        TextView desc = nativeview.findViewById(Utils.getfindId(activity,"native_details"));
        TextView comeon = nativeview.findViewById(Utils.getfindId(activity,"native_comeon"));
        if (nativeResponse.getImgUrl()!=null&&nativeResponse.getImgUrl().size()>0){
            // The visible frame width is passed as both bitmap dimensions. The loading and failure
            // callbacks do nothing, so the image view stays empty unless the download succeeds.
            int sc = ScreenUtils.getVisibleFrameWidth(activity);
            HttpUtils.getInstance().get(nativeResponse.getImgUrl().get(0)).tag(android.R.attr.tag).enqueue(new BitmapCacheCallbackImpl( activity, nativeResponse.getImgUrl().get(0),sc,sc) {
                @Override
                public void onLoding(long total, long current) {
                }
                @Override
                public void onFail(String message) {
                }
                @Override
                public void onSuccess(Bitmap bitmap) {
                    mainImgV.setImageBitmap(bitmap);
                }
            });
        }
        // A missing title or description becomes empty text.
        title.setText((nativeResponse.getTitle()!=null)? nativeResponse.getTitle():"");
        desc.setText((nativeResponse.getDesc()!=null)? nativeResponse.getDesc():"");
        // Only the touch area closes the overlay; the close icon itself has no listener.
        touchclose.setOnClickListener(v -> destroy());
        // The action label follows the app's install status; any status other than 0 or 1 gets the
        // generic label.
        switch (nativeResponse.getAPPStatus()) {
            case 0://没安装
                comeon.setText("点击安装");
                break;
            case 1://安装完成
                comeon.setText("立即打开");
                break;
            default:
                comeon.setText("查看详细");
                break;
        }
        // The container is registered with the action text view as its click view, so the SDK
        // handles clicks on them.
        nativeResponse.registerView(container, null, comeon);
        AdReqUtils.getInstance().setRecord(AdType.nativespot,AdType.show, AdType.unknown);
        RecordAd.record(activity,RecordAd.Type.SpotNat,RecordAd.Action.show);
        // Show is recorded just before the overlay is attached.
        activity.addContentView(nativeview,layoutParams);
    }
    /**
     * Video variant. It inflates the stream video layout, labels the install button by app status
     * and attaches the container at wrap-content size. It then registers the container with the
     * video view and starts playback; the media callbacks only log.
     */
    private void setVideo(final NativeResponse nativeResponse){
        VivoNativeAdContainer relativeLayout = (VivoNativeAdContainer) LayoutInflater.from(activity).inflate(Utils.getLayoutId(activity,"layout_stream_video"), null);
        NativeVideoView videoLayout = relativeLayout.findViewById(Utils.getfindId(activity,"nvv_video"));
        Button mBtnInstall = relativeLayout.findViewById(Utils.getfindId(activity,"btn_install"));
        TextView title = relativeLayout.findViewById(Utils.getfindId(activity,"tv_title"));
        title.setText(nativeResponse.getTitle());
        switch (nativeResponse.getAPPStatus()) {
            case 0://没安装
                mBtnInstall.setText("点击安装");
                break;
            case 1://安装完成
                mBtnInstall.setText("立即打开");
                break;
            default:
                mBtnInstall.setText("查看详细");
                break;
        }
        activity.addContentView(relativeLayout,new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT));
        nativeResponse.registerView(relativeLayout, null, mBtnInstall, videoLayout);
        videoLayout.start();
        videoLayout.setMediaListener(new MediaListener() {
            @Override
            public void onVideoStart() {
                Log.v(TAG, "onVideoStart");
            }

            @Override
            public void onVideoPause() {
                Log.v(TAG, "onVideoPause");
            }

            @Override
            public void onVideoPlay() {
                Log.v(TAG, "onVideoPlay");
            }

            @Override
            public void onVideoError(VivoAdError vivoAdError) {
                Log.v(TAG, "onVideoError");
            }

            @Override
            public void onVideoCompletion() {
                Log.v(TAG, "onVideoCompletion");
            }
        });
    }
    /**
     * Can be called when nothing is shown: it removes the overlay only if one is attached, and it
     * always clears the ad reference.
     */
    public void destroy(){
        if (nativeview!=null){
            ((ViewGroup)nativeview.getParent()).removeView(nativeview);
            nativeview = null;
        }
        mVivoNativeAd = null;
    }
}
