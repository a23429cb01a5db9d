package app.util;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListPopupWindow;

import app.listeners.ChoicePropertyListener;

import java.util.List;

/**
 * A drop-down list of choices under a view (a TextView at every call site). Picking an item closes the list and reports the item
 * and its position to the listener; the picker does not write the view itself.
 */
public class ListPicker {
    private final Activity activity;
    private final ChoicePropertyListener listener;
    /** The open (or last) list; null before the first show. */
    public ListPopupWindow popup;

    public ListPicker(Activity activity, ChoicePropertyListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void show(View anchor, final List<String> items) {
        if (popup != null && popup.isShowing()) {
            popup.dismiss();
        }
        popup = new ListPopupWindow(activity);
        popup.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, items));
        popup.setAnchorView(anchor);
        popup.setModal(true);
        popup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                popup.dismiss();
                listener.getDate(items.get(position), position);
            }
        });
        popup.show();
    }
}
