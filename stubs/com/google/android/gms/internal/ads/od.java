// Stand-in for the mobile-ads SDK's binder proxy base.
package com.google.android.gms.internal.ads;

import android.os.IBinder;

public class od {
    public final IBinder q;
    public final String r;

    public od(IBinder remote, String descriptor) {
        q = remote;
        r = descriptor;
    }
}
