/*
 * Binds the dlg_edit layout to an EditViewModel in both directions. bleName flows into the edit
 * text mboundView1 through setText. Edits flow back through an InverseBindingListener, which
 * setTextWatcher installs on invalidate-all passes. The done command is attached to mboundView2 as
 * its click handler. Listener slot 0 tracks bleName and slot 1 tracks the view model; their dirty
 * bits 0x1 and 0x2, plus invalidate-all 0x4, decide what executeBindings re-reads.
 */
package com.ralralio.qingpu.smarttools.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ralralio.qingpu.smarttools.v2.feature.dialog.ble.edit.EditViewModel;

import v2.bindingadapter.view.ViewBindingAdapter;
import v2.command.ReplyCommand;

public class DlgEditBindingImpl extends DlgEditBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Null because no view in this layout is referenced only by id.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final library.view.BaseEditText mboundView1;
    @NonNull
    private final library.view.BaseTextView mboundView2;
    // Inverse Binding Event Handlers
    private InverseBindingListener mboundView1androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the edited text back into ViewModel.bleName
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView1);
            // Reads mViewModel at the moment of the edit. With no view model, or with bleName
            // null, the typed text stays only in the view.
            EditViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ObservableField<java.lang.String> viewModelBleName = viewModel.bleName;
                if (viewModelBleName != null) {
                    // set() notifies with fieldId 0, so onChangeViewModelBleName marks bit 0x1 and
                    // a rebind follows. That rebind hands the same text back to
                    // TextViewBindingAdapter.setText, which skips unchanged text, so the edit does
                    // not loop.
                    viewModelBleName.set(callbackArg_0);
                }
            }
        }
    };

    public DlgEditBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots (0 to 2), one per view carrying a binding tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DlgEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two listener slots: 0 for bleName and 1 for the view model.
        super(bindingComponent, root, 2
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (library.view.BaseEditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (library.view.BaseTextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the only bit that installs the text watcher, so invalidateAll also
                // re-installs it.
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
     * 17 is the viewModel variable id; other ids return false.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (17 == variableId) {
            setViewModel((com.ralralio.qingpu.smarttools.v2.feature.dialog.ble.edit.EditViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Slot 1 follows the new view model. Bit 0x2 then makes the next pass re-read both bleName and
     * done.
     */
    public void setViewModel(@Nullable com.ralralio.qingpu.smarttools.v2.feature.dialog.ble.edit.EditViewModel ViewModel) {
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
                return onChangeViewModelBleName((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModel((com.ralralio.qingpu.smarttools.v2.feature.dialog.ble.edit.EditViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * set() on the field reports fieldId 0. Only that value marks bit 0x1; any other id is
     * ignored.
     */
    private boolean onChangeViewModelBleName(ObservableField<String> ViewModelBleName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.ralralio.qingpu.smarttools.v2.feature.dialog.ble.edit.EditViewModel ViewModel, int fieldId) {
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
        com.ralralio.qingpu.smarttools.v2.feature.dialog.ble.edit.EditViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelBleName = null;
        java.lang.String viewModelBleNameGet = null;
        ReplyCommand viewModelDone = null;

        // 0x7 covers all three bits, so bleName is re-read and its slot-0 listener is moved
        // whenever the field may have changed or been replaced. If the view model or bleName is
        // null, the listener is dropped and the text is set to null.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read ViewModel.bleName
                    viewModelBleName = viewModel.bleName;
                }
                updateRegistration(0, viewModelBleName);


                if (viewModelBleName != null) {
                    // read ViewModel.bleName.get()
                    viewModelBleNameGet = viewModelBleName.get();
                }
        }
        // 0x6 leaves out the bleName bit. An edit that only raises 0x1 therefore skips re-reading
        // and re-attaching done.
        if ((dirtyFlags & 0x6L) != 0) {

                if (viewModel != null) {
                    // read ViewModel.done
                    viewModelDone = viewModel.done;
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, viewModelBleNameGet);
        }
        // The listener object never changes, so the watcher is attached only on an invalidate-all
        // pass. That pass happens on construction and on later invalidateAll calls, not on every
        // text change.
        if ((dirtyFlags & 0x4L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.mboundView1, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
        }
        // done is attached to mboundView2 only when the view model is replaced or everything is
        // invalidated; a null view model passes a null command.
        if ((dirtyFlags & 0x6L) != 0) {

            ViewBindingAdapter.clickCommand(this.mboundView2, viewModelDone);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ViewModel.bleName
        flag 1 (0x2L): ViewModel
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
