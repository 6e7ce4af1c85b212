/*
 * Recycler adapter that draws each DataWheelItemData row with its label and a marker image shown
 * only for selected items. Row taps are forwarded by position to one
 * PreWheelViewItemClickListener. setData only copies the item references into the adapter's own
 * list; the caller must notify the adapter afterwards for rows to redraw.
 */
package com.ralralio.qingpu.smarttools.v2.view.data_wheel_view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralralio.qingpu.smarttools.R;

import java.util.ArrayList;
import java.util.List;

public class DataWheelViewAdapter extends RecyclerView.Adapter<DataWheelViewAdapter.MyTVHolder> {

    private final LayoutInflater mLayoutInflater;
    private ArrayList<DataWheelItemData> mData = new ArrayList<DataWheelItemData>();
    private Context context;
    private PreWheelViewItemClickListener listener;

    public DataWheelViewAdapter(Context context) {
        mLayoutInflater = LayoutInflater.from(context);
        this.context = context;
    }

    public void setData(List<DataWheelItemData> data) {
        mData.clear();
        mData.addAll(data);
    }

    @Override
    public MyTVHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView adds the row view itself; the parent is
        // passed only to resolve the row's layout params.
        return new MyTVHolder(mLayoutInflater.inflate(R.layout.data_wheel_item, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(MyTVHolder myTVHolder, int position) {
        // Visibility is set in both branches because recycled holders keep whatever state their
        // previous row left.
        if (mData.get(position).isSelect()) {
            myTVHolder.imageView.setVisibility(View.VISIBLE);
        } else
            myTVHolder.imageView.setVisibility(View.GONE);
        myTVHolder.mTextView.setText(mData.get(position).getValueStr());
        // The captured position is the one at bind time; notifyDataSetChanged rebinds every row,
        // which refreshes it.
        myTVHolder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps made before setListener is called are ignored.
                if (listener != null)
                    listener.itemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public void setListener(PreWheelViewItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Looks up the label, marker and clickable root once per inflated row, so binding only sets
     * values.
     */
    class MyTVHolder extends RecyclerView.ViewHolder {
        TextView mTextView;
        ImageView imageView;
        RelativeLayout rootView;

        MyTVHolder(View itemView) {
            super(itemView);
            mTextView = itemView.findViewById(R.id.tv_item);
            imageView = itemView.findViewById(R.id.iv_image);
            rootView = itemView.findViewById(R.id.rl_root);
        }
    }

}
