/*
 * Binds a CubittutorialViewModel to a list screen. A back view runs the back command when clicked.
 * The recycler view gets an adapter built from itemView and itemViewModels, and it gets a linear
 * layout manager on a full invalidation. Only the view model object itself is observed, in slot 0,
 * and its fields are read fresh on each pass. The fields are not registered on their own, so they
 * are re-read only after setViewModel, a whole-object change notice from the view model, or
 * invalidateAll.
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

import com.ralralio.qingpu.smarttools.v2.feature.activity.cubitTutorial.CubittutorialViewModel;

import java.util.List;

import v2.bindingadapter.common.BindingCollectionAdapters;
import v2.bindingadapter.common.BindingRecyclerViewAdapters;
import v2.bindingadapter.common.ItemView;
import v2.bindingadapter.common.LayoutManagers;
import v2.bindingadapter.view.ViewBindingAdapter;
import v2.command.ReplyCommand;

public class ActCubittutorialBindingImpl extends ActCubittutorialBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Every bound view is found by its binding tag, so no include or id-only tables are
        // needed.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): invalidate all
    flag mapping end*/

    public ActCubittutorialBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The bindings array holds index 0 for the root, 1 for llBack and 2 for rvList.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActCubittutorialBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One listener slot, 0, used for the view model.
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[1]
            , (RecyclerView) bindings[2]
        );
        this.llBack.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 both passes the 0x3 mask and triggers the layout-manager step.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // There are no included bindings, so only this binding's own bits count.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 17: variable id of viewModel
        if (17 == variableId) {
            setViewModel((CubittutorialViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CubittutorialViewModel ViewModel) {
        // Moves the slot 0 listener onto the new view model, or removes it when null is passed.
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
                return onChangeViewModel((CubittutorialViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(CubittutorialViewModel ViewModel, int fieldId) {
        // Only a whole-object change (field id 0) marks the view model dirty; other property ids
        // cause no rebind.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewModel.itemView
        ItemView viewModelItemView = null;
        // viewModel
        CubittutorialViewModel viewModel = mViewModel;
        // viewModel.itemViewModels
        List viewModelItemViewModels = null;
        // viewModel.back
        ReplyCommand viewModelBack = null;

        // 0x3 is view model or invalidate-all. With a null view model, all three values stay null
        // and are passed to the adapters as null.
        if ((dirtyFlags & 0x3L) != 0) {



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
            // The adapter call receives the item layout description wrapped by toItemViewArg and
            // the list of item view models. The remaining arguments are 0 and null.
            BindingRecyclerViewAdapters.setAdapter(this.rvList, 0, BindingCollectionAdapters.toItemViewArg(viewModelItemView), viewModelItemViewModels, null, null, null);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // The layout manager is set only on a full invalidation, so replacing the view model
            // keeps the existing manager.
            BindingRecyclerViewAdapters.setLayoutManager(this.rvList, LayoutManagers.linear());
        }
    }
}
