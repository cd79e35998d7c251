package js.bridge;

import android.content.Context;

import java.util.concurrent.atomic.AtomicReference;

public final class JsEvaluator implements t4.a_2 {

    public EvaluatorWebView holder;

    public final Context context;

    /**
     * Holds at most one callback that is waiting for a script result. The bridge clears it when
     * the result arrives.
     */
    public AtomicReference<t4.b_2> pendingCallback;

    public j2.a_2 handler;

    public JsEvaluator(Context context) {
        super();

        this.pendingCallback = new AtomicReference<>(null);
        this.handler = new j2.a_2(1);
        this.context = context;
    }
}
