/*
 * Concrete binding for dlg_create_project that only finds views and binds no data. sViewsWithIds
 * maps four ids to slots 1 to 4, and slot 0 holds the tagged contentLayout root. The single dirty
 * bit is set by invalidateAll and cleared by executeBindings, which changes no view.
 */
package com.ralralio.qingpu.smarttools.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralralio.qingpu.smarttools.R;

public class DlgCreateProjectBindingImpl extends DlgCreateProjectBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each slot here must match the index the private constructor casts; for example,
        // R.id.btn_ok maps to slot 4, which is passed as btnOk.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_project_title, 1);
        sViewsWithIds.put(R.id.tv_project_info, 2);
        sViewsWithIds.put(R.id.et_project_name, 3);
        sViewsWithIds.put(R.id.btn_ok, 4);
    }

    public DlgCreateProjectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 5 covers the root in slot 0 plus the four views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DlgCreateProjectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (library.view.BaseButton) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            , (library.view.BaseEditText) bindings[3]
            , (library.view.BaseTextView) bindings[2]
            , (library.view.BaseTextView) bindings[1]
            );
        // Only contentLayout was matched through its binding tag, so only that tag is cleared.
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag; it keeps hasPendingBindings true until the next pass.
                mDirtyFlags = 0x1L;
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
            // No variable is stored, and the method returns true for any id.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No object is registered, so field changes cause no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // A rebind only clears the mask; there is nothing to push into views.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
