/*
 * Receives a result string from page JavaScript and posts it to the evaluator's main-thread
 * handler for the waiting callback.
 */
package js.bridge;

import android.os.Handler;
import android.webkit.JavascriptInterface;

public final class JavascriptBridge {
    public final JsEvaluator evaluator;

    @JavascriptInterface
    public void returnResultToJava(String jsReturnedString) {

        // getAndSet(null) takes the callback atomically, so each one fires at most once and extra
        // results are dropped.
        JsCallback pendingCallback = ((JsEvaluator) evaluator).pendingCallback.getAndSet(null);
        if (pendingCallback != null)
        {
            Handler handler = ((JsEvaluator) evaluator).handler;

            EvaluationResultTask arg = new EvaluationResultTask(jsReturnedString, pendingCallback);

            handler.post(arg);
        }
    }


    public JavascriptBridge(JsEvaluator evaluator) {
        super();

        this.evaluator = evaluator;
    }
}
