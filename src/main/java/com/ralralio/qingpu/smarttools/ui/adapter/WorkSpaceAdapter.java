/*
 * Each row is inflated from the shared item_file layout and filled with the model's name, creation
 * time and thumbnail, and the layout's checkbox is hidden. The list comes from setProjects and the
 * tap listener from setListener. A tap reports the row's position as read at tap time, so it stays
 * right after rows move.
 */
package com.ralralio.qingpu.smarttools.ui.adapter;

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

import library.listener.OnListItemSelectedListener;
import library.model.BaseStructureModel;
import library.utils.CheckUtils;
import library.utils.ImageUtils;
import library.view.BaseTextView;

/**
 * Lists the places a shared file can be imported into: Home, groups and projects. A tap reports
 * the row's position to the listener.
 */
public class WorkSpaceAdapter extends RecyclerView.Adapter<WorkSpaceAdapter.ViewHolder> {

    /**
     * Empty until setProjects is called, so no rows are shown before then.
     */
    private List<BaseStructureModel> projects = new ArrayList<>();
    private OnListItemSelectedListener listener;

    /**
     * Keeps the caller's list rather than copying it and redraws every row.
     */
    public void setProjects(List<BaseStructureModel> projects) {
        this.projects = projects;
        notifyDataSetChanged();
    }

    public void setListener(OnListItemSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return projects.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_file, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        BaseStructureModel model = projects.get(position);
        holder.projectName.setText(model.getName());
        // Home carries no time; 0 means none and the text is cleared for a recycled row.
        if (model.getCreate_time() != 0) {
            // Date reads create_time as milliseconds since the epoch, and the pattern gives month,
            // day, year and a 12-hour time with an AM/PM marker.
            holder.projectTime.setText(DateUtil.dateToString(new Date(model.getCreate_time()), "MM dd,yyyy hh:mm a"));
        } else {
            holder.projectTime.setText("");
        }
        // Only projects have a thumbnail.
        if (CheckUtils.isNotNull(model.getThumb_image())) {
            // byteToBitmap decodes the stored image bytes. The else branch clears the bitmap so a
            // recycled row does not keep another row's thumbnail.
            holder.ivThumbnail.setImageBitmap(ImageUtils.byteToBitmap(model.getThumb_image()));
        } else {
            holder.ivThumbnail.setImageBitmap(null);
        }
        // This is set on every bind because the shared layout has a checkbox that this list does
        // not use.
        holder.cb.setVisibility(View.GONE);
        // getAdapterPosition is read inside the click, so it is -1 (NO_POSITION) if the row was
        // removed before the tap.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemSelected(holder.getAdapterPosition());
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        ImageView ivThumbnail;
        BaseTextView projectName;
        BaseTextView projectTime;
        /**
         * Exists in the shared layout; this adapter only hides it.
         */
        CheckBox cb;

        public ViewHolder(View v) {
            super(v);
            ivThumbnail = v.findViewById(R.id.iv_thumbnail);
            projectName = v.findViewById(R.id.tv_projectName);
            projectTime = v.findViewById(R.id.tv_projectTime);
            cb = v.findViewById(R.id.cb);
        }
    }
}
