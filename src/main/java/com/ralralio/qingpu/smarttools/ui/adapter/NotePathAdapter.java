/*
 * Lists note paths in item_note_path rows, each with an icon drawable, a name and a tick shown
 * when the path is selected. Tapping a row posts that path model on the default Messenger under
 * DLG_DEL_SURE. setData copies new paths into the adapter's own list, and getData hands back that
 * same live list.
 */
package com.ralralio.qingpu.smarttools.ui.adapter;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.model.NotePathModel;

import java.util.ArrayList;
import java.util.List;

import library.messenger.Messenger;
import library.view.BaseTextView;

import v2.utils.StrUtil;

public class NotePathAdapter extends RecyclerView.Adapter<NotePathAdapter.ViewHolder> {

    private ArrayList<NotePathModel> notePathModels;

    public NotePathAdapter() {
        notePathModels = new ArrayList<>();
    }

    /**
     * Returns the internal list itself. Edits made through it appear on screen only after a notify
     * call.
     */
    public List<NotePathModel> getData() {
        return this.notePathModels;
    }

    public void setData(List<NotePathModel> notePathModels) {
        this.notePathModels.clear();
        // The paths are copied in, so later changes to the caller's list do not reach the adapter.
        this.notePathModels.addAll(notePathModels);
        this.notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_note_path, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

        final NotePathModel notePathModel = notePathModels.get(position);

        final Drawable drawable = notePathModels.get(position).getDrawable();
        // The drawable is set as the view's background, so pathIcon can be any View.
        holder.pathIcon.setBackground(drawable);

        if (StrUtil.isEmpty(notePathModels.get(position).getBondPathId())) {
            holder.pathSelectIcon.setVisibility(View.GONE);
        }
        // The first row never shows the path icon. Other rows set it visible again because holders
        // are recycled.
        if (position == 0) {
            holder.pathIcon.setVisibility(View.GONE);
        } else {
            holder.pathIcon.setVisibility(View.VISIBLE);
        }

        holder.pathName.setText(notePathModels.get(position).getName());
        holder.llRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The model captured at bind time is sent, so a recycled row posts the path it
                // shows now.
                Messenger.getDefault().send(notePathModel, "DLG_DEL_SURE");
            }
        });
        // The tick's final visibility follows isSelect alone, whatever the bond-path check above
        // set.
        if (notePathModel.isSelect()) {
            holder.pathSelectIcon.setVisibility(View.VISIBLE);
        } else {
            holder.pathSelectIcon.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return notePathModels.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        View pathIcon;
        ImageView pathSelectIcon;
        BaseTextView pathName;
        RelativeLayout llRoot;

        public ViewHolder(View itemView) {
            super(itemView);
            pathIcon = itemView.findViewById(R.id.pathIcon);
            pathSelectIcon = itemView.findViewById(R.id.pathSelectIcon);
            pathName = itemView.findViewById(R.id.pathName);
            llRoot = itemView.findViewById(R.id.ll_root);
        }
    }
}
