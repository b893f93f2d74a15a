/*
 * Keeps one shared, eagerly built configuration instance whose flags field holds a gi object.
 */
package adclient;

import com.google.android.gms.internal.ads.gi;

public final class AdConfig {
    public static final AdConfig instance = new AdConfig();

    public final gi flags = new gi();
}
