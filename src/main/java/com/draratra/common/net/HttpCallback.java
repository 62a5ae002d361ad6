/*
 * NetService passes 0 as extra to onSuccess. onError's code is -1 for network and parse failures,
 * and the envelope code otherwise.
 */
package com.draratra.common.net;

/**
 * Result of one NetService call, delivered on the main thread. T is read from the subclass's
 * generic superclass and `data` of the response is parsed into it.
 */
public abstract class HttpCallback<T> {

    public abstract void onSuccess(int code, T bean, int extra);

    public abstract void onError(String msg, Throwable throwable, int code);

    /**
     * A callback that returns false when the result arrives is skipped.
     */
    public boolean isAlive() {
        return true;
    }
}
