/*
 * Wires a keyboard layout's root LinearLayout and thirteen text keys to click commands held by a
 * CalmeasurementViewModel. setViewModel observes the model as local field 0, sets dirty bit 0x1
 * and asks for a rebind. executeBindings later reads all fourteen commands from the model and
 * attaches each to its view through ViewBindingAdapter.clickCommand. The dirty flags are the state
 * shared by the setter, the change callback and the binding pass, and each access to them happens
 * inside synchronized(this). With no model set, every view is given a null command.
 */
package com.ralralio.qingpu.smarttools.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralralio.qingpu.smarttools.v2.feature.dialog.calMeasurement.CalmeasurementViewModel;

import library.view.BaseTextView;

import v2.bindingadapter.view.ViewBindingAdapter;
import v2.command.ReplyCommand;

public class LayoutKeyboardBindingImpl extends LayoutKeyboardBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts.
        sIncludes = null;
        // No view is looked up by resource id here, so every one of the fourteen views comes from
        // the tag-based mapping.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final BaseTextView mboundView1;
    @NonNull
    private final BaseTextView mboundView10;
    @NonNull
    private final BaseTextView mboundView11;
    @NonNull
    private final BaseTextView mboundView12;
    @NonNull
    private final BaseTextView mboundView13;
    @NonNull
    private final BaseTextView mboundView2;
    @NonNull
    private final BaseTextView mboundView3;
    @NonNull
    private final BaseTextView mboundView4;
    @NonNull
    private final BaseTextView mboundView5;
    @NonNull
    private final BaseTextView mboundView6;
    @NonNull
    private final BaseTextView mboundView7;
    @NonNull
    private final BaseTextView mboundView8;
    @NonNull
    private final BaseTextView mboundView9;

    public LayoutKeyboardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the size of the bindings array: slot 0 is the root llKeyboard and slots 1 to 13
        // are the key views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private LayoutKeyboardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; the only one is the view model, registered
        // as id 0 in setViewModel and matched in onFieldChange.
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[0]
            );
        // Clears the tag that was used to locate the view once the reference has been taken.
        this.llKeyboard.setTag(null);
        this.mboundView1 = (BaseTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (BaseTextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (BaseTextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (BaseTextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (BaseTextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView2 = (BaseTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (BaseTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (BaseTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (BaseTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (BaseTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (BaseTextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (BaseTextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (BaseTextView) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        // Leaves only bit 0x2 set, so the first binding pass runs even if no view model is ever
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces any pending bits; this is enough because
                // executeBindings treats 0x1 and 0x2 alike through the 0x3 mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means pending work, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 17: id of the viewModel variable
        if (17 == variableId) {
            // A value of any type other than CalmeasurementViewModel under id 17 makes this cast
            // throw ClassCastException.
            setViewModel((CalmeasurementViewModel) variable);
        }
        else {
            // Any other id returns false, telling the caller that this layout has no such
            // variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CalmeasurementViewModel ViewModel) {
        // Moves the observer from the previous model to the new one under local field 0, so later
        // whole-object changes reach onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 17 is the same variable id that setVariable dispatches on.
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((CalmeasurementViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(CalmeasurementViewModel ViewModel, int fieldId) {
        // 0: change of the whole object
        if (fieldId == 0) {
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
        synchronized(this) {
            // Copying and clearing in one locked step means bits set during the pass start a new
            // pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reading the field once keeps a concurrent setViewModel from mixing two models in a
        // single pass.
        CalmeasurementViewModel viewModel = mViewModel;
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

        // 0x3 covers both the model bit and the invalidate bit; after invalidateAll the flags are
        // 0x2, and 0x2 & 0x3 = 2 is nonzero, so the commands are read again.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null model every local stays null.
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
            // Root gets rootClick, views 1 to 9 get num1 to num9, view 10 gets dot, 11 num0, 12
            // del and 13 input.
            ViewBindingAdapter.clickCommand(this.llKeyboard, viewModelRootClick);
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
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
