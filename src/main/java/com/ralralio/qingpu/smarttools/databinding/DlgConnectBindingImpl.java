/*
 * Drives the dlg_connect views from a ConnectVM. setViewModel sets flag 0x2, the refresh LiveData
 * is registered as observable slot 0 and sets 0x1 when its value changes, and invalidateAll sets
 * 0x4. executeBindings uses these bits to choose its work. The one-time layout setup (the root
 * height and the list's layout manager) runs only for 0x4, the refresh command is re-applied for
 * 0x2 or 0x4, and the refreshing state for any bit. The flags are shared between the callbacks and
 * executeBindings and are accessed under the object's lock.
 */
package com.ralralio.qingpu.smarttools.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralralio.qingpu.smarttools.R;

import v2.utils.DeviceUtil;

public class DlgConnectBindingImpl extends DlgConnectBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the completion image is found by id, at slot 4; slots 0 to 3 are found by tags in
        // the layout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_complete, 4);
    }

    public DlgConnectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the close container as the top view at 0, then the root layout, refresh
        // layout and list at 1 to 3, and the image at 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DlgConnectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, slot 0, reserved for the refresh LiveData.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            );
        this.llRoot.setTag(null);
        this.recyclerView.setTag(null);
        this.refresh.setTag(null);
        // Clears the tags used to locate these four views; the image was found by id, so it has no
        // tag to clear.
        this.rlClose.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is full invalidation and passes every mask in executeBindings, including the
                // setup block that runs for 0x4 alone.
                mDirtyFlags = 0x4L;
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
        // 17: view model variable id
        if (17 == variableId) {
            setViewModel((com.v3.plott.ui.dialog.connect.ConnectVM) variable);
        }
        else {
            // Any id other than 17 returns false to show the variable does not belong to this
            // binding.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.v3.plott.ui.dialog.connect.ConnectVM ViewModel) {
        // The model itself is not registered as observable here; only its refresh LiveData is
        // observed, and that happens during executeBindings.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field; other slot numbers are not handled.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelRefresh((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelRefresh(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelRefresh, int fieldId) {
        // A LiveData value change arrives with field id 0 and sets 0x1, which re-reads and
        // re-applies only the refreshing state.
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
        // The flags are copied and cleared under the lock, so a change during this pass sets them
        // again and schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelRefreshGetValue = null;
        com.v3.plott.ui.dialog.connect.ConnectVM viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelRefresh = null;
        v2.command.ReplyCommand viewModelOnRefreshCommand = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.refresh
                    viewModelRefresh = viewModel.getRefresh();
                }
                // Re-registering on every pass moves the observer to whatever LiveData the current
                // model returns, or drops it when the model is null.
                updateLiveDataRegistration(0, viewModelRefresh);


                if (viewModelRefresh != null) {
                    // read viewModel.refresh.getValue()
                    viewModelRefreshGetValue = viewModelRefresh.getValue();
                }
            // The command is read only for 0x2 or 0x4. With dirtyFlags 0x1, 0x1 & 0x6 = 0, so the
            // local stays null, but it is also not applied below.
            if ((dirtyFlags & 0x6L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.onRefreshCommand
                        viewModelOnRefreshCommand = viewModel.getOnRefreshCommand();
                    }
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Applied only on full invalidation: the root height comes from
            // DeviceUtil.getHalfScreenH() and the list gets a linear layout manager, so a new
            // model does not redo this setup.
            v2.bindingadapter.layout.ViewBindingAdapter.setLayoutHeight(this.llRoot, DeviceUtil.getHalfScreenH());
            v2.bindingadapter.common.BindingRecyclerViewAdapters.setLayoutManager(this.recyclerView, v2.bindingadapter.common.LayoutManagers.linear());
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Same 0x6 mask as the read above, so a null command is applied only when the model is
            // null or has no command.
            v2.bindingadapter.swiperefresh.ViewBindingAdapter.onRefreshCommand(this.refresh, viewModelOnRefreshCommand);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Runs for any dirty bit; a null model or a null LiveData value passes null as the
            // refreshing state.
            v2.bindingadapter.swiperefresh.ViewBindingAdapter.setRefresh(this.refresh, viewModelRefreshGetValue);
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
