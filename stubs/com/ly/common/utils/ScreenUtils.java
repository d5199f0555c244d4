/*
 * Stand-in for the com.ly.common helper library (not its code): screen measures.
 */
package com.ly.common.utils;

import android.app.Activity;
import android.graphics.Rect;

public class ScreenUtils {
    /** Width of the window's visible frame; the display's width while the window is not laid out. */
    public static int getVisibleFrameWidth(Activity activity) {
        Rect frame = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        return frame.width() > 0 ? frame.width() : activity.getResources().getDisplayMetrics().widthPixels;
    }
}
