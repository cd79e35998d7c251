/*
 * Abstract binding base that exposes the layout's TemplateView to callers and observes no local
 * fields.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.ads.nativetemplates.TemplateView;

public abstract class NativeAdLayoutBinding extends ViewDataBinding {
    public static final int DEFAULT_FLAGS = 0;
    /**
     * The subclass sets this once, from slot 1 of the mapped views.
     */
    public final TemplateView nativeAdView;

    public NativeAdLayoutBinding(Object bindingComponent, View v, TemplateView nativeAdView) {
        super(bindingComponent, v, DEFAULT_FLAGS);
        this.nativeAdView = nativeAdView;
    }
}
