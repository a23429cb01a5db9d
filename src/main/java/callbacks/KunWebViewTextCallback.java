package callbacks;

import android.util.Log;
import android.webkit.ValueCallback;

/**
 * Receives the page text that Kun_WebView asks for with getText() (a JSON string literal).
 */
public class KunWebViewTextCallback implements ValueCallback<String> {

    @Override
    public void onReceiveValue(String value) {
        Log.d("Kun_WebView", "getText: " + value);
    }
}
