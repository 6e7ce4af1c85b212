/*
 * Wraps one measurement and keeps a lowercase display string for it, formatted as an area or a
 * distance by the measurement's data type. Tapping the item sends two messenger notices, the
 * second carrying the measurement.
 */
package com.v3.plott.model;

import com.ralralio.qingpu.smarttools.v2.model.MeasurementData;

import library.messenger.Messenger;

import v2.command.ReplyCommand;
import v2.utils.DistanceUtil;

public class EstimatorItemMeasureModel {
    public MeasurementData data;

    public EstimatorItemMeasureModel(MeasurementData data) {
        this.data = data;
        // Type 2 shows the raw value and type 0 is formatted by unit; any other type leaves value
        // empty.
        if (data.getType() == 2){
            this.value = data.getValue().toLowerCase();
        }
        else if (this.data.getType() == 0){
            if (this.data.getDataType() == 0){
                this.value = DistanceUtil.getAreaWithMFeetYardUnit(data.getValue()).toLowerCase();
            }
            else {
                this.value = DistanceUtil.getDistanceMFeetYardUnit(data.getValue()).toLowerCase();
            }
        }
    }

    public String value = "";

    /**
     * Unlike the constructor, this does not check the type, so any entry is reformatted as an area
     * or a distance.
     */
    public void updateUnit() {
        if (data.getDataType() == 0){
            this.value = DistanceUtil.getAreaWithMFeetYardUnit(data.getValue()).toLowerCase();
        }
        else {
            this.value = DistanceUtil.getDistanceMFeetYardUnit(data.getValue()).toLowerCase();
        }
    }

    public ReplyCommand itemClick = new ReplyCommand<>(() -> {
        Messenger.getDefault().sendNoMsg("CHOOSE_PATH_OBJECT_DATA");
        Messenger.getDefault().send(data,"ADD_ACTION_ITEM_CLICK");
    });
}
