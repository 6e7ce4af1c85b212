/*
 * RecyclerView adapter that renders each CalPathData display string as HTML in a single text row.
 * The first row gets a filled style and every other row an outlined style. setData copies the
 * given list into the adapter's own list but does not refresh, so the calling view notifies
 * afterwards. Row taps are forwarded to the listener with the bound position and its item.
 */
package com.ralralio.qingpu.smarttools.v2.view.pre_edit_wheelView;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.v2.model.CalPathData;

import java.util.ArrayList;
import java.util.List;

import library.utils.Static;

public class PreEditWheelViewAdapter extends RecyclerView.Adapter<PreEditWheelViewAdapter.MyTVHolder> {
    private final LayoutInflater mLayoutInflater;
    private ArrayList<CalPathData> mData = new ArrayList<>();
    private PreEditWheelViewItemClickListener listener;
    private Context context;

    public PreEditWheelViewAdapter(Context context) {
        this.mLayoutInflater = LayoutInflater.from(context);
        this.context = context;
    }

    /**
     * Copies the entries, so later changes to the caller's list do not reach the adapter.
     */
    public void setData(List<CalPathData> data) {
        this.mData.clear();
        this.mData.addAll(data);
    }

    @NonNull
    @Override
    public MyTVHolder onCreateViewHolder(@NonNull ViewGroup parent,int viewType) {
        View view = mLayoutInflater.inflate(R.layout.pre_edit_wheel_item, parent, false);
        return new MyTVHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyTVHolder holder, int position) {
        // Both branches set the colour and the background, so a recycled row never keeps the first
        // row's style.
        if (position == 0) {
            // Resources come from Static.CONTEXT, not from the context passed to the constructor.
            holder.mTextView.setBackground(Static.CONTEXT.getDrawable(R.drawable.shape_radius_5_green_169cc4_nomal));
            holder.mTextView.setTextColor(Static.CONTEXT.getColor(R.color.app_text));
        }else{
            holder.mTextView.setTextColor(Static.CONTEXT.getColor(R.color.app_theme_background_169CC4));
            holder.mTextView.setBackground(Static.CONTEXT.getDrawable(R.drawable.shape_radius_5_green_169cc4_1stroke_select));
        }
        holder.mTextView.setText(Html.fromHtml(mData.get(position).getDisStr()));
        holder.mTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Uses the position captured at bind time. The owning view calls
                    // notifyDataSetChanged after each data change, which rebinds the rows.
                    listener.itemClick(position, mData.get(position));
                }
            }
        });
    }



    @Override
    public int getItemCount() {
        return mData.size();
    }

    class MyTVHolder extends RecyclerView.ViewHolder {
        TextView mTextView;
        MyTVHolder(View itemView) {
            super(itemView);
            mTextView = (TextView) itemView.findViewById(R.id.tv_item);
        }
    }


    public void setListener(PreEditWheelViewItemClickListener listener) {
        this.listener = listener;
    }
}
