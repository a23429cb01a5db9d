/*
 * Shows thirteen filter options as a reorderable list, each row with an icon, a title, a check box
 * and up and down arrows. initData builds the items and takes each checked state from
 * get_State_by_Title, which reads the saved JSON in AppMain.loginSettings.p3p5ThreeStartSetting or
 * falls back to four default titles. Binding registers this adapter as every check box's listener,
 * and onCheckedChanged finds the item by the code stored in the box's tag. The arrows reorder rows
 * by swapping sort values and re-sorting. Callers read the result through getSelectedItems and can
 * set every box with toggleSelectAll.
 */
package com.beldelin.cainiuniu.host.therestart.adapter;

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
import java.util.Comparator;
import java.util.List;

public class Kun_lun_setting_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>  implements CompoundButton.OnCheckedChangeListener {
    /**
     * Caches the five child views of setting_layout_item so that binding does not look them up
     * again.
     */
    public class Kun_lun_Setting_Adapter_Holder extends RecyclerView.ViewHolder{

        public ImageView iv;
        public TextView title_tv;

        public CheckBox checked;

        public ImageView up_iv;
        public ImageView down_iv;
        public Kun_lun_Setting_Adapter_Holder(View view) {
            super(view);
            iv = view.findViewById(R.id.iv);
            title_tv = view.findViewById(R.id.title_tv);
            checked = view.findViewById(R.id.checked);
            up_iv = view.findViewById(R.id.up_iv);
            down_iv = view.findViewById(R.id.down_iv);
        }
    }

    /**
     * The list's order is the display order, and the arrows change it. getItemCount returns its
     * size, so the list shows nothing until initData fills it.
     */
    public List<Setting_Item> list = new ArrayList<>();

    private Gson gson = new Gson();

    private Context mContext;

    public Kun_lun_setting_Adapter(Context context) {

        mContext = context;
    }

    /**
     * Builds a new list of the checked items in the current display order; the item objects are
     * shared with list.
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


    public boolean get_State_by_Title(String title) {
        // A saved string longer than five characters is parsed as a JSON array of Setting_Item.
        // Shorter strings, an empty one included, use the defaults below.
        if (AppMain.loginSettings.p3p5ThreeStartSetting.length() > 5) {

            Type listType = new TypeToken<List<Setting_Item>>() {
            }.getType();

            List<Setting_Item>
                    listData = (List<Setting_Item>) gson.fromJson(AppMain.loginSettings.p3p5ThreeStartSetting, listType);
            // A title that appears anywhere in the saved array counts as checked; the saved item's
            // own checked flag is not consulted.
            for (int i = 0; i < listData.size(); i++) {
                if(title.equals(listData.get(i).getTitle())){
                    return true;
                }
            }
            return false;
        } else {
            // With no saved settings, only 胆码, 跨度, 和尾 and 形态 start checked, and the other nine
            // titles start unchecked.
            if (title.equals("胆码")) {
                return true;
            }
            else if (title.equals("跨度")) {
                return true;
            }
            else if (title.equals("和尾")) {
                return true;
            }
            else if (title.equals("形态")) {
                return true;
            }  else {
                return false;
            }
        }

    }

    /**
     * Clears first so repeated calls do not duplicate rows. The thirteen entries fill positions 0
     * to 12, which onBindViewHolder uses to hide the first up arrow and the last down arrow. Each
     * call parses the saved JSON once per title.
     */
    public void initData() {
        list.clear();
        list.add(new Setting_Item(10001, R.mipmap.danma, "胆码", get_State_by_Title("胆码"),14));
        list.add(new Setting_Item(10002, R.mipmap.kuadu, "跨度", get_State_by_Title("跨度"),13));
        list.add(new Setting_Item(10003, R.mipmap.hewei, "和尾", get_State_by_Title("和尾"),12));
        list.add(new Setting_Item(10004, R.mipmap.divide, "两码差", get_State_by_Title("两码差"),11));
        list.add(new Setting_Item(10005, R.mipmap.he, "两码合", get_State_by_Title("两码合"),10));
        list.add(new Setting_Item(10006, R.mipmap.hegroup, "两码组合", get_State_by_Title("两码组合"),9));
        list.add(new Setting_Item(10007, R.mipmap.shape, "形态", get_State_by_Title("形态"),8));
        list.add(new Setting_Item(10008, R.mipmap.sign, "特殊号", get_State_by_Title("特殊号"),7));
        list.add(new Setting_Item(10009, R.mipmap.fushi, "复试", get_State_by_Title("复试"),6));
        list.add(new Setting_Item(10010, R.mipmap.position, "定位", get_State_by_Title("定位"),5));
        list.add(new Setting_Item(10011, R.mipmap.hezhi, "和值", get_State_by_Title("和值"),4));
        list.add(new Setting_Item(10012, R.mipmap.shapecount, "形态个数", get_State_by_Title("形态个数"),3));
        list.add(new Setting_Item(10013, R.mipmap.danzu, "胆组", get_State_by_Title("胆组"),2));
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.setting_layout_item,parent,false);
        return new Kun_lun_Setting_Adapter_Holder(view);
    }


 @Override
 @SuppressLint("UseCompatLoadingForDrawables")
    public void onBindViewHolder( RecyclerView.ViewHolder holder, final int position) {
        Kun_lun_Setting_Adapter_Holder stringViewHolder = (Kun_lun_Setting_Adapter_Holder) holder;
        Setting_Item setting_item = (Setting_Item) list.get(position);
        stringViewHolder.title_tv.setText(setting_item.getTitle());
        stringViewHolder.iv.setImageDrawable(mContext.getDrawable(setting_item.getIcon_id()));
        // The tag is set before setChecked. A recycled view already has this adapter as its
        // listener, so any callback that setChecked fires looks up this row's code and writes back
        // the value the item already holds.
        stringViewHolder.checked.setTag(setting_item.getCode());
        stringViewHolder.checked.setChecked(setting_item.isChecked());
        stringViewHolder.checked.setOnCheckedChangeListener(this);

        if (position == 0) {
            stringViewHolder.up_iv.setVisibility(View.GONE);
        }else {
            stringViewHolder.up_iv.setVisibility(View.VISIBLE);
        }
        // 12 is the last index among the thirteen rows that initData adds.
        if (position == 12) {
            stringViewHolder.down_iv.setVisibility(View.GONE);
        }else {
            stringViewHolder.down_iv.setVisibility(View.VISIBLE);
        }
        // 设置 上移的点击事件
        stringViewHolder.up_iv.setOnClickListener(v -> {
            // 第一项不能上移
            if (position > 0) {
               // Swaps sort values with the row above, then sorts in descending order so the
               // higher value comes first. For example, rows 0 and 1 with sorts 14 and 13:
               // pressing up on row 1 gives it 14 and gives row 0 13, and the sort moves it to
               // index 0.
               int a = list.get(position).getSort();
               int b = list.get(position-1).getSort();
               list.get(position-1).setSort(a);
               list.get(position).setSort(b);
                list.sort(Comparator.comparingInt((Setting_Item item) -> item.getSort()).reversed());

            }
            // A full rebind is needed because each lambda captured its position when it was bound;
            // without it, the arrows would act on stale indices after a move.
            notifyDataSetChanged();
        });
        // 设置 下移的点击事件
        stringViewHolder.down_iv.setOnClickListener(v -> {
            // 判断只能操作 除了最后一项外的所有项
            if (position < 12) {
                // Mirrors the up move: the row trades sort values with the one below it, and the
                // descending sort moves it one place down.
                int a = list.get(position).getSort();
                int b = list.get(position+1).getSort();
                list.get(position+1).setSort(a);
                list.get(position).setSort(b);
                list.sort(Comparator.comparingInt((Setting_Item item) -> item.getSort()).reversed());
            }
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }


    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Updates only the first item whose code matches the tag. Nothing is redrawn, because the
        // box already shows the new state.
        Integer code = (Integer) buttonView.getTag();
        for (Setting_Item item : list) {
            if (item.getCode() == code) {
                item.setChecked(isChecked);
                break;
            }
        }
    }
    /**
     * Sets every item and then redraws, so that all bound boxes show the new state.
     */
    public void toggleSelectAll(boolean selectAll) {
        for (Setting_Item item : list) {
            item.setChecked(selectAll);
        }
        notifyDataSetChanged();
    }

}
