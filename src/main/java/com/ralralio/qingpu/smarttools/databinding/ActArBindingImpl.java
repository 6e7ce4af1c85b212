/*
 * Keeps the AR measurement screen's views in step with an ArViewModel, taking texts, visibilities
 * and click commands from the model. The constructor collects the layout's views into a 16-slot
 * array, passes nine to the superclass, keeps eight here and schedules a full bind. Observable
 * fields of the model report changes to onFieldChange, which only sets a bit in mDirtyFlags.
 * executeBindings later takes and clears those bits under the object lock, re-reads just the
 * affected model values, re-registers their listeners and writes the values into the views.
 * setViewModel sets bit 0x40, which every model-reading block checks, so swapping the model
 * refreshes everything.
 */
package com.ralralio.qingpu.smarttools.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralralio.qingpu.smarttools.BR;
import com.ralralio.qingpu.smarttools.R;

import library.view.BaseTextView;

import v2.command.ReplyCommand;

/**
 * Every read or write of mDirtyFlags below happens inside synchronized(this), so setting bits from
 * a change callback and clearing them at the start of a binding pass never interleave.
 */
public class ActArBindingImpl extends ActArBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout has no included layouts, so mapBindings gets null for them.
        sIncludes = null;
        // Only ar_scanView is located by its id, into slot 15; slots 0 to 14 hold the views the
        // layout marks for binding, which mapBindings places by their tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ar_scanView, 15);
    }
    // views
    @NonNull
    private final BaseTextView mboundView10;
    @NonNull
    private final BaseTextView mboundView12;
    @NonNull
    private final BaseTextView mboundView13;
    @NonNull
    private final BaseTextView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final BaseTextView mboundView4;
    @NonNull
    private final android.widget.ImageView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView7;

    public ActArBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the slot count, one more than the highest slot used (15 for ar_scanView);
        // mapBindings fills the array that the private constructor then reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActArBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the number of observable slots, ids 0 to 7, that updateRegistration and
        // onFieldChange use below; the nine cast views are positional and must stay in the order
        // of the ActArBinding constructor parameters, and each slot's cast must match the view
        // type at that slot in the layout.
        super(bindingComponent, root, 8
            , (com.ralralio.qingpu.smarttools.v2.view.ArScanView) bindings[15]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.RelativeLayout) bindings[0]
            , (BaseTextView) bindings[1]
            , (BaseTextView) bindings[8]
            , (BaseTextView) bindings[11]
            , (BaseTextView) bindings[14]
            , (BaseTextView) bindings[9]
            );
        // The binding tags are cleared once the views are found; ivMark and the other public views
        // are the superclass fields set by the call above.
        this.ivMark.setTag(null);
        this.mboundView10 = (BaseTextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView12 = (BaseTextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (BaseTextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView2 = (BaseTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (BaseTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.rlRoot.setTag(null);
        this.tvContent.setTag(null);
        this.tvHor.setTag(null);
        this.tvRoute.setTag(null);
        this.tvScan.setTag(null);
        this.tvVer.setTag(null);
        // setRootTag ties this binding to the root view so it can be looked up from that view
        // later, and invalidateAll then queues the first full bind; both come after every field is
        // assigned, since the bind writes to each of them.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not |=: bit 0x100 belongs to no property, but every mask in
                // executeBindings includes it, so this single bit makes every block run; the
                // tvScan margin block checks 0x100 alone and therefore runs only after this call.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit means executeBindings still has work; this layout has no included bindings
        // whose state would also need checking.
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
        // 17 is the variable id for viewModel, the same id notifyPropertyChanged sends in
        // setViewModel; any other id returns false and leaves the binding unchanged, while a
        // non-ArViewModel object sent with id 17 fails the cast.
        if (17 == variableId) {
            setViewModel((com.ralralio.qingpu.smarttools.v2.feature.activity.arMeasure.ArViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ralralio.qingpu.smarttools.v2.feature.activity.arMeasure.ArViewModel ViewModel) {
        // The model itself is observed in slot 6, so a change notified on the whole model sets the
        // same bit 0x40 as replacing it here; 0x40 is in every mask, so the next pass re-reads all
        // commands and observables from the new model, which is stored before the bit is set.
        updateRegistration(6, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration; returning true tells the
        // base class the change needs a rebind, false means it is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowSurfaceDetect((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelIsShowScanned((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelShowMea((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeViewModelUserTips((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelMeasurementText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelMeasurementUnit((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModel((com.ralralio.qingpu.smarttools.v2.feature.activity.arMeasure.ArViewModel) object, fieldId);
            case 7 :
                return onChangeViewModelScanText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a BR._all notification marks bit 0x1; a notification for any other property id returns
     * false and causes no rebind. The seven handlers below follow the same pattern, each with its
     * own bit from the flag mapping.
     */
    private boolean onChangeViewModelShowSurfaceDetect(androidx.databinding.ObservableInt ViewModelShowSurfaceDetect, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelIsShowScanned(androidx.databinding.ObservableInt ViewModelIsShowScanned, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelShowMea(androidx.databinding.ObservableInt ViewModelShowMea, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelUserTips(androidx.databinding.ObservableField<java.lang.String> ViewModelUserTips, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelMeasurementText(androidx.databinding.ObservableField<java.lang.String> ViewModelMeasurementText, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelMeasurementUnit(androidx.databinding.ObservableField<java.lang.String> ViewModelMeasurementUnit, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModel(com.ralralio.qingpu.smarttools.v2.feature.activity.arMeasure.ArViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelScanText(androidx.databinding.ObservableField<java.lang.String> ViewModelScanText, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing inside the lock means a change that arrives while the views are
        // being written sets a fresh bit for the next pass instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // All locals start as null or 0, so with no model the texts are set to null, the
        // visibilities to 0 (View.VISIBLE) and every click command to null.
        java.lang.String viewModelMeasurementUnitGet = null;
        ReplyCommand viewModelUnitClickCommand = null;
        int viewModelShowMeaGet = 0;
        int viewModelIsShowScannedGet = 0;
        ReplyCommand viewModelTakePhotoCommand = null;
        ReplyCommand viewModelVerCommand = null;
        int viewModelShowSurfaceDetectGet = 0;
        ReplyCommand viewModelAddNewRouteCommand = null;
        ReplyCommand viewModelMeasurementCommand = null;
        ReplyCommand viewModelExitCommand = null;
        ReplyCommand viewModelResetCommand = null;
        java.lang.String viewModelUserTipsGet = null;
        ReplyCommand viewModelHorCommand = null;
        ReplyCommand viewModelScanOkCommand = null;
        java.lang.String viewModelScanTextGet = null;
        java.lang.String viewModelMeasurementTextGet = null;
        androidx.databinding.ObservableInt viewModelIsShowScanned = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelMeasurementUnit = null;
        com.ralralio.qingpu.smarttools.v2.feature.activity.arMeasure.ArViewModel viewModel = mViewModel;
        androidx.databinding.ObservableInt viewModelShowMea = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelUserTips = null;
        androidx.databinding.ObservableInt viewModelShowSurfaceDetect = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelMeasurementText = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelScanText = null;

        // Commands are plain fields, not observables, so they are read only when the model is
        // replaced or everything is invalidated (0x40 or 0x100). Example: a userTips change sets
        // only 0x8; 0x8 & 0x140 is 0, so this block is skipped, while 0x8 & 0x148 is 0x8, so the
        // userTips block re-reads the text.
        if ((dirtyFlags & 0x140L) != 0) {



                if (viewModel != null) {
                    // read viewModel.unitClick
                    viewModelUnitClickCommand = viewModel.unitClick;
                    // read viewModel.ver
                    viewModelVerCommand = viewModel.ver;
                    // read viewModel.addNewRoute
                    viewModelAddNewRouteCommand = viewModel.addNewRoute;
                    // read viewModel.measurement
                    viewModelMeasurementCommand = viewModel.measurement;
                    // read viewModel.exit
                    viewModelExitCommand = viewModel.exit;
                    // read viewModel.reset
                    viewModelResetCommand = viewModel.reset;
                    // read viewModel.takePhoto
                    viewModelTakePhotoCommand = viewModel.takePhoto;
                    // read viewModel.hor
                    viewModelHorCommand = viewModel.hor;
                    // read viewModel.scanOk
                    viewModelScanOkCommand = viewModel.scanOk;
                }
        }
        // Runs for its own bit 0x1, for a new model or for a full invalidate; the same shape
        // repeats below for slots 1 to 5 and 7.
        if ((dirtyFlags & 0x141L) != 0) {


                if (viewModel != null) {
                    // read viewModel.showSurfaceDetect
                    viewModelShowSurfaceDetect = viewModel.showSurfaceDetect;
                }
                // Called even when viewModel is null, so slot 0 always follows the observable held
                // by the current model, or none.
                updateRegistration(0, viewModelShowSurfaceDetect);


                if (viewModelShowSurfaceDetect != null) {
                    // read viewModel.showSurfaceDetect.get()
                    viewModelShowSurfaceDetectGet = viewModelShowSurfaceDetect.get();
                }
        }
        if ((dirtyFlags & 0x142L) != 0) {


                if (viewModel != null) {
                    // read viewModel.isShowScanned
                    viewModelIsShowScanned = viewModel.isShowScanned;
                }
                updateRegistration(1, viewModelIsShowScanned);


                if (viewModelIsShowScanned != null) {
                    // read viewModel.isShowScanned.get()
                    viewModelIsShowScannedGet = viewModelIsShowScanned.get();
                }
        }
        if ((dirtyFlags & 0x144L) != 0) {


                if (viewModel != null) {
                    // read viewModel.showMea
                    viewModelShowMea = viewModel.showMea;
                }
                updateRegistration(2, viewModelShowMea);


                if (viewModelShowMea != null) {
                    // read viewModel.showMea.get()
                    viewModelShowMeaGet = viewModelShowMea.get();
                }
        }
        if ((dirtyFlags & 0x148L) != 0) {


                if (viewModel != null) {
                    // read viewModel.userTips
                    viewModelUserTips = viewModel.userTips;
                }
                updateRegistration(3, viewModelUserTips);


                if (viewModelUserTips != null) {
                    // read viewModel.userTips.get()
                    viewModelUserTipsGet = viewModelUserTips.get();
                }
        }
        if ((dirtyFlags & 0x150L) != 0) {


                if (viewModel != null) {
                    // read viewModel.measurementText
                    viewModelMeasurementText = viewModel.measurementText;
                }
                updateRegistration(4, viewModelMeasurementText);


                if (viewModelMeasurementText != null) {
                    // read viewModel.measurementText.get()
                    viewModelMeasurementTextGet = viewModelMeasurementText.get();
                }
        }
        if ((dirtyFlags & 0x160L) != 0) {


                if (viewModel != null) {
                    // read viewModel.measurementUnit
                    viewModelMeasurementUnit = viewModel.measurementUnit;
                }
                updateRegistration(5, viewModelMeasurementUnit);


                if (viewModelMeasurementUnit != null) {
                    // read viewModel.measurementUnit.get()
                    viewModelMeasurementUnitGet = viewModelMeasurementUnit.get();
                }
        }
        // scanText uses slot 7 and bit 0x80, so its mask is 0x1c0 rather than following the 0x14x
        // pattern of the blocks above.
        if ((dirtyFlags & 0x1c0L) != 0) {


                if (viewModel != null) {
                    // read viewModel.scanText
                    viewModelScanText = viewModel.scanText;
                }
                updateRegistration(7, viewModelScanText);


                if (viewModelScanText != null) {
                    // read viewModel.scanText.get()
                    viewModelScanTextGet = viewModelScanText.get();
                }
        }
        // The int from showMea goes straight to setVisibility, and ivMark and mboundView3 always
        // share it.
        if ((dirtyFlags & 0x144L) != 0) {

            this.ivMark.setVisibility(viewModelShowMeaGet);
            this.mboundView3.setVisibility(viewModelShowMeaGet);
        }
        if ((dirtyFlags & 0x140L) != 0) {

            // All nine commands are reattached together whenever the model changes or everything
            // is invalidated, each paired with the view shown here, e.g. mboundView10 with
            // takePhoto and mboundView5 with exit.
            v2.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView10, viewModelTakePhotoCommand);
            v2.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView12, viewModelUnitClickCommand);
            v2.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView13, viewModelResetCommand);
            v2.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView3, viewModelMeasurementCommand);
            v2.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView5, viewModelExitCommand);
            v2.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView7, viewModelScanOkCommand);
            v2.bindingadapter.view.ViewBindingAdapter.clickCommand(this.tvHor, viewModelHorCommand);
            v2.bindingadapter.view.ViewBindingAdapter.clickCommand(this.tvRoute, viewModelAddNewRouteCommand);
            v2.bindingadapter.view.ViewBindingAdapter.clickCommand(this.tvVer, viewModelVerCommand);
        }
        if ((dirtyFlags & 0x160L) != 0) {

            // mboundView2 shows the measurement unit and mboundView4 below shows the user tips,
            // each rewritten only when its own bit, the model bit or the full-invalidate bit is
            // set.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelMeasurementUnitGet);
        }
        if ((dirtyFlags & 0x148L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelUserTipsGet);
        }
        if ((dirtyFlags & 0x141L) != 0) {

            // mboundView7, which also carries the scanOk command, is shown or hidden by
            // showSurfaceDetect.
            this.mboundView7.setVisibility(viewModelShowSurfaceDetectGet);
        }
        if ((dirtyFlags & 0x150L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, viewModelMeasurementTextGet);
        }
        if ((dirtyFlags & 0x100L) != 0) {

            // The bottom margin comes from DeviceUtil, not from the model, so it is applied only
            // on a full invalidate (bit 0x100).
            v2.bindingadapter.view.ViewBindingAdapter.marginBottom(this.tvScan, v2.utils.DeviceUtil.get1P4ScreenH());
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvScan, viewModelScanTextGet);
        }
        // tvScan's text and visibility come from separate observables, scanText and isShowScanned,
        // with separate bits, so either can change without rewriting the other.
        if ((dirtyFlags & 0x142L) != 0) {

            this.tvScan.setVisibility(viewModelIsShowScannedGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.showSurfaceDetect
        flag 1 (0x2L): viewModel.isShowScanned
        flag 2 (0x4L): viewModel.showMea
        flag 3 (0x8L): viewModel.userTips
        flag 4 (0x10L): viewModel.measurementText
        flag 5 (0x20L): viewModel.measurementUnit
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): viewModel.scanText
        flag 8 (0x100L): null
    flag mapping end*/
}
