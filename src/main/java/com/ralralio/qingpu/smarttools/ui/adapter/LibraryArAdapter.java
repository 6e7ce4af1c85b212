/*
 * Shows AR library objects in item_ar_library rows and, on tap, posts the object on the default
 * Messenger under ADD_AR_WIDGET_FROM_LIBRARY. Every object passed in is kept. Objects without a
 * widget model show a reference-line icon with their name, and the rest pick an image by widget
 * type. For type 5 the back-foreground image is tried first and the background image second, the
 * reverse of the plain library list.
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

public class LibraryArAdapter extends RecyclerView.Adapter<LibraryArAdapter.ViewHolder> {

    /**
     * Holds every object given, including those with no widget model.
     */
    private ArrayList<ObjectModel> objectModeList;

    public LibraryArAdapter(List<ObjectModel> objectModels) {
        objectModeList = new ArrayList<>();
        objectModeList.clear();
        for (ObjectModel objectModel : objectModels) {
            objectModeList.add(objectModel);
        }
    }

    /**
     * Replaces the contents in the same order and redraws all rows.
     */
    public void setData(List<ObjectModel> objectModels) {
        objectModeList.clear();
        for (ObjectModel objectModel : objectModels) {
            objectModeList.add(objectModel);
        }
        this.notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ar_library, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ObjectModel objectModel = objectModeList.get(position);
        //没有widgetmodel的显示参考线图标
        if (objectModel.getWidgetModel() == null ){
            // A fixed resource icon is used because there is no widget image to decode.
            holder.ivObject.setImageResource(R.drawable.ar_reference_line);
            holder.tvObject.setText(objectModel.getName());
        } else if (objectModel != null && objectModel.getWidgetModel() != null) {
            holder.ivObject.setImageDrawable(null);
            if (objectModel.getWidgetModel().getWidget_type() == 5) {
                // If both type-5 images are null, the image view stays empty.
                if (objectModel.getWidgetModel().getBack_foreground_image() != null) {
                    Bitmap bitmap = ImageUtils.byteToBitmap(objectModel.getWidgetModel().getBack_foreground_image());
                    holder.ivObject.setImageBitmap(bitmap);
                } else if (objectModel.getWidgetModel().getBackground_image() != null) {
                    Bitmap bitmap = ImageUtils.byteToBitmap(objectModel.getWidgetModel().getBackground_image());
                    holder.ivObject.setImageBitmap(bitmap);
                }
            } else if (objectModel.getWidgetModel().getWidget_type() == 1
                    || objectModel.getWidgetModel().getWidget_type() == 3) {
                Bitmap bitmap = ImageUtils.byteToBitmap(objectModel.getFrontImage());
                holder.ivObject.setImageBitmap(bitmap);
            } else if (objectModel.getWidgetModel().getWidget_type() == 6
                    || objectModel.getWidgetModel().getWidget_type() == 9
                    || objectModel.getWidgetModel().getWidget_type() == 8
                    || objectModel.getWidgetModel().getWidget_type() == 7) {
                // Types 1, 3 and 6 to 9 all use the front image. Other types leave the image view
                // empty.
                Bitmap bitmap = ImageUtils.byteToBitmap(objectModel.getFrontImage());
                holder.ivObject.setImageBitmap(bitmap);
            }
            // 显示名字
            holder.tvObject.setText(objectModel.getName());
        }
        // Rows without a widget model can be tapped too, and they post their object the same way.
        holder.llRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Messenger.getDefault().send(objectModel, "ADD_AR_WIDGET_FROM_LIBRARY");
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
