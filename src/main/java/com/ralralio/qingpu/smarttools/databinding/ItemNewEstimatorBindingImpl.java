/*
 * Binds one estimator item layout of 21 views to an EstimatorItemActionViewModel and to the
 * ObservableField<ActionData> that the view model holds. setViewModel and the field-change
 * callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later takes a
 * snapshot of those bits and pushes the values into the views. A new view model reference rebinds
 * the click commands and the visibility of mboundView4. Any data change, view model change or full
 * invalidation recomputes the text, the enabled and clickable states and each panel's visibility
 * from ActionData's type and calType.
 */
package com.ralralio.qingpu.smarttools.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.action.ActionData;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.newEstimator.EstimatorItemActionViewModel;

import library.view.BaseTextView;

import v2.bindingadapter.view.ViewBindingAdapter;
import v2.command.ReplyCommand;

public class ItemNewEstimatorBindingImpl extends ItemNewEstimatorBinding  {

    /**
     * With no included layouts and no id-to-index table, mapBindings locates the 21 views only
     * through their binding tags.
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
    private final LinearLayout mboundView0;
    /**
     * mboundView1 is shown only when ActionData's type is 4.
     */
    @NonNull
    private final BaseTextView mboundView1;
    /**
     * mboundView10 runs the equal command, and both its drawable and its clickable state follow
     * isDisableEql.
     */
    @NonNull
    private final ImageView mboundView10;
    /**
     * mboundView11 runs saveCalData and is enabled only while isSaveEnable is true.
     */
    @NonNull
    private final BaseTextView mboundView11;
    @NonNull
    private final LinearLayout mboundView12;
    /**
     * mboundView13 through mboundView17 are each shown for one calType value, 0 through 4 in that
     * order.
     */
    @NonNull
    private final ImageView mboundView13;
    @NonNull
    private final ImageView mboundView14;
    @NonNull
    private final ImageView mboundView15;
    @NonNull
    private final ImageView mboundView16;
    @NonNull
    private final ImageView mboundView17;
    /**
     * mboundView18 is shown only for type 5; mboundView19 shows valueStr, the same text as
     * mboundView3.
     */
    @NonNull
    private final LinearLayout mboundView18;
    @NonNull
    private final BaseTextView mboundView19;
    /**
     * mboundView2 is visible for type 1 or type 3.
     */
    @NonNull
    private final LinearLayout mboundView2;
    @NonNull
    private final ImageView mboundView20;
    @NonNull
    private final BaseTextView mboundView3;
    /**
     * mboundView4 is hidden while the view model reports isHasCal, and it runs saveDel, as
     * mboundView20 does.
     */
    @NonNull
    private final ImageView mboundView4;
    /**
     * mboundView5 is shown for type 2; mboundView6 to mboundView9 run add, sub, mul and div.
     */
    @NonNull
    private final LinearLayout mboundView5;
    @NonNull
    private final ImageView mboundView6;
    @NonNull
    private final ImageView mboundView7;
    @NonNull
    private final ImageView mboundView8;
    @NonNull
    private final ImageView mboundView9;

    /**
     * mapBindings collects the 21 views from the inflated root into an array, and index N of that
     * array becomes mboundViewN.
     */
    public ItemNewEstimatorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ItemNewEstimatorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots: slot 0 follows viewModel.data and slot 1
        // follows the view model itself, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Each tag used to find a view during mapping is cleared once that view has been captured.
        this.mboundView0.setTag(null);
        this.mboundView1 = (BaseTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (ImageView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (BaseTextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (LinearLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (ImageView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (ImageView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (ImageView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (ImageView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (ImageView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (LinearLayout) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (BaseTextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView20 = (ImageView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView3 = (BaseTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (ImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (ImageView) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        // Schedules the first full binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing them; 0x4 lies inside both the 0x6 and the
                // 0x7 masks in executeBindings, so the next pass refreshes every view.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending work, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 17 is the only one accepted; for any other id the binding is left untouched
        // and false is returned, so the caller can tell the value was not applied.
        if (17 == variableId) {
            setViewModel((EstimatorItemActionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable EstimatorItemActionViewModel ViewModel) {
        // Registering in slot 1 moves the change listener from the previous view model to the new
        // one; a null model only removes it.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 selects the block that reads the commands and isHasCal, as well as every
            // data-dependent view.
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of this binding that its viewModel property, id 17, changed.
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; an unknown slot returns false and
        // causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelData((ObservableField<ActionData>) object, fieldId);
            case 1 :
                return onChangeViewModel((EstimatorItemActionViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelData(ObservableField<ActionData> ViewModelData, int fieldId) {
        // Only fieldId 0 marks the data dirty; notifications for other property ids return false
        // and trigger no rebind.
        switch (fieldId) {
            case 0 :
                {
                    synchronized(this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
        }
        return false;
    }
    private boolean onChangeViewModel(EstimatorItemActionViewModel ViewModel, int fieldId) {
        // Same rule as for the data field, but a change here sets 0x2, so the commands and
        // isHasCal are also read again.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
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
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change signalled while the
            // views are being updated sets fresh bits and leads to another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        EstimatorItemActionViewModel mViewModel = this.mViewModel;
        String valueStr = null;
        boolean actionDataIsDisableEql = false;
        boolean actionDataIsSaveEnable = false;
        int actionDataType = 0;
        int actionDataCalType = 0;
        boolean actionDataTypeOne = false;
        Drawable mboundView10Drawable = null;
        ObservableField<ActionData> viewModelData = null;
        ActionData actionData = null;
        boolean mViewModelHasCal = false;
        int mViewModelHasCalVisibility = 0;
        int typeTwoVisibility = 0;
        int typeFourVisibility = 0;
        int typeZeroVisibility = 0;
        int typeFiveVisibility = 0;
        int calTypeZeroVisibility = 0;
        int calTypeOneVisibility = 0;
        int calTypeTwoVisibility = 0;
        int calTypeThreeVisibility = 0;
        int calTypeFourVisibility = 0;
        ReplyCommand mViewModelEqual = null;
        ReplyCommand mViewModelSaveDel = null;
        ReplyCommand mViewModelSub = null;
        ReplyCommand mViewModelDiv = null;
        ReplyCommand mViewModelSaveCalData = null;
        ReplyCommand mViewModelAdd = null;
        ReplyCommand mViewModelMul = null;

        // Skips all work when none of the three source bits is set.
        if ((dirtyFlags & 0x7L) != 0) {

                if ((dirtyFlags & 0x6L) != 0) {
                    // With a null view model every command stays null and mViewModelHasCal stays
                    // false, so mboundView4 ends up VISIBLE with no click command.
                    if(mViewModel != null) {
                        // read ViewModel.equal
                        mViewModelEqual = mViewModel.equal;
                        // read ViewModel.saveDel
                        mViewModelSaveDel = mViewModel.saveDel;
                        // read ViewModel.sub
                        mViewModelSub = mViewModel.sub;
                        // read ViewModel.div
                        mViewModelDiv = mViewModel.div;
                        // read ViewModel.saveCalData
                        mViewModelSaveCalData = mViewModel.saveCalData;
                        // read ViewModel.add
                        mViewModelAdd = mViewModel.add;
                        // read ViewModel.isHasCal()
                        mViewModelHasCal = mViewModel.isHasCal();
                        // read ViewModel.mul
                        mViewModelMul = mViewModel.mul;
                    }
                    if((dirtyFlags & 0x6L) != 0) {
                        if(mViewModelHasCal) {
                                dirtyFlags |= 0x10L;
                        }
                        else {
                                dirtyFlags |= 0x8L;
                        }
                    }
                        // read ViewModel.isHasCal() ? View.GONE : View.VISIBLE
                        mViewModelHasCalVisibility = ((mViewModelHasCal) ? (View.GONE) : (View.VISIBLE));
                }

                // The data field is read again on any dirty bit, because replacing the view model
                // can also replace its data field.
                if (mViewModel != null) {
                    // read ViewModel.data
                    viewModelData = mViewModel.data;
                }
                // Moves the slot 0 listener onto the current data field, or removes it when that
                // field is null, so later set() calls on the field reach onChangeViewModelData.
                updateRegistration(0, viewModelData);

                if (viewModelData != null) {
                    // read ViewModel.data.get()
                    actionData = viewModelData.get();
                }

                // With no ActionData, type and calType stay 0, so mboundView12 and mboundView13
                // become visible, valueStr stays null and both flags stay false.
                if (actionData != null) {
                    // read ActionData.valueStr
                    valueStr = actionData.getValueStr();
                    // read ActionData.isDisableEql
                    actionDataIsDisableEql = actionData.isDisableEql();
                    // read ActionData.type
                    actionDataType = actionData.getType();
                    // read ActionData.isSaveEnable
                    actionDataIsSaveEnable = actionData.isSaveEnable();
                    // read ActionData.calType
                    actionDataCalType = actionData.getCalType();
                }
                if((dirtyFlags & 0x7L) != 0) {
                        if(actionDataIsDisableEql) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                }

                // read actionDataIsDisableEql ? @drawable/estimator_eql_black : @drawable/estimator_eql_disable
                mboundView10Drawable = (actionDataIsDisableEql) ? AppCompatResources.getDrawable(mboundView10.getContext(),R.drawable.estimator_eql_black) : AppCompatResources.getDrawable(mboundView10.getContext(),R.drawable.estimator_eql_disable);

                // Each comparison matches one value. A type from 0 to 5 shows exactly one type
                // panel, and types outside that range show none; calType works the same way over 0
                // to 4.
                boolean actionDataTypeTwo = actionDataType == 2;
                boolean actionDataTypeFour = actionDataType == 4;
                boolean actionDataTypeZero = actionDataType == 0;
                boolean actionDataTypeFive = actionDataType == 5;
                actionDataTypeOne = actionDataType == 1;
                boolean actionDataCalTypeTwo = actionDataCalType == 2;
                boolean actionDataCalTypeThree = actionDataCalType == 3;
                boolean actionDataCalTypeFour = actionDataCalType == 4;
                boolean actionDataCalTypeZero = actionDataCalType == 0;
                boolean actionDataCalTypeOne = actionDataCalType == 1;

                // These bits record which branch each condition took; the 0x20 bit, set when the
                // type is not 1, is read again after this block.
                if((dirtyFlags & 0x7L) != 0) {
                        dirtyFlags |= actionDataTypeTwo ? 0x40000L : 0x20000L;
                }
                if((dirtyFlags & 0x7L) != 0) {
                        dirtyFlags |= actionDataTypeFour ? 0x400000L : 0x200000L;
                }
                if((dirtyFlags & 0x7L) != 0) {
                        dirtyFlags |= actionDataTypeZero ? 0x400L : 0x200L;
                }
                if((dirtyFlags & 0x7L) != 0) {
                        dirtyFlags |= actionDataTypeFive ? 0x10000000L : 0x8000000L;
                }
                if((dirtyFlags & 0x7L) != 0) {
                        dirtyFlags |= actionDataTypeOne ? 0x40L : 0x20L;
                }
                if((dirtyFlags & 0x7L) != 0) {
                        dirtyFlags |= actionDataCalTypeTwo ? 0x4000000L : 0x2000000L;
                }
                if((dirtyFlags & 0x7L) != 0) {
                        dirtyFlags |= actionDataCalTypeThree ? 0x1000000L : 0x800000L;
                }
                if((dirtyFlags & 0x7L) != 0) {
                        dirtyFlags |= actionDataCalTypeFour ? 0x100000L : 0x80000L;
                }
                if((dirtyFlags & 0x7L) != 0) {
                        dirtyFlags |= actionDataCalTypeZero ? 0x10000L : 0x8000L;
                }
                if((dirtyFlags & 0x7L) != 0) {
                        dirtyFlags |= actionDataCalTypeOne ? 0x4000L : 0x2000L;
                }

                // Example: type 2 with calType 3 makes mboundView5 and mboundView16 VISIBLE, and
                // every other type and calType view GONE.
                typeFourVisibility = actionDataTypeFour ? View.VISIBLE : View.GONE;
                typeZeroVisibility = actionDataTypeZero ? View.VISIBLE : View.GONE;
                typeFiveVisibility = actionDataTypeFive ? View.VISIBLE : View.GONE;
                calTypeZeroVisibility = actionDataCalTypeZero ? View.VISIBLE : View.GONE;
                calTypeOneVisibility = actionDataCalTypeOne ? View.VISIBLE : View.GONE;
                calTypeTwoVisibility = actionDataCalTypeTwo ? View.VISIBLE : View.GONE;
                calTypeFourVisibility = actionDataCalTypeFour ? View.VISIBLE : View.GONE;
                calTypeThreeVisibility = actionDataCalTypeThree ? View.VISIBLE : View.GONE;
                typeTwoVisibility = actionDataTypeTwo ? View.VISIBLE : View.GONE;
        }

        // type three is only checked when the type is not one (flag 0x20)
        boolean actionDataTypeOneOrThree = (dirtyFlags & 0x20L) != 0 && actionDataType == 3;
        int mboundView2Visibility = 0;
        // Example: type 1 sets the result to true directly. Type 3 gets 0x20 because it is not 1,
        // so the check above already gives true. Type 2 gives false, and mboundView2 is GONE.
        if ((dirtyFlags & 0x7L) != 0) {
                if (actionDataTypeOne) {
                        actionDataTypeOneOrThree = true;
                }
                mboundView2Visibility = actionDataTypeOneOrThree ? View.VISIBLE : View.GONE;
                if((dirtyFlags & 0x7L) != 0) {
                        dirtyFlags |= actionDataTypeOneOrThree ? 0x1000L : 0x800L;
                }
        }

        // Data-dependent values are applied on any source bit; valueStr is written to both
        // mboundView19 and mboundView3.
        if ((dirtyFlags & 0x7L) != 0) {
            this.mboundView1.setVisibility(typeFourVisibility);
            this.mboundView10.setClickable(actionDataIsDisableEql);
            ImageViewBindingAdapter.setImageDrawable(this.mboundView10, mboundView10Drawable);
            this.mboundView11.setEnabled(actionDataIsSaveEnable);
            this.mboundView12.setVisibility(typeZeroVisibility);
            this.mboundView13.setVisibility(calTypeZeroVisibility);
            this.mboundView14.setVisibility(calTypeOneVisibility);
            this.mboundView15.setVisibility(calTypeTwoVisibility);
            this.mboundView16.setVisibility(calTypeThreeVisibility);
            this.mboundView17.setVisibility(calTypeFourVisibility);
            this.mboundView18.setVisibility(typeFiveVisibility);
            TextViewBindingAdapter.setText(this.mboundView19, valueStr);
            this.mboundView2.setVisibility(mboundView2Visibility);
            TextViewBindingAdapter.setText(this.mboundView3, valueStr);
            this.mboundView5.setVisibility(typeTwoVisibility);
        }
        // Commands and the visibility of mboundView4 are applied only when the view model changed
        // or everything was invalidated, never on a change to the data alone.
        if ((dirtyFlags & 0x6L) != 0) {
            ViewBindingAdapter.clickCommand(this.mboundView10, mViewModelEqual);
            ViewBindingAdapter.clickCommand(this.mboundView11, mViewModelSaveCalData);
            ViewBindingAdapter.clickCommand(this.mboundView20, mViewModelSaveDel);
            this.mboundView4.setVisibility(mViewModelHasCalVisibility);
            ViewBindingAdapter.clickCommand(this.mboundView4, mViewModelSaveDel);
            ViewBindingAdapter.clickCommand(this.mboundView6, mViewModelAdd);
            ViewBindingAdapter.clickCommand(this.mboundView7, mViewModelSub);
            ViewBindingAdapter.clickCommand(this.mboundView8, mViewModelMul);
            ViewBindingAdapter.clickCommand(this.mboundView9, mViewModelDiv);
        }
    }
    // dirty flag: 0x1 viewModel.data, 0x2 viewModel, 0x4 invalidateAll
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
