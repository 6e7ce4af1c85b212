/*
 * Binds the dlg_deletepath dialog to a DeletepathViewModel. Setting the model registers it as
 * observed field 0, sets dirty bit 0x1 and requests a rebind. The later executeBindings pass reads
 * the model's cancel and sure commands and installs them as click handlers on the text views at
 * binding indexes 2 and 3. All four tagged views are held as private fields, since the superclass
 * exposes none. mDirtyFlags is the state shared by these steps, and it is read and written only
 * while holding this instance's lock.
 */
package com.ralralio.qingpu.smarttools.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralralio.qingpu.smarttools.BR;

import v2.bindingadapter.view.ViewBindingAdapter;
import v2.command.ReplyCommand;

@SuppressWarnings("unchecked")
public class DlgDeletepathBindingImpl extends DlgDeletepathBinding  {

    /**
     * Both stay null because no layout is included and no view is located by id. Binding tags find
     * every view.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    private final library.view.BaseTextView mboundView2;
    @NonNull
    private final library.view.BaseTextView mboundView3;

    public DlgDeletepathBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps four tagged views: two LinearLayouts at index 0 and 1, and two text views at index
        // 2 and 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DlgDeletepathBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass gets no views, and 1 is the number of observed fields, that is the view
        // model alone.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (library.view.BaseTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (library.view.BaseTextView) bindings[3];
        // Each stored view has its mapping tag removed.
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 so the first pass binds even when no view model has been supplied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, which is enough because 0x2 alone satisfies the 0x3
                // check in executeBindings.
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
        // 17 is the view model's variable id. Any other id is refused with false.
        if (17 == variableId) {
            setViewModel((com.ralralio.qingpu.smarttools.v2.feature.dialog.deletePath.DeletepathViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.ralralio.qingpu.smarttools.v2.feature.dialog.deletePath.DeletepathViewModel ViewModel) {
        // Re-points observation slot 0 at the new model, so that model's changes are delivered to
        // onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        // Example: the initial 0x2 becomes 0x3 here, and the following pass binds both commands of
        // the new model.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any localFieldId other than 0 has no registration and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.ralralio.qingpu.smarttools.v2.feature.dialog.deletePath.DeletepathViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.ralralio.qingpu.smarttools.v2.feature.dialog.deletePath.DeletepathViewModel ViewModel, int fieldId) {
        // A BR._all notification is the only one that dirties the model. Single-property
        // notifications return false and cause no rebind.
        if (fieldId == BR._all) {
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
        // The snapshot and reset happen under the lock, so bits set during the pass survive for
        // another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.ralralio.qingpu.smarttools.v2.feature.dialog.deletePath.DeletepathViewModel viewModel = mViewModel;
        ReplyCommand viewModelSure = null;
        ReplyCommand viewModelCancel = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves both commands null, and null is then passed to the adapter
                // for both buttons.
                if (viewModel != null) {
                    // read ViewModel.sure
                    viewModelSure = viewModel.sure;
                    // read ViewModel.cancel
                    viewModelCancel = viewModel.cancel;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Index 2 gets the cancel command and index 3 gets the sure command.
            ViewBindingAdapter.clickCommand(this.mboundView2, viewModelCancel);
            ViewBindingAdapter.clickCommand(this.mboundView3, viewModelSure);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
