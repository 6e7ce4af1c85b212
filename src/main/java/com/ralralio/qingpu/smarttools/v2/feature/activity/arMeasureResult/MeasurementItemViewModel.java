/*
 * Backs one expandable entry in the measurement list: its title, toggle icon, the visibility of
 * its calculation rows and its index among the measured paths. Tapping runs openList, which
 * announces the index and flips between collapsed and expanded.
 */
package com.ralralio.qingpu.smarttools.v2.feature.activity.arMeasureResult;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.databinding.ItemMeasurementBinding;

import java.util.ArrayList;
import java.util.List;

import library.messenger.Messenger;
import library.utils.Static;

import v2.base.BViewModel;
import v2.bindingadapter.common.ItemView;
import v2.command.ReplyCommand;
import v2.di.PerActivity;

@PerActivity
public class MeasurementItemViewModel extends BViewModel<ItemMeasurementBinding> {

    public ObservableField<String> data = new ObservableField<>();
    public ObservableField<Drawable> icon = new ObservableField<>(Static.CONTEXT.getDrawable(R.drawable.iv_menu));
    /**
     * Starts collapsed, which matches the initial iv_menu icon.
     */
    public ObservableInt showList = new ObservableInt(View.GONE);
    /**
     * Index of this path in MeasurementViewModel's points list, sent out on each tap.
     */
    private int pos = 0;
    public List<MeasurementItemCalViewModel> itemViewModels = new ArrayList<>();
    public ItemView itemView = ItemView.of(17, R.layout.item_cal_measurement);
    public MeasurementItemViewModel(String data , List<MeasurementItemCalViewModel> items,int pos){
        this.itemViewModels.clear();
        this.data.set(data);
        this.itemViewModels.addAll(items);
        this.pos = pos;
    }
    public ReplyCommand openList = new ReplyCommand(() -> {
        // Sent on every tap, whether the entry is opening or closing, so the message alone does
        // not tell the two apart.
        Messenger.getDefault().send(pos,"POSITION");
        if (showList.get() == View.VISIBLE){
            showList.set(View.GONE);
            icon.set(Static.CONTEXT.getDrawable(R.drawable.iv_menu));
        }else {
            icon.set(Static.CONTEXT.getDrawable(R.drawable.close_icon));
            showList.set(View.VISIBLE);
        }
    });
}
