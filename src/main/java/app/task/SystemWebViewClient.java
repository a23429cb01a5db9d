package app.task;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Message;
import android.view.KeyEvent;
import android.webkit.ClientCertRequest;
import android.webkit.HttpAuthHandler;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import compat.TypedWrapper;
import app.tbs.EventTracker;
import core.WebViewConfig;
import task.dispatch.TaskRunner;
import text.Texts;
import util.NumberConverter;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Properties;

public final class SystemWebViewClient extends WebViewClient {
    /**
     * Supplies the block list, the page counter and the Context used throughout; every callback
     * except the String `shouldInterceptRequest` reads it.
     */
    public WebViewHolder host;
    /**
     * Static, so it is shared by all instances: it stays null until a finished page finds a
     * WebViewConfig instance, then it becomes "true" so the properties file is written at most
     * once per process.
     */
    public static String systemWebviewForced;
    /**
     * Makes the final URL decisions through `handleUrl`, is told of finished pages through
     * `onPageLoaded`, and may carry a NavigationState that takes over routing.
     */
    public UrlDispatcher urlHandler;

    @Override
    public final void doUpdateVisitedHistory(WebView webView, String url, boolean reload) {
        this.host.getClass();
        this.urlHandler.getClass();
    }

    @Override
    public final void onFormResubmission(WebView webView, Message dontResend, Message resend) {
        this.host.getClass();
        this.urlHandler.getClass();
        // Sending the don't-resend message drops the POST instead of resubmitting it.
        dontResend.sendToTarget();
    }

    @Override
    public final void onLoadResource(WebView webView, String url) {
        this.host.getClass();
        this.urlHandler.getClass();
    }

    @Override
    public final void onPageCommitVisible(WebView webView, String url) {
        this.host.getClass();
        this.urlHandler.getClass();
    }

    @Override
    public final void onPageFinished(WebView webview, String url) {
        WebViewConfig webviewConfig;
        // Records once per process that the system WebView was used
        if (systemWebviewForced == null) {
            // The static instance is read under the WebViewConfig class monitor; if it is null,
            // nothing is recorded and the next finished page tries again.
            synchronized (WebViewConfig.class) {
                webviewConfig = WebViewConfig.instance;
            }
            if (webviewConfig != null) {
                // Set before the file is written so the stored result key reads "true".
                webviewConfig.systemWebviewUsed = true;
                OutputStream outputStream = null;
                BufferedInputStream bufferedInputStream = null;
                try {
                    // If `getFile` returns null, nothing is written, but the flag below is still
                    // set, so no later attempt is made.
                    File infoFile = webviewConfig.getFile();
                    if (infoFile != null) {
                        bufferedInputStream = new BufferedInputStream(new FileInputStream(infoFile));
                        Properties props = new Properties();
                        // The whole file is loaded before the output stream is opened; opening a
                        // FileOutputStream truncates the file, so reversing these steps would lose
                        // the other keys.
                        props.load(bufferedInputStream);
                        props.setProperty("setting_forceUseSystemWebview", Boolean.toString(webviewConfig.forceUseSystemWebview));
                        props.setProperty("result_systemWebviewForceUsed", Boolean.toString(webviewConfig.systemWebviewUsed));
                        outputStream = new BufferedOutputStream(new FileOutputStream(infoFile));
                        props.store(outputStream, null);
                    }
                } catch (Throwable th) {
                    th.printStackTrace();
                } finally {
                    try {
                        bufferedInputStream.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        outputStream.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Set whether or not the write succeeded.
                systemWebviewForced = Boolean.toString(true);
            }
        }
        this.host.getClass();
        WebViewHolder webViewHolder = this.host;
        webViewHolder.pageCount++;
        // The page count is raised before the dispatcher is notified.
        this.urlHandler.onPageLoaded();
        // Page-view counter kept for the Qzone host app
        if ("com.qzone".equals(webview.getContext().getApplicationInfo().packageName)) {
            Context context = webview.getContext();
            host.getClass();
            // `readPv` yields -1 when there is no stored count; for example, 4 becomes "PV=5", and
            // -1 becomes "PV=1".
            int pv1 = WebViewHolder.readPv(context);
            String pvLine = pv1 != -1 ? "PV=" + String.valueOf(pv1 + 1) : "PV=1";
            File coreDir = CoreFiles.getCoreDir(context);
            // The target path is `<coreDir>/core_private/pv.db`.
            File pvFile = new File(Texts.concat(new StringBuilder().append(coreDir), File.separator, "core_private"), "pv.db");
            try {
                try {
                    pvFile.getParentFile().mkdirs();
                    if (!pvFile.isFile() || !pvFile.exists()) {
                        pvFile.createNewFile();
                    }
                    (WebViewHolder.pvStream = new FileOutputStream(pvFile, false)).write(pvLine.getBytes());
                } finally {
                    // The flush runs even if the write threw, for whatever stream is currently
                    // stored.
                    OutputStream pvStream = WebViewHolder.pvStream;
                    if (pvStream != null) {
                        pvStream.flush();
                    }
                }
            } catch (Throwable ignored) {
                // failures while writing the counter are ignored
            }
        }
        EventTracker.track(webview.getContext(), "SystemWebViewClient");
        WebViewHolder.flushState();
        // The static flag is set before the thread starts, so later page loads skip this branch
        // and `TaskRunner(1, this)` runs once per process.
        if (!com.tencent.smtt.sdk.a_2.c) {
            if (!(host.getContext() == null || !com.tencent.smtt.sdk.a_2.v(host.getContext()))) {
                com.tencent.smtt.sdk.a_2.c = true;
                Thread t = new Thread(new TaskRunner(1, this));
                t.start();
            }
        }
        // Marking the holder as started before sending message 601 means the message goes out once
        // per holder returned by `getHolder`.
        if (host.getContext() != null && !CoreHolder.getHolder(host.getContext()).started) {
            CoreHolder.getHolder(host.getContext()).started = true;
            ((MainHandler) CoreHolder.getHolder(host.getContext()).handler).sendEmptyMessage(601);
        }
    }

    @Override
    public final void onPageStarted(WebView view, String url, Bitmap favicon) {
        host.getClass();
        NavigationState navigationState = urlHandler.navigation;
        if (navigationState != null) {
            navigationState.host.getClass();
        }
    }

    @Override
    public final void onReceivedClientCertRequest(WebView webView, ClientCertRequest clientCertRequest) {
        this.host.getClass();
        this.urlHandler.getClass();
        // No client certificate is ever offered, so servers that demand one fail the handshake.
        clientCertRequest.cancel();
    }

    @Override
    public final void onReceivedError(WebView WebView, int errorCode, String description, String errorUrl) {
        this.host.getClass();
        this.urlHandler.getClass();
    }

    @Override
    public final void onReceivedHttpAuthRequest(WebView webview, HttpAuthHandler handler, String host1, String realm) {
        this.host.getClass();
        this.urlHandler.getClass();
        // Credentials are never supplied, so pages behind HTTP authentication fail to load.
        handler.cancel();
    }

    @Override
    public final void onReceivedHttpError(WebView webView, WebResourceRequest webResourceRequest, WebResourceResponse webResourceResponse) {
        this.host.getClass();
        this.urlHandler.getClass();
    }

    @Override
    public final void onReceivedLoginRequest(WebView webView, String realm, String account, String args) {
        this.host.getClass();
        this.urlHandler.getClass();
    }

    @Override
    public final void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
        this.host.getClass();
        this.urlHandler.getClass();
        // Cancelling stops the load rather than proceeding past the certificate error.
        sslErrorHandler.cancel();
    }

    @Override
    public final boolean onRenderProcessGone(WebView webView, RenderProcessGoneDetail renderProcessGoneDetail) {
        this.host.getClass();
        this.urlHandler.getClass();
        // Returning false reports the renderer crash as unhandled; Android then kills the app
        // process.
        return false;
    }

    @Override
    public final void onScaleChanged(WebView webView, float oldScale, float newScale) {
        this.host.getClass();
        this.urlHandler.getClass();
    }

    @Override
    public final void onTooManyRedirects(WebView webView, Message cancelMsg, Message continueMsg) {
        // Neither message is sent, so the redirecting load is left unresolved by this client.
        this.host.getClass();
        this.urlHandler.getClass();
    }

    @Override
    public final void onUnhandledKeyEvent(WebView webView, KeyEvent keyEvent) {
        this.host.getClass();
        this.urlHandler.getClass();
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest webResourceRequest) {
        String requestUrl;
        // A null request or URL leaves `requestUrl` null, which falls through to return true and
        // cancels the load.
        if (webResourceRequest != null && webResourceRequest.getUrl() != null) {
            requestUrl = webResourceRequest.getUrl().toString();
        } else {
            requestUrl = null;
        }
        if (requestUrl != null) {
            WebViewHolder webViewHolder = this.host;
            // A blocked URL skips all routing and returns true.
            if (!webViewHolder.shouldBlock(requestUrl)) {
                Object invoke = NumberConverter.lookup("isRedirect", webResourceRequest);
                if (invoke instanceof Boolean) {
                    ((Boolean) invoke).getClass();
                }
                String uri = webResourceRequest.getUrl().toString();
                webResourceRequest.isForMainFrame();
                webResourceRequest.hasGesture();
                webResourceRequest.getMethod();
                webResourceRequest.getRequestHeaders();
                UrlDispatcher dispatcher = this.urlHandler;
                NavigationState navigationState = dispatcher.navigation;
                // Without navigation state, this host and dispatcher decide alone, and the tel
                // fallbacks below are not applied.
                if (navigationState == null) {
                    return dispatcher.handleUrl(webViewHolder, Uri.parse(uri).toString());
                }
                String target = Uri.parse(uri).toString();
                if (target != null) {
                    WebViewHolder navigationHost = navigationState.host;
                    // The navigation state's own host applies its block list before its dispatcher
                    // is asked.
                    if (!navigationHost.shouldBlock(target)) {
                        boolean handled = navigationState.urlHandler.handleUrl(navigationHost, target);
                        if (!handled) {
                            // WTAI "make call" links carry the phone number after the prefix
                            if (target.startsWith("wtai://wp/mc;")) {
                                Intent intent = new Intent("android.intent.action.VIEW",
                                        Uri.parse("tel:" + target.substring(13)));
                                // NEW_TASK is needed because the host's Context may not be an
                                // Activity.
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                try {
                                    navigationHost.getContext().startActivity(intent);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // Returns true even if no activity could be started, so the
                                // WebView never tries to load the wtai URL.
                                return true;
                            }
                            if (target.startsWith("tel:")) {
                                // DIAL opens the dialer with the number filled in rather than
                                // placing the call.
                                Intent intent = new Intent("android.intent.action.DIAL", Uri.parse(target));
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                try {
                                    // With a null Context the intent is dropped, but the load is
                                    // still cancelled.
                                    if (navigationHost.getContext() != null) {
                                        navigationHost.getContext().startActivity(intent);
                                        return true;
                                    }
                                    return true;
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    return true;
                                }
                            }
                        }
                        // False here lets the WebView load the URL itself.
                        return handled;
                    }
                }
            }
        }
        // Reached for null URLs and for URLs blocked by either host; true cancels the load.
        return true;
    }

    @Override
    public final void onReceivedError(WebView view, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
        this.host.getClass();
        TypedWrapper errorWrapper = null;
        TypedWrapper requestWrapper;
        if (webResourceRequest != null) {
            requestWrapper = new TypedWrapper(4);
            requestWrapper.value = webResourceRequest;
        } else {
            requestWrapper = null;
        }
        if (webResourceError != null) {
            errorWrapper = new TypedWrapper(3, webResourceError);
        }
        UrlDispatcher dispatcher = this.urlHandler;
        // Only main-frame failures reach the reads below; subresource errors return without
        // further work in both branches.
        if (dispatcher.navigation != null) {
            if (((WebResourceRequest) requestWrapper.value).isForMainFrame()) {
                NavigationState navigationState = dispatcher.navigation;
                ((WebResourceError) errorWrapper.value).getErrorCode();
                ((WebResourceError) errorWrapper.value).getDescription().toString();
                ((WebResourceRequest) requestWrapper.value).getUrl().toString();
                navigationState.getClass();
                return;
            }
        } else if (((WebResourceRequest) requestWrapper.value).isForMainFrame()) {
            ((WebResourceError) errorWrapper.value).getErrorCode();
            ((WebResourceError) errorWrapper.value).getDescription().toString();
            ((WebResourceRequest) requestWrapper.value).getUrl().toString();
        }
    }

    @Override
    public final WebResourceResponse shouldInterceptRequest(WebView webView, String url) {
        // Returning null lets the WebView fetch every resource itself.
        this.urlHandler.getClass();
        return null;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, String url) {
        // Uses the same null and block rules as the request overload, but always asks this
        // client's dispatcher, with no navigation-state or tel fallback.
        if (url != null) {
            WebViewHolder webViewHolder = this.host;
            if (!webViewHolder.shouldBlock(url)) {
                return this.urlHandler.handleUrl(webViewHolder, url);
            }
        }
        return true;
    }

    @Override
    public final WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest webResourceRequest) {
        // A null request yields null, so the WebView performs the load.
        if (webResourceRequest == null) {
            return null;
        }
        Object invoke = NumberConverter.lookup("isRedirect", webResourceRequest);
        if (invoke instanceof Boolean) {
            ((Boolean) invoke).booleanValue();
        }
        String uri = webResourceRequest.getUrl().toString();
        webResourceRequest.isForMainFrame();
        webResourceRequest.hasGesture();
        webResourceRequest.getMethod();
        webResourceRequest.getRequestHeaders();
        NavigationState navigationState = this.urlHandler.navigation;
        if (navigationState != null) {
            host.getClass();
            Uri.parse(uri).toString();
            navigationState.host.getClass();
            navigationState.urlHandler.getClass();
        } else {
            Uri.parse(uri).toString();
        }
        // No request is ever replaced; every load proceeds over the network.
        return null;
    }

    @Override
    public final boolean shouldOverrideKeyEvent(WebView webView, KeyEvent keyEvent) {
        this.host.getClass();
        this.urlHandler.getClass();
        // False lets the WebView handle every key event itself.
        return false;
    }

}
