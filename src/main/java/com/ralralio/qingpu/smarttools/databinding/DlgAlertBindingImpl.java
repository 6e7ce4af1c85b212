/*
 * Binds the alert dialog layout to an AlertViewModel without reading the model. The constructor
 * maps four views from the inflated tree, passes the two id-mapped text views to the superclass
 * and keeps the two untagged layouts. Dirty state lives in mDirtyFlags: invalidateAll sets it,
 * hasPendingBindings reads it and executeBindings clears it. The view model is stored, but no view
 * is updated from it.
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
import com.v3.plott.ui.dialog.alert.AlertViewModel;

import library.view.BaseTextView;

public class DlgAlertBindingImpl extends DlgAlertBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array: tv_alert goes to slot 2 and sure to slot 3.
     * Slots 0 and 1 hold the RelativeLayout and the LinearLayout that the private constructor
     * casts.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_alert, 2);
        sViewsWithIds.put(R.id.sure, 3);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;

    /**
     * With every bit set, the binding counts as pending from the start. The constructor's
     * invalidateAll then narrows this to 0x2.
     */
    private long mDirtyFlags = -1L;


    public DlgAlertBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 4 sizes the bindings array to cover slots 0 through 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DlgAlertBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields are declared, so nothing is registered for change callbacks
        // here.
        super(bindingComponent, root, 0
            , (BaseTextView) bindings[3]
            , (BaseTextView) bindings[2]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // The tag is cleared once the view has been mapped, which leaves it free for other uses.
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit. It is the only bit this binding ever sets.
                mDirtyFlags = 0x2L;
        }
        // Schedules executeBindings to run later rather than running it now.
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
        // Returns true only for the viewModel id 17. Any other id leaves the binding unchanged and
        // returns false.
        boolean variableSet = true;
        // 17 is the id of the "viewModel" variable
        if (17 == variableId) {
            setViewModel((AlertViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable AlertViewModel ViewModel) {
        // Only stores the reference. No dirty bit is set and no rebind is requested.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view depends on the view model, so a binding pass only clears the dirty flags.
            mDirtyFlags = 0;
        }
    }
}
