// Stand-in for the native-ad template view: keeps its style and ad.
package com.google.android.ads.nativetemplates;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.gms.internal.ads.ar;

import styles.TemplateStyle;

public class TemplateView extends FrameLayout {
    public TemplateStyle styles;
    public ar nativeAd;

    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStyles(TemplateStyle styles) {
        this.styles = styles;
        if (styles.mainBackgroundColor != null) {
            setBackground(styles.mainBackgroundColor);
        }
    }

    /**
     * Only stores the ad, while the real template also fills its views from it.
     */
    public void setNativeAd(ar nativeAd) {
        this.nativeAd = nativeAd;
    }
}
