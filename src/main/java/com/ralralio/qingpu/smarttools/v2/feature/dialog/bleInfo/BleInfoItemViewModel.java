/*
 * Holds the text of one device-info row in an observable field, set once when the row is built.
 */
package com.ralralio.qingpu.smarttools.v2.feature.dialog.bleInfo;

import androidx.databinding.ObservableField;

import v2.base.BViewModel;

public class BleInfoItemViewModel extends BViewModel {

    public ObservableField<String> data = new ObservableField<>();

    public BleInfoItemViewModel(String item) {
        data.set(item);
    }
}
