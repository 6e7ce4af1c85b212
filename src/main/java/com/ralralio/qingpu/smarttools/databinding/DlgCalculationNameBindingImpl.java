/*
 * Keeps the save-name edit text and the view model's saveName field in sync in both directions,
 * and wires the third view's clicks to viewModel.sure. Three dirty bits drive executeBindings: 0x1
 * for a new or wholly changed view model, 0x2 for a change inside saveName, and 0x4, set by
 * invalidateAll, for setup. Model-to-view updates copy saveName.get() into the edit text.
 * View-to-model updates go through the inverse listener, which writes the typed text back into
 * saveName. The saveName observer lives in local slot 1 and is re-registered on each pass.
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

import com.ralralio.qingpu.smarttools.v2.feature.dialog.addCalculationName.CalculationNameViewModel;

import library.view.BaseEditText;
import library.view.BaseTextView;

import v2.bindingadapter.view.ViewBindingAdapter;
import v2.command.ReplyCommand;

public class DlgCalculationNameBindingImpl extends DlgCalculationNameBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // No views are looked up by id; all three bound views come from slots 0 to 2.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final BaseTextView mboundView2;

    private long mDirtyFlags = -1L;


    public DlgCalculationNameBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 3 sizes the array for slot 0 (the LinearLayout), slot 1 (the edit text) and
        // slot 2 (the text view).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DlgCalculationNameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local field slots are declared: slot 0 observes the view model and slot 1 observes
        // its saveName field.
        super(bindingComponent, root, 2
            , (BaseEditText) bindings[1]
            , (LinearLayout) bindings[0]
            );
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
                // 0x4 is the invalidate-all bit, sitting above the two observer bits 0x1 and 0x2.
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
        // Replaces the slot-0 observer so that only the new view model's change events reach
        // onFieldChange.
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
                return onChangeViewModel((CalculationNameViewModel) object, fieldId);
            case 1 :
                // The cast matches the ObservableField<String> that executeBindings registers in
                // slot 1.
                return onChangeViewModelSaveName((ObservableField<String>) object, fieldId);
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
    private boolean onChangeViewModelSaveName(ObservableField<String> ViewModelSaveName, int fieldId) {
        // Only a whole-value change (fieldId 0) of saveName sets bit 0x2. The next pass then
        // rereads the text but leaves the click command alone.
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
            // Taking and clearing the flags under the lock means a change during this pass leaves
            // bits set for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<String> viewModelSaveName = null;
        String viewModelSaveNameGet = null;
        CalculationNameViewModel viewModel = mViewModel;
        ReplyCommand viewModelSure = null;

        // 0x7 covers all three bits, so any one of them causes saveName to be reread.
        if ((dirtyFlags & 0x7L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.saveName
                        viewModelSaveName = viewModel.saveName;
                    }
                    // Moves the slot-1 observer to whatever saveName object the current view model
                    // holds, or drops it when that value is null.
                    updateRegistration(1, viewModelSaveName);


                    if (viewModelSaveName != null) {
                        // read viewModel.saveName.get()
                        viewModelSaveNameGet = viewModelSaveName.get();
                    }
            // 0x5 excludes bit 0x2. For example, flags of 0x2 reread the text but skip reading
            // sure.
            if ((dirtyFlags & 0x5L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.sure
                        viewModelSure = viewModel.sure;
                    }
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // When the view model or saveName is null, null is passed on as the text.
            TextViewBindingAdapter.setText(this.etSaveName, viewModelSaveNameGet);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The text watcher is attached only on an invalidate-all pass and is then left in
            // place.
            TextViewBindingAdapter.setTextWatcher(this.etSaveName, null, null, null, etSaveNameandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // A null view model passes a null command to the click binding.
            ViewBindingAdapter.clickCommand(this.mboundView2, viewModelSure);
        }
    }

    /**
     * Runs when the edit text's content changes and pushes the current text into
     * viewModel.saveName.
     */
    private InverseBindingListener etSaveNameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.saveName.get()
            //         is viewModel.saveName.set((String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etSaveName);
            // viewModel.saveName != null
            boolean viewModelSaveNameJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.saveName
            ObservableField<String> viewModelSaveName = null;
            // viewModel
            CalculationNameViewModel viewModel = mViewModel;



            // If either the view model or saveName is null, the typed text is dropped and nothing
            // is written.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelSaveName = viewModel.saveName;

                viewModelSaveNameJavaLangObjectNull = (viewModelSaveName) != (null);
                if (viewModelSaveNameJavaLangObjectNull) {
                    // Setting saveName triggers its change callback, which sets bit 0x2 and
                    // schedules a pass that writes the same text back into the edit text.
                    viewModelSaveName.set(((String) (callbackArg_0)));
                }
            }
        }
    };
}
