// Stand-in for the mobile-ads SDK's query-info generator: answers from the format and request, no network.
package com.google.android.gms.internal.ads;

import android.content.Context;

import adquery.QueryCallback;

import ads.AdKind;

public class vr {
    private final AdKind format;
    private final Object request;

    public vr(Context context, AdKind format, Object request, String adUnitId, int flags) {
        this.format = format;
        this.request = request;
    }

    public void q(QueryCallback callback) {
        callback.onSuccess(format + ":" + request);
    }
}
