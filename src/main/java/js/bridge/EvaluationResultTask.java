/*
 * Hands a JavaScript result to its JsCallback: text starting with the exampleJsEvaluatorException
 * marker goes to a(), and any other value, null included, goes to b() unchanged.
 */
package js.bridge;

public final class EvaluationResultTask implements Runnable {

    public final String resultText;


    public final JsCallback callback;


    @Override
    public final void run() {
        if (resultText != null && resultText.startsWith("exampleJsEvaluatorException")) {
            callback.a();
            resultText.substring(27);
        } else {
            this.callback.b(this.resultText);
        }
    }



    public EvaluationResultTask(String resultText, JsCallback callback) {
        super();
        this.resultText = resultText;
        this.callback = callback;
    }
}
