/*
 * Row for one measurement under a path or object in the estimator's chooser. Its value text is
 * built like the path calculation row's, except that only type 0 goes through DistanceUtil. A
 * click posts two messages in a fixed order, and updateUnit re-formats the text after a unit
 * change.
 */
package com.ralralio.qingpu.smarttools.v2.feature.dialog.newEstimator;

import androidx.databinding.ObservableField;

import com.ralralio.qingpu.smarttools.databinding.ItemMeasurementPathCalBinding;
import com.ralralio.qingpu.smarttools.v2.model.MeasurementData;

import library.messenger.Messenger;

import v2.base.BViewModel;
import v2.command.ReplyCommand;
import v2.di.PerActivity;
import v2.utils.DistanceUtil;

@PerActivity
public class EstimatorMeaItemViewModel extends BViewModel<ItemMeasurementPathCalBinding> {
    public ObservableField<MeasurementData> data = new ObservableField<>();
    public ObservableField<String> value = new ObservableField<>();

    /**
     * Type 2 keeps its own value in lower case. Type 0 formats as an area when dataType is 0 and
     * as a distance otherwise. Any other type, type 1 included, leaves value null.
     */
    public EstimatorMeaItemViewModel(MeasurementData data) {
        this.data.set(data);
        if (this.data.get().getType() == 2) {
            value.set(data.getValue().toLowerCase());
        } else if (this.data.get().getType() == 0) {
            if (this.data.get().getDataType() == 0) {
                value.set(DistanceUtil.getAreaWithMFeetYardUnit(data.getValue()).toLowerCase());
            } else {
                value.set(DistanceUtil.getDistanceMFeetYardUnit(data.getValue()).toLowerCase());
            }
        }
    }

    /**
     * The data-free CHOOSE_PATH_OBJECT_DATA message goes out first, then the entry under
     * ADD_ACTION_ITEM_CLICK.
     */
    public ReplyCommand itemClick = new ReplyCommand(() -> {
        Messenger.getDefault().sendNoMsg("CHOOSE_PATH_OBJECT_DATA");
        Messenger.getDefault().send(data.get(), "ADD_ACTION_ITEM_CLICK");
    });


    /**
     * Ignores type and chooses the format from dataType alone, so even a type 2 row is
     * re-formatted here.
     */
    public void updateUnit() {
        if (data.get().getDataType() == 0) {
            value.set(DistanceUtil.getAreaWithMFeetYardUnit(data.get().getValue()).toLowerCase());
        } else {
            value.set(DistanceUtil.getDistanceMFeetYardUnit(data.get().getValue()).toLowerCase());
        }
    }
}
