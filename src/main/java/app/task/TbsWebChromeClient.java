/*
 * Extends WebChromeClient, and every callback first calls getClass() on callbacks, which throws
 * NullPointerException when it is null. Callbacks given a WebView do the same check on context.
 * Most callbacks then return the default "not handled" result. Only five act: the video poster,
 * console level check, window creation, database quota and geolocation callbacks.
 */
package app.task;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Message;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.GeolocationPermissions;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebStorage;
import android.webkit.WebView;

import app.callback.DelayedMessage;
import app.web.WindowTransport;

public final class TbsWebChromeClient extends WebChromeClient {
    /**
     * Must be set before the WebView calls any callback; no method reads anything from it.
     */
    public WebChromeCallbacks callbacks;
    /**
     * Supplies resources for the video poster and is null-checked by the WebView-bound callbacks.
     */
    public WebViewHolder context;

    @Override
    public final Bitmap getDefaultVideoPoster() {
        this.callbacks.getClass();
        try {
            // Any failure falls to null. Example: a null context throws inside the try, and the
            // catch returns null.
            return BitmapFactory.decodeResource(this.context.getResources(), android.R.drawable.ic_media_play);
        } catch (Exception unused) {
            return null;
        }
    }

    @Override
    public final View getVideoLoadingProgressView() {
        this.callbacks.getClass();
        return null;
    }

    @Override
    public final void getVisitedHistory(ValueCallback valueCallback) {
        this.callbacks.getClass();
    }

    @Override
    public final void onCloseWindow(WebView webView) {
        this.context.getClass();
        this.callbacks.getClass();
    }

    @Override
    public final boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        // The level name must be TIP, LOG, WARNING, ERROR or DEBUG, or an IllegalArgumentException
        // is thrown. The message details are read but not kept, and false keeps default console
        // handling.
        String name = consoleMessage.messageLevel().name();
        if (name != null) {
            if (!name.equals("TIP") && !name.equals("LOG") && !name.equals("WARNING") && !name.equals("ERROR") && !name.equals("DEBUG")) {
                throw new IllegalArgumentException("No enum constant com.tencent.smtt.export.external.interfaces.ConsoleMessage.MessageLevel.".concat(name));
            }
            consoleMessage.message();
            consoleMessage.sourceId();
            consoleMessage.lineNumber();
            this.callbacks.getClass();
            return false;
        }
        throw new NullPointerException("Name is null");
    }

    @Override
    public final void onConsoleMessage(String message, int lineNumber, String sourceId) {
        this.callbacks.getClass();
    }

    @Override
    public final boolean onCreateWindow(WebView webView, boolean isDialog, boolean isUserGesture, Message resultMessage) {
        this.context.getClass();
        WindowTransport transport = new WindowTransport();
        // Builds a message on the same target handler whose callback is a DelayedMessage with code
        // 3, and attaches the transport as its obj. Returning false reports that no window was
        // created.
        Message.obtain(resultMessage.getTarget(), new DelayedMessage(transport, resultMessage, 3)).obj = transport;
        this.callbacks.getClass();
        return false;
    }

    @Override
    public final void onExceededDatabaseQuota(String url, String databaseIdentifier, long quota, long estimatedDatabaseSize, long totalQuota, WebStorage.QuotaUpdater quotaUpdater) {
        this.callbacks.getClass();
        // Grants exactly the estimated size, whatever totalQuota is. Example: an estimate of 5 MB
        // becomes the new quota.
        quotaUpdater.updateQuota(estimatedDatabaseSize);
    }

    @Override
    public final void onGeolocationPermissionsHidePrompt() {
        this.callbacks.getClass();
    }

    @Override
    public final void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
        this.callbacks.getClass();
        // Denies the origin and asks the WebView not to remember the choice.
        callback.invoke(origin, false, false);
    }

    @Override
    public final boolean onJsAlert(WebView webView, String url, String message, JsResult jsResult) {
        this.context.getClass();
        this.callbacks.getClass();
        // Returning false here, and in the other JavaScript dialog callbacks, lets the WebView
        // show its default dialog.
        return false;
    }

    @Override
    public final boolean onJsBeforeUnload(WebView webView, String url, String message, JsResult jsResult) {
        this.context.getClass();
        this.callbacks.getClass();
        return false;
    }

    @Override
    public final boolean onJsConfirm(WebView webView, String url, String message, JsResult jsResult) {
        this.context.getClass();
        this.callbacks.getClass();
        return false;
    }

    @Override
    public final boolean onJsPrompt(WebView webView, String url, String message, String defaultValue, JsPromptResult jsPromptResult) {
        this.context.getClass();
        this.callbacks.getClass();
        return false;
    }

    @Override
    public final boolean onJsTimeout() {
        this.callbacks.getClass();
        // Returning true asks the WebView to interrupt the long-running script.
        return true;
    }

    @Override
    public final void onPermissionRequest(PermissionRequest permissionRequest) {
        // The request is neither granted nor denied here.
        this.callbacks.getClass();
    }

    @Override
    public final void onPermissionRequestCanceled(PermissionRequest permissionRequest) {
        this.callbacks.getClass();
    }

    @Override
    public final void onProgressChanged(WebView webView, int progress) {
        this.context.getClass();
        this.callbacks.getClass();
    }

    @Override
    public final void onReceivedIcon(WebView webView, Bitmap bitmap) {
        this.context.getClass();
        this.callbacks.getClass();
    }

    @Override
    public final void onReceivedTitle(WebView webView, String title) {
        this.context.getClass();
        this.callbacks.getClass();
    }

    @Override
    public final void onReceivedTouchIconUrl(WebView webView, String url, boolean precomposed) {
        this.context.getClass();
        this.callbacks.getClass();
    }

    @Override
    public final void onRequestFocus(WebView webView) {
        this.context.getClass();
        this.callbacks.getClass();
    }

    @Override
    public final boolean onShowFileChooser(WebView webView, ValueCallback valueCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        this.context.getClass();
        this.callbacks.getClass();
        // Returning false leaves file selection to default handling and keeps no reference to
        // valueCallback.
        return false;
    }
}
