package js.bridge;

import android.webkit.JavascriptInterface;

public final class JavascriptBridge {
    public final t4.a_2 evaluator;

    @JavascriptInterface
    public void returnResultToJava(String jsReturnedString) {

        // getAndSet(null) gives each pending callback to at most one result. A result that arrives
        // with nothing pending is dropped.
        t4.b_2 pendingCallback = ((JsEvaluator) evaluator).pendingCallback.getAndSet(null);
        if (pendingCallback != null)
        {
            j2.a_2 handler = ((JsEvaluator) evaluator).handler;

            EvaluationResultTask arg = new EvaluationResultTask(jsReturnedString, pendingCallback);

            handler.a.post(arg);
        }
    }


    public JavascriptBridge(JsEvaluator evaluator) {
        super();

        this.evaluator = evaluator;
    }
}
