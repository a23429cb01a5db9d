package callbacks;

/**
 * Listener of a Kun_WebView: told when its text is cleared and when new text is set.
 */
public interface TextClearCallback {
    void clearText();

    void setText(String s);
}
