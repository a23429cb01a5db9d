package recyclerview.footer;

import android.view.View;

import androidx.recyclerview.widget.j0_2;

/**
 * Binds no data, so it needs nothing beyond the item view.
 */
public final class FooterViewHolder extends j0_2 {

    public FooterViewHolder(View itemView) {
        super(itemView);
    }
}
