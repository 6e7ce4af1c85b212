/*
 * Wraps an action record with a flag telling whether its calculation has been done; the flag
 * starts false.
 */
package com.v3.plott.model;

import com.ralralio.qingpu.smarttools.v2.feature.dialog.action.ActionData;

public class CalculationModel {
    public ActionData data = new ActionData();
    public boolean isHasCal = false;

    public CalculationModel(ActionData data) {
        this.data = data;
    }

    public boolean isHasCal() {
        return isHasCal;
    }

    public void setHasCal(boolean hasCal) {
        isHasCal = hasCal;
    }
}
