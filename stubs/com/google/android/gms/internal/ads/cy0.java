// Stand-in for the mobile-ads SDK's ad session.
package com.google.android.gms.internal.ads;

public class cy0 {
    public boolean finished;

    public void a() {
        finished = true;
    }
}
