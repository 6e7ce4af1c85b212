/*
 * Binds the operator items to list rows. Each row's background is its item's drawable, and its
 * selected state follows the item's flag. A tap marks the row selected and reports its position to
 * the listener the owning view sets. The data is a private copy that setData replaces.
 */
package com.ralralio.qingpu.smarttools.v2.view.pre_wheel_view;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralralio.qingpu.smarttools.R;

import java.util.ArrayList;
import java.util.List;

public class PreWheelViewAdapter extends RecyclerView.Adapter<PreWheelViewAdapter.MyTVHolder>{
    private final LayoutInflater mLayoutInflater;
    private ArrayList<PreWheelItemData> mData = new ArrayList<>();
    private Context context;
    private PreWheelViewItemClickListener listener;

    public PreWheelViewAdapter(Context context) {
        this.mLayoutInflater = LayoutInflater.from(context);
        this.context = context;
    }
    public void setData(List<PreWheelItemData> data) {
        // Copies into its own list; it does not notify, so the caller must call
        // notifyDataSetChanged itself.
        mData.clear();
        mData.addAll(data);
    }
    @Override
    public PreWheelViewAdapter.MyTVHolder onCreateViewHolder(ViewGroup parent, int viewType){
        return new PreWheelViewAdapter.MyTVHolder(
                mLayoutInflater.inflate(R.layout.pre_wheel_item, parent, false));
    }
    @Override
    public void onBindViewHolder(PreWheelViewAdapter.MyTVHolder holder, int position){
        holder.mTextView.setBackground(mData.get(position).getDrawable());
        // Selected is set in both branches because rows are recycled and could keep a previous
        // item's state.
        if (mData.get(position).isSelect() == true){
            holder.mTextView.setSelected(true);
        }else {
            holder.mTextView.setSelected(false);
        }
        holder.mTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.mTextView.setSelected(true);
                if (listener != null) {
                    // Passes the position captured at bind time; the owner rebinds all rows after
                    // each reorder, so it matches the current order.
                    listener.itemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        Log.v("preWheelSize","size:"+String.valueOf(mData.size()));
        return mData.size();
    }

    class MyTVHolder extends RecyclerView.ViewHolder{
        TextView mTextView ;

        MyTVHolder(View view) {
            super(view);
            mTextView = (TextView) view.findViewById(R.id.tv_item);
        }
    }

    /**
     * With no listener set, a tap only changes the row's selected state.
     */
    public void setListener(PreWheelViewItemClickListener listener){
        this.listener = listener;
    }
}
