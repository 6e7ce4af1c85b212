/*
 * Binds a numeric keypad layout to a KeyboardViewModel by giving the root LinearLayout and
 * thirteen text views each a ReplyCommand from the view model as its click command. setViewModel
 * registers the model as an observable, sets dirty bit 0x1 and requests a rebind, while
 * invalidateAll sets bit 0x2 instead. executeBindings takes and clears the dirty bits under the
 * object lock, reads all fourteen commands in one pass and hands each to
 * ViewBindingAdapter.clickCommand. Property changes reported by the registered model come back
 * through onFieldChange and set the same 0x1 bit, so they lead to the same rebind.
 */
package com.ralralio.qingpu.smarttools.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralralio.qingpu.smarttools.v2.feature.dialog.keyboard.KeyboardViewModel;

import v2.bindingadapter.view.ViewBindingAdapter;
import v2.command.ReplyCommand;

public class DlgKeyboardBindingImpl extends DlgKeyboardBinding  {

    /**
     * Both tables are null, so the layout has no included layouts and no view is located by id;
     * mapBindings places every view by its slot index alone.
     */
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
    private final android.widget.LinearLayout mboundView0;
    /**
     * Each mboundViewN holds the view taken from slot N of the mapped array, so the digit in the
     * name is the slot, not the key label.
     */
    @NonNull
    private final library.view.BaseTextView mboundView1;
    @NonNull
    private final library.view.BaseTextView mboundView10;
    @NonNull
    private final library.view.BaseTextView mboundView11;
    @NonNull
    private final library.view.BaseTextView mboundView12;
    @NonNull
    private final library.view.BaseTextView mboundView13;
    @NonNull
    private final library.view.BaseTextView mboundView2;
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
    // dirty flag
    private long mDirtyFlags = -1;
    /**
     * mapBindings walks the root and fills an array of 14 slots, indices 0 to 13, which must match
     * the fourteen casts in the private constructor.
     */
    public DlgKeyboardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private DlgKeyboardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots this binding may register, and only slot 0 is
        // ever used, by updateRegistration in setViewModel.
        super(bindingComponent, root, 1
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tag is cleared once the view has been captured in its field, and each view below is
        // handled the same way.
        this.mboundView0.setTag(null);
        this.mboundView1 = (library.view.BaseTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (library.view.BaseTextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (library.view.BaseTextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (library.view.BaseTextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (library.view.BaseTextView) bindings[13];
        this.mboundView13.setTag(null);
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
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // The first bind is scheduled here, and because mDirtyFlags starts at -1 every bit is
        // already set, so the first executeBindings passes every mask.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, but the later mask 0x3 tests both bits, so a
                // pending 0x1 that is overwritten still leads to the same full rebind.
                mDirtyFlags = 0x2L;
        }
        // requestRebind schedules executeBindings and does not bind immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports true while any dirty bit is set, that is until executeBindings has cleared them.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 17 is accepted, and the cast throws ClassCastException for an object
        // that is not a KeyboardViewModel; any other id returns false and leaves the binding
        // unchanged.
        if (17 == variableId) {
            setViewModel((KeyboardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable KeyboardViewModel ViewModel) {
        // Registration comes before the field is stored: the new model is observed in local slot
        // 0, replacing any earlier one, and its changes arrive at onFieldChange with localFieldId
        // 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners on this binding that variable 17 changed before the rebind is requested.
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered slot, so every other localFieldId returns false and causes
        // no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((KeyboardViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(KeyboardViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            // Only field id 0 sets bit 0x1 and returns true, which tells the caller a rebind is
            // needed; any other field id returns false and leaves the views as they are.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared inside one lock, so a bit set by another thread while
        // binding runs survives for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        KeyboardViewModel viewModel = mViewModel;
        ReplyCommand viewModelNum3 = null;
        ReplyCommand viewModelNum4 = null;
        ReplyCommand viewModelNum1 = null;
        ReplyCommand viewModelNum2 = null;
        ReplyCommand viewModelNum0 = null;
        ReplyCommand viewModelRootClick = null;
        ReplyCommand viewModelInput = null;
        ReplyCommand viewModelDot = null;
        ReplyCommand viewModelDel = null;
        ReplyCommand viewModelNum9 = null;
        ReplyCommand viewModelNum7 = null;
        ReplyCommand viewModelNum8 = null;
        ReplyCommand viewModelNum5 = null;
        ReplyCommand viewModelNum6 = null;
        // Either bit passes the 0x3 mask. For example, after only setViewModel the value is 0x1,
        // 0x1 & 0x3 = 1, and all commands are read again.
        if ((dirtyFlags & 0x3L) != 0) {

            // With a null view model every local stays null, so each view below is passed a null
            // command.
            if (viewModel != null) {
                // read viewModel.num3
                viewModelNum3 = viewModel.num3;
                // read viewModel.num4
                viewModelNum4 = viewModel.num4;
                // read viewModel.num1
                viewModelNum1 = viewModel.num1;
                // read viewModel.num2
                viewModelNum2 = viewModel.num2;
                // read viewModel.num0
                viewModelNum0 = viewModel.num0;
                // read viewModel.rootClick
                viewModelRootClick = viewModel.rootClick;
                // read viewModel.input
                viewModelInput = viewModel.input;
                // read viewModel.dot
                viewModelDot = viewModel.dot;
                // read viewModel.del
                viewModelDel = viewModel.del;
                // read viewModel.num9
                viewModelNum9 = viewModel.num9;
                // read viewModel.num7
                viewModelNum7 = viewModel.num7;
                // read viewModel.num8
                viewModelNum8 = viewModel.num8;
                // read viewModel.num5
                viewModelNum5 = viewModel.num5;
                // read viewModel.num6
                viewModelNum6 = viewModel.num6;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Slot mapping: slot 0 (the root) gets rootClick, slots 1 to 9 get num1 to num9, slot
            // 10 gets dot, slot 11 num0, slot 12 del and slot 13 input.
            ViewBindingAdapter.clickCommand(this.mboundView0, viewModelRootClick);
            ViewBindingAdapter.clickCommand(this.mboundView1, viewModelNum1);
            ViewBindingAdapter.clickCommand(this.mboundView10, viewModelDot);
            ViewBindingAdapter.clickCommand(this.mboundView11, viewModelNum0);
            ViewBindingAdapter.clickCommand(this.mboundView12, viewModelDel);
            ViewBindingAdapter.clickCommand(this.mboundView13, viewModelInput);
            ViewBindingAdapter.clickCommand(this.mboundView2, viewModelNum2);
            ViewBindingAdapter.clickCommand(this.mboundView3, viewModelNum3);
            ViewBindingAdapter.clickCommand(this.mboundView4, viewModelNum4);
            ViewBindingAdapter.clickCommand(this.mboundView5, viewModelNum5);
            ViewBindingAdapter.clickCommand(this.mboundView6, viewModelNum6);
            ViewBindingAdapter.clickCommand(this.mboundView7, viewModelNum7);
            ViewBindingAdapter.clickCommand(this.mboundView8, viewModelNum8);
            ViewBindingAdapter.clickCommand(this.mboundView9, viewModelNum9);
        }
    }
}
