/*
 * Holds one calculation row of a measurement, such as a segment length, perimeter or area, in an
 * observable field for the item layout; the constructor sets it once.
 */
package com.ralralio.qingpu.smarttools.v2.feature.activity.arMeasureResult;

import androidx.databinding.ObservableField;

import com.ralralio.qingpu.smarttools.databinding.ItemMeasurementBinding;
import com.ralralio.qingpu.smarttools.v2.model.MeasurementData;

import v2.base.BViewModel;
import v2.di.PerActivity;

@PerActivity
public class MeasurementItemCalViewModel extends BViewModel<ItemMeasurementBinding> {
    public ObservableField<MeasurementData> data = new ObservableField<>();
    public MeasurementItemCalViewModel(MeasurementData data){
        this.data.set(data);
    }
}
