/*
 * Backs a RecyclerView list of thirteen setting rows, each with an icon, a title, a checkbox and
 * up/down arrows. initData rebuilds the rows, and get_State_by_Title sets each row's starting
 * checked state from the JSON saved in AppMain.loginSettings or from four built-in defaults.
 * Checkbox changes and row taps write the new state back into the matching Setting_Item. The
 * arrows hand off to MoveClickListener, which reorders this adapter's public list in place.
 * getSelectedItems then reads the checked rows in their current display order.
 */
package com.beldelin.cainiuniu.host.fourstart.adapter;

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

import app.main.AppMain;

import com.google.gson.Gson;

import com.google.gson.reflect.TypeToken;
import com.beldelin.cainiuniu.R;
import com.beldelin.cainiuniu.models.Setting_Item;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class Kun_lun_setting_Adapter extends RecyclerView.Adapter implements CompoundButton.OnCheckedChangeListener {
    /**
     * Display order is the order of this list. MoveClickListener reads, swaps and re-sorts it
     * directly, so it is kept public.
     */
    public List<Setting_Item> list = new ArrayList<>();
    private Context mContext;

    private Gson gson = new Gson();

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    public Kun_lun_setting_Adapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Returns a new list that holds the same item objects, in the current display order. It is
     * empty when nothing is checked.
     */
    public List<Setting_Item> getSelectedItems() {
        List<Setting_Item> selected_list = new ArrayList<>();
        for (Setting_Item setting_item : this.list) {
            if (setting_item.isChecked()) {
                selected_list.add(setting_item);
            }
        }

        return selected_list;
    }

    /**
     * A title is checked only if it appears anywhere in the saved list. The checked flag stored
     * with each saved entry is not consulted. The saved JSON is parsed again on every call, so
     * initData parses it thirteen times.
     */
    public boolean get_State_by_Title(String title) {
        List<Setting_Item> list;

        // The length above 5 decides between saved and default state. For example, a saved "[]" is
        // only two characters long, so the four defaults below are used instead of an empty
        // selection.
        if (AppMain.loginSettings.p3p5FourStartSetting.length() > 5) {
            Type type = new TypeToken<List<Setting_Item>>() {
            }.getType();
            list = (List<Setting_Item>) gson.fromJson(AppMain.loginSettings.p3p5FourStartSetting, type);
            for (int i = 0; i < list.size(); i++) {
                if (title.equals(list.get(i).getTitle())) {
                    return true;
                }
            }
            return false;
        }


        if (title.equals("胆码")) {
            return true;
        } else if (title.equals("跨度")) {
            return true;
        } else if (title.equals("和尾")) {
            return true;
        } else if (title.equals("形态")) {
            return true;
        }

        return false;
    }

    /**
     * Sort values run from 14 down to 2 in the same order as the rows are added. This means the
     * list starts in descending sort order. Codes 10001 to 10013 are unique because
     * onCheckedChanged finds a row by its code.
     */
    public void initData() {
        list.clear();
        list.add(new Setting_Item(10001, R.mipmap.danma, "胆码", get_State_by_Title("胆码"), 14));
        list.add(new Setting_Item(10002, R.mipmap.kuadu, "跨度", get_State_by_Title("跨度"), 13));
        list.add(new Setting_Item(10003, R.mipmap.hewei, "和尾", get_State_by_Title("和尾"), 12));
        list.add(new Setting_Item(10004, R.mipmap.divide, "两码差", get_State_by_Title("两码差"), 11));
        list.add(new Setting_Item(10005, R.mipmap.he, "两码合", get_State_by_Title("两码合"), 10));
        list.add(new Setting_Item(10006, R.mipmap.hegroup, "两码组合", get_State_by_Title("两码组合"), 9));
        list.add(new Setting_Item(10007, R.mipmap.shape, "形态", get_State_by_Title("形态"), 8));
        list.add(new Setting_Item(10008, R.mipmap.sign, "特殊号", get_State_by_Title("特殊号"), 7));
        list.add(new Setting_Item(10009, R.mipmap.fushi, "复试", get_State_by_Title("复试"), 6));
        list.add(new Setting_Item(10010, R.mipmap.position, "定位", get_State_by_Title("定位"), 5));
        list.add(new Setting_Item(10011, R.mipmap.hezhi, "和值", get_State_by_Title("和值"), 4));
        list.add(new Setting_Item(10012, R.mipmap.shapecount, "形态个数", get_State_by_Title("形态个数"), 3));
        list.add(new Setting_Item(10013, R.mipmap.danzu, "胆组", get_State_by_Title("胆组"), 2));
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        Kun_lun_Setting_Adapter_Holder h = (Kun_lun_Setting_Adapter_Holder) holder;
        Setting_Item item = list.get(position); // 这里是具体的item数据

        h.title_tv.setText(item.getTitle());
        h.iv.setImageDrawable(mContext.getDrawable(item.getIcon_id()));
        // The tag must be set before setChecked. A recycled holder still has this adapter as its
        // listener, so setChecked can fire onCheckedChanged at once, and the callback has to find
        // the row now being bound, not the previous one.
        h.checked.setTag(item.getCode());
        h.checked.setChecked(item.isChecked());
        h.checked.setOnCheckedChangeListener(this);
        // The toggle changes the item and then the checkbox. The checkbox change fires
        // onCheckedChanged, which writes the same value again. The position is the one captured at
        // bind time, and each move triggers a full rebind that refreshes it.
        holder.itemView.setOnClickListener(v -> {

            boolean b = !item.isChecked();
            list.get(position).setChecked(b);
            h.checked.setChecked(b);
        });

        if (position == 0) {
            h.up_iv.setVisibility(View.GONE);
        } else {
            h.up_iv.setVisibility(View.VISIBLE);
        }


        // Index 12 is the last of the thirteen rows built by initData, so the last row has no down
        // arrow.
        if (position == 12) {
            h.down_iv.setVisibility(View.GONE);
        } else {
            h.down_iv.setVisibility(View.VISIBLE);
        }

        // Direction 0 moves the row up; the down arrow passes 1.
        h.up_iv.setOnClickListener(new MoveClickListener(this, position, 0));

        h.down_iv.setOnClickListener(new MoveClickListener(this, position, 1));

    }


    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean b) {
        // The tag is the Integer code set in onBindViewHolder. It is unboxed here, and the loop
        // stops at the first row with that code.
        final int code = (int) buttonView.getTag();

        // 更新列表数据
        for (Setting_Item item : list) {
            if (item.getCode() == code) {
                item.setChecked(b);
                break;
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.setting_layout_item, parent, false);
        return new Kun_lun_Setting_Adapter_Holder(v);
    }


    public class Kun_lun_Setting_Adapter_Holder extends RecyclerView.ViewHolder {
        public ImageView iv;
        public TextView title_tv;
        public CheckBox checked;
        public ImageView up_iv;
        public ImageView down_iv;

        public Kun_lun_Setting_Adapter_Holder(View v) {
            super(v);
            iv = v.findViewById(R.id.iv);
            title_tv = v.findViewById(R.id.title_tv);
            checked = v.findViewById(R.id.checked);
            up_iv = v.findViewById(R.id.up_iv);
            down_iv = v.findViewById(R.id.down_iv);
        }
    }

    /**
     * Every item changes, so the whole list is rebound to redraw every checkbox.
     */
    public void toggleSelectAll(boolean select) {
        for (Setting_Item item : list) {
            item.setChecked(select);
        }
        notifyDataSetChanged();  // 通知更新
    }
}
