/*
 * Each row is a text view built in code rather than inflated from a layout, and it shows the
 * string at its position. The list reference is shared with the caller, so changes the caller
 * makes to it later only appear once the adapter is notified. A tap passes the row's position,
 * read when the tap happens, to the listener given by setItemSelectedListener.
 */
package com.ralralio.qingpu.smarttools.ui.adapter;

import android.util.TypedValue;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralralio.qingpu.smarttools.R;

import java.util.ArrayList;
import java.util.List;

import library.listener.OnListItemSelectedListener;
import library.utils.DeviceUtil;
import library.view.BaseTextView;

/**
 * Lists strings, one text row each. A tap reports the row's position to the listener.
 */
public class WarnItemAdapter extends RecyclerView.Adapter<WarnItemAdapter.ViewHolder> {

    /**
     * Starts empty, so no rows are shown until setList is called.
     */
    private List<String> list = new ArrayList<>();
    /**
     * May stay null, and taps are then ignored.
     */
    private OnListItemSelectedListener listener;

    /**
     * Keeps the caller's list rather than copying it and redraws every row.
     */
    public void setList(List<String> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void setItemSelectedListener(OnListItemSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        BaseTextView textView = new BaseTextView(parent.getContext());
        textView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // dip2px turns 8 dp into pixels, so the padding scales with screen density.
        int padding = DeviceUtil.dip2px(8);
        textView.setPadding(padding, padding, padding, padding);
        textView.setTextColor(parent.getContext().getColor(R.color.app_text_black333));
        // Sized in sp, so the text follows the user's font scale.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        return new ViewHolder(textView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.textView.setText(list.get(position));
        // The listener field is read when the tap happens, so a listener set after binding still
        // gets it. getAdapterPosition gives the row's current position, which is -1 (NO_POSITION)
        // if the row has been removed.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemSelected(holder.getAdapterPosition());
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        BaseTextView textView;

        /**
         * The text view is itself the row, so itemView and textView are the same view.
         */
        public ViewHolder(BaseTextView v) {
            super(v);
            textView = v;
        }
    }
}
