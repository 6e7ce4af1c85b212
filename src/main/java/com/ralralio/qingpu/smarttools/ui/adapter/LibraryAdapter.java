/*
 * Shows library objects in item_library rows, choosing each row's image by widget type, and posts
 * the tapped object on the default Messenger under ADD_WIDGET_FROM_LIBRARY. Objects without a
 * widget model are dropped when the data is set.
 */
package com.ralralio.qingpu.smarttools.ui.adapter;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralralio.qingpu.smarttools.R;

import java.util.ArrayList;
import java.util.List;

import library.messenger.Messenger;
import library.model.ObjectModel;
import library.utils.ImageUtils;
import library.view.BaseTextView;

public class LibraryAdapter extends RecyclerView.Adapter<LibraryAdapter.ViewHolder> {

    /**
     * Holds only objects whose widget model is non-null. The constructor and setData filter the
     * same way.
     */
    private ArrayList<ObjectModel> objectModeList;

    public LibraryAdapter(List<ObjectModel> objectModels) {
        objectModeList = new ArrayList<>();
        objectModeList.clear();
        for (ObjectModel objectModel : objectModels) {
            if (objectModel.getWidgetModel() == null) continue;
            objectModeList.add(objectModel);
        }
    }

    public void setData(List<ObjectModel> objectModels) {
        objectModeList.clear();
        for (ObjectModel objectModel : objectModels) {
            if (objectModel.getWidgetModel() == null) continue;
            objectModeList.add(objectModel);
        }
        // All rows are redrawn because the filtered list can differ in length from the previous
        // one.
        this.notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_library, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ObjectModel objectModel = objectModeList.get(position);
        //有名字没有widgetmodel的不显示
        if (objectModel.getWidgetModel() == null) return;
        // Type 5 prefers the background image and falls back to the back-foreground image. Types 1
        // and 3 use the front image. Any other type leaves the image view empty.
        holder.ivObject.setImageDrawable(null);
        if (objectModel.getWidgetModel().getWidget_type() == 5) {
            if (objectModel.getWidgetModel().getBackground_image() != null) {
                Bitmap bitmap = ImageUtils.byteToBitmap(objectModel.getWidgetModel().getBackground_image());
                holder.ivObject.setImageBitmap(bitmap);
            } else if (objectModel.getWidgetModel().getBack_foreground_image() != null) {
                Bitmap bitmap = ImageUtils.byteToBitmap(objectModel.getWidgetModel().getBack_foreground_image());
                holder.ivObject.setImageBitmap(bitmap);
            }
        } else if (objectModel.getWidgetModel().getWidget_type() == 1
                || objectModel.getWidgetModel().getWidget_type() == 3) {
            // Types 1 and 3 decode the object's own front image rather than an image from the
            // widget model.
            Bitmap bitmap = ImageUtils.byteToBitmap(objectModel.getFrontImage());
            holder.ivObject.setImageBitmap(bitmap);
        }
        // 显示名字
        holder.tvObject.setText(objectModel.getName());
        // A new listener is set on each bind, so a recycled row sends the object it shows now.
        holder.llRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Messenger.getDefault().send(objectModel, "ADD_WIDGET_FROM_LIBRARY");
            }
        });
    }

    @Override
    public int getItemCount() {
        return objectModeList.size();
    }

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
