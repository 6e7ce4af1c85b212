/*
 * Binds the save-name dialog in both directions. The model's saveName field fills the edit text,
 * edits flow back into that field, and the view at index 2 runs the model's sure command on click.
 * Three dirty bits drive executeBindings: 0x1 when the model is set or changes as a whole, 0x2
 * when the observed saveName field changes, and 0x4 for a full rebind. The model is observed in
 * slot 0 and its saveName field in slot 1. executeBindings re-registers slot 1 each time it reads
 * the model, so replacing the model moves the observation to the new model's field.
 */
package com.ralralio.qingpu.smarttools.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ralralio.qingpu.smarttools.BR;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.saveVolume.SaveVolumeViewModel;

import library.view.BaseEditText;
import library.view.BaseTextView;

import v2.bindingadapter.view.ViewBindingAdapter;
import v2.command.ReplyCommand;

public class DlgSaveVolumeNameBindingImpl extends DlgSaveVolumeNameBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final BaseTextView mboundView2;
    // Inverse Binding Event Handlers
    private InverseBindingListener etSaveNameandroidTextAttrChanged = new InverseBindingListener() {
        // Runs on text changes through the watcher that executeBindings installs. It copies the
        // edit text into viewModel.saveName, and does nothing if the model or its field is null.
        @Override
        public void onChange() {
            // Inverse of viewModel.saveName.get()
            //         is viewModel.saveName.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(etSaveName);
            // localize variables for thread safety
            // viewModel
            SaveVolumeViewModel viewModel = mViewModel;
            // viewModel.saveName
            ObservableField<java.lang.String> viewModelSaveName = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.saveName != null
            boolean viewModelSaveNameJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelSaveName = viewModel.saveName;

                viewModelSaveNameJavaLangObjectNull = (viewModelSaveName) != (null);
                if (viewModelSaveNameJavaLangObjectNull) {




                    // Writing the field triggers the slot 1 observation, which sets bit 0x2 and
                    // schedules a rebind. That rebind's setText then receives the text just typed.
                    viewModelSaveName.set(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    // OnDirty Flags
    private long mDirtyFlags = -1L;

    public DlgSaveVolumeNameBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root layout at 0, the edit text at 1 and the text view at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DlgSaveVolumeNameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local field slots: 0 for the model and 1 for its saveName field.
        super(bindingComponent, root, 2
            , (BaseEditText) bindings[1]
            , (LinearLayout) bindings[0]
            );
        // Reads back the parent's fields, just assigned by the super call, to clear the tags of
        // those views.
        this.etSaveName.setTag(null);
        this.llRoot.setTag(null);
        this.mboundView2 = (BaseTextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 is the only bit that also installs the text watcher, so a full rebind must run
            // before edits can flow back to the model.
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
        if (17 == variableId) {
            setViewModel((SaveVolumeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable SaveVolumeViewModel ViewModel) {
        // Moves slot 0 to the new model. Slot 1 moves to the new model's saveName only later,
        // inside executeBindings.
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
                return onChangeViewModel((SaveVolumeViewModel) object, fieldId);
            case 1 :
                // Slot 1 holds whatever ObservableField executeBindings last registered.
                return onChangeViewModelSaveName((ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(SaveVolumeViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelSaveName(ObservableField<java.lang.String> ViewModelSaveName, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        // A new saveName value sets only 0x2. That reruns the text binding but not
                        // the click binding, whose mask is 0x5.
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared together under the lock, so changes arriving during the
        // pass set new bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelSaveNameGet = null;
        ReplyCommand viewModelSure = null;
        ObservableField<java.lang.String> viewModelSaveName = null;
        SaveVolumeViewModel ViewModel = mViewModel;

        // Any of the three bits causes the model to be read. For example, flags of 0x2 from a
        // typed edit still pass the 0x7 test, so saveName is re-read and its current value
        // reapplied.
        if ((dirtyFlags & 0x7L) != 0) {

                if (ViewModel != null) {
                    // read viewModel.sure
                    viewModelSure = ViewModel.sure;
                    // read viewModel.saveName
                    viewModelSaveName = ViewModel.saveName;
                }
                // Runs even when there is no model, in which case null is registered in slot 1.
                updateRegistration(1, viewModelSaveName);


                if (viewModelSaveName != null) {
                    // read viewModel.saveName.get()
                    viewModelSaveNameGet = viewModelSaveName.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Shares the 0x7 mask with the read above, so the text is set whenever saveName was
            // read, and null is passed when there is no model or field.
            TextViewBindingAdapter.setText(this.etSaveName, viewModelSaveNameGet);
        }
        // The watcher is attached only on a full rebind, which the constructor's invalidateAll
        // guarantees for the first pass.
        if ((dirtyFlags & 0x4L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.etSaveName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etSaveNameandroidTextAttrChanged);
        }
        // 0x5 covers a new model (0x1) or a full rebind (0x4) but not a saveName change (0x2),
        // because only the sure command is bound here.
        if ((dirtyFlags & 0x5L) != 0) {

            ViewBindingAdapter.clickCommand(this.mboundView2, viewModelSure);
        }
    }
}
