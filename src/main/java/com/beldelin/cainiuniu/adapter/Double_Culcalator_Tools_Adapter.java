package com.beldelin.cainiuniu.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.beldelin.cainiuniu.AppResources;
import com.beldelin.cainiuniu.entity.Double_Culcalator_Entity;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the double calculator: period, multiple, this period's input, cumulative input, gross
 * and net profit.
 */
public class Double_Culcalator_Tools_Adapter extends RecyclerView.Adapter {
    public List<Double_Culcalator_Entity> list = new ArrayList<>();
    @Override
    public int getItemCount() {
        return list.size();
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder Holder, int position) {
        Double_Culcalator_Entity infoModel = list.get(position);
        ViewHolder holder = (ViewHolder) Holder;
        holder.index_Tv.setText("" + infoModel.getNum());
        holder.multiple_Tv.setText(infoModel.getMultiple());
        holder.current_input_Tv.setText(infoModel.getCurrent_input());
        holder.cumulative_input_Tv.setText(infoModel.getCumulative_investment());
        holder.gross_profit_Tv.setText(infoModel.getGross_profit());
        holder.net_profit_Tv.setText(infoModel.getNet_profit());
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(AppResources.layout.double_culcalator_layout_item, parent, false);
        return new ViewHolder(view);
    }
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView index_Tv;
        TextView multiple_Tv;
        TextView current_input_Tv;
        TextView cumulative_input_Tv;
        TextView gross_profit_Tv;
        TextView net_profit_Tv;

        public ViewHolder(View itemView) {
            super(itemView);
            index_Tv = (TextView) itemView.findViewById(AppResources.id.index_Tv);
            multiple_Tv = (TextView) itemView.findViewById(AppResources.id.multiple_Tv);
            current_input_Tv = (TextView) itemView.findViewById(AppResources.id.current_input_Tv);
            cumulative_input_Tv = (TextView) itemView.findViewById(AppResources.id.cumulative_input_Tv);
            gross_profit_Tv = (TextView) itemView.findViewById(AppResources.id.gross_profit_Tv);
            net_profit_Tv = (TextView) itemView.findViewById(AppResources.id.net_profit_Tv);
        }
    }
    /**
     * Copies the rows into this adapter's own list and redraws.
     */
    public void setList(List<Double_Culcalator_Entity> srcList) {
        list.clear();
        list.addAll(srcList);
        notifyDataSetChanged();
    }

}
