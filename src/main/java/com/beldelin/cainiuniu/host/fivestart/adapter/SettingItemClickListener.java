/*
 * Handles the up and down arrows of a setting row. It swaps the sort values of the row at the
 * captured position and its neighbour, re-sorts the adapter's list in descending order of the key
 * that IntKeyExtractor(0) yields, and redraws the whole list. Mode 0 moves up; any other mode
 * moves down.
 */
package com.beldelin.cainiuniu.host.fivestart.adapter;

import android.view.View;

import com.beldelin.cainiuniu.adapter.IntKeyExtractor;

import java.util.Comparator;

public final class SettingItemClickListener implements View.OnClickListener {
    private final Kun_lun_setting_Adapter adapter;
    private final int position;
    private final int mode;

    public SettingItemClickListener(Kun_lun_setting_Adapter adapter, int position, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            default:
                // 下移：与下一项交换排序值
                if (position < 12) {
                    int sort = adapter.list.get(position).getSort();
                    int sort1 = adapter.list.get(position + 1).getSort();

                    adapter.list.get(position + 1).setSort(sort);
                    adapter.list.get(position).setSort(sort1);
                    adapter.list.sort(Comparator.comparingInt(new IntKeyExtractor(0)).reversed());
                }
                // The refresh runs even when no swap happened, and rebinding gives every row a new
                // listener that holds its new position.
                adapter.notifyDataSetChanged();
                break;
            case 0:
                // 上移：与上一项交换排序值
                if(position>0){
                    int sort = adapter.list.get(position).getSort();
                    int sort1 = adapter.list.get(position-1).getSort();

                    adapter.list.get(position-1).setSort(sort);
                    adapter.list.get(position).setSort(sort1);
                    adapter.list.sort(Comparator.comparingInt(new IntKeyExtractor(0)).reversed());
                }
                adapter.notifyDataSetChanged();
                break;
        }
    }
}
