/*
 * Connects a dlg_loading view tree to the DlgLoadingBinding fields, taking the root RelativeLayout
 * by its slot index and the ProgressBar by its id. The LoadingViewModel variable is stored by
 * setViewModel without observer registration, dirty bits or a rebind request. executeBindings
 * writes nothing to the views and only clears the pending flags, so hasPendingBindings turns false
 * after each pass.
 */
package com.ralralio.qingpu.smarttools.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.loading.LoadingViewModel;

public class DlgLoadingBindingImpl extends DlgLoadingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps R.id.pro_pro to slot 1, so mapBindings finds the progress bar by its id and puts it
        // in bindings[1].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pro_pro, 1);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = -1;
    public DlgLoadingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 2 slots: 0 for the root layout and 1 for the progress bar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private DlgLoadingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is cast to ProgressBar and passed to the base constructor, which stores it as
        // proPro.
        super(bindingComponent, root, 1
            , (android.widget.ProgressBar) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // After this, hasPendingBindings stays true until executeBindings clears the
                // flags.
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
        // Only id 17 is accepted; any other id returns false, and an object of the wrong type
        // fails the cast with ClassCastException.
        if (17 == variableId) {
            setViewModel((LoadingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable LoadingViewModel ViewModel) {
        // Unlike the keypad binding, this only stores the reference: it registers no observer,
        // sets no dirty bit and requests no rebind.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // This is reached only for an observable registered in slot 0, where field id 0 sets bit
        // 0x1 and hasPendingBindings turns true until the next executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((LoadingViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(LoadingViewModel ViewModel, int fieldId) {
        switch (fieldId) {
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
        // nothing is bound in this layout; only the pending flags are cleared
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
