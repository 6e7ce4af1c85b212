/*
 * Row for one saved calculation in the history list. It holds the entry, and its delete command
 * posts that entry under the same key the path row's delete uses, so one receiver serves both
 * lists.
 */
package com.ralralio.qingpu.smarttools.v2.feature.dialog.newEstimator;

import androidx.databinding.ObservableField;

import com.ralralio.qingpu.smarttools.databinding.ItemHistoryCalBinding;
import com.ralralio.qingpu.smarttools.v2.model.MeasurementData;

import library.messenger.Messenger;

import v2.base.BViewModel;
import v2.command.ReplyCommand;
import v2.di.PerActivity;

@PerActivity
public class EstimatorHistoryViewModel extends BViewModel<ItemHistoryCalBinding> {
    public ObservableField<MeasurementData> measurementdata = new ObservableField<>();
    public boolean isNew = false;

    public EstimatorHistoryViewModel(MeasurementData measurementdata) {
        this.measurementdata.set(measurementdata);
    }


    public ReplyCommand delHis = new ReplyCommand(() -> {
        Messenger.getDefault().send(measurementdata.get(), "DEL_CALCULATION_DATA");
    });

}
