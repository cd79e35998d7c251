// Stands in for com.google.android.ads.nativetemplates.TemplateView (the Mobile Ads native-templates
// sample module, no artifact): an empty frame that holds the native ad it is given.
package com.google.android.ads.nativetemplates;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.gms.ads.nativead.NativeAd;

public final class TemplateView extends FrameLayout {
    private static final String MEDIUM_TEMPLATE = "medium_template";
    private NativeAd nativeAd;

    public TemplateView(Context context) {
        super(context);
    }

    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNativeAd(NativeAd nativeAd) {
        this.nativeAd = nativeAd;
    }

    public String getTemplateTypeName() {
        return MEDIUM_TEMPLATE;
    }
}
