// Stand-in for the mobile-ads SDK's JavaScript session service: sessions by id.
package com.google.android.gms.internal.ads;

import java.util.HashMap;
import java.util.Map;

public class gy0 {
    public final Map<String, cy0> d = new HashMap<>();

    public static void a(gy0 service, String id) {
        service.d.put(id, new cy0());
    }
}
