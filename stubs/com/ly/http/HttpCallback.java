/*
 * Stand-in for the com.ly.http helper library (not its code): what HttpUtils hands a response to.
 * parse runs on the download thread, the other calls on the main looper.
 */
package com.ly.http;

public abstract class HttpCallback<T> {
    /** A result kept from an earlier download, delivered without a request; none by default. */
    protected T cached() {
        return null;
    }

    protected abstract T parse(byte[] body) throws Exception;

    public abstract void onLoding(long total, long current);

    public abstract void onSuccess(T result);

    public abstract void onFail(String message);
}
