/*
 * Binds a keypad-style dialog layout to a DiatancealarmViewModel. The view model's ReplyCommand
 * fields become click handlers. Its bottomShow int sets the visibility of llBottom, and its unit
 * and value strings fill mboundView3 and tvDistance. Changes are recorded as bits in mDirtyFlags
 * by setViewModel, the onChange handlers and invalidateAll, and requestRebind schedules the work.
 * executeBindings then takes and clears those bits under the lock and rewrites only the views
 * whose bits are set. Each rebind re-registers the current observable fields, so later set() calls
 * on them raise their own bits.
 */
package com.ralralio.qingpu.smarttools.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ralralio.qingpu.smarttools.R;

import v2.bindingadapter.view.ViewBindingAdapter;
import v2.command.ReplyCommand;

public class DlgDiatancealarmBindingImpl extends DlgDiatancealarmBinding {

    /**
     * Null because the layout includes no other layouts, so mapBindings has no included bindings
     * to build.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps ids of views that are referenced by id but carry no binding expression to fixed slots
     * of the bindings array: llTop goes to slot 17 and ivImage to slot 18.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_top, 17);
        sViewsWithIds.put(R.id.iv_image, 18);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView1;
    /**
     * mboundView5 to mboundView16 act as keypad keys, each wired to one command in
     * executeBindings. mboundView3 both shows the unit and triggers changeUnit.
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
    @NonNull
    private final library.view.BaseTextView mboundView3;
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
     * mapBindings walks the view tree under root into a 19-slot array (indexes 0 to 18). The
     * private constructor then casts each slot to its view type, so the slot numbers here and in
     * sViewsWithIds must match the layout.
     */
    public DlgDiatancealarmBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private DlgDiatancealarmBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 reserves four observable listener slots: 0 for bottomShow, 1 for unit, 2 for value
        // and 3 for the view model itself, matching the ids used with updateRegistration. Slots
        // 18, 4, 17 and 2 go to the base class's named view fields.
        super(bindingComponent, root, 4
            , (android.widget.ImageView) bindings[18]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[17]
            , (library.view.BaseEditText) bindings[2]
            );
        // Clears the layout tag that mapBindings used to locate this view, so the tag no longer
        // holds binding data.
        this.llBottom.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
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
        this.mboundView3 = (library.view.BaseTextView) bindings[3];
        this.mboundView3.setTag(null);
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
        this.tvDistance.setTag(null);
        // Links the root view to this binding so the binding can later be found from the view.
        setRootTag(root);
        // Sets only the invalidate-all bit, so the first executeBindings pass writes every value
        // and handler.
        invalidateAll();
    }

    /**
     * Overwrites all pending bits with 0x10 (flag 4). Every mask in executeBindings (0x18, 0x19,
     * 0x1a, 0x1c and 0x1f) includes that bit, so the next pass re-reads and rewrites everything.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * Reports true while any dirty bit is still waiting for executeBindings to clear it.
     */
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
     * 17 is the variable id for viewModel; any other id returns false, telling the caller this
     * layout has no such variable. A value of the wrong type fails at the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (17 == variableId) {
            setViewModel((com.ralralio.qingpu.smarttools.v2.feature.dialog.distanceAlarm.DiatancealarmViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Registers the new view model in listener slot 3, which also drops the old one, so its
     * notifications reach onFieldChange. It then sets bit 0x8. Because 0x8 lies in the masks 0x18,
     * 0x19, 0x1a and 0x1c, a new view model makes every view rebind.
     */
    public void setViewModel(@Nullable com.ralralio.qingpu.smarttools.v2.feature.dialog.distanceAlarm.DiatancealarmViewModel ViewModel) {
        updateRegistration(3, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    /**
     * Routes a change notification by the listener slot it arrived on. A true result tells the
     * base class to schedule a rebind; an unknown slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBottomShow((ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelUnit((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModelValue((ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModel((com.ralralio.qingpu.smarttools.v2.feature.dialog.distanceAlarm.DiatancealarmViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 is the value set() uses to notify on an ObservableInt or ObservableField, so that
     * case marks bit 0x1. Any other fieldId is ignored and returns false.
     */
    private boolean onChangeViewModelBottomShow(ObservableInt ViewModelBottomShow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUnit(ObservableField<String> ViewModelUnit, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelValue(ObservableField<java.lang.String> ViewModelValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Only a notification that all properties changed (fieldId 0) marks bit 0x8. Notifications
     * about one specific property id are ignored, because no view here binds a bindable property
     * of the view model.
     */
    private boolean onChangeViewModel(com.ralralio.qingpu.smarttools.v2.feature.dialog.distanceAlarm.DiatancealarmViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and zeroes mDirtyFlags inside the lock. A change that arrives while the views are
     * being written sets fresh bits and causes another pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The locals keep these defaults when viewModel is null. In that case the text views get
        // null text, every click command is null, and bottomShow stays 0, which is View.VISIBLE,
        // so llBottom is shown.
        java.lang.String viewModelUnitGet = null;
        int viewModelBottomShowGet = 0;
        com.ralralio.qingpu.smarttools.v2.feature.dialog.distanceAlarm.DiatancealarmViewModel viewModel = mViewModel;
        ReplyCommand viewModelNum3 = null;
        ReplyCommand viewModelNum4 = null;
        ReplyCommand viewModelNum1 = null;
        ReplyCommand viewModelNum2 = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelUnit = null;
        java.lang.String viewModelValueGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelValue = null;
        ReplyCommand viewModelNum0 = null;
        androidx.databinding.ObservableInt viewModelBottomShow = null;
        ReplyCommand viewModelChangeUnit = null;
        ReplyCommand viewModelOtherClick = null;
        ReplyCommand viewModelDistanceClick = null;
        ReplyCommand viewModelDot = null;
        ReplyCommand viewModelDel = null;
        ReplyCommand viewModelClose = null;
        ReplyCommand viewModelNum9 = null;
        ReplyCommand viewModelNum7 = null;
        ReplyCommand viewModelNum8 = null;
        ReplyCommand viewModelNum5 = null;
        ReplyCommand viewModelNum6 = null;

        // 0x1f is the union of all five flags; when none is set, no view model member is read.
        if ((dirtyFlags & 0x1fL) != 0) {



                // 0x18 is "view model replaced" (0x8) or "invalidate all" (0x10). The command
                // fields are plain fields with no change listener, so they are re-read only in
                // these two cases.
                if ((dirtyFlags & 0x18L) != 0) {

                        if (viewModel != null) {
                            // read ViewModel.num3
                            viewModelNum3 = viewModel.num3;
                            // read ViewModel.num4
                            viewModelNum4 = viewModel.num4;
                            // read ViewModel.num1
                            viewModelNum1 = viewModel.num1;
                            // read ViewModel.num2
                            viewModelNum2 = viewModel.num2;
                            // read ViewModel.num0
                            viewModelNum0 = viewModel.num0;
                            // read ViewModel.changeUnit
                            viewModelChangeUnit = viewModel.changeUnit;
                            // read ViewModel.otherClick
                            viewModelOtherClick = viewModel.otherClick;
                            // read ViewModel.distanceClick
                            viewModelDistanceClick = viewModel.distanceClick;
                            // read ViewModel.dot
                            viewModelDot = viewModel.dot;
                            // read ViewModel.del
                            viewModelDel = viewModel.del;
                            // read ViewModel.close
                            viewModelClose = viewModel.close;
                            // read ViewModel.num9
                            viewModelNum9 = viewModel.num9;
                            // read ViewModel.num7
                            viewModelNum7 = viewModel.num7;
                            // read ViewModel.num8
                            viewModelNum8 = viewModel.num8;
                            // read ViewModel.num5
                            viewModelNum5 = viewModel.num5;
                            // read ViewModel.num6
                            viewModelNum6 = viewModel.num6;
                        }
                }


                // 0x19 adds the bottomShow bit to 0x18. For example, after bottomShow.set(...) the
                // dirty value is 0x1: 0x1 & 0x19 is non-zero, so bottomShow is read, while 0x1 &
                // 0x18 is 0, so the command block is skipped.
                if ((dirtyFlags & 0x19L) != 0) {

                        if (viewModel != null) {
                            // read ViewModel.bottomShow
                            viewModelBottomShow = viewModel.bottomShow;
                        }
                        // Moves listener slot 0 to the bottomShow object now held by the view
                        // model, or clears it when that is null. After this, set() on a replaced
                        // field no longer raises bit 0x1.
                        updateRegistration(0, viewModelBottomShow);


                        if (viewModelBottomShow != null) {
                            // read ViewModel.bottomShow.get()
                            viewModelBottomShowGet = viewModelBottomShow.get();
                        }
                }


                // 0x1a is the unit bit 0x2 plus 0x18. A unit.set(...) gives 0x2 & 0x1a = 0x2, so
                // only the unit text is refreshed.
                if ((dirtyFlags & 0x1aL) != 0) {

                        if (viewModel != null) {
                            // read ViewModel.unit
                            viewModelUnit = viewModel.unit;
                        }
                        updateRegistration(1, viewModelUnit);


                        if (viewModelUnit != null) {
                            // read ViewModel.unit.get()
                            viewModelUnitGet = viewModelUnit.get();
                        }
                }
                // 0x1c is the value bit 0x4 plus 0x18, so a value.set(...) refreshes only
                // tvDistance's text.
                if ((dirtyFlags & 0x1cL) != 0) {

                        if (viewModel != null) {
                            // read ViewModel.value
                            viewModelValue = viewModel.value;
                        }
                        updateRegistration(2, viewModelValue);


                        if (viewModelValue != null) {
                            // read ViewModel.value.get()
                            viewModelValueGet = viewModelValue.get();
                        }
                }
        }

        // The int goes straight to setVisibility, so bottomShow has to hold one of View.VISIBLE,
        // View.INVISIBLE or View.GONE.
        if ((dirtyFlags & 0x19L) != 0) {

            this.llBottom.setVisibility(viewModelBottomShowGet);
        }
        // Pairs each view with its command. The root takes close, while llBottom and mboundView1
        // share otherClick. mboundView5 to mboundView13 take num1 to num9, mboundView15 takes
        // num0, mboundView14 takes dot and mboundView16 takes del. mboundView3 takes changeUnit
        // and tvDistance takes distanceClick.
        if ((dirtyFlags & 0x18L) != 0) {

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
            ViewBindingAdapter.clickCommand(this.mboundView3, viewModelChangeUnit);
            ViewBindingAdapter.clickCommand(this.mboundView5, viewModelNum1);
            ViewBindingAdapter.clickCommand(this.mboundView6, viewModelNum2);
            ViewBindingAdapter.clickCommand(this.mboundView7, viewModelNum3);
            ViewBindingAdapter.clickCommand(this.mboundView8, viewModelNum4);
            ViewBindingAdapter.clickCommand(this.mboundView9, viewModelNum5);
            ViewBindingAdapter.clickCommand(this.tvDistance, viewModelDistanceClick);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            TextViewBindingAdapter.setText(this.mboundView3, viewModelUnitGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            TextViewBindingAdapter.setText(this.tvDistance, viewModelValueGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ViewModel.bottomShow
        flag 1 (0x2L): ViewModel.unit
        flag 2 (0x4L): ViewModel.value
        flag 3 (0x8L): ViewModel
        flag 4 (0x10L): invalidate all
    flag mapping end*/
}
