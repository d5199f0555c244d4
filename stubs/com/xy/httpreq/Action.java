/*
 * Stand-in for the maker's ad-report client (not its code): the events reported.
 */
package com.xy.httpreq;

public enum Action {
    activity, splash
}
