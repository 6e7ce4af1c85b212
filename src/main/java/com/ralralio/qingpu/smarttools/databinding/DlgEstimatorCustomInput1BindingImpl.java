/*
 * Connects an inflated keypad dialog to an EstimatorVm: the root container and the digit, dot and
 * delete key views each get a click command read from the Vm, and mboundView2 shows the Vm's input
 * LiveData. Setters and change callbacks only set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the lock and updates only the views the
 * bits cover. The constructor maps the views and then calls invalidateAll, so the first pass sets
 * every bound view.
 */
package com.ralralio.qingpu.smarttools.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralralio.qingpu.smarttools.R;

public class DlgEstimatorCustomInput1BindingImpl extends DlgEstimatorCustomInput1Binding {

    /**
     * No included layouts, so mapBindings resolves only this layout's own views.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that carry an id but no binding expression; mapBindings puts each at the given index
     * of the bindings array, after the tagged views at 0 to 14, e.g. hideLayout lands at index 16.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_input, 15);
        sViewsWithIds.put(R.id.hideLayout, 16);
        sViewsWithIds.put(R.id.ll_keyboard_1, 17);
        sViewsWithIds.put(R.id.ll_keyboard_2, 18);
        sViewsWithIds.put(R.id.ll_keyboard_3, 19);
        sViewsWithIds.put(R.id.ll_keyboard_4, 20);
    }
    /**
     * Pending-update bits: 0x1 the input LiveData changed, 0x2 the view model reported a change,
     * 0x4 the Vm was replaced, 0x8 full invalidate. It starts with all bits set, but the
     * constructor's invalidateAll overwrites it with 0x8.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * mboundView6 through mboundView14 each get one key command in executeBindings, e.g.
     * mboundView13 gets num0 and mboundView14 gets del.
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
    /**
     * The only view whose content, rather than its click handling, is bound: it shows the Vm's
     * input string.
     */
    @NonNull
    private final library.view.BaseTextView mboundView2;
    @NonNull
    private final library.view.BaseTextView mboundView6;
    @NonNull
    private final library.view.BaseTextView mboundView7;
    @NonNull
    private final library.view.BaseTextView mboundView8;
    @NonNull
    private final library.view.BaseTextView mboundView9;

    /**
     * mapBindings walks the inflated tree into a 21-slot array, indices 0 to 20 covering the
     * tagged views plus the six id-only views listed in sViewsWithIds.
     */
    public DlgEstimatorCustomInput1BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    /**
     * Hands the id-only and shared views to the superclass with 2 observable slots (0 for the
     * input LiveData, 1 for the view model), then keeps the remaining key views locally; each cast
     * assumes the inflated view types match, and a mismatch fails here with ClassCastException.
     */
    private DlgEstimatorCustomInput1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (library.view.BaseTextView) bindings[16]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[20]
            , (library.view.BaseTextView) bindings[3]
            , (library.view.BaseTextView) bindings[4]
            , (library.view.BaseTextView) bindings[5]
            , (library.view.BaseTextView) bindings[15]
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
        this.mboundView2 = (library.view.BaseTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView6 = (library.view.BaseTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (library.view.BaseTextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (library.view.BaseTextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (library.view.BaseTextView) bindings[9];
        this.mboundView9.setTag(null);
        this.num1.setTag(null);
        this.num2.setTag(null);
        this.num3.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Schedules the first full pass; without it no command or text would be set until a
        // variable changed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces rather than ORs, so any pending bits are folded into the 0x8 full pass, which
        // satisfies both masks in executeBindings.
        synchronized(this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero bit means executeBindings still has work; the read uses the same lock that
        // guards every write to the flags.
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
        if (18 == variableId) {
            setVm((com.v3.plott.ui.dialog.estimator.EstimatorVm) variable);
        }
        else if (17 == variableId) {
            setViewModel((com.ralralio.qingpu.smarttools.v2.feature.dialog.newEstimator.EstimatorViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.v3.plott.ui.dialog.estimator.EstimatorVm Vm) {
        this.mVm = Vm;
        // Bit 0x4 makes the next pass re-read every command and re-register the input LiveData
        // from the new Vm; a null Vm leaves all commands and the text null.
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Tells listeners of this binding that the vm property changed, then schedules the rebind.
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.ralralio.qingpu.smarttools.v2.feature.dialog.newEstimator.EstimatorViewModel ViewModel) {
        // Only stores the view model: no dirty bit is set, no rebind is requested, and
        // executeBindings does not read mViewModel.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches a change from an observed slot: slot 0 is the input LiveData, slot 1 the view
        // model; any other slot returns false, so no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeVmInputValue((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModel((com.ralralio.qingpu.smarttools.v2.feature.dialog.newEstimator.EstimatorViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmInputValue(androidx.lifecycle.MutableLiveData<java.lang.String> VmInputValue, int fieldId) {
        // Only fieldId 0 marks the input dirty; any other field id returns false and is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.ralralio.qingpu.smarttools.v2.feature.dialog.newEstimator.EstimatorViewModel ViewModel, int fieldId) {
        // Bit 0x2 is in neither mask of executeBindings (0xd, 0xc), so on its own it updates no
        // view.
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
        // Takes and clears the bits in one locked step, so a change that arrives while views are
        // being updated sets fresh bits for a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the field once so every view in this pass is bound from the same Vm.
        com.v3.plott.ui.dialog.estimator.EstimatorVm Vm = mVm;
        java.lang.String vmInputValueGet = null;
        v2.command.ReplyCommand MVmGetDel = null;
        v2.command.ReplyCommand MVmGetDot = null;
        v2.command.ReplyCommand MVmGetNum0 = null;
        v2.command.ReplyCommand MVmGetNum9 = null;
        v2.command.ReplyCommand MVmGetNum1 = null;
        v2.command.ReplyCommand MVmGetNum4 = null;
        v2.command.ReplyCommand MVmGetNum2 = null;
        v2.command.ReplyCommand MVmGetNum5 = null;
        v2.command.ReplyCommand MVmGetNum8 = null;
        v2.command.ReplyCommand MVmGetRootClick = null;
        v2.command.ReplyCommand MVmGetNum3 = null;
        v2.command.ReplyCommand MVmGetNum6 = null;
        v2.command.ReplyCommand MVmGetNum7 = null;

        // 0xd is 0x1|0x4|0x8: the input text is re-read when the LiveData fired, the Vm changed or
        // everything was invalidated.
        if ((dirtyFlags & 0xdL) != 0) {

            // 0xc is 0x4|0x8: commands are re-read only when the Vm itself changed. Example: a
            // LiveData update leaves dirtyFlags at 0x1; 0x1 & 0xc is 0, so the commands keep their
            // current bindings.
            if ((dirtyFlags & 0xcL) != 0) {

                if (Vm != null) {
                    // read Vm.del
                    MVmGetDel = Vm.getDel();
                    // read Vm.dot
                    MVmGetDot = Vm.getDot();
                    // read Vm.num0
                    MVmGetNum0 = Vm.getNum0();
                    // read Vm.num9
                    MVmGetNum9 = Vm.getNum9();
                    // read Vm.num1
                    MVmGetNum1 = Vm.getNum1();
                    // read Vm.num4
                    MVmGetNum4 = Vm.getNum4();
                    // read Vm.num2
                    MVmGetNum2 = Vm.getNum2();
                    // read Vm.num5
                    MVmGetNum5 = Vm.getNum5();
                    // read Vm.num8
                    MVmGetNum8 = Vm.getNum8();
                    // read Vm.rootClick
                    MVmGetRootClick = Vm.getRootClick();
                    // read Vm.num3
                    MVmGetNum3 = Vm.getNum3();
                    // read Vm.num6
                    MVmGetNum6 = Vm.getNum6();
                    // read Vm.num7
                    MVmGetNum7 = Vm.getNum7();
                }
            }

            androidx.lifecycle.MutableLiveData<java.lang.String> VmInputValue = null;
            if (Vm != null) {
                // read Vm.inputValue
                VmInputValue = Vm.getInputValue();
            }
            // Moves the observer in slot 0 onto the current Vm's LiveData, so its later values
            // come back through onChangeVmInputValue as bit 0x1.
            updateLiveDataRegistration(0, VmInputValue);

            if (VmInputValue != null) {
                // read Vm.inputValue.value
                vmInputValueGet = VmInputValue.getValue();
            }
        }

        // The root container gets rootClick; mboundView6 to mboundView14 get num4 to num9, dot,
        // num0 and del; num1 to num3 get their own commands. A null Vm passes null to every one.
        if ((dirtyFlags & 0xcL) != 0) {
            v2.bindingadapter.view.ViewBindingAdapter.clickCommand(this.llCustomInput, MVmGetRootClick);
            v2.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView10, MVmGetNum8);
            v2.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView11, MVmGetNum9);
            v2.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView12, MVmGetDot);
            v2.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView13, MVmGetNum0);
            v2.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView14, MVmGetDel);
            v2.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView6, MVmGetNum4);
            v2.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView7, MVmGetNum5);
            v2.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView8, MVmGetNum6);
            v2.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView9, MVmGetNum7);
            v2.bindingadapter.view.ViewBindingAdapter.clickCommand(this.num1, MVmGetNum1);
            v2.bindingadapter.view.ViewBindingAdapter.clickCommand(this.num2, MVmGetNum2);
            v2.bindingadapter.view.ViewBindingAdapter.clickCommand(this.num3, MVmGetNum3);
        }
        // Text is set even when the value is null, e.g. before the LiveData holds a value or when
        // there is no Vm.
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, vmInputValueGet);
        }
    }


}
