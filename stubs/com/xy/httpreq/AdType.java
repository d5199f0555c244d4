/*
 * Stand-in for the maker's ad-report client (not its code): ad kinds, actions and locations.
 */
package com.xy.httpreq;

public enum AdType {
    splash, banner, spot, nativebanner, nativespot,
    request, show, onclick,
    first, onRestart, unknown
}
