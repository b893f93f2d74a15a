// Stand-in for the mobile-ads SDK's flags.
package com.google.android.gms.internal.ads;

import android.content.Context;

public class gi {
    public static ij La = new ij();

    /** Loads the flags: nothing to do in a stand-in. */
    public static void a(Context context) {
    }

    public Object a(ij flag) {
        return flag.l();
    }
}
