/*
 * Connects the create-path dialog views to a CreatepathViewModel. The rlList RecyclerView gets a
 * linear layout manager once, and an adapter built from the model's itemView and itemViewModels.
 * mDirtyFlags uses two bits: 0x1 when the model is set or reports a whole-model change, and 0x2
 * for full invalidation. executeBindings takes and clears them under the lock and runs only the
 * steps whose masks match.
 */
package com.ralralio.qingpu.smarttools.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.createPath.CreatepathViewModel;

import java.util.List;

import v2.bindingadapter.common.BindingCollectionAdapters;
import v2.bindingadapter.common.BindingRecyclerViewAdapters;
import v2.bindingadapter.common.ItemView;
import v2.bindingadapter.common.LayoutManagers;

public class DlgCreatepathBindingImpl extends DlgCreatepathBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The top text view is located by its id into slot 2; the constructor's casts read slots 0
        // and 1 for the other two views.
        sViewsWithIds.put(R.id.rl_Path_Top, 2);
    }
    private long mDirtyFlags = -1L;

    public DlgCreatepathBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the slot count, matching indexes 0 to 2 read in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DlgCreatepathBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot: the view model itself at slot 0.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (library.view.BaseTextView) bindings[2]
            );
        this.llRoot.setTag(null);
        this.rlList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x2 is set, but both masks in executeBindings include it, so the first pass
                // installs the layout manager and the adapter.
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
        // 17 is the viewModel variable id; other ids return false without storing anything.
        if (17 == variableId) {
            setViewModel((com.ralralio.qingpu.smarttools.v2.feature.dialog.createPath.CreatepathViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CreatepathViewModel ViewModel) {
        // Moves the slot-0 listener to the new model first, so a later whole-model change on it
        // reaches onChangeViewModel.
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
                return onChangeViewModel((com.ralralio.qingpu.smarttools.v2.feature.dialog.createPath.CreatepathViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(CreatepathViewModel ViewModel, int fieldId) {
        // Only fieldId 0 sets 0x1; other property ids are ignored and return false.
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
            // Locked snapshot and clear, so a change made during the pass schedules another one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ItemView viewModelItemView = null;
        List viewModelItemViewModels = null;
        com.ralralio.qingpu.smarttools.v2.feature.dialog.createPath.CreatepathViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model, itemView and the list stay null and are still handed to the
                // adapter step below.
                if (viewModel != null) {
                    // read viewModel.itemView
                    viewModelItemView = viewModel.itemView;
                    // read viewModel.itemViewModels
                    viewModelItemViewModels = viewModel.itemViewModels;
                }
        }
        // Only full invalidation (0x2) sets the layout manager, so swapping the model does not
        // replace it.
        if ((dirtyFlags & 0x2L) != 0) {

            BindingRecyclerViewAdapters.setLayoutManager(this.rlList, LayoutManagers.linear());
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Reads the fields as they are at pass time. A reassignment of itemViewModels that
            // does not notify the model's observers sets no dirty bit, so it is not shown until
            // the next pass.
            BindingRecyclerViewAdapters.setAdapter(this.rlList, 0, BindingCollectionAdapters.toItemViewArg(viewModelItemView), viewModelItemViewModels
                        , null, null, null);
        }
    }
}
