/*
 * Connects the dlg_calculation_name1 layout to a CalculationNameViewModel without binding any view
 * to it. The constructor receives four mapped views, passes done, etSaveName and llRoot to the
 * superclass using the id slots in sViewsWithIds, and keeps the RelativeLayout at slot 0.
 * invalidateAll sets the dirty flags, setViewModel only stores the reference, and executeBindings
 * clears the flags and updates nothing.
 */
package com.ralralio.qingpu.smarttools.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.addCalculationName.CalculationNameViewModel;

import library.view.BaseEditText;
import library.view.BaseTextView;

public class DlgCalculationName1BindingImpl extends DlgCalculationName1Binding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps ll_root to slot 1, et_save_name to slot 2 and done to slot 3. The private constructor
     * casts each slot to the matching field type.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_root, 1);
        sViewsWithIds.put(R.id.et_save_name, 2);
        sViewsWithIds.put(R.id.done, 3);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    /**
     * With every bit set, a pass is pending immediately after construction.
     */
    private long mDirtyFlags = -1L;


    public DlgCalculationName1BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 4 covers slots 0 through 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DlgCalculationName1BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot is declared for a view-model observer.
        super(bindingComponent, root, 1
            , (BaseTextView) bindings[3]
            , (BaseEditText) bindings[2]
            , (LinearLayout) bindings[1]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidate bit. 0x1 is the bit that onChangeViewModel sets.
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
            setViewModel((CalculationNameViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CalculationNameViewModel ViewModel) {
        // Stores the reference only. No observer is registered and no rebind is requested.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is handled, and any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((CalculationNameViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(CalculationNameViewModel ViewModel, int fieldId) {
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
        // Clears every dirty bit. No view reads the view model, so there is nothing else to apply.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
