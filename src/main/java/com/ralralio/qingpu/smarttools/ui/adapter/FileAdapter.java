/*
 * Lists saved projects in item_file rows, binding each row's thumbnail, name, creation time,
 * device-type badge and selection checkbox from its model. setProjectList supplies the list, and
 * listeners set beforehand receive taps. A plain tap reports the row index, and a long press
 * reports the index with the row's screen bounds. While a model is in move status, a tap toggles
 * its selection instead and a long press is ignored.
 */
package com.ralralio.qingpu.smarttools.ui.adapter;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.utils.DateUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import library.listener.OnListItemLongClickListener;
import library.listener.OnListItemSelectedListener;
import library.model.BaseStructureModel;
import library.utils.CheckUtils;
import library.utils.ImageUtils;
import library.utils.SharedKey;
import library.utils.SharedUtil;
import library.utils.Static;
import library.utils.StrUtil;
import library.view.BaseTextView;

public class FileAdapter extends RecyclerView.Adapter<FileAdapter.ViewHolder> {

    /**
     * Held by reference: setProjectList stores the caller's list without copying it.
     */
    List<BaseStructureModel> projectList;
    OnListItemSelectedListener listener;
    OnListItemLongClickListener longClickListener;

    public FileAdapter() {
        this.projectList = new ArrayList<>();
    }

    public void setProjectList(List<BaseStructureModel> projectList) {
        this.projectList = projectList;
        this.notifyDataSetChanged();
    }

    public void setItemSelectedListener(OnListItemSelectedListener listener) {
        this.listener = listener;
    }

    public void setLongClickListener(OnListItemLongClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }

    @Override
    public int getItemCount() {
        return projectList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final BaseStructureModel baseStructureModel = projectList.get(position);
        final int index = position;

        // Visibility and checked state are set in every branch because a recycled holder keeps the
        // previous row's values.
        if (baseStructureModel.isShowSelect()) {
            holder.cb.setVisibility(View.VISIBLE);
            if (baseStructureModel.isSelect())
                holder.cb.setChecked(true);
            else
                holder.cb.setChecked(false);
        } else {
            holder.cb.setVisibility(View.GONE);
        }

        // The checked state follows isSelect even when the box is hidden.
        if (baseStructureModel.isSelect())
            holder.cb.setChecked(true);
        else
            holder.cb.setChecked(false);

        // With no thumbnail bytes the image is cleared, so a recycled row does not show another
        // project's picture.
        if (CheckUtils.isNotNull(baseStructureModel.getThumb_image())) {
            holder.iv_thumbnail.setImageBitmap(ImageUtils.byteToBitmap(baseStructureModel.getThumb_image()));
        } else {
            holder.iv_thumbnail.setImageBitmap(null);
        }
        if (StrUtil.isNotBlank(baseStructureModel.getName())) {
            holder.projectName.setText(baseStructureModel.getName());
        } else {
            holder.projectName.setText("");
        }
        // Device type 2 gets the miletus badge, and every other value gets the cubit badge.
        if (baseStructureModel.getDevicetType() == 2) {
            holder.ivType.setBackgroundResource(R.drawable.miletus_normal);
        } else {
            holder.ivType.setBackgroundResource(R.drawable.cubit_normal);
            // When AR support is stored as on, rows other than type 2 show the ar_bg drawable in
            // place of the thumbnail set above.
            if (SharedUtil.getPreferBool(SharedKey.IS_SUPPORT_AR, false)) {
                Drawable drawable = Static.CONTEXT.getDrawable(R.drawable.ar_bg);
                holder.iv_thumbnail.setImageDrawable(drawable);
            }
        }
        // Zero means no creation time, and the time text is then cleared. hh with a gives
        // 12-hour time followed by an AM/PM marker.
        if (baseStructureModel.getCreate_time() != 0)
            holder.projectTime.setText(
                    DateUtil.dateToString(new Date(baseStructureModel.getCreate_time()),
                            "MM dd,yyyy hh:mm a"));
        else
            holder.projectTime.setText("");

        // The index is captured at bind time. Outside move status the tap goes to the selected
        // listener, which must already be set.
        holder.itemView.setOnClickListener(v -> {
            if (baseStructureModel.isMoveStatus()) {
                if (baseStructureModel.isShowSelect()) {
                    // The model and the checkbox are flipped together so they stay in step. With
                    // the box hidden, the tap does nothing.
                    if (holder.cb.isChecked()) {
                        baseStructureModel.setSelect(false);
                        holder.cb.setChecked(false);
                    } else {
                        holder.cb.setChecked(true);
                        baseStructureModel.setSelect(true);
                    }
                }
            } else {
                listener.onItemSelected(index);
            }
        });
        // Bounds are left, top, right and bottom in screen pixels; a 300x80 row at (10, 200) gives
        // {10, 200, 310, 280}. Returning true consumes the press even in move status, so no click
        // follows it.
        holder.itemView.setOnLongClickListener(v -> {
            if (!baseStructureModel.isMoveStatus()) {
                final View itemView = holder.itemView;
                int[] location = new int[2];
                itemView.getLocationOnScreen(location);
                int x = location[0];
                int y = location[1];
                final int[] bound = new int[]{x, y, x + itemView.getWidth(), y + itemView.getHeight()};
                longClickListener.onItemSelected(index, bound, itemView);
            }
            return true;
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_file, parent, false));
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView iv_thumbnail;
        public BaseTextView projectName;
        public BaseTextView projectTime;
        public ImageView ivType;
        public CheckBox cb;

        public ViewHolder(View v) {
            super(v);
            projectName = v.findViewById(R.id.tv_projectName);
            projectName = v.findViewById(R.id.tv_projectName);
            projectTime = v.findViewById(R.id.tv_projectTime);
            iv_thumbnail = v.findViewById(R.id.iv_thumbnail);
            ivType = v.findViewById(R.id.iv_type);
            cb = v.findViewById(R.id.cb);
        }
    }
}
