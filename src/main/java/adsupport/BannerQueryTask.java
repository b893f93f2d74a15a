/*
 * Runnable that builds a banner query with vr over the context and request and hands the callback
 * to it, on whatever thread runs the task.
 */
package adsupport;

import android.content.Context;

import adquery.QueryCallback;

import ads.AdKind;
import ads.AdLoadRequest;

import com.google.android.gms.internal.ads.vr;

/** Generates banner query info off the calling thread. */
public class BannerQueryTask implements Runnable {
    private final Context context;
    private final AdLoadRequest request;
    private final QueryCallback callback;

    public BannerQueryTask(Context context, AdLoadRequest request, QueryCallback callback) {
        this.context = context;
        this.request = request;
        this.callback = callback;
    }

    @Override
    public void run() {
        // The request is unwrapped here, so a null AdLoadRequest passes null on instead of
        // throwing a NullPointerException.
        new vr(context, AdKind.BANNER, (request == null) ? null : request.request, null, 0).q(callback);
    }
}
