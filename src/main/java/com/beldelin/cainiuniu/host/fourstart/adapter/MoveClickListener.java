/*
 * Handles a click on a row's up or down arrow. It swaps the row's sort value with the value of the
 * row above (direction 0) or below (any other direction). It then re-sorts adapter.list in
 * descending order of the int key that IntKeyExtractor(0) yields, and refreshes the whole list.
 */
package com.beldelin.cainiuniu.host.fourstart.adapter;

import android.view.View;

import com.beldelin.cainiuniu.adapter.IntKeyExtractor;

import java.util.Comparator;

public final class MoveClickListener implements View.OnClickListener {
    // 实现了View.OnClickListener接口的类

    public final Kun_lun_setting_Adapter adapter;
    public final int position;

    public final int direction;

    public MoveClickListener(Kun_lun_setting_Adapter adapter, int i, int direction) {
        this.direction = direction;
        this.adapter = adapter;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        switch (direction) {
            //0代表向上
            case 0:
                // The first row has no row above it, so nothing moves. The list is still refreshed
                // below.
                if (position > 0) {
                    int currentPosition = adapter.list.get(position).getSort();
                    int taget_position = adapter.list.get(position - 1).getSort();
                    // Only the sort values are swapped. For example, rows at indexes 1 and 2
                    // holding 13 and 12 end up holding 12 and 13. The sort that follows moves the
                    // rows themselves.
                    adapter.list.get(position - 1).setSort(currentPosition);
                    adapter.list.get(position).setSort(taget_position);
                    adapter.list.sort(Comparator.comparingInt(new IntKeyExtractor(0)).reversed());
                }
                adapter.notifyDataSetChanged();
                break;
            //1代表向下
            default:
                // 12 is the last index of the thirteen rows, so the bottom row cannot move down.
                if (position < 12) {
                    int currentPosition = adapter.list.get(position).getSort();
                    int taget_position = adapter.list.get(position + 1).getSort();
                    adapter.list.get(position + 1).setSort(currentPosition);
                    adapter.list.get(position).setSort(taget_position);
                    adapter.list.sort(Comparator.comparingInt(new IntKeyExtractor(0)).reversed());
                }
                adapter.notifyDataSetChanged();
                break;
        }


    }
}
