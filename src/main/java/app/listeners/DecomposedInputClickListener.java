/*
 * Routes a button click to one of three activity handlers, chosen by the mode fixed at
 * construction, so a single class can serve the clear, paste and reset buttons.
 */
package app.listeners;

import android.view.View;

import com.beldelin.combine.Decomposed_Combine_P5_Activity;

public final class DecomposedInputClickListener implements View.OnClickListener {



    public final Decomposed_Combine_P5_Activity activity;

    public final int mode; // 0=onClearInputClick,1=onPasteClick,2=onResetClick

    public DecomposedInputClickListener(Decomposed_Combine_P5_Activity activity, int mode) {

        this.mode = mode;

        this.activity = activity;

    }



    @Override

    public final void onClick(View view) {

        switch (mode) {

            case 0:

                activity.onClearInputClick(view);

                break;

            case 1:

                activity.onPasteClick(view);

                break;

            // Any mode other than 0 or 1 falls through to reset, so an unexpected mode value still
            // does something rather than nothing.
            default:

                activity.onResetClick(view);

                break;

        }

    }

}
