/*
 * A click listener that asks the apps fragment's remote controller to connect and then logs a
 * connect analytics event. The kind field selects a switch branch, but both branches run the same
 * steps, so every kind behaves alike. The controller and the analytics instance are read afresh on
 * each click.
 */
package app.apps.listeners;

import android.os.Bundle;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;

import solmenia.app.tvremote.application.RemoteApplication;
import solmenia.app.tvremote.ui.fragments.apps.AppsFragment;


import app.controllers.RemoteController;

import text.StringSlicer;
import kotlin.jvm.internal.Intrinsics;

public final class AppsClickListener implements View.OnClickListener {
    public final int kind;
    public final AppsFragment fragment;

    public AppsClickListener(AppsFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                AppsFragment appsFragment = this.fragment;
                int marker = AppsFragment.companionMarker;
                // A null fragment throws here at click time; construction does not check it.
                Intrinsics.checkNotNullParameter(appsFragment, "this$0");
                RemoteController remoteController = appsFragment.remoteController;
                // With no controller, no connection is attempted, yet the event below is still
                // logged.
                if (remoteController != null) {
                    remoteController.connect();
                }
                // The event name comes from StringSlicer.slice applied to the literal; both
                // branches pass identical arguments.
                String substring = StringSlicer.slice(40, 14, "zz_tap_connect", 0,
                        "this as java.lang.String\u2026ing(startIndex, endIndex)");
                Bundle bundle = new Bundle();
                RemoteApplication application = RemoteApplication.instance;
                FirebaseAnalytics firebaseAnalytics = RemoteApplication.Companion.getInstance().firebaseAnalytics;
                // A null analytics instance throws UninitializedPropertyAccessException after
                // connect has already been requested, so the connection attempt still goes ahead.
                if (firebaseAnalytics == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
                firebaseAnalytics.logEvent(substring, bundle);
                return;
            }
            // Every kind other than 0, including negative values, runs these same steps.
            default: {
                AppsFragment appsFragment = this.fragment;
                int marker = AppsFragment.companionMarker;
                Intrinsics.checkNotNullParameter(appsFragment, "this$0");
                RemoteController remoteController = appsFragment.remoteController;
                if (remoteController != null) {
                    remoteController.connect();
                }
                String substring = StringSlicer.slice(40, 14, "zz_tap_connect", 0,
                        "this as java.lang.String\u2026ing(startIndex, endIndex)");
                Bundle bundle = new Bundle();
                RemoteApplication application = RemoteApplication.instance;
                FirebaseAnalytics firebaseAnalytics = RemoteApplication.Companion.getInstance().firebaseAnalytics;
                if (firebaseAnalytics == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
                firebaseAnalytics.logEvent(substring, bundle);
                return;
            }
        }
    }
}
