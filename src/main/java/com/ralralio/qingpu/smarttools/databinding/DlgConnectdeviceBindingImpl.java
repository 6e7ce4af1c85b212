/*
 * Concrete binding for dlg_connectdevice that pushes a ConnectdeviceViewModel's commands, item
 * list and refresh state into the dialog's views. A three-bit dirty mask records what changed: 0x1
 * for the model's refresh ObservableBoolean, 0x2 for the model itself and 0x4 for the one-time
 * layout setup. setViewModel and the observable callbacks set bits and request a rebind.
 * executeBindings then takes and clears the mask under the lock and updates only the views those
 * bits affect. The refresh flag is registered again on every pass, so swapping models moves the
 * listener to the new model's flag.
 */
package com.ralralio.qingpu.smarttools.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DlgConnectdeviceBindingImpl extends DlgConnectdeviceBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * This SwipeRefreshLayout has no public field; it receives the refresh command and the refresh
     * state.
     */
    @NonNull
    private final androidx.swiperefreshlayout.widget.SwipeRefreshLayout mboundView1;

    public DlgConnectdeviceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings scans root and fills a 4-slot array from the views' binding tags, because
        // sViewsWithIds is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DlgConnectdeviceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2: slot 0 observes viewModel.refresh and slot 1 observes the model.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        // Once matched, the binding tags are cleared; setRootTag then links the root to this
        // binding so that a later bind call finds it.
        this.ivComplete.setTag(null);
        this.llRoot.setTag(null);
        this.mboundView1 = (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Schedules the first pass, which applies the one-time setup and reads whatever model is
        // present.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the mask rather than ORing into it; 0x4 also passes the 0x6 and 0x7
                // tests, so a full invalidate reapplies every binding.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pending pass, including the all-ones initial value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 17 is the id that setViewModel also passes to notifyPropertyChanged; every other id
        // leaves state unchanged and returns false.
        if (17 == variableId) {
            setViewModel((com.ralralio.qingpu.smarttools.v2.feature.dialog.connectDevice.ConnectdeviceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.ralralio.qingpu.smarttools.v2.feature.dialog.connectDevice.ConnectdeviceViewModel ViewModel) {
        // Registering slot 1 before the field is stored sends the model's later change events to
        // onChangeViewModel.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Observers of this binding hear of the new model before the rebind is scheduled.
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers match the updateRegistration calls: slot 0 is registered in
        // executeBindings and slot 1 in setViewModel.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelRefresh((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModel((com.ralralio.qingpu.smarttools.v2.feature.dialog.connectDevice.ConnectdeviceViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelRefresh(androidx.databinding.ObservableBoolean ViewModelRefresh, int fieldId) {
        // Only fieldId 0, a whole-object change such as ObservableBoolean.set reports, marks bit
        // 0x1; any other id returns false and triggers no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.ralralio.qingpu.smarttools.v2.feature.dialog.connectDevice.ConnectdeviceViewModel ViewModel, int fieldId) {
        // Only a whole-object notification from the model marks bit 0x2; property-specific ids are
        // ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the mask under the lock means changes that arrive during this
            // pass set fresh bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelRefreshGet = false;
        v2.command.ReplyCommand viewModelOnRefreshCommand = null;
        com.ralralio.qingpu.smarttools.v2.feature.dialog.connectDevice.ConnectdeviceViewModel viewModel = mViewModel;
        java.util.List viewModelItemViewModelsListRecyclerListBinding = null;
        v2.command.ReplyCommand viewModelDismiss = null;
        v2.bindingadapter.common.ItemView viewModelItemViewValueRecyclerListBinding = null;
        androidx.databinding.ObservableBoolean viewModelRefresh = null;

        if ((dirtyFlags & 0x7L) != 0) {

                // The commands and list are read again only when bit 0x2 or 0x4 is set; a
                // refresh-only change (0x1) leaves them null, and the 0x6 block below is skipped
                // too.
                if ((dirtyFlags & 0x6L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.itemViewModels
                        viewModelItemViewModelsListRecyclerListBinding = viewModel.itemViewModels;
                        // read viewModel.dismiss
                        viewModelDismiss = viewModel.dismiss;
                        // read viewModel.onRefreshCommand
                        viewModelOnRefreshCommand = viewModel.onRefreshCommand;
                        // read viewModel.itemView
                        viewModelItemViewValueRecyclerListBinding = viewModel.itemView;
                    }
                }

                if (viewModel != null) {
                    // read viewModel.refresh
                    viewModelRefresh = viewModel.refresh;
                }
                // Runs on every pass; with a null model it registers null, which drops the
                // listener on the previous flag.
                updateRegistration(0, viewModelRefresh);

                if (viewModelRefresh != null) {
                    // read viewModel.refresh.get()
                    viewModelRefreshGet = viewModelRefresh.get();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            v2.bindingadapter.view.ViewBindingAdapter.clickCommand(this.ivComplete, viewModelDismiss);
            v2.bindingadapter.swiperefresh.ViewBindingAdapter.onRefreshCommand(this.mboundView1, viewModelOnRefreshCommand);
            // Builds the list adapter from the model's itemView and itemViewModels; with no model
            // both are passed as null.
            v2.bindingadapter.common.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, 0, v2.bindingadapter.common.BindingCollectionAdapters.toItemViewArg(viewModelItemViewValueRecyclerListBinding), viewModelItemViewModelsListRecyclerListBinding, null, null, null);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // One-time setup: the root's height comes from DeviceUtil.getHalfScreenH and the list
            // gets a linear layout manager.
            v2.bindingadapter.layout.ViewBindingAdapter.setLayoutHeight(this.llRoot, v2.utils.DeviceUtil.getHalfScreenH());
            v2.bindingadapter.common.BindingRecyclerViewAdapters.setLayoutManager(this.recyclerView, v2.bindingadapter.common.LayoutManagers.linear());
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Runs for any dirty bit; when there is no model or no flag, viewModelRefreshGet stays
            // false and the refresh indicator is turned off.
            v2.bindingadapter.swiperefresh.ViewBindingAdapter.setRefresh(this.mboundView1, viewModelRefreshGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.refresh
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
