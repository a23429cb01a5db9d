/*
 * Shows one row per Push_Ware_Culcalator_Entity, each with a number, a multiple, and four input
 * and profit figures whose labels appear as comments in the binding code. setList replaces the
 * adapter's items with those of the given list and refreshes all rows; onBindViewHolder then turns
 * each value into text for its TextView.
 */
package com.beldelin.cainiuniu.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.beldelin.cainiuniu.AppResources;
import com.beldelin.cainiuniu.entity.Push_Ware_Culcalator_Entity;

import java.util.ArrayList;
import java.util.List;

public class Push_Ware_Culcalator_Tools_Adapter extends RecyclerView.Adapter {
    /**
     * Holds its own references, copied in setList, so adding or removing entries in the caller's
     * list later does not change the rows until setList is called again.
     */
    public List<Push_Ware_Culcalator_Entity> list = new ArrayList<>();
    @Override
    public int getItemCount() {
        return list.size();
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder Holder, int position) {
        Push_Ware_Culcalator_Entity infoModel = list.get(position);
        ViewHolder holder = (ViewHolder) Holder;
        // An id of 0 hides the number with INVISIBLE rather than GONE, so the row keeps its space;
        // both branches set visibility because a recycled row would otherwise keep the previous
        // item's state.
        if(infoModel.getId()!=0){
            holder.ware_num_Tv.setVisibility(View.VISIBLE);
            holder.ware_num_Tv.setText("" + infoModel.getId());
        }else{
            holder.ware_num_Tv.setVisibility(View.INVISIBLE);
        }
        // Concatenating with "" passes a String to setText, so the value is shown as text; the int
        // overload of setText would take a number as a resource ID.
        holder.multiple_num_Tv.setText(""+infoModel.getNum());
        //单期投入
        holder.current_input_Tv.setText(""+infoModel.getCurrent_input());
        //	累计投入
        holder.cumulative_input_Tv.setText(""+infoModel.getAccumulate_input());
        	//奖金盈利
        holder.award_profit_Tv.setText(""+infoModel.getAward_profit());
        //	净利润额
        holder.net_profit_Tv.setText(""+infoModel.getTotal_profit());

    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(com.beldelin.cainiuniu.AppResources.layout.push_culcalator_layout_item, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView ware_num_Tv;
        TextView multiple_num_Tv;
        TextView current_input_Tv;
        TextView cumulative_input_Tv;
        TextView award_profit_Tv;
        TextView net_profit_Tv;

        public ViewHolder(View itemView) {
            super(itemView);
            ware_num_Tv = (TextView) itemView.findViewById(com.beldelin.cainiuniu.AppResources.id.ware_num_Tv);
            multiple_num_Tv = (TextView) itemView.findViewById(com.beldelin.cainiuniu.AppResources.id.multiple_num_Tv);
            current_input_Tv = (TextView) itemView.findViewById(com.beldelin.cainiuniu.AppResources.id.current_input_Tv);
            cumulative_input_Tv = (TextView) itemView.findViewById(com.beldelin.cainiuniu.AppResources.id.cumulative_input_Tv);
            award_profit_Tv = (TextView) itemView.findViewById(com.beldelin.cainiuniu.AppResources.id.award_profit_Tv);
            net_profit_Tv = (TextView) itemView.findViewById(com.beldelin.cainiuniu.AppResources.id.net_profit_Tv);

        }
    }
    /**
     * Clears before copying so the rows mirror srcList exactly; an empty srcList leaves no rows.
     */
    public void setList(List<Push_Ware_Culcalator_Entity> srcList) {
        list.clear();
        for(int i=0;i<srcList.size();i++){
            list.add(srcList.get(i));
        }
        notifyDataSetChanged();
    }

}
