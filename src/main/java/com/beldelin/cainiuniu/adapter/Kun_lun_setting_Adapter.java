/*
 * Lists settings rows with an icon, title, checkbox and up and down arrows, and lets the user
 * reorder and tick them. initData fills 13 items and takes each checked state from the saved JSON
 * in AppMain.loginSettings or from a fixed default set. Arrow taps go through ArrowClickListener
 * to moveUp or moveDown, which swap sort values with the neighbour and re-sort the list, highest
 * sort first. Checkbox changes are written back to the item whose code is stored in the box's tag,
 * and getSelectedItems reads the checked items out.
 */
package com.beldelin.cainiuniu.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import com.google.gson.reflect.TypeToken;
import com.beldelin.cainiuniu.AppResources;
import com.beldelin.cainiuniu.models.Setting_Item;

import app.main.AppMain;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class Kun_lun_setting_Adapter extends RecyclerView.Adapter implements CompoundButton.OnCheckedChangeListener {
    /**
     * Public and changed in place; the row order on screen is the order of this list, which the
     * move methods keep sorted by sort value from high to low.
     */
    public List<Setting_Item> list = new ArrayList<>();
    private Context mContext;
    private Gson gson = new Gson();
    public Kun_lun_setting_Adapter(Context context){
        mContext=context;
    }
    @Override
    public int getItemCount() {
        return list.size();
    }
    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }
    /**
     * Returns a new list of the checked items in current display order; it is empty when nothing
     * is checked.
     */
    public List<Setting_Item> getSelectedItems() {
        List<Setting_Item> selectedItems = new ArrayList<>();
        for (Setting_Item item : list) {
            if (item.isChecked()) {
                selectedItems.add(item);
            }
        }
        return selectedItems;
    }
    /**
     * A title counts as on when it appears anywhere in the saved list, whatever checked flag it
     * was saved with; the saved JSON is used only when it is longer than one character, otherwise
     * only 胆码, 跨度, 和尾 and 形态 are on.
     */
    public boolean get_State_by_Title(String title) {
        if (AppMain.loginSettings.p3p5TwoStartSetting.length()>1) {
            // TypeToken captures the generic List type so Gson builds Setting_Item objects instead
            // of plain maps.
            Type type = new TypeToken<List<Setting_Item>>(){}.getType();
            List<Setting_Item> settingItems = (List<Setting_Item>) gson.fromJson(AppMain.loginSettings.p3p5TwoStartSetting, type);
            for (int i = 0; i < settingItems.size(); i++) {
                if (title.equals(settingItems.get(i).getTitle())) {
                    return true;
                }
            }
            return false;
        } else {
            if (title.equals("胆码")) {
                return true;
            } else if (title.equals("跨度")) {
                return true;
            } else if (title.equals("和尾")) {
                return true;
            } else if (title.equals("形态")) {
                return true;
            }
        }
        return false;
    }
    public void initData() {
        // Clearing first makes repeat calls rebuild the 13 items rather than append duplicates.
        list.clear();
        // 准备第一个和第二个数据
        list.add(new Setting_Item(10001, AppResources.mipmap.danma, "胆码", get_State_by_Title("胆码"), 16));
        list.add(new Setting_Item(10002, AppResources.mipmap.kuadu, "跨度", get_State_by_Title("跨度"), 15));
        // 准备第三个和第四个数据
        list.add(new Setting_Item(10003, AppResources.mipmap.hewei, "和尾", get_State_by_Title("和尾"), 14));
        list.add(new Setting_Item(10007, AppResources.mipmap.divide, "两码差", get_State_by_Title("两码差"), 13));
        list.add(new Setting_Item(10008, AppResources.mipmap.he, "两码合", get_State_by_Title("两码合"), 12));
        list.add(new Setting_Item(10009, AppResources.mipmap.hegroup, "两码组合", get_State_by_Title("两码组合"), 11));
        list.add(new Setting_Item(10010, AppResources.mipmap.shape, "形态", get_State_by_Title("形态"), 10));
        list.add(new Setting_Item(10011, AppResources.mipmap.sign, "特殊号", get_State_by_Title("特殊号"), 9));
        list.add(new Setting_Item(10012, AppResources.mipmap.fushi, "复试", get_State_by_Title("复试"), 8));
        list.add(new Setting_Item(10013, AppResources.mipmap.position, "定位", get_State_by_Title("定位"), 7));
        list.add(new Setting_Item(10014, AppResources.mipmap.hezhi, "和值", get_State_by_Title("和值"), 6));
        list.add(new Setting_Item(10015, AppResources.mipmap.shapecount, "形态个数", get_State_by_Title("形态个数"), 5));
        list.add(new Setting_Item(10016, AppResources.mipmap.danzu, "胆组", get_State_by_Title("胆组"), 4));
    }
    /**
     * Swaps the sort values of this row and the one above, then re-sorts high to low so the two
     * rows trade places; e.g. rows 0 and 1 with sort 16 and 15 become 15 and 16, and the re-sort
     * puts the former row 1 first. This relies on the list already being in that order with
     * distinct values. Position 0 has no row above and only triggers a refresh.
     */
    void moveUp(int position, View view) {
        if (position > 0) {
            int temp = list.get(position).getSort();
            int uptemp = list.get(position - 1).getSort();
            list.get(position - 1).setSort(temp);
            list.get(position).setSort(uptemp);
            list.sort(Comparator.comparingInt(new IntKeyExtractor(0)).reversed());
        }
        // A full refresh rebinds every row, which also rebuilds the arrow listeners with their new
        // positions.
        notifyDataSetChanged();
    }
    void moveDown(int position, View view) {
        // 12 is the last index of the 13 items initData adds, so the bottom row has no row below
        // to swap with.
        if (position < 12) {
            int temp = list.get(position).getSort();
            int uptemp = list.get(position + 1).getSort();
            list.get(position + 1).setSort(temp);
            list.get(position).setSort(uptemp);
            list.sort(Comparator.comparingInt(new IntKeyExtractor(0)).reversed());
        }
        notifyDataSetChanged();
    }
    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder Holder, int position) {
        Kun_lun_Setting_Adapter_Holder holder = (Kun_lun_Setting_Adapter_Holder) Holder;
        Setting_Item model = list.get(position);
        holder.title_tv.setText(model.getTitle());
        holder.iv.setImageDrawable(mContext.getDrawable(model.getIcon_id()));
        // The tag is set before setChecked so that, on a recycled row whose checkbox still has
        // this adapter as listener, any callback from setChecked finds this item's code and stores
        // the value it already holds.
        holder.checked.setTag(model.getCode());
        holder.checked.setChecked(model.isChecked());
        holder.checked.setOnCheckedChangeListener(this);
        // Arrows are hidden at the ends, with no up arrow on the first row and no down arrow on
        // row 12, matching the bounds in moveUp and moveDown.
        if (position == 0) {
            holder.up_iv.setVisibility(View.GONE);
        } else {
            holder.up_iv.setVisibility(View.VISIBLE);
        }
        if (position == 12) {
            holder.down_iv.setVisibility(View.GONE);
        } else {
            holder.down_iv.setVisibility(View.VISIBLE);
        }
        
        holder.up_iv.setOnClickListener(new ArrowClickListener(this, position, 0));
        holder.down_iv.setOnClickListener(new ArrowClickListener(this, position, 1));
    }
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // The tag holds the item's code as a boxed Integer set in onBindViewHolder; the loop stops
        // at the first item with that code.
        int code = (int) compoundButton.getTag();
        for (Setting_Item v : list) {
            if (v.getCode() == code) {
                v.setChecked(b);
                break;
            }
        }
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(AppResources.layout.setting_layout_item, parent, false);
        return new Kun_lun_Setting_Adapter_Holder(view);
    }
    /**
     * Sets every item to the same checked state and redraws all rows so the checkboxes follow.
     */
    public void toggleSelectAll(boolean isSelect) {
        for (Setting_Item item : list) {
            item.setChecked(isSelect);
        }
        notifyDataSetChanged();
    }
    public class Kun_lun_Setting_Adapter_Holder extends RecyclerView.ViewHolder {
        public ImageView iv;
        public TextView title_tv;
        public CheckBox checked;
        public ImageView up_iv;
        public ImageView down_iv;
        public Kun_lun_Setting_Adapter_Holder(View itemView) {
            super(itemView);
            iv = itemView.findViewById(AppResources.id.iv);
            title_tv = itemView.findViewById(AppResources.id.title_tv);
            checked = itemView.findViewById(AppResources.id.checked);
            up_iv = itemView.findViewById(AppResources.id.up_iv);
            down_iv = itemView.findViewById(AppResources.id.down_iv);
        }
    }
}
