/*
 * Holds a group row of the expandable list with its binding, which PathAdapter uses to attach the
 * group's MeasureItemViewModel.
 */
package com.ralralio.qingpu.smarttools.v2.feature.dialog.action;

import com.ralralio.qingpu.smarttools.databinding.ItemAddactionMeasurementBinding;

import pokercc.android.expandablerecyclerview.ExpandableAdapter;

class Parent extends ExpandableAdapter.ViewHolder {
    public final  ItemAddactionMeasurementBinding itemBinding;

    Parent(ItemAddactionMeasurementBinding itemBinding) {
        super(itemBinding.getRoot());
        this.itemBinding = itemBinding;
    }
}
