/*
 * Shared state for script evaluation: one slot for the callback awaiting a result, emptied by
 * JavascriptBridge, and a handler on the main looper that delivers it.
 */
package js.bridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.atomic.AtomicReference;

public final class JsEvaluator {

    public EvaluatorWebView holder;

    public final Context context;

    public AtomicReference<JsCallback> pendingCallback;

    public Handler handler;

    public JsEvaluator(Context context) {
        super();

        this.pendingCallback = new AtomicReference<>(null);
        this.handler = new Handler(Looper.getMainLooper());
        this.context = context;
    }
}
