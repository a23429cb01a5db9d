/*
 * Footer layout that shows a progress indicator inside a switcher next to a hint text. The
 * constructor creates neither the switcher nor the hint view, so both fields must be assigned
 * before setProgressStyle or setState is called.
 */
package recyclerview.footer;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jcodecraeer.xrecyclerview.SimpleViewSwitcher;

import k1.ProgressView;

public final class LoadingFooter extends LinearLayout {

    public SimpleViewSwitcher switcher;
    public TextView hintView;
    public String loadingHint, noMoreHint, loadingDoneHint;
    public ProgressView progressView;

    public LoadingFooter(Context context) {
        super(context);
    }

    /**
     * A style of -1 uses a platform ProgressBar; any other value becomes the indicator id of a
     * grey ProgressView.
     */
    public void setProgressStyle(int style) {
        if (style == -1) {
            switcher.setView(new ProgressBar(getContext(), null, android.R.attr.progressBarStyle));
        } else {
            progressView = new ProgressView(getContext());
            progressView.setIndicatorColor(0xFFB5B5B5);
            progressView.setIndicatorId(style);
            switcher.setView(progressView);
        }
    }

    /**
     * State 0 shows the spinner and the footer; state 1 sets the done hint but hides the whole
     * footer; state 2 hides only the spinner; any other value changes nothing.
     */
    public void setState(int state) {
        switch (state) {
            case 0: // loading
                switcher.setVisibility(View.VISIBLE);
                hintView.setText(loadingHint);
                setVisibility(View.VISIBLE);
                break;
            case 1: // loading done
                hintView.setText(loadingDoneHint);
                setVisibility(View.GONE);
                break;
            case 2: // no more data
                hintView.setText(noMoreHint);
                switcher.setVisibility(View.GONE);
                setVisibility(View.VISIBLE);
                break;
        }
    }



    /**
     * The hint setters only store text; it appears on the next matching setState call.
     */
    public void setLoadingHint(String hint) {
        loadingHint = hint;
    }

    public void setNoMoreHint(String hint) {
        noMoreHint = hint;
    }

    public void setLoadingDoneHint(String loadingDoneHint) {
        this.loadingDoneHint = loadingDoneHint;
    }
}
