/*
 * ViewHolder that only passes the given item view to the RecyclerView base class.
 */
package recyclerview.footer;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class FooterViewHolder extends RecyclerView.ViewHolder {

    public FooterViewHolder(View itemView) {
        super(itemView);
    }
}
