/*
 * Stand-in for the maker's ad-report client (not its code): it logs each event it is handed.
 */
package com.xy.httpreq;

import android.util.Log;

public class AdReqUtils {
    public static final String TAG = "AdReqUtils";
    private static AdReqUtils adReqUtils;

    public static AdReqUtils getInstance() {
        if (adReqUtils == null) {
            adReqUtils = new AdReqUtils();
        }
        return adReqUtils;
    }

    public void setEventsOther(Action event, Action page) {
        Log.i(TAG, "event " + event + " " + page);
    }

    public void setRecord(AdType ad, AdType action, AdType location) {
        Log.i(TAG, "record " + ad + " " + action + " " + location);
    }
}
