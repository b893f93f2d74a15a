// Stand-in for the mobile-ads SDK's message-listener owner.
package com.google.android.gms.internal.ads;

public class ru0 {
    public final gy0 q = new gy0();
}
