/*
 * Binds one dialog layout of 45 mapped views to an AddactionViewModel. It wires click commands
 * onto icons, keypad keys and path rows, sets the visibility of several panels and the text of an
 * edit field and two labels from observable fields, fills a RecyclerView from the view model's
 * list, and sizes containers from DeviceUtil values. All pending work lives in one long of dirty
 * bits, mDirtyFlags: observable callbacks, setViewModel and invalidateAll set bits under a lock,
 * and executeBindings takes and clears them, then updates only the views whose mask overlaps. Each
 * observable is registered under a local id from 0 to 8, so onFieldChange can route its callback
 * to the matching bit. The edit field is two-way: a text watcher pushes typed text back into
 * inputValue.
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
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.action.AddactionViewModel;

import java.util.List;

import library.view.BaseEditText;
import library.view.BaseTextView;

import pokercc.android.expandablerecyclerview.ExpandableRecyclerView;

import v2.bindingadapter.common.BindingCollectionAdapters;
import v2.bindingadapter.common.BindingRecyclerViewAdapters;
import v2.bindingadapter.common.ItemView;
import v2.bindingadapter.common.LayoutManagers;
import v2.bindingadapter.view.ViewBindingAdapter;
import v2.command.ReplyCommand;
import v2.utils.DeviceUtil;

public class DlgAddactionBindingImpl extends DlgAddactionBinding  {

    /**
     * Null here, so mapBindings resolves no included layouts for this binding; it is passed to
     * mapBindings alongside the id table below.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Holds the views that mapBindings finds by their view id rather than by a tag, each mapped to
     * its slot in the bindings array; it is filled once in the static block.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 43 and 44 are the two ExpandableRecyclerView entries that the private constructor
        // casts and hands to the superclass, so these numbers must stay in step with those casts.
        sViewsWithIds.put(R.id.lv_path, 43);
        sViewsWithIds.put(R.id.lv_object, 44);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Only sized in the layout pass, from DeviceUtil.get1P4ScreenW; it carries no click or data
     * binding.
     */
    @NonNull
    private final View mboundView1;
    /**
     * Its width follows DeviceUtil.getScreenW in the layout pass.
     */
    @NonNull
    private final FrameLayout mboundView12;
    /**
     * mboundView13, 14 and 15 are panels whose visibility follows showPath, showObject and
     * showArithmetic respectively; each int value goes straight to setVisibility.
     */
    @NonNull
    private final LinearLayout mboundView13;
    @NonNull
    private final LinearLayout mboundView14;
    @NonNull
    private final LinearLayout mboundView15;
    /**
     * mboundView16 to 19 run the add, sub, mul and div commands on click, in that order.
     */
    @NonNull
    private final RelativeLayout mboundView16;
    @NonNull
    private final RelativeLayout mboundView17;
    @NonNull
    private final RelativeLayout mboundView18;
    @NonNull
    private final RelativeLayout mboundView19;
    /**
     * Runs the cancel command on click.
     */
    @NonNull
    private final ImageView mboundView2;
    /**
     * Panel shown or hidden by showInput.
     */
    @NonNull
    private final LinearLayout mboundView20;
    /**
     * Two-way edit field: its text comes from inputValue, edits flow back through
     * mboundView21androidTextAttrChanged, and it also forwards text changes to
     * onTextChangedCommand.
     */
    @NonNull
    private final BaseEditText mboundView21;
    /**
     * Keypad keys: mboundView22 to 30 run num1 to num9, 31 runs dot, 32 num0, 33 del and 34 input.
     */
    @NonNull
    private final BaseTextView mboundView22;
    @NonNull
    private final BaseTextView mboundView23;
    @NonNull
    private final BaseTextView mboundView24;
    @NonNull
    private final BaseTextView mboundView25;
    @NonNull
    private final BaseTextView mboundView26;
    @NonNull
    private final BaseTextView mboundView27;
    @NonNull
    private final BaseTextView mboundView28;
    @NonNull
    private final BaseTextView mboundView29;
    @NonNull
    private final BaseTextView mboundView30;
    @NonNull
    private final BaseTextView mboundView31;
    @NonNull
    private final BaseTextView mboundView32;
    @NonNull
    private final BaseTextView mboundView33;
    @NonNull
    private final BaseTextView mboundView34;
    /**
     * Shown or hidden by showSubtractArea.
     */
    @NonNull
    private final LinearLayout mboundView35;
    /**
     * Sized from getScreenW; it carries no data of its own.
     */
    @NonNull
    private final LinearLayout mboundView37;
    /**
     * mboundView38 and 39 show subtractX and subtractY and run clickSubtractX and clickSubtractY
     * on click.
     */
    @NonNull
    private final BaseTextView mboundView38;
    @NonNull
    private final BaseTextView mboundView39;
    /**
     * Sized from getScreenW in the layout pass.
     */
    @NonNull
    private final LinearLayout mboundView4;
    /**
     * Runs calcuateValue on click.
     */
    @NonNull
    private final BaseTextView mboundView40;
    /**
     * Sized from getScreenW in the layout pass.
     */
    @NonNull
    private final LinearLayout mboundView41;
    // listeners
    private InverseBindingListener mboundView21androidTextAttrChanged = new InverseBindingListener() {
        // Called by the text watcher attached in the layout pass whenever the edit field's text
        // changes. It writes the current text into viewModel.inputValue and does nothing if the
        // view model or that field is null. Setting inputValue reaches onChangeViewModelInputValue
        // through the registration on id 6 and marks bit 0x40, so the next pass writes that string
        // back into the field.
        @Override
        public void onChange() {
            // Inverse of viewModel.inputValue.get()
            //         is viewModel.inputValue.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView21);
            // localize variables for thread safety
            // viewModel
            AddactionViewModel viewModel = mViewModel;

            // mViewModel is read once into a local, so a setViewModel call in between cannot swap
            // it between this null check and the use below.
            if (viewModel != null) {
                // viewModel.inputValue
                ObservableField<java.lang.String> viewModelInputValue = viewModel.inputValue;

                if (viewModelInputValue != null) {
                    viewModelInputValue.set(callbackArg_0);
                }
            }
        }
    };

    /**
     * Public entry point: mapBindings walks the root's view tree and fills an array of 45 slots,
     * indices 0 to 44, which the private constructor then casts into typed fields.
     */
    public DlgAddactionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 45, sIncludes, sViewsWithIds));
    }
    private DlgAddactionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 is the number of local observable ids, 0 to 8, that onFieldChange handles. The
        // following arguments are the named views held by the superclass, such as ivPath,
        // llContent, rvArea and the two ExpandableRecyclerViews from slots 43 and 44.
        super(bindingComponent, root, 9
            , (ImageView) bindings[7]
            , (ImageView) bindings[8]
            , (ImageView) bindings[6]
            , (ImageView) bindings[5]
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[36]
            , (ExpandableRecyclerView) bindings[44]
            , (ExpandableRecyclerView) bindings[43]
            , (RelativeLayout) bindings[10]
            , (RelativeLayout) bindings[11]
            , (RelativeLayout) bindings[9]
            , (RecyclerView) bindings[42]
            );
        // Each mapped view's tag is set to null once it is cast into its field; a bound view added
        // to this layout needs both the cast and the clear here.
        this.ivArithmetic.setTag(null);
        this.ivInput.setTag(null);
        this.ivObject.setTag(null);
        this.ivPath.setTag(null);
        this.llContent.setTag(null);
        this.llSubtract.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView12 = (FrameLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (LinearLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (LinearLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (LinearLayout) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (RelativeLayout) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (RelativeLayout) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (RelativeLayout) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (RelativeLayout) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView20 = (LinearLayout) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (BaseEditText) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (BaseTextView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (BaseTextView) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView24 = (BaseTextView) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView25 = (BaseTextView) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView26 = (BaseTextView) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView27 = (BaseTextView) bindings[27];
        this.mboundView27.setTag(null);
        this.mboundView28 = (BaseTextView) bindings[28];
        this.mboundView28.setTag(null);
        this.mboundView29 = (BaseTextView) bindings[29];
        this.mboundView29.setTag(null);
        this.mboundView30 = (BaseTextView) bindings[30];
        this.mboundView30.setTag(null);
        this.mboundView31 = (BaseTextView) bindings[31];
        this.mboundView31.setTag(null);
        this.mboundView32 = (BaseTextView) bindings[32];
        this.mboundView32.setTag(null);
        this.mboundView33 = (BaseTextView) bindings[33];
        this.mboundView33.setTag(null);
        this.mboundView34 = (BaseTextView) bindings[34];
        this.mboundView34.setTag(null);
        this.mboundView35 = (LinearLayout) bindings[35];
        this.mboundView35.setTag(null);
        this.mboundView37 = (LinearLayout) bindings[37];
        this.mboundView37.setTag(null);
        this.mboundView38 = (BaseTextView) bindings[38];
        this.mboundView38.setTag(null);
        this.mboundView39 = (BaseTextView) bindings[39];
        this.mboundView39.setTag(null);
        this.mboundView4 = (LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView40 = (BaseTextView) bindings[40];
        this.mboundView40.setTag(null);
        this.mboundView41 = (LinearLayout) bindings[41];
        this.mboundView41.setTag(null);
        this.rlPathArea.setTag(null);
        this.rlPathAreaSub.setTag(null);
        this.rlPathPermeters.setTag(null);
        this.rvArea.setTag(null);
        // Links the root view to this binding. invalidateAll then replaces the all-ones starting
        // value of mDirtyFlags with 0x200 and asks for the first pass, which both sizes views and
        // binds view model data, even if no view model is set yet.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Only bit 9 (0x200) is set, yet every block in executeBindings runs, because every mask there
     * contains 0x200: 0x300, 0x301 through 0x380 and 0x3ff all overlap it. Plain assignment drops
     * any bits already pending, which this full pass covers anyway.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        // Requests a pass through the base class rather than calling executeBindings directly.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any change, setViewModel or invalidateAll until the next executeBindings
            // copies the field and resets it to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 17 is accepted, the same id setViewModel reports through
        // notifyPropertyChanged. Any other id returns false and the value is ignored. A non-null
        // object of another type fails the cast with ClassCastException, while null is accepted
        // and clears the view model.
        boolean variableSet = true;
        if (17 == variableId) {
            setViewModel((AddactionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable AddactionViewModel ViewModel) {
        // Registers the view model itself under local id 8 before storing it, so its notifications
        // reach onChangeViewModel; a null argument drops the listener on the previous object.
        updateRegistration(8, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x100 is in every view model mask in executeBindings, so the next pass rereads
            // every command, the list and all eight observables, and re-registers ids 0 to 7 on
            // the new object. The screen-size step, masked by 0x200 alone, does not rerun.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    /**
     * Routes an observable callback by the local id it was registered under with
     * updateRegistration: ids 0 to 7 are the view model's observable fields, id 8 is the view
     * model. The casts rely on each id always holding the same type. Unknown ids return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowPath((ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelShowInput((ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelShowArithmetic((ObservableInt) object, fieldId);
            case 3 :
                return onChangeViewModelSubtractY((ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelShowSubtractArea((ObservableInt) object, fieldId);
            case 5 :
                return onChangeViewModelShowObject((ObservableInt) object, fieldId);
            case 6 :
                return onChangeViewModelInputValue((ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelSubtractX((ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModel((AddactionViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * The handlers below share one pattern. A notification with field id 0, which is what a
     * whole-value change of an ObservableInt or ObservableField reports, ORs one bit into
     * mDirtyFlags and returns true so a rebind follows; any other field id returns false and marks
     * nothing. For example, showPath.set(View.GONE) sets 0x1.
     */
    private boolean onChangeViewModelShowPath(ObservableInt ViewModelShowPath, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowInput(ObservableInt ViewModelShowInput, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowArithmetic(ObservableInt ViewModelShowArithmetic, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubtractY(ObservableField<java.lang.String> ViewModelSubtractY, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowSubtractArea(ObservableInt ViewModelShowSubtractArea, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowObject(ObservableInt ViewModelShowObject, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelInputValue(ObservableField<java.lang.String> ViewModelInputValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubtractX(ObservableField<java.lang.String> ViewModelSubtractX, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * For the view model itself, only a change reported with id 0 marks bit 0x100 and so rereads
     * everything it feeds; a notification for any specific property id returns false and marks
     * nothing.
     */
    private boolean onChangeViewModel(AddactionViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the same lock the setters use, so a change that
        // arrives during this pass sets fresh bits for a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once. A null view model leaves every local below at null or 0, so every click
        // target is bound to a null command and each panel gets setVisibility(0), which is
        // View.VISIBLE.
        AddactionViewModel viewModel = mViewModel;
        int android2ScreenW = 0;
        int androidScreenW = 0;
        int android1P4ScreenW = 0;
        int android7P8Screen = 0;
        ItemView viewModelItemView = null;
        ReplyCommand<java.lang.String> viewModelOnTextChangedCommand = null;
        List viewModelAreaViewModels = null;
        ReplyCommand viewModelClickSubtractX = null;
        ReplyCommand viewModelClickSubtractY = null;
        ReplyCommand viewModelCalcuateValue = null;
        ReplyCommand viewModelAddPathPermeters = null;
        ReplyCommand viewModelAddPathArea = null;
        ReplyCommand viewModelShowObjectLayout = null;
        ReplyCommand viewModelShowSubtractAreaLayout = null;
        ReplyCommand viewModelShowArithmeticLayout = null;
        ReplyCommand viewModelShowInputLayout = null;
        ReplyCommand viewModelShowPathLayout = null;
        ReplyCommand viewModelInput = null;
        ReplyCommand viewModelCancel = null;
        ReplyCommand viewModelDel = null;
        ReplyCommand viewModelDot = null;
        ReplyCommand viewModelAdd = null;
        ReplyCommand viewModelSub = null;
        ReplyCommand viewModelMul = null;
        ReplyCommand viewModelDiv = null;
        ReplyCommand viewModelNum0 = null;
        ReplyCommand viewModelNum1 = null;
        ReplyCommand viewModelNum2 = null;
        ReplyCommand viewModelNum3 = null;
        ReplyCommand viewModelNum4 = null;
        ReplyCommand viewModelNum5 = null;
        ReplyCommand viewModelNum6 = null;
        ReplyCommand viewModelNum7 = null;
        ReplyCommand viewModelNum8 = null;
        ReplyCommand viewModelNum9 = null;
        int viewModelShowPathGet = 0;
        int viewModelShowInputGet = 0;
        int viewModelShowArithmeticGet = 0;
        int viewModelShowSubtractAreaGet = 0;
        int viewModelShowObjectGet = 0;
        java.lang.String viewModelSubtractYGet = null;
        java.lang.String viewModelInputValueGet = null;
        java.lang.String viewModelSubtractXGet = null;

        // Screen values are fetched only on an invalidateAll pass; they are applied in the 0x200
        // block further down.
        if ((dirtyFlags & 0x200L) != 0) {
            android2ScreenW = DeviceUtil.get2ScreenW();
            androidScreenW = DeviceUtil.getScreenW();
            android1P4ScreenW = DeviceUtil.get1P4ScreenW();
            android7P8Screen = DeviceUtil.get7P8Screen();
        }

        // 0x3ff is the union of all ten bits, so any pending change enters this read phase; each
        // inner block then checks its own mask.
        if ((dirtyFlags & 0x3ffL) != 0) {

            // 0x300 means the view model was replaced or everything was invalidated. Command and
            // list fields are read only then and are not observed, so changing those fields on the
            // same view model is not picked up until setViewModel or invalidateAll runs.
            if ((dirtyFlags & 0x300L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.num3
                        viewModelNum3 = viewModel.num3;
                        // read viewModel.num1
                        viewModelNum1 = viewModel.num1;
                        // read viewModel.input
                        viewModelInput = viewModel.input;
                        // read viewModel.areaViewModels
                        viewModelAreaViewModels = viewModel.areaViewModels;
                        // read viewModel.onTextChangedCommand
                        viewModelOnTextChangedCommand = viewModel.onTextChangedCommand;
                        // read viewModel.showSubtractAreaLayout
                        viewModelShowSubtractAreaLayout = viewModel.showSubtractAreaLayout;
                        // read viewModel.dot
                        viewModelDot = viewModel.dot;
                        // read viewModel.clickSubtractX
                        viewModelClickSubtractX = viewModel.clickSubtractX;
                        // read viewModel.num8
                        viewModelNum8 = viewModel.num8;
                        // read viewModel.num6
                        viewModelNum6 = viewModel.num6;
                        // read viewModel.num4
                        viewModelNum4 = viewModel.num4;
                        // read viewModel.num2
                        viewModelNum2 = viewModel.num2;
                        // read viewModel.calcuateValue
                        viewModelCalcuateValue = viewModel.calcuateValue;
                        // read viewModel.num0
                        viewModelNum0 = viewModel.num0;
                        // read viewModel.showInputLayout
                        viewModelShowInputLayout = viewModel.showInputLayout;
                        // read viewModel.showArithmeticLayout
                        viewModelShowArithmeticLayout = viewModel.showArithmeticLayout;
                        // read viewModel.addPathPermeters
                        viewModelAddPathPermeters = viewModel.addPathPermeters;
                        // read viewModel.sub
                        viewModelSub = viewModel.sub;
                        // read viewModel.itemView
                        viewModelItemView = viewModel.itemView;
                        // read viewModel.showPathLayout
                        viewModelShowPathLayout = viewModel.showPathLayout;
                        // read viewModel.div
                        viewModelDiv = viewModel.div;
                        // read viewModel.add
                        viewModelAdd = viewModel.add;
                        // read viewModel.showObjectLayout
                        viewModelShowObjectLayout = viewModel.showObjectLayout;
                        // read viewModel.addPathArea
                        viewModelAddPathArea = viewModel.addPathArea;
                        // read viewModel.clickSubtractY
                        viewModelClickSubtractY = viewModel.clickSubtractY;
                        // read viewModel.cancel
                        viewModelCancel = viewModel.cancel;
                        // read viewModel.del
                        viewModelDel = viewModel.del;
                        // read viewModel.num9
                        viewModelNum9 = viewModel.num9;
                        // read viewModel.mul
                        viewModelMul = viewModel.mul;
                        // read viewModel.num7
                        viewModelNum7 = viewModel.num7;
                        // read viewModel.num5
                        viewModelNum5 = viewModel.num5;
                    }
            }
            // Worked case: after showPath.set(...) the flags hold 0x1. 0x1 & 0x301 is nonzero, so
            // this block runs, while 0x1 & 0x300 is zero, so the command reads above and the
            // command wiring below are skipped. Only mboundView13's visibility is updated.
            if ((dirtyFlags & 0x301L) != 0) {
                    ObservableInt viewModelShowPath = null;
                    if (viewModel != null) {
                        // read viewModel.showPath
                        viewModelShowPath = viewModel.showPath;
                    }
                    // Registers id 0 on the current showPath object, replacing the listener on any
                    // earlier object or removing it when null; this must run on every pass that
                    // rereads the field so a swapped view model's field is the one observed.
                    updateRegistration(0, viewModelShowPath);
                    if (viewModelShowPath != null) {
                        // read viewModel.showPath.get()
                        viewModelShowPathGet = viewModelShowPath.get();
                    }
            }
            // Same pattern for showInput under id 1 and bit 0x2; its value drives mboundView20.
            if ((dirtyFlags & 0x302L) != 0) {
                    ObservableInt viewModelShowInput = null;
                    if (viewModel != null) {
                        // read viewModel.showInput
                        viewModelShowInput = viewModel.showInput;
                    }
                    updateRegistration(1, viewModelShowInput);
                    if (viewModelShowInput != null) {
                        // read viewModel.showInput.get()
                        viewModelShowInputGet = viewModelShowInput.get();
                    }
            }
            // Same pattern for showArithmetic under id 2 and bit 0x4; its value drives
            // mboundView15.
            if ((dirtyFlags & 0x304L) != 0) {
                    ObservableInt viewModelShowArithmetic = null;
                    if (viewModel != null) {
                        // read viewModel.showArithmetic
                        viewModelShowArithmetic = viewModel.showArithmetic;
                    }
                    updateRegistration(2, viewModelShowArithmetic);
                    if (viewModelShowArithmetic != null) {
                        // read viewModel.showArithmetic.get()
                        viewModelShowArithmeticGet = viewModelShowArithmetic.get();
                    }
            }
            // Same pattern for subtractY under id 3 and bit 0x8; a null field or value leaves the
            // text null for mboundView39.
            if ((dirtyFlags & 0x308L) != 0) {
                    ObservableField<java.lang.String> viewModelSubtractY = null;
                    if (viewModel != null) {
                        // read viewModel.subtractY
                        viewModelSubtractY = viewModel.subtractY;
                    }
                    updateRegistration(3, viewModelSubtractY);
                    if (viewModelSubtractY != null) {
                        // read viewModel.subtractY.get()
                        viewModelSubtractYGet = viewModelSubtractY.get();
                    }
            }
            // Same pattern for showSubtractArea under id 4 and bit 0x10; its value drives
            // mboundView35.
            if ((dirtyFlags & 0x310L) != 0) {
                    ObservableInt viewModelShowSubtractArea = null;
                    if (viewModel != null) {
                        // read viewModel.showSubtractArea
                        viewModelShowSubtractArea = viewModel.showSubtractArea;
                    }
                    updateRegistration(4, viewModelShowSubtractArea);
                    if (viewModelShowSubtractArea != null) {
                        // read viewModel.showSubtractArea.get()
                        viewModelShowSubtractAreaGet = viewModelShowSubtractArea.get();
                    }
            }
            // Same pattern for showObject under id 5 and bit 0x20; its value drives mboundView14.
            if ((dirtyFlags & 0x320L) != 0) {
                    ObservableInt viewModelShowObject = null;
                    if (viewModel != null) {
                        // read viewModel.showObject
                        viewModelShowObject = viewModel.showObject;
                    }
                    updateRegistration(5, viewModelShowObject);
                    if (viewModelShowObject != null) {
                        // read viewModel.showObject.get()
                        viewModelShowObjectGet = viewModelShowObject.get();
                    }
            }
            // Same pattern for inputValue under id 6 and bit 0x40; this field is also written by
            // the edit field's inverse listener.
            if ((dirtyFlags & 0x340L) != 0) {
                    ObservableField<java.lang.String> viewModelInputValue = null;
                    if (viewModel != null) {
                        // read viewModel.inputValue
                        viewModelInputValue = viewModel.inputValue;
                    }
                    updateRegistration(6, viewModelInputValue);
                    if (viewModelInputValue != null) {
                        // read viewModel.inputValue.get()
                        viewModelInputValueGet = viewModelInputValue.get();
                    }
            }
            // Same pattern for subtractX under id 7 and bit 0x80; its value becomes mboundView38's
            // text.
            if ((dirtyFlags & 0x380L) != 0) {
                    ObservableField<java.lang.String> viewModelSubtractX = null;
                    if (viewModel != null) {
                        // read viewModel.subtractX
                        viewModelSubtractX = viewModel.subtractX;
                    }
                    updateRegistration(7, viewModelSubtractX);
                    if (viewModelSubtractX != null) {
                        // read viewModel.subtractX.get()
                        viewModelSubtractXGet = viewModelSubtractX.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x300L) != 0) {
                // Command wiring runs only on 0x300 passes, so every click target is rebound
                // together each time the view model is replaced or everything is invalidated.
                ViewBindingAdapter.clickCommand(this.ivArithmetic, viewModelShowArithmeticLayout);
                ViewBindingAdapter.clickCommand(this.ivInput, viewModelShowInputLayout);
                ViewBindingAdapter.clickCommand(this.ivObject, viewModelShowObjectLayout);
                ViewBindingAdapter.clickCommand(this.ivPath, viewModelShowPathLayout);
                ViewBindingAdapter.clickCommand(this.mboundView16, viewModelAdd);
                ViewBindingAdapter.clickCommand(this.mboundView17, viewModelSub);
                ViewBindingAdapter.clickCommand(this.mboundView18, viewModelMul);
                ViewBindingAdapter.clickCommand(this.mboundView19, viewModelDiv);
                ViewBindingAdapter.clickCommand(this.mboundView2, viewModelCancel);
                // Only the text-changed slot of this edit-text adapter is filled; the other three
                // slots get null.
                v2.bindingadapter.edittext.ViewBindingAdapter.editTextCommand(this.mboundView21, null, null, viewModelOnTextChangedCommand, null);
                ViewBindingAdapter.clickCommand(this.mboundView22, viewModelNum1);
                ViewBindingAdapter.clickCommand(this.mboundView23, viewModelNum2);
                ViewBindingAdapter.clickCommand(this.mboundView24, viewModelNum3);
                ViewBindingAdapter.clickCommand(this.mboundView25, viewModelNum4);
                ViewBindingAdapter.clickCommand(this.mboundView26, viewModelNum5);
                ViewBindingAdapter.clickCommand(this.mboundView27, viewModelNum6);
                ViewBindingAdapter.clickCommand(this.mboundView28, viewModelNum7);
                ViewBindingAdapter.clickCommand(this.mboundView29, viewModelNum8);
                ViewBindingAdapter.clickCommand(this.mboundView30, viewModelNum9);
                ViewBindingAdapter.clickCommand(this.mboundView31, viewModelDot);
                ViewBindingAdapter.clickCommand(this.mboundView32, viewModelNum0);
                ViewBindingAdapter.clickCommand(this.mboundView33, viewModelDel);
                ViewBindingAdapter.clickCommand(this.mboundView34, viewModelInput);
                ViewBindingAdapter.clickCommand(this.mboundView38, viewModelClickSubtractX);
                ViewBindingAdapter.clickCommand(this.mboundView39, viewModelClickSubtractY);
                ViewBindingAdapter.clickCommand(this.mboundView40, viewModelCalcuateValue);
                ViewBindingAdapter.clickCommand(this.rlPathArea, viewModelAddPathArea);
                ViewBindingAdapter.clickCommand(this.rlPathAreaSub, viewModelShowSubtractAreaLayout);
                ViewBindingAdapter.clickCommand(this.rlPathPermeters, viewModelAddPathPermeters);
                // Hands rvArea the areaViewModels list together with the itemView wrapped by
                // toItemViewArg; the list is read directly and not registered for change callbacks
                // in this class.
                BindingRecyclerViewAdapters.setAdapter(this.rvArea, 0, BindingCollectionAdapters.toItemViewArg(viewModelItemView), viewModelAreaViewModels, null, null, null);
        }
        if ((dirtyFlags & 0x200L) != 0) {
                // Sizing step, run only when bit 0x200 is set. llContent and llSubtract take
                // get2ScreenW, while mboundView12, 37, 4 and 41 take getScreenW; the ints are cast
                // to float for the width adapter except for mboundView1's get1P4ScreenW value.
                v2.bindingadapter.layout.ViewBindingAdapter.setLayoutWidth(this.llContent, (float) android2ScreenW);
                v2.bindingadapter.layout.ViewBindingAdapter.setLayoutWidth(this.llSubtract, (float) android2ScreenW);
                // The root's height comes from get7P8Screen.
                v2.bindingadapter.layout.ViewBindingAdapter.setLayoutHeight(this.mboundView0, android7P8Screen);
                v2.bindingadapter.layout.ViewBindingAdapter.setLayoutWidth(this.mboundView1, android1P4ScreenW);
                v2.bindingadapter.layout.ViewBindingAdapter.setLayoutWidth(this.mboundView12, (float) androidScreenW);
                // The watcher that drives mboundView21androidTextAttrChanged is attached only
                // here, once per invalidateAll pass, so edits reach inputValue only after the
                // first pass has run.
                TextViewBindingAdapter.setTextWatcher(this.mboundView21, null, null, null, mboundView21androidTextAttrChanged);
                v2.bindingadapter.layout.ViewBindingAdapter.setLayoutWidth(this.mboundView37, (float) androidScreenW);
                v2.bindingadapter.layout.ViewBindingAdapter.setLayoutWidth(this.mboundView4, (float) androidScreenW);
                v2.bindingadapter.layout.ViewBindingAdapter.setLayoutWidth(this.mboundView41, (float) androidScreenW);
                // The linear layout manager is set in the sizing step, after the adapter call
                // above in the same first pass.
                BindingRecyclerViewAdapters.setLayoutManager(this.rvArea, LayoutManagers.linear());
        }
        // Each visibility or text block uses the same mask as the read block that filled its
        // local, so a local still at its default is only written when the view model or field
        // really is null.
        if ((dirtyFlags & 0x301L) != 0) {
                // The int from showPath goes straight to setVisibility, so it must hold
                // View.VISIBLE, INVISIBLE or GONE.
                this.mboundView13.setVisibility(viewModelShowPathGet);
        }
        if ((dirtyFlags & 0x320L) != 0) {
                this.mboundView14.setVisibility(viewModelShowObjectGet);
        }
        if ((dirtyFlags & 0x304L) != 0) {
                this.mboundView15.setVisibility(viewModelShowArithmeticGet);
        }
        if ((dirtyFlags & 0x302L) != 0) {
                this.mboundView20.setVisibility(viewModelShowInputGet);
        }
        if ((dirtyFlags & 0x340L) != 0) {
                // On an invalidateAll pass this runs after the watcher is attached above, so any
                // text change made here can reach the inverse listener and be set back into
                // inputValue.
                TextViewBindingAdapter.setText(this.mboundView21, viewModelInputValueGet);
        }
        if ((dirtyFlags & 0x310L) != 0) {
                this.mboundView35.setVisibility(viewModelShowSubtractAreaGet);
        }
        if ((dirtyFlags & 0x380L) != 0) {
                // Shows subtractX; a null view model, field or value gives null text.
                TextViewBindingAdapter.setText(this.mboundView38, viewModelSubtractXGet);
        }
        if ((dirtyFlags & 0x308L) != 0) {
                // Shows subtractY under bit 0x8 or any view model or invalidateAll pass.
                TextViewBindingAdapter.setText(this.mboundView39, viewModelSubtractYGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.showPath
        flag 1 (0x2L): viewModel.showInput
        flag 2 (0x4L): viewModel.showArithmetic
        flag 3 (0x8L): viewModel.subtractY
        flag 4 (0x10L): viewModel.showSubtractArea
        flag 5 (0x20L): viewModel.showObject
        flag 6 (0x40L): viewModel.inputValue
        flag 7 (0x80L): viewModel.subtractX
        flag 8 (0x100L): viewModel
        flag 9 (0x200L): invalidateAll
    flag mapping end*/
}
