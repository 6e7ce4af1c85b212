/*
 * Connects an inflated keypad dialog to an EstimatorViewModel. The root container, the twelve
 * digit, dot and delete key views, a submit view and a hide view each get a click command read
 * from the view model's fields, and mboundView2 shows its observable inputValue. Setting the view
 * model or a change notification only sets bits in mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears the bits under the lock and rewrites only the views those
 * bits cover. Slot 1 watches the view model itself, and slot 0 watches its current inputValue
 * field.
 */
package com.ralralio.qingpu.smarttools.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralralio.qingpu.smarttools.R;

public class DlgEstimatorCustomInputBindingImpl extends DlgEstimatorCustomInputBinding {

    /**
     * No included layouts, so mapBindings resolves only this layout's own views.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-only views with no binding expression; mapBindings places the four keyboard rows at
     * indices 17 to 20, after the tagged views at 0 to 16.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_keyboard_1, 17);
        sViewsWithIds.put(R.id.ll_keyboard_2, 18);
        sViewsWithIds.put(R.id.ll_keyboard_3, 19);
        sViewsWithIds.put(R.id.ll_keyboard_4, 20);
    }
    /**
     * Bits: 0x1 inputValue changed, 0x2 the view model was set or reported a whole change, 0x4
     * full invalidate. The initial all-set value is replaced by 0x4 in the constructor.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Key views are named by their bindings index: mboundView5 to mboundView13 carry num1 to num9,
     * mboundView14 dot, mboundView15 num0 and mboundView16 del.
     */
    @NonNull
    private final library.view.BaseTextView mboundView10;
    @NonNull
    private final library.view.BaseTextView mboundView11;
    @NonNull
    private final library.view.BaseTextView mboundView12;
    @NonNull
    private final library.view.BaseTextView mboundView13;
    @NonNull
    private final library.view.BaseTextView mboundView14;
    @NonNull
    private final library.view.BaseTextView mboundView15;
    @NonNull
    private final library.view.BaseTextView mboundView16;
    /**
     * Shows the view model's inputValue; the only view whose content rather than click handling is
     * bound.
     */
    @NonNull
    private final library.view.BaseTextView mboundView2;
    /**
     * mboundView3 and mboundView4 carry submitInput and hideLayout rather than a key.
     */
    @NonNull
    private final library.view.BaseTextView mboundView3;
    @NonNull
    private final library.view.BaseTextView mboundView4;
    @NonNull
    private final library.view.BaseTextView mboundView5;
    @NonNull
    private final library.view.BaseTextView mboundView6;
    @NonNull
    private final library.view.BaseTextView mboundView7;
    @NonNull
    private final library.view.BaseTextView mboundView8;
    @NonNull
    private final library.view.BaseTextView mboundView9;

    /**
     * 21 slots: the tagged views at 0 to 16 plus the four id-only rows.
     */
    public DlgEstimatorCustomInputBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    /**
     * Passes the root container and the four rows to the superclass with 2 observable slots, then
     * keeps the remaining 16 views locally; each cast assumes the inflated view types match, and a
     * mismatch fails with ClassCastException.
     */
    private DlgEstimatorCustomInputBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[20]
            );
        // Clearing each tag removes the binding marker mapBindings used to locate the view.
        this.llCustomInput.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (library.view.BaseTextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (library.view.BaseTextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (library.view.BaseTextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (library.view.BaseTextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (library.view.BaseTextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (library.view.BaseTextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (library.view.BaseTextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView2 = (library.view.BaseTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (library.view.BaseTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (library.view.BaseTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (library.view.BaseTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (library.view.BaseTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (library.view.BaseTextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (library.view.BaseTextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (library.view.BaseTextView) bindings[9];
        this.mboundView9.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Schedules the first full pass so commands and text are set before any variable is
        // supplied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites pending bits with 0x4, which passes both masks in executeBindings, so the
            // next pass rebinds every command and the text.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means executeBindings still has work; the read uses the same lock as
            // every write.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only id 17 is handled and routed to setViewModel; any other id returns false. A value
        // that is not an EstimatorViewModel fails the cast.
        boolean variableSet = true;
        if (17 == variableId) {
            setViewModel((com.ralralio.qingpu.smarttools.v2.feature.dialog.newEstimator.EstimatorViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ralralio.qingpu.smarttools.v2.feature.dialog.newEstimator.EstimatorViewModel ViewModel) {
        // Points slot 1 at the new view model before storing it, so its later change notifications
        // come back through onFieldChange with slot 1.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass re-read every command and re-register inputValue from
            // the new object; a null view model leaves all commands and the text null.
            mDirtyFlags |= 0x2L;
        }
        // Tells listeners of this binding that the viewModel property changed, then schedules the
        // rebind.
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the inputValue field, slot 1 the view model; any other slot returns false, so
        // no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelInputValue((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModel((com.ralralio.qingpu.smarttools.v2.feature.dialog.newEstimator.EstimatorViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelInputValue(androidx.databinding.ObservableField<java.lang.String> ViewModelInputValue, int fieldId) {
        // Only fieldId 0 marks the text dirty; other field ids return false and are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.ralralio.qingpu.smarttools.v2.feature.dialog.newEstimator.EstimatorViewModel ViewModel, int fieldId) {
        // A whole-object change on the view model is handled like replacing it: bit 0x2 rebinds
        // commands and text together.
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
        // Takes and clears the bits in one locked step, so a change that arrives during the pass
        // sets fresh bits for the next one instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the field once so every view in this pass is bound from the same view model.
        com.ralralio.qingpu.smarttools.v2.feature.dialog.newEstimator.EstimatorViewModel viewModel = mViewModel;
        java.lang.String viewModelInputValueGet = null;
        v2.command.ReplyCommand viewModelSubmitInput = null;
        v2.command.ReplyCommand viewModelNum0 = null;
        v2.command.ReplyCommand viewModelDel = null;
        v2.command.ReplyCommand viewModelNum5 = null;
        v2.command.ReplyCommand viewModelNum3 = null;
        v2.command.ReplyCommand viewModelDot = null;
        v2.command.ReplyCommand viewModelHideLayout = null;
        v2.command.ReplyCommand viewModelRootClick = null;
        v2.command.ReplyCommand viewModelNum9 = null;
        v2.command.ReplyCommand viewModelNum6 = null;
        v2.command.ReplyCommand viewModelNum4 = null;
        v2.command.ReplyCommand viewModelNum1 = null;
        v2.command.ReplyCommand viewModelNum2 = null;
        v2.command.ReplyCommand viewModelNum8 = null;
        v2.command.ReplyCommand viewModelNum7 = null;

        // 0x7 covers all three bits, so the text is refreshed after any kind of change.
        if ((dirtyFlags & 0x7L) != 0) {

            // 0x6 is 0x2|0x4. Example: only inputValue changes, dirtyFlags is 0x1, and 0x1 & 0x6
            // is 0, so only the text is rewritten and the commands stay bound.
            if ((dirtyFlags & 0x6L) != 0) {
                if (viewModel != null) {
                    // read viewModel.submitInput
                    viewModelSubmitInput = viewModel.submitInput;
                    // read viewModel.num0
                    viewModelNum0 = viewModel.num0;
                    // read viewModel.del
                    viewModelDel = viewModel.del;
                    // read viewModel.num5
                    viewModelNum5 = viewModel.num5;
                    // read viewModel.num3
                    viewModelNum3 = viewModel.num3;
                    // read viewModel.dot
                    viewModelDot = viewModel.dot;
                    // read viewModel.hideLayout
                    viewModelHideLayout = viewModel.hideLayout;
                    // read viewModel.rootClick
                    viewModelRootClick = viewModel.rootClick;
                    // read viewModel.num9
                    viewModelNum9 = viewModel.num9;
                    // read viewModel.num6
                    viewModelNum6 = viewModel.num6;
                    // read viewModel.num4
                    viewModelNum4 = viewModel.num4;
                    // read viewModel.num1
                    viewModelNum1 = viewModel.num1;
                    // read viewModel.num2
                    viewModelNum2 = viewModel.num2;
                    // read viewModel.num8
                    viewModelNum8 = viewModel.num8;
                    // read viewModel.num7
                    viewModelNum7 = viewModel.num7;
                }
            }

            androidx.databinding.ObservableField<java.lang.String> viewModelInputValue = null;
            if (viewModel != null) {
                // read viewModel.inputValue
                viewModelInputValue = viewModel.inputValue;
            }
            // Keeps slot 0 on the current view model's inputValue, so each later set on that field
            // marks bit 0x1.
            updateRegistration(0, viewModelInputValue);

            if (viewModelInputValue != null) {
                // read viewModel.inputValue.get()
                viewModelInputValueGet = viewModelInputValue.get();
            }
        }

        // The root container gets rootClick; the key, submit and hide views each get the command
        // matching their bindings index, and a null view model passes null to every one.
        if ((dirtyFlags & 0x6L) != 0) {
            v2.bindingadapter.view.ViewBindingAdapter.clickCommand(this.llCustomInput, viewModelRootClick);
            v2.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView10, viewModelNum6);
            v2.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView11, viewModelNum7);
            v2.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView12, viewModelNum8);
            v2.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView13, viewModelNum9);
            v2.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView14, viewModelDot);
            v2.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView15, viewModelNum0);
            v2.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView16, viewModelDel);
            v2.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView3, viewModelSubmitInput);
            v2.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView4, viewModelHideLayout);
            v2.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView5, viewModelNum1);
            v2.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView6, viewModelNum2);
            v2.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView7, viewModelNum3);
            v2.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView8, viewModelNum4);
            v2.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView9, viewModelNum5);
        }
        // setText receives null when there is no view model or the field holds no value.
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelInputValueGet);
        }
    }


}
