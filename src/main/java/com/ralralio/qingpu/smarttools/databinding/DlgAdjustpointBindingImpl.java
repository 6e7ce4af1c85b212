/*
 * Shows the view model's content string in the single text view of the adjust-point dialog. Slot 0
 * listens to the content ObservableField and slot 1 to the view model. Bits 0x1, 0x2 and 0x4 (full
 * refresh) all fall in the one 0x7 mask, so any change makes executeBindings read content again,
 * re-register its listener and set the text.
 */
package com.ralralio.qingpu.smarttools.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ralralio.qingpu.smarttools.v2.feature.dialog.adjustPoint.AdjustpointViewModel;

import library.view.BaseTextView;

public class DlgAdjustpointBindingImpl extends DlgAdjustpointBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view has an id, so slot 0 is the root RelativeLayout and slot 1 is the text view,
        // both found by tag.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final BaseTextView mboundView1;

    public DlgAdjustpointBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private DlgAdjustpointBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 matches listener slots 0 for content and 1 for the view model.
        super(bindingComponent, root, 2
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (BaseTextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone lies inside the 0x7 mask, which is enough for the first pass to set
                // the text.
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
        // 17 is the only variable id accepted. Other ids return false.
        if (17 == variableId) {
            setViewModel((AdjustpointViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable AdjustpointViewModel ViewModel) {
        // Slot 1 listens to the view model. A new or null value drops the listener from the
        // previous one.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelContent((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModel((AdjustpointViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * content.set reports field id 0, which sets 0x1. Other ids are ignored.
     */
    private boolean onChangeViewModelContent(ObservableField<String> ViewModelContent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Only a whole-object notify on the view model marks bit 0x2.
     */
    private boolean onChangeViewModel(AdjustpointViewModel ViewModel, int fieldId) {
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
        String viewModelContentGet = null;
        AdjustpointViewModel viewModel = mViewModel;
        ObservableField<String> viewModelContent = null;

        // Example: content.set fires slot 0 and sets 0x1. Then 0x1 & 0x7 is nonzero, so content is
        // read and the text view updated. A new view model (0x2) takes the same path.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.content
                    viewModelContent = viewModel.content;
                }
                // Re-registering on every pass follows a content field that the view model has
                // replaced. If the field is null, the listener is dropped.
                updateRegistration(0, viewModelContent);


                if (viewModelContent != null) {
                    // read viewModel.content.get()
                    viewModelContentGet = viewModelContent.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // If the view model or content is null, null text is passed.
            TextViewBindingAdapter.setText(this.mboundView1, viewModelContentGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.content
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
