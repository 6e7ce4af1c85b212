/*
 * Feeds the expandable measurement list from a list of MeasureItemViewModel groups, each carrying
 * its own child view models. Group and child counts are read straight from that list, and binding
 * sets the matching view model on the holder. A click on a child row sends that child's
 * measurement to the "ADD_ACTION_ITEM_CLICK" listener through the default Messenger. Expanding or
 * collapsing a group flips its showList.
 */
package com.ralralio.qingpu.smarttools.v2.feature.dialog.action;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jakewharton.rxbinding2.view.RxView;
import com.ralralio.qingpu.smarttools.databinding.ItemAddactionChildMeasurementBinding;
import com.ralralio.qingpu.smarttools.databinding.ItemAddactionMeasurementBinding;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import library.messenger.Messenger;

import pokercc.android.expandablerecyclerview.ExpandableAdapter;

class PathAdapter extends ExpandableAdapter<ExpandableAdapter.ViewHolder> {

    public List<MeasureItemViewModel> data = new ArrayList<>();

    public List<MeasureItemViewModel> getData() {
        return data;
    }

    public void setData(List<MeasureItemViewModel> data) {
        // Keeps the caller's list itself rather than a copy, so the caller's later changes appear
        // once the adapter redraws.
        this.data = data;
    }

    @Override
    public int getChildCount(int groupPosition) {
        return data.get(groupPosition).itemViewModels.size();
    }

    @Override
    public int getGroupCount() {
        return data.size();
    }

    @Override
    protected void onBindChildViewHolder(ViewHolder holder, int groupPosition, int childPosition, List<?> payloads) {
        MeasureChildItemViewModel viewModel = data.get(groupPosition).itemViewModels.get(childPosition);
        // Acts on full binds only; a bind that carries payloads leaves the row as it is, so
        // neither the view model nor the click listener is set again.
        if (payloads.isEmpty()) {
            if (holder instanceof Child) {
                ((Child) holder).itemBinding.setViewModel(viewModel);
            }
            // throttleFirst passes the first click and drops further clicks for 300 ms, so a quick
            // double tap sends one message.
            RxView.clicks(((Child) holder).itemBinding.llRoot).throttleFirst(300, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(v -> {
                Messenger.getDefault().send(viewModel.data.get(), "ADD_ACTION_ITEM_CLICK");
            });
        }
    }

    @Override
    protected void onBindGroupViewHolder(ViewHolder holder, int groupPosition, boolean expand, List<?> payloads) {
        MeasureItemViewModel viewModel = data.get(groupPosition);
        if (payloads.isEmpty()) {
            if (holder instanceof Parent) {
                ((Parent) holder).itemBinding.setViewModel(viewModel);
            }
        }
    }

    @Override
    protected ViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {
        ItemAddactionChildMeasurementBinding binding = ItemAddactionChildMeasurementBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new Child(binding);
    }

    @Override
    protected ViewHolder onCreateGroupViewHolder(ViewGroup parent, int viewType) {
        ItemAddactionMeasurementBinding binding = ItemAddactionMeasurementBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new Parent(binding);
    }

    @Override
    protected void onGroupViewHolderExpandChange(ViewHolder holder, int groupPosition, long animDuration, boolean toExpand) {
        // Keeps the group's showList in step with expansion; for example, expanding group 2 sets
        // data.get(2).showList to VISIBLE.
        if (toExpand) {
            data.get(groupPosition).setShowList(View.VISIBLE);
        } else {
            data.get(groupPosition).setShowList(View.GONE);
        }
    }
}
