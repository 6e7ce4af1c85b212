/*
 * Fills the path/object dialog's RecyclerView list from the view model. It installs a linear
 * layout manager on a full rebind, and it sets an adapter built from the model's itemView and
 * itemViewModels whenever the model is set, reports a change, or a full rebind runs. setViewModel
 * and onChangeViewModel set bit 0x1 and invalidateAll sets bit 0x2. executeBindings consumes both
 * bits under the object lock and decides from them which of the two steps to run.
 */
package com.ralralio.qingpu.smarttools.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class DlgNewEstimatorPathObjectBindingImpl extends DlgNewEstimatorPathObjectBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No view is looked up by id, so both slots come from binding tags.
        sViewsWithIds = null;
    }
    private long mDirtyFlags = 0xffffffffffffffffL;

    public DlgNewEstimatorPathObjectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: index 0 is the root LinearLayout llList and index 1 is the RecyclerView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private DlgNewEstimatorPathObjectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed slot, 0, used for the view model.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            );
        this.list.setTag(null);
        this.llList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit that installs the layout manager, so this is the call that
                // makes the next pass set it again.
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
        // 17 is the accepted view-model variable id, and other ids return false without touching
        // state.
        if (17 == variableId) {
            setViewModel((com.ralralio.qingpu.smarttools.v2.feature.dialog.newEstimator.EstimatorViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ralralio.qingpu.smarttools.v2.feature.dialog.newEstimator.EstimatorViewModel ViewModel) {
        // Registering in slot 0 routes the model's change notifications to onFieldChange.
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
                return onChangeViewModel((com.ralralio.qingpu.smarttools.v2.feature.dialog.newEstimator.EstimatorViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.ralralio.qingpu.smarttools.v2.feature.dialog.newEstimator.EstimatorViewModel ViewModel, int fieldId) {
        // Only field id 0 marks the model dirty, and other field ids are ignored.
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
        // Copying and clearing under the lock keeps changes made during the pass for the next
        // rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        v2.bindingadapter.common.ItemView viewModelItemView = null;
        java.util.List viewModelItemViewModels = null;
        com.ralralio.qingpu.smarttools.v2.feature.dialog.newEstimator.EstimatorViewModel viewModel = mViewModel;
        // The model is read on either bit so the adapter always receives its current list. A null
        // model leaves both the item view and the list null.
        if ((dirtyFlags & 0x3L) != 0) {

                if (viewModel != null) {
                    // read viewModel.itemView
                    viewModelItemView = viewModel.itemView;
                    // read viewModel.itemViewModels
                    viewModelItemViewModels = viewModel.itemViewModels;
                }
        }
        // Only the full-rebind bit sets the layout manager, so a plain model change (0x1) reuses
        // the existing one.
        if ((dirtyFlags & 0x2L) != 0) {
            v2.bindingadapter.common.BindingRecyclerViewAdapters.setLayoutManager(this.list, v2.bindingadapter.common.LayoutManagers.linear());
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // This comes after the layout-manager step in the same pass, so on the first bind the
            // list has its manager before it gets its adapter.
            v2.bindingadapter.common.BindingRecyclerViewAdapters.setAdapter(this.list, 0, v2.bindingadapter.common.BindingCollectionAdapters.toItemViewArg(viewModelItemView), viewModelItemViewModels, null, null, null);
        }
    }
}
