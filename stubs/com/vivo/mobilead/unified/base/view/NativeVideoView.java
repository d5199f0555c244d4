/*
 * Stand-in for the vivo ad network SDK (not the vendor's code): the view of a video ad. The
 * stand-in serves no video, so it plays nothing and reports nothing.
 */
package com.vivo.mobilead.unified.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.vivo.mobilead.unified.base.callback.MediaListener;

public class NativeVideoView extends FrameLayout {
    public NativeVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void start() {
    }

    public void setMediaListener(MediaListener mediaListener) {
    }
}
