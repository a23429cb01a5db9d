/*
 * Shows the thirteen filter options of the five-start screen as a reorderable checklist. initData
 * fills the public list with fixed codes, icons, titles and descending sort values, and takes each
 * checked state from get_State_by_Title, which reads the saved JSON in AppMain.loginSettings.
 * Binding copies each item into a row, and checkbox changes are written back into the list through
 * onCheckedChanged. The up and down arrows hand off to SettingItemClickListener, which swaps sort
 * values and re-sorts the same list. getSelectedItems then collects the checked items in their
 * current order; until initData runs, the list is empty and no rows are shown.
 */
package com.beldelin.cainiuniu.host.fivestart.adapter;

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
import com.beldelin.cainiuniu.R;
import com.beldelin.cainiuniu.models.Setting_Item;

import app.main.AppMain;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class Kun_lun_setting_Adapter extends RecyclerView.Adapter implements CompoundButton.OnCheckedChangeListener {
    private Context mContext;
    /**
     * Public so that SettingItemClickListener can swap and re-sort it in place; its order is the
     * display order, and positions 0 to 12 match the thirteen rows that initData adds.
     */
    public List<Setting_Item> list=new ArrayList<>();
    private Gson gson = new Gson();

    public Kun_lun_setting_Adapter(Context context) {
        this.mContext = context;
    }

    /** 判断State */
    public boolean get_State_by_Title(String title){
        boolean resultState = false;

        // A setting string of five characters or fewer counts as no saved selection: for example
        // "[]" (length 2) falls back to the defaults below, while longer strings are parsed as a
        // JSON array of Setting_Item.
        if(!(AppMain.loginSettings.p3p5FiveStartSetting.length()>5)) {
            //json 内没有有效数据时，使用默认热门筛选项
            if (title.equals("胆码")) {
                resultState = true;
            } else if (title.equals("跨度")) {
                resultState = true;
            } else if (title.equals("和尾")) {
                resultState = true;
            } else if (title.equals("形态")) {
                resultState = true;
            } else {
                resultState = false;
            }
        }else {
            //json 内有数据时，按 json 内的数据判断
            Type type_gsonList = new TypeToken<List<Setting_Item>>() {}.getType();
            // The JSON is parsed again on every call, so one initData run parses it thirteen
            // times.
            List<Setting_Item> setting_Items = (List<Setting_Item>) gson.fromJson(AppMain.loginSettings.p3p5FiveStartSetting, type_gsonList);

            // A title counts as checked when any saved item has that title; the saved items' own
            // checked flags are not read here, and titles missing from the JSON come back false.
            for (int i = 0; i < setting_Items.size(); i++) {
                if (title.equals(setting_Items.get(i).getTitle())) {
                    return true;
                }
            }
        }
        return resultState;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.setting_layout_item, parent, false);
        return new Kun_lun_Setting_Adapter_Holder(view);
    }


    @Override
    @SuppressLint("UseCompatLoadingForDrawables")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Kun_lun_Setting_Adapter_Holder myholder = (Kun_lun_Setting_Adapter_Holder) holder;
        Setting_Item item = list.get(position);

        myholder.title_tv.setText(item.getTitle());
        // Icon ids are the R.mipmap ids set in initData.
        myholder.iv.setImageDrawable(mContext.getDrawable(item.getIcon_id()));
        // The tag is set before setChecked because a recycled holder still has this adapter as its
        // listener, so setChecked may fire onCheckedChanged, which finds the item by this tag;
        // with the old tag still in place, the new state would be written to the item previously
        // shown in this row.
        myholder.checked.setTag(item.getCode()); // 关键绑定
        myholder.checked.setChecked(item.isChecked());
        myholder.checked.setOnCheckedChangeListener(this);

        // Row 0 has no up arrow and row 12, the last of the thirteen items, has no down arrow;
        // each click listener captures the bound position, with 0 meaning up and 1 meaning down.
        if(position==0){
            myholder.up_iv.setVisibility(View.GONE);
        }else{
            myholder.up_iv.setVisibility(View.VISIBLE);
        }
        if(position==12){
            myholder.down_iv.setVisibility(View.GONE);
        }else{
            myholder.down_iv.setVisibility(View.VISIBLE);
        }
        myholder.up_iv.setOnClickListener(new SettingItemClickListener(this,position,0));
        myholder.down_iv.setOnClickListener(new SettingItemClickListener(this,position,1));

    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Looks the item up by the code stored in the checkbox tag instead of by position, and
        // stops at the first match; the codes in initData are unique.
        Integer code = (Integer) buttonView.getTag();
        for (Setting_Item item : list) {
            if (item.getCode() == code) {
                item.setChecked(isChecked);
                break;
            }
        }
    }



    public void initData() {
        // Clearing first makes a repeated call rebuild the thirteen rows from the saved setting
        // instead of appending duplicates, which also drops any reordering done so far.
        list.clear();
        // Sort values run from 14 down to 2 in list order; the arrow buttons swap these values
        // between neighbouring rows.
        list.add(new Setting_Item(10001, R.mipmap.danma,"胆码",get_State_by_Title("胆码"),14));
        list.add(new Setting_Item(10002, R.mipmap.kuadu, "跨度",get_State_by_Title("跨度"),13));
        list.add(new Setting_Item(10003, R.mipmap.hewei, "和尾",get_State_by_Title("和尾"),12));
        list.add(new Setting_Item(10004, R.mipmap.divide, "两码差",get_State_by_Title("两码差"),11));
        list.add(new Setting_Item(10005, R.mipmap.he, "两码合",get_State_by_Title("两码合"),10));
        list.add(new Setting_Item(10006, R.mipmap.hegroup, "两码组合",get_State_by_Title("两码组合"),9));
        list.add(new Setting_Item(10007, R.mipmap.shape, "形态",get_State_by_Title("形态"),8));
        list.add(new Setting_Item(10008, R.mipmap.sign, "特殊号",get_State_by_Title("特殊号"),7));
        list.add(new Setting_Item(10009, R.mipmap.fushi, "复试",get_State_by_Title("复试"),6));
        list.add(new Setting_Item(10010, R.mipmap.position, "定位",get_State_by_Title("定位"),5));
        list.add(new Setting_Item(10011, R.mipmap.hezhi, "和值",get_State_by_Title("和值"),4));
        list.add(new Setting_Item(10012, R.mipmap.shapecount, "形态个数",get_State_by_Title("形态个数"),3));
        list.add(new Setting_Item(10013, R.mipmap.danzu, "胆组",get_State_by_Title("胆组"),2));
    }


    public List<Setting_Item> getSelectedItems() {
        List<Setting_Item> selected = new ArrayList<>();
        for (Setting_Item item : list) {
            // The result keeps the current list order, so the selection order follows any
            // reordering the user made.
            if (item.isChecked()) {
                selected.add(item);
            }
        }
        return selected;
    }
    // 全选/全不选方法
    public void toggleSelectAll(boolean isChecked) {
        for (Setting_Item item : list) {
            item.setChecked(isChecked);
        }
        notifyDataSetChanged(); // 通知 RecyclerView 刷新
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
     * Caches the five views of setting_layout_item so that binding does not look them up again.
     */
    public class Kun_lun_Setting_Adapter_Holder extends RecyclerView.ViewHolder {

        public ImageView iv;
        public TextView title_tv;
        public CheckBox checked;
        public ImageView up_iv;
        public ImageView down_iv;

        public Kun_lun_Setting_Adapter_Holder(View view) {
            super(view);
            this.iv = (ImageView) view.findViewById(R.id.iv);
            this.title_tv = (TextView) view.findViewById(R.id.title_tv);
            this.checked = (CheckBox) view.findViewById(R.id.checked);
            
            this.up_iv = (ImageView) view.findViewById(R.id.up_iv);
            this.down_iv = (ImageView) view.findViewById(R.id.down_iv);
        }
    }

}
