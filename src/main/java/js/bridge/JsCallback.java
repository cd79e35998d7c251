package js.bridge;

/**
 * Receives the outcome of one script: b with its result, or a when the script failed.
 */
public interface JsCallback {
    void a();

    void b(String result);
}
