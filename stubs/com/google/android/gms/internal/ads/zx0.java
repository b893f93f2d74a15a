// Stand-in for a mobile-ads SDK flag.
package com.google.android.gms.internal.ads;

public class zx0 {
    public static Boolean a = false;
}
