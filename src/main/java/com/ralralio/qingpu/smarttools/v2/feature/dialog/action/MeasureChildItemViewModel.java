/*
 * Formats one measurement for display in a child row. The constructor picks the text by type. Type
 * 2 shows the stored value string as is and makes the view bound to calPathVis visible. Type 0
 * formats the value as an area when the data type is 0, or as a distance otherwise. Any other type
 * leaves the text unset. The delete command sends the measurement to the "DEL_CALCULATION_DATA"
 * listener through the default Messenger.
 */
package com.ralralio.qingpu.smarttools.v2.feature.dialog.action;

import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.ralralio.qingpu.smarttools.databinding.ItemMeasurementPathCalBinding;
import com.ralralio.qingpu.smarttools.v2.model.MeasurementData;

import library.messenger.Messenger;

import v2.base.BViewModel;
import v2.command.ReplyCommand;
import v2.di.PerActivity;
import v2.utils.DistanceUtil;

@PerActivity
public class MeasureChildItemViewModel extends BViewModel<ItemMeasurementPathCalBinding> {

    public ObservableField<MeasurementData> data = new ObservableField<>();
    public ObservableField<String> value = new ObservableField<>();
    public ObservableBoolean checked = new ObservableBoolean(false);
    public ObservableInt calPathVis = new ObservableInt(View.GONE);

    public ReplyCommand delCalPath = new ReplyCommand(() -> {
        // Reads the field when the command runs, so it sends whichever measurement the row holds
        // at that moment.
        Messenger.getDefault().send(data.get(), "DEL_CALCULATION_DATA");
    });

    public MeasureChildItemViewModel(MeasurementData data) {
        this.data.set(data);
        if (this.data.get().getType() == 2) {
            calPathVis.set(View.VISIBLE);
        } else {
            calPathVis.set(View.GONE);
        }

        if (this.data.get().getType() == 2) {
            value.set(data.getValue());
        } else if (this.data.get().getType() == 0)
            if (this.data.get().getDataType() == 0) {
                value.set(DistanceUtil.getAreaWithMFeetYardUnit(data.getValue()));
            } else {
                value.set(DistanceUtil.getDistanceMFeetYardUnit(data.getValue()));
            }
    }

    public void setChecked(boolean checked) {
        this.checked.set(checked);
    }

    /**
     * Reformats by data type alone, whatever the type: a data type of 0 gives an area string and
     * anything else a distance string.
     */
    public void updateUnit() {
        if (this.data.get().getDataType() == 0) {
            value.set(DistanceUtil.getAreaWithMFeetYardUnit(this.data.get().getValue()));
        } else {
            value.set(DistanceUtil.getDistanceMFeetYardUnit(this.data.get().getValue()));
        }
    }
}
