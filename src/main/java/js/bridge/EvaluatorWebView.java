/*
 * Builds the WebView that runs scripts for a JsEvaluator, with JavaScript on and a
 * JavascriptBridge installed to carry results back.
 */
package js.bridge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.webkit.WebSettings;
import android.webkit.WebView;

@SuppressLint({"SetJavaScriptEnabled"})
public final class EvaluatorWebView {

    public WebView webView;


    public EvaluatorWebView(Context context, JsEvaluator evaluator) {
        super();
        this.webView = new WebView(context);
        // With setWillNotDraw(true) the view skips its own drawing.
        this.webView.setWillNotDraw(true);

        WebSettings settings = this.webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDefaultTextEncodingName("utf-8");
        JavascriptBridge arg = new JavascriptBridge(evaluator);
        // Page scripts reach the bridge as the global exampleJsEvaluator and call
        // returnResultToJava on it.
        this.webView.addJavascriptInterface(arg, "exampleJsEvaluator");
    }
}
