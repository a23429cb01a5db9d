/*
 * Span size lookup that returns layoutManager.F_3 for position 0 and for any position where the
 * owner's c or b check is true, and returns 1 for all other positions.
 */
package recyclerview.footer;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.w_2;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public final class SpanSizeLookup extends w_2 {

    /**
     * Selects how owner is cast: 0 means an XRecyclerView, checked through its R0; any other value
     * means a FooterAdapter.
     */
    public final int type;

    public final Object owner;
    public final GridLayoutManager layoutManager;

    public SpanSizeLookup(Object owner, GridLayoutManager layoutManager, int type) {
        this.type = type;
        this.owner = owner;
        this.layoutManager = layoutManager;
    }

    // Header, footer and the first position span the full row
    @Override
    public final int l(int position) {
        switch (type) {
            case 0:
                if (((XRecyclerView) owner).R0.c(position) || ((XRecyclerView) owner).R0.b(position)) {
                    return layoutManager.F_3;
                } else {
                    return position == 0 ? layoutManager.F_3 : 1;
                }
            default:
                // Any owner that does not match its type, such as an XRecyclerView passed with
                // type 1, fails here with ClassCastException.
                if (((FooterAdapter) owner).c(position)
                        || ((FooterAdapter) owner).b(position)) {
                    return layoutManager.F_3;
                } else {
                    return position == 0 ? layoutManager.F_3 : 1;
                }
        }
    }
}
