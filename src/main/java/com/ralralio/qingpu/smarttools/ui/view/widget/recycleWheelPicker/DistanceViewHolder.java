/*
 * Holds the views of one inflated item row so the adapter can set text, visibility and background
 * without looking them up again on each bind. The constructor resolves every view once by id from
 * the row layout, and the adapter then reads these public fields directly.
 */
package com.ralralio.qingpu.smarttools.ui.view.widget.recycleWheelPicker;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralralio.qingpu.smarttools.R;

import v2.weight.mutilTextView.MutilTextView;

public class DistanceViewHolder extends RecyclerView.ViewHolder {
    public TextView distanceStyleTv;
    public TextView feetTv;
    public TextView inchTv;
    public TextView denominatorTv;
    public MutilTextView mutiltextview;
    public View distanceSymbolTv;
    public View backGroud;

    /**
     * An id missing from the inflated layout leaves its field null.
     */
    public DistanceViewHolder(View itemView) {
        super(itemView);
        mutiltextview = (MutilTextView) itemView.findViewById(R.id.mutiltextview);
        distanceStyleTv = itemView.findViewById(R.id.distance_style_tv);
        feetTv = (TextView) itemView.findViewById(R.id.textView1);
        inchTv = (TextView) itemView.findViewById(R.id.textView2);
        denominatorTv = (TextView) itemView.findViewById(R.id.textView3);
        distanceSymbolTv = itemView.findViewById(R.id.distance_symbol_tv);
        backGroud = itemView.findViewById(R.id.backGround);
    }
}
