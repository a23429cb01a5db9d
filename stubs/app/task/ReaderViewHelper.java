/* Stand-in for the embedded web-view SDK (not served by any registry): the frame the document reader draws in. */
package app.task;

import android.content.Context;
import android.widget.FrameLayout;
import com.beldelin.parent.activityview.beldelin_WebView_Activity;

public class ReaderViewHelper extends FrameLayout {
    public static boolean sdkReady;
    public TbsReaderHelper tbsHelper;
    public Object readerObject;
    public beldelin_WebView_Activity activity;

    public ReaderViewHelper(Context context) {
        super(context);
    }
}
