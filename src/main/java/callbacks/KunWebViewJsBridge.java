package callbacks;

import android.util.Log;
import android.webkit.JavascriptInterface;

/**
 * Kun_WebView's JavaScript bridge, registered as "Android". The page calls onTextChanged on input
 * events; the editor is not editable, so the text set from Java stays the content.
 */
public class KunWebViewJsBridge {

    @JavascriptInterface
    public void onTextChanged(String text) {
        Log.d("Kun_WebView", "onTextChanged: " + text);
    }
}
