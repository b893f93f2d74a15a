/*
 * Is told, with the ar object, when a native ad has loaded.
 */
package nativead;

import com.google.android.gms.internal.ads.ar;

public interface NativeAdLoadedListener {
    void onNativeAdLoaded(ar nativeAd);
}
