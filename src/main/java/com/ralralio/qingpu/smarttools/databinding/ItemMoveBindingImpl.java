/*
 * Fills the item_move row from a MoveItemViewModel: the name of the data field's ProjectModel goes
 * into the text view, and the move command becomes the click action of the frame layout. Changes
 * to the view model or its data field only set dirty bits under the lock and request a rebind.
 * executeBindings then takes and clears the bits and applies them. Bit 0 means a new view model,
 * bit 1 a data change and bit 2 a full refresh.
 */
package com.ralralio.qingpu.smarttools.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemMoveBindingImpl extends ItemMoveBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * The index suffixes match the bindings array, so mboundView1 is bindings[1], the text view
     * that shows the name.
     */
    @NonNull
    private final library.view.BaseTextView mboundView1;
    @NonNull
    private final android.widget.FrameLayout mboundView2;

    public ItemMoveBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are three binding slots, one per view index from 0 to 2; the private constructor's
        // 2 is the observable slot count, with the view model in slot 0 and its data field in slot
        // 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemMoveBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (library.view.BaseTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Replaces the all-ones field initializer with the full-refresh bit 0x4, which both masks
        // in executeBindings include.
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

    /**
     * Only id 17 is accepted; any other id returns false and leaves the binding unchanged.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 17: id of the "viewModel" binding variable
        if (17 == variableId) {
            setViewModel((com.ralralio.qingpu.smarttools.v2.feature.dialog.makeGroup.MoveItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.ralralio.qingpu.smarttools.v2.feature.dialog.makeGroup.MoveItemViewModel ViewModel) {
        // Slot 0 watches the view model; passing null drops the old listener, and the next pass
        // then binds null text and a null click command.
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
                return onChangeViewModel((com.ralralio.qingpu.smarttools.v2.feature.dialog.makeGroup.MoveItemViewModel) object, fieldId);
            case 1 :
                return onChangeViewModelData((androidx.databinding.ObservableField<library.model.ProjectModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.ralralio.qingpu.smarttools.v2.feature.dialog.makeGroup.MoveItemViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelData(androidx.databinding.ObservableField<library.model.ProjectModel> ViewModelData, int fieldId) {
        // An ObservableField reports set() with fieldId 0; other ids are ignored and return false,
        // so no rebind is scheduled.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ralralio.qingpu.smarttools.v2.feature.dialog.makeGroup.MoveItemViewModel viewModel = mViewModel;
        v2.command.ReplyCommand viewModelMove = null;
        java.lang.String viewModelDataGetName = null;
        androidx.databinding.ObservableField<library.model.ProjectModel> viewModelData = null;
        library.model.ProjectModel viewModelDataGet = null;

        // All reads run whenever any bit is set, so even a data-only change re-reads move and
        // re-registers slot 1 on the current data field.
        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.move
                    viewModelMove = viewModel.move;
                    // read viewModel.data
                    viewModelData = viewModel.data;
                }
                updateRegistration(1, viewModelData);


                if (viewModelData != null) {
                    // read viewModel.data.get()
                    viewModelDataGet = viewModelData.get();
                }


                // A null ProjectModel or a null view model gives null text instead of a crash.
                if (viewModelDataGet != null) {
                    // read viewModel.data.get().getName()
                    viewModelDataGetName = viewModelDataGet.getName();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {
            // Example: a data change sets 0x2, and 0x2 & 0x5 is 0, so only the name text is
            // refreshed; 0x1 or 0x4 match and rebind the click.
            v2.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView2, viewModelMove);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelDataGetName);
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
