// Stands in for com.google.android.gms.ads.AdView (play-services-ads, not served): an empty banner container.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public final class AdView extends FrameLayout {
    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
