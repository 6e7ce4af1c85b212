/*
 * Binds an EditViewModel's observable fields and commands to an edit screen: three distance edit
 * texts with unit labels, two switches, a clickable row, a clickable text, an adjustment layout,
 * and an included title bar. When an observable reports a change, onFieldChange sets one bit in
 * mDirtyFlags and asks for a rebind. executeBindings then takes and clears those bits, re-reads
 * only the dirty values and pushes them into the views. Text typed into the three edit texts flows
 * back through three InverseBindingListeners into the view model's adjustmentText fields.
 * invalidateAll, which the constructor calls, sets the bit that makes every binding run, including
 * the one-time installation of the text watchers.
 */
package com.ralralio.qingpu.smarttools.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.ralralio.qingpu.smarttools.R;

import library.view.BaseTextView;

/**
 * Holds the views and the current view model, and keeps them in step through the dirty bit set,
 * the listener slots and the inverse listeners below.
 */
public class ActEditBindingImpl extends ActEditBinding  {

    /**
     * The include table records that the root layout (index 0) embeds v2_common_white_bg_title,
     * and that its binding lands in slot 12 of the bindings array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 13 is the size of the bindings array that mapBindings fills, so it covers slots 0 to 12,
        // the range the private constructor reads from.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, 
            new String[] {"v2_common_white_bg_title"},
            new int[] {12},
            new int[] {R.layout.v2_common_white_bg_title});
        // Null means no views are recorded by id alone, so every slot the constructor reads comes
        // from a tagged view or from the include.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final V2CommonWhiteBgTitleBinding mboundView0;
    /**
     * Root container from slot 0.
     */
    @NonNull
    private final LinearLayout mboundView01;
    /**
     * First switch (slot 1). Its checked state follows setCheck, its enabled state follows
     * setEnable, and replyCommand is its check listener.
     */
    @NonNull
    private final Switch mboundView1;
    /**
     * Text in slot 11 that runs the adjustmentPoint command when clicked.
     */
    @NonNull
    private final BaseTextView mboundView11;
    /**
     * Row in slot 2 that runs the editDialog command when clicked.
     */
    @NonNull
    private final RelativeLayout mboundView2;
    /**
     * Second switch (slot 3). Its checked state follows setAdjustCheck, its enabled state follows
     * seAdjustEnable, and adjustCommand is its check listener.
     */
    @NonNull
    private final Switch mboundView3;

    /**
     * mapBindings walks the inflated tree from root and returns the 13-slot array that the private
     * constructor unpacks by index.
     */
    public ActEditBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    /**
     * The 15 given to super is the number of observable listener slots, ids 0 to 14, which match
     * the cases in onFieldChange. Slot 4 is the adjustment layout, slots 5, 7 and 9 are the edit
     * texts, and slots 6, 8 and 10 are their unit labels.
     */
    private ActEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 15
            , (android.widget.LinearLayout) bindings[4]
            , (library.view.BaseEditText) bindings[5]
            , (library.view.BaseEditText) bindings[7]
            , (library.view.BaseEditText) bindings[9]
            , (library.view.BaseTextView) bindings[6]
            , (library.view.BaseTextView) bindings[8]
            , (library.view.BaseTextView) bindings[10]
            );
        // Clearing the tags that mapBindings used to find each view leaves the tag free once
        // lookup is done.
        this.adjustLayout.setTag(null);
        this.etDistance1.setTag(null);
        this.etDistance2.setTag(null);
        this.etDistance3.setTag(null);
        this.mboundView0 = (V2CommonWhiteBgTitleBinding) bindings[12];
        // Registers the included binding as a child of this one.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.mboundView1 = (android.widget.Switch) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (library.view.BaseTextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.Switch) bindings[3];
        this.mboundView3.setTag(null);
        this.tvUnit1.setTag(null);
        this.tvUnit2.setTag(null);
        this.tvUnit3.setTag(null);
        // Ties the root view to this binding so the binding can later be found from the view.
        setRootTag(root);
        // Must run last, after every field is assigned, because it marks everything dirty and
        // schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 15 is set, yet every block in executeBindings checks a mask that
                // includes 0x8000, so all of them run. For example, 0x8000 & 0xc001 = 0x8000,
                // which is not zero. Bit 15 alone also gates the text watcher block, so the
                // watchers are installed only after this call.
                mDirtyFlags = 0x8000L;
        }
        // The included title is invalidated too, so it also rebinds fully in the scheduled pass.
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flags are read under the same lock that the change handlers and executeBindings
            // use.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work that is pending only in the included title still counts as pending here.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 17 is the only variable id this class accepts, and it is routed to setViewModel. Any
        // other id returns false so the caller knows nothing was set.
        if (17 == variableId) {
            setViewModel((com.ralralio.qingpu.smarttools.v2.feature.activity.ble.edit.EditViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ralralio.qingpu.smarttools.v2.feature.activity.ble.edit.EditViewModel ViewModel) {
        // Puts the new view model in listener slot 14 and drops the previous one's registration,
        // so a whole-object change on it arrives as local field 14.
        updateRegistration(14, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 14 (0x4000) is in every read and update mask except the watcher block. A new
            // view model therefore re-reads every field, re-registers every observable and rebinds
            // every view.
            mDirtyFlags |= 0x4000L;
        }
        // Tells observers of this binding that variable 17 changed, then schedules the rebind.
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The included title gets the same lifecycle owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each local field id n maps to a handler that sets bit 1 << n in mDirtyFlags, matching
        // the flag table at the end of the class. Returning true asks the base class for a rebind.
        // Ids outside 0 to 14 return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAdjustmentText2((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelSeAdjustEnable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelAdjustTextShow1((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeViewModelAdjustTextShow3((androidx.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onChangeViewModelSetCheck((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewModelUnitText2((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelSetAdjustCheck((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeViewModelSetEnable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeViewModelAdjustmentText1((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeViewModelAdjustmentText3((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeViewModelIsAdjustShow((androidx.databinding.ObservableInt) object, fieldId);
            case 11 :
                return onChangeViewModelAdjustTextShow2((androidx.databinding.ObservableInt) object, fieldId);
            case 12 :
                return onChangeViewModelUnitText1((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 13 :
                return onChangeViewModelUnitText3((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 14 :
                return onChangeViewModel((com.ralralio.qingpu.smarttools.v2.feature.activity.ble.edit.EditViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 marks the bit. Changes reported under any other field id are ignored and
     * return false, so they never cause a rebind. The handlers below follow the same pattern with
     * their own bit.
     */
    private boolean onChangeViewModelAdjustmentText2(androidx.databinding.ObservableField<java.lang.String> ViewModelAdjustmentText2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSeAdjustEnable(androidx.databinding.ObservableBoolean ViewModelSeAdjustEnable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAdjustTextShow1(androidx.databinding.ObservableInt ViewModelAdjustTextShow1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAdjustTextShow3(androidx.databinding.ObservableInt ViewModelAdjustTextShow3, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSetCheck(androidx.databinding.ObservableBoolean ViewModelSetCheck, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUnitText2(androidx.databinding.ObservableField<java.lang.String> ViewModelUnitText2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSetAdjustCheck(androidx.databinding.ObservableBoolean ViewModelSetAdjustCheck, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSetEnable(androidx.databinding.ObservableBoolean ViewModelSetEnable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAdjustmentText1(androidx.databinding.ObservableField<java.lang.String> ViewModelAdjustmentText1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAdjustmentText3(androidx.databinding.ObservableField<java.lang.String> ViewModelAdjustmentText3, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsAdjustShow(androidx.databinding.ObservableInt ViewModelIsAdjustShow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAdjustTextShow2(androidx.databinding.ObservableInt ViewModelAdjustTextShow2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUnitText1(androidx.databinding.ObservableField<java.lang.String> ViewModelUnitText1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUnitText3(androidx.databinding.ObservableField<java.lang.String> ViewModelUnitText3, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * A whole-object change on the view model sets bit 14, the same bit setViewModel uses, so
     * every field and command is re-read even though the instance has not changed.
     */
    private boolean onChangeViewModel(com.ralralio.qingpu.smarttools.v2.feature.activity.ble.edit.EditViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock. A change that arrives while views are
        // being updated sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelAdjustmentText2Get = null;
        int viewModelAdjustTextShow1Get = 0;
        boolean viewModelSeAdjustEnableGet = false;
        int viewModelAdjustTextShow3Get = 0;
        boolean viewModelSetCheckGet = false;
        java.lang.String viewModelUnitText2Get = null;
        boolean viewModelSetAdjustCheckGet = false;
        boolean viewModelSetEnableGet = false;
        java.lang.String viewModelAdjustmentText1Get = null;
        // The view model is read once into a local, so the whole pass works on a single instance
        // even if setViewModel runs meanwhile.
        com.ralralio.qingpu.smarttools.v2.feature.activity.ble.edit.EditViewModel viewModel = mViewModel;
        int viewModelIsAdjustShowGet = 0;
        java.lang.String viewModelAdjustmentText3Get = null;
        int viewModelAdjustTextShow2Get = 0;
        android.view.View.OnFocusChangeListener viewModelEtFocusChangeAdjustmentText1Listener = null;
        java.lang.String viewModelUnitText1Get = null;
        java.lang.String viewModelUnitText3Get = null;
        v2.command.ReplyCommand viewModelReplyCommand = null;
        v2.command.ReplyCommand viewModelAdjustmentText3Command = null;
        v2.command.ReplyCommand viewModelBack = null;
        v2.command.ReplyCommand viewModelAdjustCommand = null;
        v2.command.ReplyCommand viewModelAdjustmentPoint = null;
        v2.command.ReplyCommand viewModelEditDialog = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelAdjustmentText2 = null;
        androidx.databinding.ObservableBoolean viewModelSeAdjustEnable = null;
        androidx.databinding.ObservableInt viewModelAdjustTextShow1 = null;
        androidx.databinding.ObservableInt viewModelAdjustTextShow3 = null;
        androidx.databinding.ObservableBoolean viewModelSetCheck = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelUnitText2 = null;
        androidx.databinding.ObservableBoolean viewModelSetAdjustCheck = null;
        androidx.databinding.ObservableBoolean viewModelSetEnable = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelAdjustmentText1 = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelAdjustmentText3 = null;
        androidx.databinding.ObservableInt viewModelIsAdjustShow = null;
        androidx.databinding.ObservableInt viewModelAdjustTextShow2 = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelUnitText1 = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelUnitText3 = null;

        // 0xffff covers bits 0 to 15, so every read block below sits inside this test.
        if ((dirtyFlags & 0xffffL) != 0) {


            // Each read mask is the observable's own bit OR 0xc000. The block runs when that
            // observable changed, when the view model was replaced, or after invalidateAll. With
            // only 0x1 set, this block runs, but 0x1 & 0xc002 = 0, so seAdjustEnable keeps its
            // default. Its view update is skipped by the same mask, so the default is never
            // written.
            if ((dirtyFlags & 0xc001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.adjustmentText2
                        viewModelAdjustmentText2 = viewModel.adjustmentText2;
                    }
                    // The registration runs even when the value is null, so listener slot 0 always
                    // follows the current view model's field and stops watching the old one.
                    updateRegistration(0, viewModelAdjustmentText2);


                    // With a null view model or a null field, the default (null text here) is what
                    // gets written to the view.
                    if (viewModelAdjustmentText2 != null) {
                        // read viewModel.adjustmentText2.get()
                        viewModelAdjustmentText2Get = viewModelAdjustmentText2.get();
                    }
            }
            if ((dirtyFlags & 0xc002L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.seAdjustEnable
                        viewModelSeAdjustEnable = viewModel.seAdjustEnable;
                    }
                    updateRegistration(1, viewModelSeAdjustEnable);


                    if (viewModelSeAdjustEnable != null) {
                        // read viewModel.seAdjustEnable.get()
                        viewModelSeAdjustEnableGet = viewModelSeAdjustEnable.get();
                    }
            }
            if ((dirtyFlags & 0xc004L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.adjustTextShow1
                        viewModelAdjustTextShow1 = viewModel.adjustTextShow1;
                    }
                    updateRegistration(2, viewModelAdjustTextShow1);


                    if (viewModelAdjustTextShow1 != null) {
                        // read viewModel.adjustTextShow1.get()
                        viewModelAdjustTextShow1Get = viewModelAdjustTextShow1.get();
                    }
            }
            if ((dirtyFlags & 0xc008L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.adjustTextShow3
                        viewModelAdjustTextShow3 = viewModel.adjustTextShow3;
                    }
                    updateRegistration(3, viewModelAdjustTextShow3);


                    if (viewModelAdjustTextShow3 != null) {
                        // read viewModel.adjustTextShow3.get()
                        viewModelAdjustTextShow3Get = viewModelAdjustTextShow3.get();
                    }
            }
            if ((dirtyFlags & 0xc010L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.setCheck
                        viewModelSetCheck = viewModel.setCheck;
                    }
                    updateRegistration(4, viewModelSetCheck);


                    if (viewModelSetCheck != null) {
                        // read viewModel.setCheck.get()
                        viewModelSetCheckGet = viewModelSetCheck.get();
                    }
            }
            if ((dirtyFlags & 0xc020L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.unitText2
                        viewModelUnitText2 = viewModel.unitText2;
                    }
                    updateRegistration(5, viewModelUnitText2);


                    if (viewModelUnitText2 != null) {
                        // read viewModel.unitText2.get()
                        viewModelUnitText2Get = viewModelUnitText2.get();
                    }
            }
            if ((dirtyFlags & 0xc040L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.setAdjustCheck
                        viewModelSetAdjustCheck = viewModel.setAdjustCheck;
                    }
                    updateRegistration(6, viewModelSetAdjustCheck);


                    if (viewModelSetAdjustCheck != null) {
                        // read viewModel.setAdjustCheck.get()
                        viewModelSetAdjustCheckGet = viewModelSetAdjustCheck.get();
                    }
            }
            if ((dirtyFlags & 0xc080L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.setEnable
                        viewModelSetEnable = viewModel.setEnable;
                    }
                    updateRegistration(7, viewModelSetEnable);


                    if (viewModelSetEnable != null) {
                        // read viewModel.setEnable.get()
                        viewModelSetEnableGet = viewModelSetEnable.get();
                    }
            }
            if ((dirtyFlags & 0xc100L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.adjustmentText1
                        viewModelAdjustmentText1 = viewModel.adjustmentText1;
                    }
                    updateRegistration(8, viewModelAdjustmentText1);


                    if (viewModelAdjustmentText1 != null) {
                        // read viewModel.adjustmentText1.get()
                        viewModelAdjustmentText1Get = viewModelAdjustmentText1.get();
                    }
            }
            if ((dirtyFlags & 0xc200L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.adjustmentText3
                        viewModelAdjustmentText3 = viewModel.adjustmentText3;
                    }
                    updateRegistration(9, viewModelAdjustmentText3);


                    if (viewModelAdjustmentText3 != null) {
                        // read viewModel.adjustmentText3.get()
                        viewModelAdjustmentText3Get = viewModelAdjustmentText3.get();
                    }
            }
            if ((dirtyFlags & 0xc400L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isAdjustShow
                        viewModelIsAdjustShow = viewModel.isAdjustShow;
                    }
                    updateRegistration(10, viewModelIsAdjustShow);


                    if (viewModelIsAdjustShow != null) {
                        // read viewModel.isAdjustShow.get()
                        viewModelIsAdjustShowGet = viewModelIsAdjustShow.get();
                    }
            }
            if ((dirtyFlags & 0xc800L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.adjustTextShow2
                        viewModelAdjustTextShow2 = viewModel.adjustTextShow2;
                    }
                    updateRegistration(11, viewModelAdjustTextShow2);


                    if (viewModelAdjustTextShow2 != null) {
                        // read viewModel.adjustTextShow2.get()
                        viewModelAdjustTextShow2Get = viewModelAdjustTextShow2.get();
                    }
            }
            // 0xd000 is bit 12 (0x1000) plus 0xc000, the same scheme as the other masks.
            if ((dirtyFlags & 0xd000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.unitText1
                        viewModelUnitText1 = viewModel.unitText1;
                    }
                    updateRegistration(12, viewModelUnitText1);


                    if (viewModelUnitText1 != null) {
                        // read viewModel.unitText1.get()
                        viewModelUnitText1Get = viewModelUnitText1.get();
                    }
            }
            // 0xe000 is bit 13 (0x2000) plus 0xc000.
            if ((dirtyFlags & 0xe000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.unitText3
                        viewModelUnitText3 = viewModel.unitText3;
                    }
                    updateRegistration(13, viewModelUnitText3);


                    if (viewModelUnitText3 != null) {
                        // read viewModel.unitText3.get()
                        viewModelUnitText3Get = viewModelUnitText3.get();
                    }
            }
            // Commands and the focus listener are plain fields with no listener slot of their own.
            // They are re-read only when bit 14 or 15 is set, so reassigning one on the same view
            // model has no effect until setViewModel, a whole-object change or invalidateAll.
            if ((dirtyFlags & 0xc000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.replyCommand
                        viewModelReplyCommand = viewModel.replyCommand;
                        // read viewModel.adjustmentText3Command
                        viewModelAdjustmentText3Command = viewModel.adjustmentText3Command;
                        // read viewModel.back
                        viewModelBack = viewModel.back;
                        // read viewModel.adjustCommand
                        viewModelAdjustCommand = viewModel.adjustCommand;
                        // read viewModel.adjustmentPoint
                        viewModelAdjustmentPoint = viewModel.adjustmentPoint;
                        // read viewModel.editDialog
                        viewModelEditDialog = viewModel.editDialog;
                    }

                    // One listener is read here and given to both etDistance1 and etDistance2.
                    if (viewModel != null) {
                        // read viewModel.onFocusChangeListener
                        viewModelEtFocusChangeAdjustmentText1Listener = viewModel.onFocusChangeListener;
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xc400L) != 0) {

            // The int is passed straight to setVisibility, so isAdjustShow must hold a View
            // visibility constant. Its default of 0 equals View.VISIBLE when the field or view
            // model is null.
            this.adjustLayout.setVisibility(viewModelIsAdjustShowGet);
        }
        if ((dirtyFlags & 0xc000L) != 0) {

            // etDistance1 and etDistance2 share one focus listener, while etDistance3 reacts to
            // clicks through adjustmentText3Command.
            this.etDistance1.setOnFocusChangeListener(viewModelEtFocusChangeAdjustmentText1Listener);
            this.etDistance2.setOnFocusChangeListener(viewModelEtFocusChangeAdjustmentText1Listener);
            v2.bindingadapter.view.ViewBindingAdapter.clickCommand(this.etDistance3, viewModelAdjustmentText3Command);
            // The back command is handed to the included title bar's own binding.
            this.mboundView0.setBack(viewModelBack);
            v2.bindingadapter.Switch.ViewBindingAdapter.setCheckListener(this.mboundView1, viewModelReplyCommand);
            v2.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView11, viewModelAdjustmentPoint);
            v2.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView2, viewModelEditDialog);
            v2.bindingadapter.Switch.ViewBindingAdapter.setCheckListener(this.mboundView3, viewModelAdjustCommand);
        }
        if ((dirtyFlags & 0xc100L) != 0) {

            // TextViewBindingAdapter.setText returns early when the text is already equal. Typing
            // sets adjustmentText1, which marks bit 8 (0x100) and rebinds with the same string, so
            // this call does nothing and the loop stops.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etDistance1, viewModelAdjustmentText1Get);
        }
        if ((dirtyFlags & 0xc004L) != 0) {

            // The edit text and its unit label share one visibility value, so they are shown and
            // hidden together.
            this.etDistance1.setVisibility(viewModelAdjustTextShow1Get);
            this.tvUnit1.setVisibility(viewModelAdjustTextShow1Get);
        }
        // Only bit 15 reaches this block, so the watchers are installed on the first pass and
        // again only after invalidateAll. They need no reinstall on a new view model because the
        // listeners read mViewModel when they fire.
        if ((dirtyFlags & 0x8000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etDistance1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etDistance1androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etDistance2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etDistance2androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etDistance3, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etDistance3androidTextAttrChanged);
        }
        if ((dirtyFlags & 0xc001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etDistance2, viewModelAdjustmentText2Get);
        }
        if ((dirtyFlags & 0xc800L) != 0) {

            this.etDistance2.setVisibility(viewModelAdjustTextShow2Get);
            this.tvUnit2.setVisibility(viewModelAdjustTextShow2Get);
        }
        if ((dirtyFlags & 0xc200L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etDistance3, viewModelAdjustmentText3Get);
        }
        if ((dirtyFlags & 0xc008L) != 0) {

            this.etDistance3.setVisibility(viewModelAdjustTextShow3Get);
            this.tvUnit3.setVisibility(viewModelAdjustTextShow3Get);
        }
        if ((dirtyFlags & 0xc010L) != 0) {

            // The checked state and the enabled state of the first switch come from separate
            // observables and are applied by separate blocks.
            v2.bindingadapter.Switch.ViewBindingAdapter.setCheck(this.mboundView1, viewModelSetCheckGet);
        }
        if ((dirtyFlags & 0xc080L) != 0) {

            v2.bindingadapter.Switch.ViewBindingAdapter.setIsEnable(this.mboundView1, viewModelSetEnableGet);
        }
        if ((dirtyFlags & 0xc040L) != 0) {

            v2.bindingadapter.Switch.ViewBindingAdapter.setCheck(this.mboundView3, viewModelSetAdjustCheckGet);
        }
        if ((dirtyFlags & 0xc002L) != 0) {

            v2.bindingadapter.Switch.ViewBindingAdapter.setIsEnable(this.mboundView3, viewModelSeAdjustEnableGet);
        }
        // tvUnit1 updates under 0xd000, which matches the mask that read unitText1.
        if ((dirtyFlags & 0xd000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUnit1, viewModelUnitText1Get);
        }
        if ((dirtyFlags & 0xc020L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUnit2, viewModelUnitText2Get);
        }
        if ((dirtyFlags & 0xe000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUnit3, viewModelUnitText3Get);
        }
        // Runs the included title's pending bindings after this binding's own views, in the same
        // pass.
        executeBindingsOn(mboundView0);
    }
    // Inverse Binding Event Handlers
    private InverseBindingListener etDistance1androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.adjustmentText1.get()
            String etDistance1Text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etDistance1);
            // viewModel
            com.ralralio.qingpu.smarttools.v2.feature.activity.ble.edit.EditViewModel viewModel = mViewModel;
            // mViewModel is read when the event fires, so text goes to whichever view model is
            // current. With no view model or a null adjustmentText1, the edit is dropped.
            if (viewModel != null) {
                // viewModel.adjustmentText1
                androidx.databinding.ObservableField<java.lang.String> viewModelAdjustmentText1 = viewModel.adjustmentText1;
                if (viewModelAdjustmentText1 != null) {
                    // Setting the field fires its change event and marks bit 8 (0x100). The rebind
                    // that follows writes back the same string, which setText skips.
                    viewModelAdjustmentText1.set((String) (etDistance1Text));
                }
            }
        }
    };
    /**
     * Same flow for etDistance2 into adjustmentText2. The write-back there is gated by bit 0
     * (0x1).
     */
    private InverseBindingListener etDistance2androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.adjustmentText2.get()
            String etDistance2Text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etDistance2);
            // viewModel
            com.ralralio.qingpu.smarttools.v2.feature.activity.ble.edit.EditViewModel viewModel = mViewModel;
            if (viewModel != null) {
                // viewModel.adjustmentText2
                androidx.databinding.ObservableField<java.lang.String> viewModelAdjustmentText2 = viewModel.adjustmentText2;
                if (viewModelAdjustmentText2 != null) {
                    viewModelAdjustmentText2.set((String) (etDistance2Text));
                }
            }
        }
    };
    /**
     * Same flow for etDistance3 into adjustmentText3. The write-back there is gated by bit 9
     * (0x200).
     */
    private InverseBindingListener etDistance3androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.adjustmentText3.get()
            String etDistance3Text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etDistance3);
            // viewModel
            com.ralralio.qingpu.smarttools.v2.feature.activity.ble.edit.EditViewModel viewModel = mViewModel;
            if (viewModel != null) {
                // viewModel.adjustmentText3
                androidx.databinding.ObservableField<java.lang.String> viewModelAdjustmentText3 = viewModel.adjustmentText3;
                if (viewModelAdjustmentText3 != null) {
                    viewModelAdjustmentText3.set((String) (etDistance3Text));
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.adjustmentText2
        flag 1 (0x2L): viewModel.seAdjustEnable
        flag 2 (0x4L): viewModel.adjustTextShow1
        flag 3 (0x8L): viewModel.adjustTextShow3
        flag 4 (0x10L): viewModel.setCheck
        flag 5 (0x20L): viewModel.unitText2
        flag 6 (0x40L): viewModel.setAdjustCheck
        flag 7 (0x80L): viewModel.setEnable
        flag 8 (0x100L): viewModel.adjustmentText1
        flag 9 (0x200L): viewModel.adjustmentText3
        flag 10 (0x400L): viewModel.isAdjustShow
        flag 11 (0x800L): viewModel.adjustTextShow2
        flag 12 (0x1000L): viewModel.unitText1
        flag 13 (0x2000L): viewModel.unitText3
        flag 14 (0x4000L): viewModel
        flag 15 (0x8000L): null
    flag mapping end*/
}
