// Stand-in for the mobile-ads SDK's logger.
package com.google.android.gms.internal.ads;

import android.util.Log;

public class xm1 {
    public static void P(String message, Throwable t) {
        Log.e("Ads", message, t);
    }
}
