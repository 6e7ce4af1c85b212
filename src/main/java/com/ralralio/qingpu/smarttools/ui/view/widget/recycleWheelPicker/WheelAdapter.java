/*
 * Supplies the picker's rows from a list of feet-and-inch values, inflating one row layout per
 * holder and binding each position's value into its multi-text view. The look of a row depends on
 * the list size: with several entries each row shows a label and symbol, while a single entry
 * hides them and gets a background view instead. setData swaps in the whole list and refreshes
 * every row.
 */
package com.ralralio.qingpu.smarttools.ui.view.widget.recycleWheelPicker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ralralio.qingpu.smarttools.R;

import java.util.ArrayList;
import java.util.List;

import library.model.FeetAndInch;

public class WheelAdapter extends RecyclerView.Adapter<DistanceViewHolder> {
    List<FeetAndInch> datas = new ArrayList<>();

    Context context;

    WheelAdapter(Context context){
        this.context = context;
    }

    @Override public DistanceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView =
            LayoutInflater.from(context).inflate(R.layout.item_set_unit_layout, parent, false);

        return new DistanceViewHolder(itemView);
    }

    @Override public void onBindViewHolder(DistanceViewHolder holder, int position) {
        if (holder == null) return;
        // With two or more entries, position 0 is labelled Laser and position 1 wheel; later
        // positions keep whatever label the reused holder already had.
        if (datas.size() > 1) {
            holder.distanceStyleTv.setVisibility(View.VISIBLE);
            holder.distanceSymbolTv.setVisibility(View.VISIBLE);
            if (position == 0) {
                holder.distanceStyleTv.setText(R.string.Laser);
            } else if (position == 1) {
                holder.distanceStyleTv.setText(R.string.wheel);
            }
            holder.mutiltextview.removeBackGroundView();
        } else if (datas.size() == 1) {
            holder.distanceStyleTv.setVisibility(View.GONE);
            holder.distanceSymbolTv.setVisibility(View.GONE);
            holder.mutiltextview.addBackGroundView();
        }
       holder.mutiltextview.setData(datas.get(position));
    }

    @Override public int getItemCount() {
        return datas.size();
    }

    FeetAndInch getData(int position) {
        // Returns null instead of throwing when position is past the end, e.g. size 2 and position
        // 2.
        if (datas == null || position > datas.size() - 1) return null;
        return datas.get(position);
    }

    void setData(List<FeetAndInch> data) {
        this.datas = data;
        notifyDataSetChanged();
    }
}
