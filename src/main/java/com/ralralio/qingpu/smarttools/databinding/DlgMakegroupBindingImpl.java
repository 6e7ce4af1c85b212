/*
 * Binds the dlg_makegroup layout to a MakegroupViewModel by wiring the addNewGroup command to a
 * text view and filling the RecyclerView from the model's itemView and itemViewModels.
 * setViewModel registers the model in observable slot 0 and sets dirty bit 0x1, and invalidateAll
 * sets bit 0x2. executeBindings snapshots the bits and rebinds the command and adapter for either
 * bit, but sets a linear layout manager only when 0x2 is present.
 */
package com.ralralio.qingpu.smarttools.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralralio.qingpu.smarttools.v2.feature.dialog.makeGroup.MakegroupViewModel;

import java.util.List;

import v2.bindingadapter.common.BindingCollectionAdapters;
import v2.bindingadapter.common.BindingRecyclerViewAdapters;
import v2.bindingadapter.common.ItemView;
import v2.bindingadapter.common.LayoutManagers;
import v2.bindingadapter.view.ViewBindingAdapter;
import v2.command.ReplyCommand;

public class DlgMakegroupBindingImpl extends DlgMakegroupBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id table every view, including the RecyclerView, is located by its slot index.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final library.view.BaseTextView mboundView2;
    // dirty flag
    private long mDirtyFlags = -1;
    public DlgMakegroupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 3 slots: 0 for the root layout, 1 for the RecyclerView and 2 for the text
        // view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DlgMakegroupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (library.view.BaseTextView) bindings[2];
        this.mboundView2.setTag(null);
        // objectList was assigned by the base constructor, so its tag is cleared only after super
        // returns.
        this.objectList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the full-rebind bit, the only bit that also reapplies the layout manager.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (17 == variableId) {
            setViewModel((MakegroupViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable MakegroupViewModel ViewModel) {
        // The new model is observed in slot 0, replacing any earlier one, so its changes reach
        // onFieldChange with localFieldId 0.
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
                return onChangeViewModel((MakegroupViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(MakegroupViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            // Field id 0 sets bit 0x1, which rebinds the command and adapter but not the layout
            // manager.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing in one lock keeps any bit set during binding for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MakegroupViewModel viewModel = mViewModel;
        ReplyCommand viewModelAddNewGroup = null;
        ItemView viewModelItemView = null;
        List viewModelItemViewModels = null;

        // For example, after only setViewModel the flags are 0x1, 0x1 & 0x3 is nonzero, and the
        // three values are read again.
        if ((dirtyFlags & 0x3L) != 0) {

                if (viewModel != null) {
                    // read viewModel.addNewGroup
                    viewModelAddNewGroup = viewModel.addNewGroup;
                    // read viewModel.itemView
                    viewModelItemView = viewModel.itemView;
                    // read viewModel.itemViewModels
                    viewModelItemViewModels = viewModel.itemViewModels;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            ViewBindingAdapter.clickCommand(this.mboundView2, viewModelAddNewGroup);
            // The adapter is rebuilt from the item view argument and the list for either bit; with
            // a null view model both are null.
            BindingRecyclerViewAdapters.setAdapter(this.objectList, 0, BindingCollectionAdapters.toItemViewArg(viewModelItemView), viewModelItemViewModels, null, null, null);
        }
        // the layout manager is only set on a full rebind
        if ((dirtyFlags & 0x2L) != 0) {

            // On the first bind the flags are -1, so 0x2 is set; a later setViewModel alone gives
            // 0x1 & 0x2 = 0, which keeps the existing layout manager.
            BindingRecyclerViewAdapters.setLayoutManager(this.objectList, LayoutManagers.linear());
        }
    }
}
