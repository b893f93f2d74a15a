/*
 * Receives native ad events: load results keyed by ad id, and paid events for each holder.
 */
package nativeads;

public interface AdEventSink {
    void onAdLoaded(int adId, Object responseInfo);
    void onPaidEvent(NativeAdHolder holder, Object value);
}
