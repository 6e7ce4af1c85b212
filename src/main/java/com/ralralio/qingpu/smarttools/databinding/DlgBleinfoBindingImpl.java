/*
 * Fills the BLE info dialog's RecyclerView from a BleinfoViewModel. Setting the view model
 * registers it in local slot 0, sets dirty bit 0x1 and requests a rebind; a whole-object change
 * reported through onFieldChange sets the same bit. executeBindings takes and clears the flags
 * under the lock, then applies two groups. Bit 0x2, set only by invalidateAll, sizes the root to
 * half the screen height and gives the list a linear layout manager. Either bit rereads itemView
 * and itemViewModels and installs the adapter.
 */
package com.ralralio.qingpu.smarttools.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralralio.qingpu.smarttools.v2.feature.dialog.bleInfo.BleinfoViewModel;

import java.util.List;

import v2.bindingadapter.common.BindingCollectionAdapters;
import v2.bindingadapter.common.BindingRecyclerViewAdapters;
import v2.bindingadapter.common.ItemView;
import v2.bindingadapter.common.LayoutManagers;
import v2.bindingadapter.layout.ViewBindingAdapter;
import v2.utils.DeviceUtil;

public class DlgBleinfoBindingImpl extends DlgBleinfoBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No id lookups are needed, because both bound views come from slots 0 and 1.
     */
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout mboundView0;

    private long mDirtyFlags = -1L;


    public DlgBleinfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private DlgBleinfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable local field is declared: slot 0, which holds the view model itself.
        super(bindingComponent, root, 1
            , (RecyclerView) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit, and it alone triggers the height and
                // layout-manager setup in executeBindings.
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
        // 17 is the id of the "viewModel" variable
        if (17 == variableId) {
            setViewModel((BleinfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable BleinfoViewModel ViewModel) {
        // Moves the slot-0 observer to the new view model, so change events from a previous one no
        // longer reach onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 marks the view model as changed, so the next pass rereads its item lists.
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners on this binding that property 17, the viewModel variable, has changed.
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only slot ever registered, so any other id is ignored and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((BleinfoViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(BleinfoViewModel ViewModel, int fieldId) {
        // 0 means that all properties changed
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
        synchronized(this) {
            // Copying and clearing the flags under the lock means a change during this pass leaves
            // fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BleinfoViewModel viewModel = mViewModel;
        ItemView itemViewModelViewModelItemView = null;
        List viewModelItemViewModels = null;

        // 0x3 tests either bit. For example, flags of 0x1 after setViewModel skip the sizing block
        // but still refresh the adapter.
        if ((dirtyFlags & 0x3L) != 0) {



                // If the view model is null, both values stay null and are passed as null to the
                // adapter setup.
                if (viewModel != null) {
                    // read viewModel.itemView
                    itemViewModelViewModelItemView = viewModel.itemView;
                    // read viewModel.itemViewModels
                    viewModelItemViewModels = viewModel.itemViewModels;
                }
        }
        if ((dirtyFlags & 0x2L) != 0) {

                // The height is read from DeviceUtil on each pass that has bit 0x2 set.
                ViewBindingAdapter.setLayoutHeight(this.mboundView0, DeviceUtil.getHalfScreenH());
                BindingRecyclerViewAdapters.setLayoutManager(this.recyclerView, LayoutManagers.linear());
        }
        if ((dirtyFlags & 0x3L) != 0) {

                // When both bits are set, this runs after the layout manager is installed, because
                // the sizing block comes first.
                BindingRecyclerViewAdapters.setAdapter(this.recyclerView, 0, BindingCollectionAdapters.toItemViewArg(itemViewModelViewModelItemView), viewModelItemViewModels, null, null, null);
        }
    }
}
