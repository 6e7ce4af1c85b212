/*
 * Item view model holding one string in an observable field, so bound views update whenever the
 * value is set.
 */
package com.ralralio.qingpu.smarttools.v2.feature.activity.measure;

import androidx.databinding.ObservableField;

import v2.base.BViewModel;

public class MeasureItemViewModel extends BViewModel {


    public ObservableField<String> data = new ObservableField<>();
    public MeasureItemViewModel(String data ) {
        super();
        this.data.set(data);
    }



}
