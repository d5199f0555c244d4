/*
 * Splash activity that fetches and shows a vivo splash ad, then opens GameMain and finishes.
 * onCreate records the splash event and time, tags the launch as first or restart from a stored
 * flag, and on Android 6.0 and above requests storage and phone-state permissions. The ad is
 * fetched whether those permissions are granted or denied. Dismissal goes through the canJump
 * handshake with onPause and onResume. A fetch failure, or an exception while building the ad,
 * goes straight to the game.
 */
package com.callevex.manager.vivo;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;

import com.game.main.GameMain;
import com.callevex.manager.RecordAd;
import com.callevex.sdk.Configure;
import com.callevex.util.Utils;
import com.vivo.ad.model.AdError;
import com.vivo.ad.splash.SplashAdListener;
import com.vivo.mobilead.splash.SplashAdParams;
import com.vivo.mobilead.splash.VivoSplashAd;
import com.xy.httpreq.Action;
import com.xy.httpreq.AdReqUtils;
import com.xy.httpreq.AdType;
import com.xy.utils.PermissionPresenter;
import com.xy.utils.SpUtils;

/**
 * 开屏接入流程：
 * 1.创建VivoSplashAd实例
 * 2.设置广告相关监听并调用loadAd进行广告拉取和展示
 */
public class VivoSplash extends Activity implements SplashAdListener {

    /**
     * Passed to the SDK as the splash fetch timeout.
     */
    private static final int FETCH_TIME_OUT = 5000;
    private VivoSplashAd vivoSplashAd;

    /**
     * Defaults only; fetchSplashAD overwrites both before each fetch.
     */
    private static String APP_TITLE = "Vivo广告联盟";
    private static String APP_DESC = "让天下没有难做的广告";

    /**
     * True while the activity is resumed. A dismissal leaves only when this is true; otherwise it
     * sets the flag for the next resume.
     */
    public boolean canJump = false;
    /**
     * Location tag sent with each AdReqUtils splash record.
     */
    private AdType location = AdType.first;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        } catch (Exception e) {
        }
        super.onCreate(savedInstanceState);
         AdReqUtils.getInstance().setEventsOther(Action.activity, Action.splash);
        SpUtils.put(this,"splashtime",System.currentTimeMillis());
        // The first run stores issplash=true and tags the launch as first; every later run is
        // tagged onRestart.
        if (!SpUtils.getBoolean(this,"issplash")){
            location = AdType.first;
            SpUtils.put(this,"issplash",true);
        }else {
            location = AdType.onRestart;
        }
        request();
    }

    private void request() {
        // On API 23 and above, permissions are requested at runtime; older versions fetch the ad
        // at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            handleRuntimePermission();
        } else {
            fetchSplashAD(this, this);
        }
    }

    private void handleRuntimePermission() {
        PermissionPresenter.getInstance().init(new PermissionPresenter.PermissionView() {
            @Override
            public void onAuthSuccess() {
                fetchSplashAD(VivoSplash.this, VivoSplash.this);
            }

            @Override
            public void onAuthFailure(String[] strings) {
                fetchSplashAD(VivoSplash.this, VivoSplash.this);
            }
        }).addPermission(
                Manifest.permission.WRITE_EXTERNAL_STORAGE).addPermission(
                Manifest.permission.READ_EXTERNAL_STORAGE).addPermission(
                Manifest.permission.READ_PHONE_STATE
        ).requestPermissions(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        PermissionPresenter.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    private void fetchSplashAD(Activity activity, SplashAdListener listener) {
        try {
            // The app name becomes the splash title. Names longer than 5 characters are replaced
            // by a fixed short title, and a lookup exception keeps the previous title.
            APP_TITLE = Utils.getString(activity, Utils.getStringId(activity, "app_name"));
            if (APP_TITLE.length() > 5) {
                APP_TITLE = "休闲游戏";
            }
        } catch (Exception e) {
        }
        APP_DESC = "经典趣味休闲小游戏";
        try {
            SplashAdParams.Builder builder = new SplashAdParams.Builder(Configure.getIdModel("vivo").getSpsid());
            // 设置开屏拉取超时时长
            builder.setFetchTimeout(FETCH_TIME_OUT);
            //（可选）设置应用名称
            builder.setAppTitle(APP_TITLE);
            // （可选）设置应用描述
            builder.setAppDesc(APP_DESC);
            // Orientation code 2 for landscape and 1 otherwise, read from the current
            // configuration.
            if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {//横竖屏处理
                builder.setSplashOrientation(2);
            } else {
                builder.setSplashOrientation(1);
            }
            vivoSplashAd = new VivoSplashAd(activity,listener, builder.build());
            vivoSplashAd.loadAd();
            RecordAd.record(this,RecordAd.Type.Splash,RecordAd.Action.req);
            AdReqUtils.getInstance().setRecord(AdType.splash,AdType.request,location);
        } catch (Exception e) {
            e.printStackTrace();
            toNextActivity();
        }
    }

    @Override
    public void onADDismissed() {
        next();
    }

    /**
     * 广告拉取失败时会回调该方法
     *
     * @param adError 失败原因
     */
    @Override
    public void onNoAD(AdError adError) {
        RecordAd.record(this,RecordAd.Type.Splash,RecordAd.Action.fail);
        toNextActivity();
    }

    /**
     * 开屏广告展示时会回调该方法
     */
    @Override
    public void onADPresent() {
        AdReqUtils.getInstance().setRecord(AdType.splash,AdType.show,location);
        RecordAd.record(this,RecordAd.Type.Splash,RecordAd.Action.show);
    }

    /**
     * 开屏广告被点击时会回调该方法
     */
    @Override
    public void onADClicked() {
        AdReqUtils.getInstance().setRecord(AdType.splash,AdType.onclick,location);
        RecordAd.record(this,RecordAd.Type.Splash,RecordAd.Action.click);
    }

    /**
     * Trace: while resumed (canJump true), a dismissal opens the game. If the ad was clicked and
     * the activity paused, onPause clears the flag and the dismissal only sets it. The next
     * onResume then sees it set and calls next() to open the game.
     */
    private void next() {
        if (canJump) {
            toNextActivity();
        } else {
            canJump = true;
        }
    }

    private void toNextActivity() {
        startActivity(new Intent(this, GameMain.class));
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        canJump = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On the first resume canJump is still false, so this only sets it. On a return after a
        // dismissal, it goes on to the game.
        if (canJump) {
            next();
        }
        canJump = true;
    }

    @Override
    public void finish() {
        try {
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        } catch (Exception e) {
        }
        super.finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the splash ad; this stays null when the fetch failed before creating it.
        if (vivoSplashAd != null) {
            vivoSplashAd.close();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back and home key events are consumed, so these keys cannot leave the splash.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
