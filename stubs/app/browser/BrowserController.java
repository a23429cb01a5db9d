/*
 * Stand-in for the embedded web-view SDK (not served by any registry): the SDK's web view, which here always runs
 * on the system android.webkit.WebView (no external core, so handle stays 0).
 */
package app.browser;

import android.content.Context;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import app.task.WebViewHolder;

public class BrowserController extends WebViewHolder {
    public boolean useExternalCore = false;
    public boolean released;
    public long handle;
    public WebView systemWebView;

    public BrowserController(Context context) {
        super(context);
        systemWebView = new WebView(context);
        systemWebView.setWebViewClient(new WebViewClient());
        addView(systemWebView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void navigate(String url) {
        systemWebView.loadUrl(url);
    }
}
