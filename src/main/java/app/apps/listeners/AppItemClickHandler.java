/*
 * Launches the app found at a given position in the apps fragment's view-model list, then logs an
 * analytics event through the application's FirebaseAnalytics instance. The item's model type
 * picks which launch method is called on the fragment's remote controller. Each call reads the
 * list, the controller and the analytics instance afresh from the fragment and the application.
 * Changes made to any of them after construction therefore take effect on the next call. Positions
 * outside the list and items of no known type do nothing.
 */
package app.apps.listeners;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;


import solmenia.app.tvremote.application.RemoteApplication;
import solmenia.app.tvremote.models.AndroidTVApp;
import solmenia.app.tvremote.models.FireTVApp;
import solmenia.app.tvremote.models.LGApp;
import solmenia.app.tvremote.models.RokuChannel;
import solmenia.app.tvremote.models.SonyApp;
import solmenia.app.tvremote.models.SsApp;
import solmenia.app.tvremote.models.GarraliaApp;
import solmenia.app.tvremote.ui.fragments.apps.AppsFragment;


import java.util.ArrayList;

import app.controllers.RemoteController;

import text.StringSlicer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;


/**
 * A one-argument function whose argument is the list position; super(1) gives the Lambda base that
 * arity.
 */
public final class AppItemClickHandler extends Lambda implements Function1 {

    /**
     * Supplies the item list and the remote controller; it is read on every invoke and never
     * copied.
     */
    public final AppsFragment fragment;

    public AppItemClickHandler(AppsFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object o) {
        // The argument must be a Number or the cast throws ClassCastException; intValue truncates,
        // so 2.7 selects index 2.
        int intValue = ((Number) o).intValue();
        AppsFragment appsFragment = this.fragment;
        int marker = AppsFragment.companionMarker;
        ArrayList<Object> arrayList = appsFragment.getViewModel().listItems;
        // Out-of-range positions are ignored, for example -1, or 5 on a list of five items:
        // nothing is launched or logged and Unit is still returned.
        if (intValue >= 0 && intValue < arrayList.size()) {
            Object obj = arrayList.get(intValue);
            // Throws if the list holds null at this position, before any launch or logging
            // happens.
            Intrinsics.checkNotNullExpressionValue(obj, "items[position]");
            // Type checks run in this order and the first match wins; an item of none of the seven
            // types passes every branch and nothing is launched or logged.
            if (obj instanceof SsApp) {
                RemoteController remoteController = this.fragment.remoteController;
                // With no remote controller the launch is skipped, but the event below is still
                // logged.
                if (remoteController != null) {
                    remoteController.launchSsApp((SsApp) obj);
                }
                // The event name comes from StringSlicer.slice applied to the literal; every
                // branch passes identical arguments, so all app types log under one event name.
                String substring = StringSlicer.slice(40, 17, "zz_tap_launch_app", 0, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                // The bundle stays empty, so the event carries no parameters.
                Bundle bundle = new Bundle();
                RemoteApplication application = RemoteApplication.instance;
                FirebaseAnalytics firebaseAnalytics = RemoteApplication.Companion.getInstance().firebaseAnalytics;
                // A null analytics instance throws UninitializedPropertyAccessException here,
                // after the launch request has already been sent.
                if (firebaseAnalytics == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
                firebaseAnalytics.logEvent(substring, bundle);
            } else {
                if (obj instanceof RokuChannel) {
                    RemoteController remoteController = this.fragment.remoteController;
                    if (remoteController != null) {
                        // Roku channels and LG apps pass only the item's id to their launch
                        // methods, while the other types pass the whole model object.
                        remoteController.launchRokuChannel(((RokuChannel) obj).getId());
                    }
                    String substring = StringSlicer.slice(40, 17, "zz_tap_launch_app", 0, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                    Bundle bundle = new Bundle();
                    RemoteApplication application = RemoteApplication.instance;
                    FirebaseAnalytics firebaseAnalytics = RemoteApplication.Companion.getInstance().firebaseAnalytics;
                    if (firebaseAnalytics == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                        throw null;
                    }
                    firebaseAnalytics.logEvent(substring, bundle);
                } else if (obj instanceof LGApp) {
                    RemoteController remoteController = this.fragment.remoteController;
                    if (remoteController != null) {
                        // As for Roku, only the id is sent; the logging steps that follow match
                        // the first branch exactly.
                        remoteController.launchLgApp(((LGApp) obj).getId());
                    }
                    String substring = StringSlicer.slice(40, 17, "zz_tap_launch_app", 0, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                    Bundle bundle = new Bundle();
                    RemoteApplication application = RemoteApplication.instance;
                    FirebaseAnalytics firebaseAnalytics = RemoteApplication.Companion.getInstance().firebaseAnalytics;
                    if (firebaseAnalytics == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                        throw null;
                    }
                    firebaseAnalytics.logEvent(substring, bundle);
                } else if (obj instanceof FireTVApp) {
                    RemoteController remoteController = this.fragment.remoteController;
                    if (remoteController != null) {
                        // FireTV, Sony, Garralia and Android TV items are each passed whole to
                        // their own launch method.
                        remoteController.launchFireTvApp((FireTVApp) obj);
                    }
                    String substring = StringSlicer.slice(40, 17, "zz_tap_launch_app", 0, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                    Bundle bundle = new Bundle();
                    RemoteApplication application = RemoteApplication.instance;
                    FirebaseAnalytics firebaseAnalytics = RemoteApplication.Companion.getInstance().firebaseAnalytics;
                    if (firebaseAnalytics == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                        throw null;
                    }
                    firebaseAnalytics.logEvent(substring, bundle);
                } else if (obj instanceof SonyApp) {
                    RemoteController remoteController = this.fragment.remoteController;
                    if (remoteController != null) {
                        remoteController.launchSonyApp((SonyApp) obj);
                    }
                    String substring = StringSlicer.slice(40, 17, "zz_tap_launch_app", 0, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                    Bundle bundle = new Bundle();
                    RemoteApplication application = RemoteApplication.instance;
                    FirebaseAnalytics firebaseAnalytics = RemoteApplication.Companion.getInstance().firebaseAnalytics;
                    if (firebaseAnalytics == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                        throw null;
                    }
                    firebaseAnalytics.logEvent(substring, bundle);
                } else if (obj instanceof GarraliaApp) {
                    RemoteController remoteController = this.fragment.remoteController;
                    if (remoteController != null) {
                        remoteController.launchGarraliaApp((GarraliaApp) obj);
                    }
                    String substring = StringSlicer.slice(40, 17, "zz_tap_launch_app", 0, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                    Bundle bundle = new Bundle();
                    RemoteApplication application = RemoteApplication.instance;
                    FirebaseAnalytics firebaseAnalytics = RemoteApplication.Companion.getInstance().firebaseAnalytics;
                    if (firebaseAnalytics == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                        throw null;
                    }
                    firebaseAnalytics.logEvent(substring, bundle);
                } else if (obj instanceof AndroidTVApp) {
                    RemoteController remoteController = this.fragment.remoteController;
                    if (remoteController != null) {
                        remoteController.launchAndroidTvApp((AndroidTVApp) obj);
                    }
                    String substring = StringSlicer.slice(40, 17, "zz_tap_launch_app", 0, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                    Bundle bundle = new Bundle();
                    RemoteApplication application = RemoteApplication.instance;
                    FirebaseAnalytics firebaseAnalytics = RemoteApplication.Companion.getInstance().firebaseAnalytics;
                    // As in every branch, this check runs after the launch, so a throw here still
                    // leaves the app launched.
                    if (firebaseAnalytics == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                        throw null;
                    }
                    firebaseAnalytics.logEvent(substring, bundle);
                }
            }
        }
        // Every path that does not throw returns Unit.INSTANCE, whether or not anything was launched.
        return Unit.INSTANCE;
    }
}
