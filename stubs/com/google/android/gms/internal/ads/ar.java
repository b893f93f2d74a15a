// Stand-in for the mobile-ads SDK's native ad.
package com.google.android.gms.internal.ads;

public class ar {
    private final Object responseInfo;
    public Object paidEventListener;

    public ar(Object responseInfo) {
        this.responseInfo = responseInfo;
    }

    public Object g() {
        return responseInfo;
    }

    public void k(Object listener) {
        paidEventListener = listener;
    }
}
