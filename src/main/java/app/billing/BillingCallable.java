/*
 * Runs one of two Play Billing service calls, picked by taskType and fed by the untyped first and
 * second fields. Task 0 acknowledges a purchase and hands the listener either a result built from
 * the service's reply bundle or a preset failure value when the call throws. Every other task
 * value returns the reply of zzf called on the client's f field. The constructor fixes the task;
 * call() may then run on any executor thread.
 */
package app.billing;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.internal.play_billing.zzb;

import java.util.concurrent.Callable;

public final class BillingCallable implements Callable {
    public final int taskType;
    public final com.android.billingclient.api.b_2 client;
    public final Object first;
    public final Object second;

    public BillingCallable(com.android.billingclient.api.b_2 client, Object first, Object second, int taskType) {
        this.taskType = taskType;
        this.client = client;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object call() throws RemoteException {
        // Any value other than 0 goes to the default branch, so first and second must be Strings
        // there or the casts throw.
        switch (this.taskType) {
            case 0:
                com.android.billingclient.api.b_2 billingClient = this.client;
                AcknowledgeParams params = (AcknowledgeParams) this.first;
                com.google.android.material.textfield.h_2 listener = (com.google.android.material.textfield.h_2) this.second;
                // getClass() throws NullPointerException when the client is null, so a missing
                // client fails before any service call.
                billingClient.getClass();
                Bundle bundle;
                try {
                    // Sends request code 9 with the app's package name and the purchase token; the
                    // extra bundle comes from zzb.zzc applied to params and field b.
                    bundle = billingClient.f.zzd(9, billingClient.e.getPackageName(), params.purchaseToken, zzb.zzc(params, billingClient.b));
                } catch (Exception exception) {
                    String tag = "BillingClient";
                    zzb.zzo(tag, "Error acknowledge purchase!", exception);
                    // Any exception from the call sends the listener the preset failure g_2.k
                    // instead of a reply, and call() returns null.
                    com.android.billingclient.api.e failure = com.android.billingclient.api.g_2.k;
                    listener.getClass();
                    com.google.android.material.textfield.h_2.b(failure);
                    return null;
                }
                // The response code and debug message are read from the reply bundle and copied
                // into fields a and b of a fresh result before delivery.
                int responseCode = zzb.zzb(bundle, "BillingClient");
                String debugMessage = zzb.zzj(bundle, "BillingClient");
                com.android.billingclient.api.e result = new com.android.billingclient.api.e();
                result.a = responseCode;
                result.b = debugMessage;
                listener.getClass();
                com.google.android.material.textfield.h_2.b(result);
                return null;
            default:
                com.android.billingclient.api.b_2 client = this.client;
                String first = (String) this.first;
                String second = (String) this.second;
                return client.f.zzf(3, client.e.getPackageName(), first, second, null);
        }
    }
}
