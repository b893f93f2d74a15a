/*
 * Per-ad state for a native ad: its id, the sink for its events, the context and style config, and
 * the template view that is assigned once the ad is shown.
 */
package nativeads;

import android.content.Context;

import com.google.android.ads.nativetemplates.TemplateView;

import nativestyle.TemplateStyleConfig;

public class NativeAdHolder {
    public final int adId;
    public final AdEventSink adManager;
    public final Context context;
    public final TemplateStyleConfig templateStyle;
    /**
     * This field is not final and the constructor leaves it unset, so it stays null until
     * something assigns it.
     */
    public TemplateView templateView;

    public NativeAdHolder(int adId, AdEventSink adManager, Context context, TemplateStyleConfig templateStyle) {
        this.adId = adId;
        this.adManager = adManager;
        this.context = context;
        this.templateStyle = templateStyle;
    }
}
