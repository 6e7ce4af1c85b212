/*
 * Holds a child row of the expandable list with its binding, which PathAdapter uses to set the
 * row's view model and to watch clicks.
 */
package com.ralralio.qingpu.smarttools.v2.feature.dialog.action;

import com.ralralio.qingpu.smarttools.databinding.ItemAddactionChildMeasurementBinding;

import pokercc.android.expandablerecyclerview.ExpandableAdapter;

class Child extends ExpandableAdapter.ViewHolder {
    public final ItemAddactionChildMeasurementBinding itemBinding;
    Child(ItemAddactionChildMeasurementBinding itemBinding) {
        super(itemBinding.getRoot());
        this.itemBinding = itemBinding;
    }
}
