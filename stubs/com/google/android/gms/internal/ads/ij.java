// Stand-in for a mobile-ads SDK flag: its value defaults to false and a caller can set it.
package com.google.android.gms.internal.ads;

public class ij {
    public static ij j = new ij();
    public Object value = false;

    public Object l() {
        return value;
    }
}
