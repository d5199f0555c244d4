/*
 * Stand-in for the host game's main activity (the game itself is not part of this module): its
 * content is the ad container it hands to SdkManager, and it shows a banner there.
 */
package com.game.main;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.callevex.manager.SdkManager;

public class GameMain extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        setContentView(container);
        SdkManager.getInstance().init(this, container);
        SdkManager.getInstance().showBanner();
    }
}
