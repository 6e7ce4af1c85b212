/*
 * Binds a sub-area item to a SubAreaItemViewModel. Its single text view shows
 * data.get().getValueStr() and is also the click target that runs addAction. setViewModel and the
 * observable callbacks only set bits in mDirtyFlags and request a rebind; executeBindings then
 * takes and clears those bits under the lock and updates what changed. The view model is watched
 * on local field 0 and its data field on local field 1, and data is re-registered on every pass so
 * a replaced field is the one observed.
 */
package com.ralralio.qingpu.smarttools.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralralio.qingpu.smarttools.BR;

public class ItemSubAreaBindingImpl extends ItemSubAreaBinding  {

    /**
     * No included layouts or id-only views are mapped, so mapBindings finds the two views by
     * binding tag alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final library.view.BaseTextView mboundView1;

    /**
     * mapBindings collects the 2 tagged views: index 0 is the FrameLayout root and index 1 is the
     * text view.
     */
    public ItemSubAreaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemSubAreaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observable slots: 0 for the view model and 1 for its data field.
        super(bindingComponent, root, 2
        );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (library.view.BaseTextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Sets only 0x4, which both masks (0x5 and 0x7) include, so the first pass sets both the
        // click and the text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only id 17 is accepted. Other ids return false so the caller sees the variable was not
        // set here.
        if (17 == variableId) {
            setViewModel((com.ralralio.qingpu.smarttools.v2.feature.dialog.action.SubAreaItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.ralralio.qingpu.smarttools.v2.feature.dialog.action.SubAreaItemViewModel ViewModel) {
        // Registering the new view model on slot 0 first lets its whole-object notifications reach
        // onChangeViewModel.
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
                return onChangeViewModel((com.ralralio.qingpu.smarttools.v2.feature.dialog.action.SubAreaItemViewModel) object, fieldId);
            case 1 :
                return onChangeViewModelData((androidx.databinding.ObservableField<com.ralralio.qingpu.smarttools.v2.feature.dialog.action.ActionData>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.ralralio.qingpu.smarttools.v2.feature.dialog.action.SubAreaItemViewModel ViewModel, int fieldId) {
        // Only BR._all counts. Notifications for a single property id return false and trigger no
        // rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelData(androidx.databinding.ObservableField<com.ralralio.qingpu.smarttools.v2.feature.dialog.action.ActionData> ViewModelData, int fieldId) {
        if (fieldId == BR._all) {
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
            // Taking and clearing the flags inside the lock keeps any bits set during this pass
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelDataGetValueStr = null;
        com.ralralio.qingpu.smarttools.v2.feature.dialog.action.SubAreaItemViewModel viewModel = mViewModel;
        com.ralralio.qingpu.smarttools.v2.feature.dialog.action.ActionData viewModelDataGet = null;
        androidx.databinding.ObservableField<com.ralralio.qingpu.smarttools.v2.feature.dialog.action.ActionData> viewModelData = null;
        v2.command.ReplyCommand viewModelAddAction = null;

        if ((dirtyFlags & 0x7L) != 0) {

                // addAction is read only for 0x1 or 0x4. A data-only change (0x2) leaves it null,
                // which does no harm because the click write below uses the same 0x5 mask and is
                // skipped.
                if ((dirtyFlags & 0x5L) != 0 && viewModel != null) {
                    // read viewModel.addAction
                    viewModelAddAction = viewModel.addAction;
                }
                // Data is reread for any bit, so the text is rebuilt even when only the view model
                // changed. For example, a new view model sets 0x1, 0x1 & 0x7 is 1, and the value
                // string is fetched again.
                if (viewModel != null) {
                    // read viewModel.data
                    viewModelData = viewModel.data;
                }
                updateRegistration(1, viewModelData);

                if (viewModelData != null) {
                    // read viewModel.data.get()
                    viewModelDataGet = viewModelData.get();
                }

                // If the view model, the data field or the ActionData is null, the text is set to
                // null.
                if (viewModelDataGet != null) {
                    // read viewModel.data.get().getValueStr()
                    viewModelDataGetValueStr = viewModelDataGet.getValueStr();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The same view receives both the click command and the text.
            v2.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView1, viewModelAddAction);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelDataGetValueStr);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.data
        flag 2 (0x4L): null
    flag mapping end*/
}
