/*
 * Binds a CartatutorialViewModel to the tutorial screen: its back command becomes the click
 * handler of llBack, and rvList is fed from itemViewModels using the item layout described by
 * itemView. The view model is registered as observable slot 0, so replacing it or a change
 * notification with fieldId 0 sets dirty bit 0x1. Bit 0x2 comes only from invalidateAll.
 * executeBindings rebinds the click and the adapter on either bit, but installs the linear layout
 * manager only on 0x2, so a view model change does not replace it.
 */
package com.ralralio.qingpu.smarttools.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import java.util.List;

import v2.bindingadapter.common.BindingCollectionAdapters;
import v2.bindingadapter.common.BindingRecyclerViewAdapters;
import v2.bindingadapter.common.ItemView;
import v2.bindingadapter.common.LayoutManagers;
import v2.bindingadapter.view.ViewBindingAdapter;
import v2.command.ReplyCommand;

public class ActCartatutorialBindingImpl extends ActCartatutorialBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // With both tables null, mapBindings finds the three views by their tags alone.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActCartatutorialBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root, 1 is llBack and 2 is rvList, as the private constructor
        // reads them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActCartatutorialBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.llBack.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x2 is set, but the 0x3 mask in executeBindings includes it, so one
                // invalidation refreshes the click handler, the adapter and the layout manager.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (17 == variableId) {
            setViewModel((com.ralralio.qingpu.smarttools.v2.feature.activity.cartaTutorial.CartatutorialViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ralralio.qingpu.smarttools.v2.feature.activity.cartaTutorial.CartatutorialViewModel ViewModel) {
        // Moves the change listener in slot 0 from the previous view model to the new one, or
        // removes it when null, before the field is replaced.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.ralralio.qingpu.smarttools.v2.feature.activity.cartaTutorial.CartatutorialViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.ralralio.qingpu.smarttools.v2.feature.activity.cartaTutorial.CartatutorialViewModel ViewModel, int fieldId) {
        // Only fieldId 0 marks the binding dirty; other notifications return false and schedule no
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        com.ralralio.qingpu.smarttools.v2.feature.activity.cartaTutorial.CartatutorialViewModel viewModel = mViewModel;
        List viewModelItemViewModels = null;
        ReplyCommand viewModelBack = null;
        ItemView viewModelItemView = null;

        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x3 covers a view model change (0x1) and a full invalidation (0x2).
        if ((dirtyFlags & 0x3L) != 0) {




                // When viewModel is null, all three values stay null and are passed that way to
                // the adapters below.
                if (viewModel != null) {
                    // read viewModel.itemView
                    viewModelItemView = viewModel.itemView;
                    // read viewModel.itemViewModels
                    viewModelItemViewModels = viewModel.itemViewModels;
                    // read viewModel.back
                    viewModelBack = viewModel.back;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            ViewBindingAdapter.clickCommand(this.llBack, viewModelBack);
            // The adapter takes its item layout from toItemViewArg(itemView) and its data from
            // itemViewModels.
            BindingRecyclerViewAdapters.setAdapter(this.rvList, 0, BindingCollectionAdapters.toItemViewArg(viewModelItemView), viewModelItemViewModels, null, null, null);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Runs only after construction or invalidateAll, when bit 0x2 is set; setViewModel
            // alone sets 0x1 and leaves the existing layout manager in place.
            BindingRecyclerViewAdapters.setLayoutManager(this.rvList, LayoutManagers.linear());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
