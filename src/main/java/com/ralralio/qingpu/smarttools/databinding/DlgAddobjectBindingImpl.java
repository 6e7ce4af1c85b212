/*
 * Binds the add-object dialog layout to an AddobjectViewModel. The view model and its length,
 * width and bottomShow observables each take a local listener slot and a bit in mDirtyFlags, and
 * bit 0x10 means refresh everything. When an observable fires, onFieldChange sets its bit and the
 * base class schedules a pass. executeBindings then takes and clears the bits under the lock and
 * touches only the views those bits affect. Digit, dot, delete and close views get click commands,
 * the two entry fields get touch commands and show the length and width text, and llBottom takes
 * its visibility from bottomShow.
 */
package com.ralralio.qingpu.smarttools.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.addObject.AddobjectViewModel;

import library.view.BaseEditText;
import library.view.BaseTextView;

import v2.bindingadapter.view.ViewBindingAdapter;
import v2.command.ReplyCommand;

public class DlgAddobjectBindingImpl extends DlgAddobjectBinding  {

    /**
     * No layouts are included, so sIncludes stays null.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression are given fixed slots in the bindings
        // array: ll_top takes slot 17 and iv_image takes slot 18, and the private constructor
        // reads those slots for the base-class views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_top, 17);
        sViewsWithIds.put(R.id.iv_image, 18);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * Views without an id are found by their slot. The root at slot 0 runs close on click, and the
     * FrameLayout at slot 1 runs otherClick.
     */
    @NonNull
    private final FrameLayout mboundView1;
    /**
     * Text views at slots 5 to 16 form the keypad: 5 to 13 run num1 to num9, 14 runs dot, 15 runs
     * num0 and 16 runs del.
     */
    @NonNull
    private final BaseTextView mboundView10;
    @NonNull
    private final BaseTextView mboundView11;
    @NonNull
    private final BaseTextView mboundView12;
    @NonNull
    private final BaseTextView mboundView13;
    @NonNull
    private final BaseTextView mboundView14;
    @NonNull
    private final BaseTextView mboundView15;
    @NonNull
    private final BaseTextView mboundView16;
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

    /**
     * mapBindings walks the tree under root and fills an array of 19 slots. The count must exceed
     * the highest slot used here, which is 18 for iv_image.
     */
    public DlgAddobjectBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private DlgAddobjectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of listener slots, matching slots 0 to 3 used with
        // updateRegistration. The remaining arguments hand the views at slots 18, 4, 17, 2 and 3
        // to the base class, which owns llBottom, tvLength and tvWidth.
        super(bindingComponent, root, 4
            , (ImageView) bindings[18]
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[17]
            , (BaseEditText) bindings[2]
            , (BaseEditText) bindings[3]
            );
        // Clearing each mapped view's tag removes the marker the layout used to locate it.
        // setRootTag then ties the root back to this binding, and invalidateAll queues the first
        // full pass.
        this.llBottom.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (BaseTextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (BaseTextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (BaseTextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (BaseTextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (BaseTextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (BaseTextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (BaseTextView) bindings[16];
        this.mboundView16.setTag(null);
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
        this.tvLength.setTag(null);
        this.tvWidth.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough because bit 0x10 lies inside every mask that
                // executeBindings tests (0x1f, 0x18, 0x19, 0x1a and 0x1c), so it alone refreshes
                // every view.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The flags are read under the same lock that all writers use. Any bit still set means a
        // pass is pending.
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
        // 17 is the only variable id this layout accepts, the same id that setViewModel announces.
        // Any other id returns false so the caller can tell the variable does not belong here.
        if (17 == variableId) {
            setViewModel((AddobjectViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable AddobjectViewModel ViewModel) {
        // Slot 3 listens to the view model itself. Registering again moves the listener off the
        // previous view model, and passing null just drops it.
        updateRegistration(3, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is in all four update masks, so a new view model re-reads every command and
            // re-registers the three child observables.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 is length, 1 is width, 2 is
        // bottomShow and 3 is the view model. Returning true tells the base class to schedule a
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLength((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelWidth((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModelBottomShow((ObservableInt) object, fieldId);
            case 3 :
                return onChangeViewModel((AddobjectViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLength(ObservableField<String> ViewModelLength, int fieldId) {
        // Field id 0 is the whole-object change that an ObservableField sends from set. Any other
        // id is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelWidth(ObservableField<String> ViewModelWidth, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBottomShow(ObservableInt ViewModelBottomShow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Only a whole-object notify (id 0) on the view model marks it dirty. A change announced for a
     * single property id is ignored, so it refreshes nothing here.
     */
    private boolean onChangeViewModel(AddobjectViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and zeroed in one locked step. A change that arrives during the pass
        // then sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply when the view model or a field is null: commands and text stay
        // null, and bottomShow stays 0, which equals View.VISIBLE, so llBottom is shown.
        String viewModelLengthGet = null;
        int viewModelBottomShowGet = 0;
        AddobjectViewModel viewModel = mViewModel;
        String viewModelWidthGet = null;
        ReplyCommand viewModelNum4 = null;
        ReplyCommand viewModelNum8 = null;
        ReplyCommand viewModelNum0 = null;
        ReplyCommand viewModelNum2 = null;
        ReplyCommand viewModelNum3 = null;
        ReplyCommand viewModelNum9 = null;
        ReplyCommand viewModelNum7 = null;
        ReplyCommand viewModelClose = null;
        ReplyCommand viewModelNum1 = null;
        ReplyCommand viewModelNum5 = null;
        ReplyCommand viewModelOtherClick = null;
        ReplyCommand viewModelNum6 = null;
        ReplyCommand viewModelDot = null;
        ReplyCommand viewModelLengthClick = null;
        ReplyCommand viewModelWidthClick = null;
        ReplyCommand viewModelDel = null;
        ObservableField<String> viewModelWidth = null;
        ObservableField<String> viewModelLength = null;
        ObservableInt viewModelBottomShow = null;

        // 0x1f is the union of all five bits, so any pending change enters this block.
        if ((dirtyFlags & 0x1fL) != 0) {

            // The commands are plain fields, not observables, so they are re-read only when the
            // view model changes (0x8) or on a full refresh (0x10).
            if ((dirtyFlags & 0x18L) != 0) {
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
                    // read viewModel.otherClick
                    viewModelOtherClick = viewModel.otherClick;
                    // read viewModel.lengthClick
                    viewModelLengthClick = viewModel.lengthClick;
                    // read viewModel.widthClick
                    viewModelWidthClick = viewModel.widthClick;
                    // read viewModel.dot
                    viewModelDot = viewModel.dot;
                    // read viewModel.del
                    viewModelDel = viewModel.del;
                    // read viewModel.close
                    viewModelClose = viewModel.close;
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
            // Example: length.set fires slot 0 and sets 0x1. Then 0x1 & 0x19 is nonzero, so length
            // is read and its text set again, while 0x1 & 0x18 is 0, so the commands are left
            // alone.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.length
                        viewModelLength = viewModel.length;
                    }
                    // Registering the current field on every pass moves the listener when the view
                    // model has swapped in a new ObservableField. If the field is null, the
                    // listener is dropped.
                    updateRegistration(0, viewModelLength);

                        if (viewModelLength != null) {
                            // read viewModel.length.get()
                            viewModelLengthGet = viewModelLength.get();
                        }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.width
                        viewModelWidth = viewModel.width;
                    }
                    updateRegistration(1, viewModelWidth);

                        if (viewModelWidth != null) {
                            // read viewModel.width.get()
                            viewModelWidthGet = viewModelWidth.get();
                        }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.bottomShow
                        viewModelBottomShow = viewModel.bottomShow;
                    }
                    updateRegistration(2, viewModelBottomShow);

                        if (viewModelBottomShow != null) {
                            // read viewModel.bottomShow.get()
                            viewModelBottomShowGet = viewModelBottomShow.get();
                        }
            }
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // The raw int from bottomShow goes straight to setVisibility, so it must hold
            // View.VISIBLE, INVISIBLE or GONE.
            this.llBottom.setVisibility(viewModelBottomShowGet);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // llBottom and the FrameLayout share otherClick, and the root gets close.
            ViewBindingAdapter.clickCommand(this.llBottom, viewModelOtherClick);
            ViewBindingAdapter.clickCommand(this.mboundView0, viewModelClose);
            ViewBindingAdapter.clickCommand(this.mboundView1, viewModelOtherClick);
            ViewBindingAdapter.clickCommand(this.mboundView10, viewModelNum6);
            ViewBindingAdapter.clickCommand(this.mboundView11, viewModelNum7);
            ViewBindingAdapter.clickCommand(this.mboundView12, viewModelNum8);
            ViewBindingAdapter.clickCommand(this.mboundView13, viewModelNum9);
            ViewBindingAdapter.clickCommand(this.mboundView14, viewModelDot);
            ViewBindingAdapter.clickCommand(this.mboundView15, viewModelNum0);
            ViewBindingAdapter.clickCommand(this.mboundView16, viewModelDel);
            ViewBindingAdapter.clickCommand(this.mboundView5, viewModelNum1);
            ViewBindingAdapter.clickCommand(this.mboundView6, viewModelNum2);
            ViewBindingAdapter.clickCommand(this.mboundView7, viewModelNum3);
            ViewBindingAdapter.clickCommand(this.mboundView8, viewModelNum4);
            ViewBindingAdapter.clickCommand(this.mboundView9, viewModelNum5);
            // The two entry fields use touch commands rather than click commands.
            ViewBindingAdapter.touchCommand(this.tvLength, viewModelLengthClick);
            ViewBindingAdapter.touchCommand(this.tvWidth, viewModelWidthClick);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // TextViewBindingAdapter.setText leaves the view alone when the content is unchanged,
            // so refreshing tvLength with the same text does not reset its cursor.
            TextViewBindingAdapter.setText(this.tvLength, viewModelLengthGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // tvWidth follows the same rule, driven by bit 0x2 or the view-model bits.
            TextViewBindingAdapter.setText(this.tvWidth, viewModelWidthGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.length
        flag 1 (0x2L): viewModel.width
        flag 2 (0x4L): viewModel.bottomShow
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
