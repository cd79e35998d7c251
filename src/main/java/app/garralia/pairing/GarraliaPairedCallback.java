/*
 * Handles the boolean result of a paired-state check for a device at a given IP address. A true
 * result only records an analytics event. A false result starts a StartPairingJob on the main
 * dispatcher with a PairingResultHandler. That handler is the shared one when no completion was
 * supplied, or a new one that forwards to the completion.
 */
package app.garralia.pairing;


import text.StringSlicer;

import android.content.Context;
import android.os.Bundle;

import kotlinx.coroutines.CoroutineDispatcher;


import com.google.firebase.analytics.FirebaseAnalytics;


import solmenia.app.tvremote.application.RemoteApplication;
import kotlinx.coroutines.Dispatchers;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;




public final class GarraliaPairedCallback extends Lambda implements Function1 {
    public final Context context;
    public final String ipAddress;

    public GarraliaPairedCallback(Context context, String ipAddress) {
        super(1);
        this.context = context;
        this.ipAddress = ipAddress;
    }

    /**
     * Stays null when the two-argument constructor is used, which routes results to the shared
     * handler with no follow-up call.
     */
    public Function2 completion;

    public GarraliaPairedCallback(Context context, String ipAddress, Function2 completion) {
        this(context, ipAddress);
        this.completion = completion;
    }

    @Override
    public final Object invoke(Object paired) {
        // The argument must be a non-null Boolean. Anything else fails at the cast or at unboxing.
        if (((Boolean) paired).booleanValue()) {
            // The name is 27 characters, under the 40 cap, so it is unchanged.
            String substring = StringSlicer.slice(40, 27, "zz_garralia_has_been_paired", 0, "this as java.lang.String…ing(startIndex, endIndex)");
            Bundle bundle = new Bundle();
            RemoteApplication remoteApplication = RemoteApplication.instance;
            RemoteApplication remoteApplication2 = RemoteApplication.Companion.getInstance();
            FirebaseAnalytics firebaseAnalytics = remoteApplication2.firebaseAnalytics;
            if (firebaseAnalytics != null) {
                firebaseAnalytics.logEvent(substring, bundle);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                throw null;
            }
        } else {
            GarraliaControllerHelper connectionManager = GarraliaControllerHelper.INSTANCE;
            Context context = this.context;
            String ipAddress = this.ipAddress;
            // For example, a null completion uses PairingResultHandler.INSTANCE, which only
            // disconnects on failure. A non-null completion gets its own handler, which also calls
            // it.
            PairingResultHandler resultHandler = completion == null ? PairingResultHandler.INSTANCE : new PairingResultHandler(completion);
            CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
            // The job captures the context, address and handler chosen above. It runs after invoke
            // has returned, in a scope that nothing here keeps.
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new StartPairingJob(context, ipAddress, resultHandler).run(continuation));
        }
        // Function1 must return a value, so Unit is returned on both branches.
        return Unit.INSTANCE;
    }
}
