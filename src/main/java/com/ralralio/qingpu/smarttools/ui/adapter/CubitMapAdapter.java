/*
 * Displays cubit map entries in item_cubit_library rows, each showing the entry's drawable and
 * name. The adapter keeps its own list: the constructor and setData copy the given entries into
 * it, and setData then redraws every row.
 */
package com.ralralio.qingpu.smarttools.ui.adapter;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.model.CubitMapModel;

import java.util.ArrayList;
import java.util.List;

import library.view.BaseTextView;

public class CubitMapAdapter extends RecyclerView.Adapter<CubitMapAdapter.ViewHolder> {

    private ArrayList<CubitMapModel> objectModeList;

    /**
     * The entries are copied, so later changes to the caller's list are not seen until setData is
     * called.
     */
    public CubitMapAdapter(List<CubitMapModel> objectModels) {
        objectModeList = new ArrayList<>();
        objectModeList.clear();
        objectModeList.addAll(objectModels);
    }

    public void setData(List<CubitMapModel> objectModels) {
        objectModeList.clear();
        objectModeList.addAll(objectModels);
        this.notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cubit_library, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Image and name come from the entry at this position. The rows have no click handling.
        final Drawable drawable = objectModeList.get(position).getDrawable();
        holder.ivObject.setImageDrawable(drawable);
        holder.tvObject.setText(objectModeList.get(position).getName());
    }

    @Override
    public int getItemCount() {
        return objectModeList.size();
    }

    /**
     * Looks up the row's views once, so binding does not search the layout again.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        ImageView ivObject;
        BaseTextView tvObject;
        LinearLayout llRoot;

        public ViewHolder(View itemView) {
            super(itemView);
            ivObject = itemView.findViewById(R.id.iv_object);
            tvObject = itemView.findViewById(R.id.tv_object);
            llRoot = itemView.findViewById(R.id.ll_root);
        }
    }
}
