package com.ralralio.qingpu.smarttools.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.model.DesginListModel;
import com.ralralio.qingpu.smarttools.utils.DateUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import library.listener.OnListItemLongClickListener;
import library.listener.OnListItemSelectedListener;
import library.model.FileModel;
import library.utils.CheckUtils;
import library.utils.ImageUtils;
import library.view.BaseTextView;

/**
 * Lists the projects of the design page: thumbnail, name, last update and a more button. A tap
 * reports the row to the selected listener; the more button and a long press go to the long-click
 * listener.
 */
public class ProjectModelAdapter extends RecyclerView.Adapter<ProjectModelAdapter.ViewHolder> {

    private List<DesginListModel> projectList = new ArrayList<>();
    private OnListItemSelectedListener listener;
    private OnListItemLongClickListener longClickListener;

    /**
     * Keeps the caller's list rather than copying it; the caller notifies the changes.
     */
    public void setProjectList(List<DesginListModel> projectList) {
        this.projectList = projectList;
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

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_project_model, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        DesginListModel model = projectList.get(position);
        FileModel fileModel = model.getFileModel();
        // The project model's name wins over the file model's, as in the rename dialog.
        if (model.getProjectModel() != null) {
            holder.projectName.setText(model.getProjectModel().getName());
        } else if (fileModel != null) {
            holder.projectName.setText(fileModel.getName());
        } else {
            holder.projectName.setText("");
        }
        // 0 means no time; the text is cleared so a recycled row does not keep another's.
        if (model.getUpdateTime() != 0) {
            holder.projectTime.setText(DateUtil.dateToString(new Date(model.getUpdateTime()), "MM dd,yyyy hh:mm a"));
        } else {
            holder.projectTime.setText("");
        }
        if (fileModel != null && CheckUtils.isNotNull(fileModel.getThumb_image())) {
            holder.ivThumbnail.setImageBitmap(ImageUtils.byteToBitmap(fileModel.getThumb_image()));
        } else {
            holder.ivThumbnail.setImageBitmap(null);
        }

        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemSelected(holder.getAdapterPosition());
            }
        });
        holder.ivMore.setOnClickListener(v -> {
            if (longClickListener != null) {
                longClickListener.onItemMoreClick(holder.getAdapterPosition());
            }
        });
        holder.itemView.setOnLongClickListener(v -> {
            if (longClickListener != null) {
                View itemView = holder.itemView;
                int[] location = new int[2];
                itemView.getLocationOnScreen(location);
                // Bounds are left, top, right, bottom in screen pixels.
                int[] bound = new int[]{location[0], location[1], location[0] + itemView.getWidth(), location[1] + itemView.getHeight()};
                longClickListener.onItemSelected(holder.getAdapterPosition(), bound, itemView);
            }
            return true;
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        ImageView ivThumbnail;
        BaseTextView projectName;
        BaseTextView projectTime;
        ImageView ivMore;

        public ViewHolder(View v) {
            super(v);
            ivThumbnail = v.findViewById(R.id.iv_thumbnail);
            projectName = v.findViewById(R.id.tv_projectName);
            projectTime = v.findViewById(R.id.tv_projectTime);
            ivMore = v.findViewById(R.id.iv_more);
        }
    }
}
