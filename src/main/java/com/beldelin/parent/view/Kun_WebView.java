/*
 * Wraps a WebView around an inline HTML page holding one editor element, driven from Java through
 * JavaScript. setupWebView turns on scripting and exposes a KunWebViewJsBridge as "Android", which
 * the page's input handler calls. setTextToWebView and clearContent call the page's setText and
 * clearText functions and keep contentText as a Java-side copy of the last value pushed.
 * getTextFromWebView reads the text asynchronously into a KunWebViewTextCallback. An optional
 * TextClearCallback is told about each set and clear.
 */
package com.beldelin.parent.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;

import callbacks.KunWebViewTextCallback;
import callbacks.TextClearCallback;
import callbacks.KunWebViewJsBridge;

//自定义 WebView
public class Kun_WebView extends WebView {
    public String contentText = "";
    public TextClearCallback listener;

    public Kun_WebView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // With a null context nothing is set up or loaded, leaving an empty WebView.
        if (context == null){
            return;
        }

        // Runs before the page loads, because addJavascriptInterface only takes effect on the next
        // load, and the page script calls Android.onTextChanged.
        setupWebView(context);

        // 加载HTML5内容
        String html = "<!DOCTYPE html>\n" +
                "<html>\n" +
                "<head>\n" +
                "    <meta charset=\"UTF-8\">\n" +
                "    <meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, maximum-scale=1.0, user-scalable=no\">\n" +
                "    <style>\n" +
                "        body {\n" +
                "            margin: 0;\n" +
                "            padding: 8px;\n" +
                "            font-family: sans-serif;\n" +
                "            font-size: 16px;\n" +
                "        }\n" +
                "        #editor {\n" +
                "            width: 100%;\n" +
                "            min-height: 100%;\n" +
                "            outline: none;\n" +
                "            white-space: pre-wrap;\n" +
                "            word-wrap: break-word;\n" +
                "        }\n" +
                "    </style>\n" +
                "</head>\n" +
                "<body>\n" +
                "    <div id=\"editor\" contenteditable=\"false\"></div>\n" +
                "    <script>\n" +
                "        // 监听输入变化，并通知Android\n" +
                "        document.getElementById('editor').addEventListener('input', function(e) {\n" +
                "            Android.onTextChanged(this.innerText);\n" +
                "        });\n" +
                "        \n" +
                "        // 设置文本的函数\n" +
                "        function setText(content) {\n" +
                "            document.getElementById('editor').innerText = content;\n" +
                "        }\n" +
                "        // 设置文本的函数\n" +
                "        function clearText() {\n" +
                "            document.getElementById('editor').innerText = '';\n" +
                "        }\n" +
                "        \n" +
                "        // 获取文本的函数\n" +
                "        function getText() {\n" +
                "            return document.getElementById('editor').innerText;\n" +
                "        }\n" +
                "    </script>\n" +
                "</body>\n" +
                "</html>";

        // Loaded from the string with a null base URL, so the page needs no network access.
        loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);

    }

    // 设置文本方法
    public void setTextToWebView(String text) {

        // Null or empty text is ignored without touching contentText or the listener; clearContent
        // is the way to empty it. Backslashes are escaped first so later escapes are not doubled;
        // e.g. it's becomes it\'s inside the single-quoted JS literal.
        if (text != null && !text.isEmpty()){
            // 使用JavaScript设置HTML5文本框内容
            evaluateJavascript("javascript:setText('" + text
                    .replace("\\", "\\\\")
                    .replace("'", "\\'")
                    .replace("\"", "\\\"")
                    .replace("\n", "\\n")
                    .replace("\r", "\\r") + "')", null);
            // Updated as soon as the script is queued, since evaluateJavascript runs it
            // asynchronously, before the page has actually changed.
            contentText = text ;


            if( listener != null){
                listener.setText(text);
            }

        }

    }

    public void setupWebView(Context context) {
        // 获取WebView的设置对象
        WebSettings settings = this.getSettings();
        // JavaScript must be on for the setText, clearText and getText calls and for the "Android"
        // bridge to work.
        settings.setJavaScriptEnabled(true); // 启用JavaScript
        settings.setDomStorageEnabled(true); // 启用DOM存储
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE); // 不使用缓存
        // 添加JavaScript接口
        this.addJavascriptInterface(new KunWebViewJsBridge(), "Android");

    }

    /**
     * The result is delivered asynchronously to KunWebViewTextCallback, not returned.
     */
    private void getTextFromWebView() {
        // 使用JavaScript获取文本
        this.evaluateJavascript("javascript:getText()", new KunWebViewTextCallback());
    }


    public final void clearContent(){

        // 使用JavaScript清空HTML5文本框内容
        this.evaluateJavascript(
                "javascript:clearText()",
                null
        );
        // The WebView cache is dropped on every clear, and contentText is reset even though the
        // page clears asynchronously.
        this.clearCache(true);
        contentText = "";

        if( listener != null){
            listener.clearText();
        }

    }


    /** Same as clearContent. */
    public final void clear() {
        clearContent();
    }

    public String getContentText() {
        return contentText;
    }

    public TextClearCallback getMyLinener() {
        return listener;
    }

    /**
     * Changes only the Java-side copy; the page text is not updated.
     */
    public void setContentText(String contentText) {
        this.contentText = contentText;
    }

    public void setMyLinener(TextClearCallback listener) {
        this.listener = listener;
    }
}
