/*
 * Concrete binding for act_review that tracks one dependency, the ReviewViewModel, and wires its
 * back command to a click handler on the inner LinearLayout. Changes are kept in a 64-bit dirty
 * mask. setViewModel and whole-object change callbacks set bit 0x1, and invalidateAll sets 0x2.
 * executeBindings clears the mask under the lock and then reapplies the click command.
 * requestRebind schedules that pass, so several writes can fold into one update.
 */
package com.ralralio.qingpu.smarttools.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralralio.qingpu.smarttools.R;

public class ActReviewBindingImpl extends ActReviewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.glSurfaceView, 2);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public ActReviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a three-slot array, which the private constructor
        // then casts by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActReviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields: only the viewModel, in registration slot
        // 0.
        super(bindingComponent, root, 1
            , (android.opengl.GLSurfaceView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tag removes the binding marker so the view is not mapped again.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing; 0x2 alone is enough because executeBindings tests 0x3,
                // so the viewModel branch still runs.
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
        // 17 is the variable id of viewModel
        if (17 == variableId) {
            setViewModel((com.ralralio.qingpu.smarttools.v2.feature.activity.collectReview.ReviewViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ralralio.qingpu.smarttools.v2.feature.activity.collectReview.ReviewViewModel ViewModel) {
        // Registering in slot 0 routes the model's change callbacks to onFieldChange with
        // localFieldId 0; passing null drops the previous listener.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners on this binding that its viewModel variable changed, before the rebind
        // is scheduled.
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.ralralio.qingpu.smarttools.v2.feature.activity.collectReview.ReviewViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.ralralio.qingpu.smarttools.v2.feature.activity.collectReview.ReviewViewModel ViewModel, int fieldId) {
        // field id 0 means that all properties changed
        if (fieldId == 0) {
            synchronized(this) {
                    // Other property ids return false because the layout reads the model's back
                    // field directly instead of observing a bindable property.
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
            // Copying and then zeroing inside the lock means a change that arrives during the pass
            // sets fresh bits and gets its own pass instead of being erased.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        v2.command.ReplyCommand viewModelBack = null;
        com.ralralio.qingpu.smarttools.v2.feature.activity.collectReview.ReviewViewModel viewModel = mViewModel;

        // Example: after invalidateAll the mask is 0x2, and 0x2 & 0x3 is nonzero, so back is read;
        // with a null model viewModelBack stays null and the click command is cleared.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.back
                    viewModelBack = viewModel.back;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            v2.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView1, viewModelBack);
        }
    }
    /**
     * All bits start set, so hasPendingBindings reports true from creation until the first
     * executeBindings pass.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
