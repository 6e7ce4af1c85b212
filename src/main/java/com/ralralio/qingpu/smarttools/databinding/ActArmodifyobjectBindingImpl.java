/*
 * Binds an ArmodifyobjectViewModel to the views of the act_armodifyobject screen: measurement text
 * and unit strings, visibility ints, the scan prompt and the click commands. Each observable field
 * of the view model is registered under a local id from 0 to 6, and the view model itself is id 5.
 * A change to one of them sets its bit in mDirtyFlags and requests a rebind. executeBindings then
 * takes and clears those bits under a lock, reads only the dirty values and pushes them into the
 * views. Bit 0x80 is set only by invalidateAll, and it is the only bit that also sets the bottom
 * margin of tvScan.
 */
package com.ralralio.qingpu.smarttools.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.v2.feature.activity.arModifyObject.ArmodifyobjectViewModel;
import com.ralralio.qingpu.smarttools.v2.view.ViewInArView;

import library.view.BaseTextView;

import v2.bindingadapter.view.ViewBindingAdapter;
import v2.command.ReplyCommand;
import v2.utils.DeviceUtil;

public class ActArmodifyobjectBindingImpl extends ActArmodifyobjectBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings has no nested bindings to build.
        sIncludes = null;
        // ar_scanView has no binding expression, so it is listed here to give it a fixed slot, 16,
        // in the 17-slot bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ar_scanView, 16);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final ImageView mboundView11;
    @NonNull
    private final RelativeLayout mboundView12;
    @NonNull
    private final BaseTextView mboundView13;
    @NonNull
    private final BaseTextView mboundView14;
    @NonNull
    private final ImageView mboundView15;
    @NonNull
    private final BaseTextView mboundView2;
    @NonNull
    private final BaseTextView mboundView5;
    @NonNull
    private final BaseTextView mboundView6;
    @NonNull
    private final ImageView mboundView7;
    @NonNull
    private final TextView mboundView9;

    public ActArmodifyobjectBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated hierarchy and fills a 17-element array, indices 0 to 16.
        // The private constructor reads views back from that array by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActArmodifyobjectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of local observable slots, and it must cover ids 0 to 6 used by
        // updateRegistration and onFieldChange. The views with public fields in the superclass are
        // taken from slots 16, 8, 1, 3, 10 and 4.
        super(bindingComponent, root, 7
            , (ViewInArView) bindings[16]
            , (ImageView) bindings[8]
            , (BaseTextView) bindings[1]
            , (BaseTextView) bindings[3]
            , (BaseTextView) bindings[10]
            , (BaseTextView) bindings[4]
            );
        // Each bound view's layout tag was only needed to locate it while mapping, so it is
        // cleared here.
        this.ivMark.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView11 = (ImageView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (RelativeLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (BaseTextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (BaseTextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (ImageView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView2 = (BaseTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (BaseTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (BaseTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.tvContent.setTag(null);
        this.tvHor.setTag(null);
        this.tvScan.setTag(null);
        this.tvVer.setTag(null);
        // Links the root view to this binding so that later lookups from the view return this
        // instance.
        setRootTag(root);
        // Sets only bit 0x80. Every mask in executeBindings contains 0x80, so the first pass
        // writes every view. With no view model yet, the views get null text, null commands and
        // visibility 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns instead of OR-ing, which drops any pending bits. Nothing is lost,
                // because 0x80 alone already refreshes every view.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true while any dirty bit is waiting for executeBindings. There are no included
        // bindings to ask as well.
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
        // 17 is the id of the viewModel variable, the same id passed to notifyPropertyChanged
        // below. Any other id returns false, telling the caller that this layout has no such
        // variable.
        if (17 == variableId) {
            setViewModel((ArmodifyobjectViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ArmodifyobjectViewModel ViewModel) {
        // Listens to the view model itself under local id 5, so its change notifications reach
        // onChangeViewModel. Registering a new object replaces the listener on the previous one.
        updateRegistration(5, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 appears in every refresh mask except the margin-only check. Setting a new
            // model therefore re-reads all fields, commands and registrations.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id that was given to updateRegistration for that object. Each case
        // sets exactly one dirty bit, and an unknown id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowSurfaceDetect((ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelIsShowScanned((ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelShowMea((ObservableInt) object, fieldId);
            case 3 :
                return onChangeViewModelMeasurementText((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeViewModelMeasurementUnit((ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeViewModel((ArmodifyobjectViewModel) object, fieldId);
            case 6 :
                return onChangeViewModelScanText((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelShowSurfaceDetect(ObservableInt ViewModelShowSurfaceDetect, int fieldId) {
        // Only fieldId 0, meaning the whole value changed, marks the bit and returns true so that
        // a rebind follows. Any other id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsShowScanned(ObservableInt ViewModelIsShowScanned, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowMea(ObservableInt ViewModelShowMea, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMeasurementText(ObservableField<String> ViewModelMeasurementText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMeasurementUnit(ObservableField<String> ViewModelMeasurementUnit, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(ArmodifyobjectViewModel ViewModel, int fieldId) {
        // For the view model, a notification about one named property uses a non-zero id and is
        // ignored here. Only a change to all properties (id 0) sets bit 0x20 and refreshes
        // everything.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelScanText(ObservableField<String> ViewModelScanText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared together under the lock. A change that arrives
            // during this pass therefore sets fresh bits for the next pass instead of being wiped
            // out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local starts as null or 0. When viewModel or one of its fields is null, those
        // defaults are what reach the views.
        ReplyCommand viewModelDoneOnReplyCommand = null;
        int viewModelIsShowScannedInt = 0;
        ObservableInt viewModelIsShowScanned = null;
        ObservableInt viewModelShowSurfaceDetect = null;
        String viewModelMeasurementUnitGet = null;
        ReplyCommand viewModelUnitClickOnReplyCommand = null;
        ReplyCommand viewModelResetOnReplyCommand = null;
        String viewModelScanTextGet = null;
        int viewModelShowMeaInt = 0;
        ArmodifyobjectViewModel viewModel = mViewModel;
        ReplyCommand viewModelScanOkOnReplyCommand = null;
        ObservableInt viewModelShowMea = null;
        int viewModelShowSurfaceDetectInt = 0;
        String viewModelMeasurementTextGet = null;
        ReplyCommand viewModelTutorialOnReplyCommand = null;
        ObservableField<String> viewModelMeasurementText = null;
        ObservableField<String> viewModelScanText = null;
        ReplyCommand viewModelExitOnReplyCommand = null;
        ObservableField<String> viewModelMeasurementUnit = null;
        ReplyCommand viewModelHorOnReplyCommand = null;
        ReplyCommand viewModelVerOnReplyCommand = null;

        // 0xff covers all eight flags, so this is true for any pending change.
        if ((dirtyFlags & 0xffL) != 0) {


            // 0xa1 is 0x80, 0x20 and 0x1 together. For example, a showSurfaceDetect change sets
            // 0x1, and 0x1 & 0xa1 is non-zero, so only this block and the matching visibility
            // write below run for that field.
            if ((dirtyFlags & 0xa1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showSurfaceDetect
                        viewModelShowSurfaceDetect = viewModel.showSurfaceDetect;
                    }
                    // This is called even when the value is null. That removes the listener from a
                    // field of a previous model or from a field object that was replaced.
                    updateRegistration(0, viewModelShowSurfaceDetect);


                    if (viewModelShowSurfaceDetect != null) {
                        // read viewModel.showSurfaceDetect.get()
                        viewModelShowSurfaceDetectInt = viewModelShowSurfaceDetect.get();
                    }
            }
            // The commands are plain fields with no listener. Replacing one inside the model only
            // takes effect after setViewModel, a whole-model change or invalidateAll.
            if ((dirtyFlags & 0xa0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.unitClick
                        viewModelUnitClickOnReplyCommand = viewModel.unitClick;
                        // read viewModel.done
                        viewModelDoneOnReplyCommand = viewModel.done;
                        // read viewModel.ver
                        viewModelVerOnReplyCommand = viewModel.ver;
                        // read viewModel.tutorial
                        viewModelTutorialOnReplyCommand = viewModel.tutorial;
                        // read viewModel.exit
                        viewModelExitOnReplyCommand = viewModel.exit;
                        // read viewModel.reset
                        viewModelResetOnReplyCommand = viewModel.reset;
                        // read viewModel.hor
                        viewModelHorOnReplyCommand = viewModel.hor;
                        // read viewModel.scanOk
                        viewModelScanOkOnReplyCommand = viewModel.scanOk;
                    }
            }
            // 0xa2 is 0x80, 0x20 and 0x2, so it tracks isShowScanned.
            if ((dirtyFlags & 0xa2L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isShowScanned
                        viewModelIsShowScanned = viewModel.isShowScanned;
                    }
                    updateRegistration(1, viewModelIsShowScanned);


                    if (viewModelIsShowScanned != null) {
                        // read viewModel.isShowScanned.get()
                        viewModelIsShowScannedInt = viewModelIsShowScanned.get();
                    }
            }
            if ((dirtyFlags & 0xa4L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showMea
                        viewModelShowMea = viewModel.showMea;
                    }
                    updateRegistration(2, viewModelShowMea);


                    if (viewModelShowMea != null) {
                        // read viewModel.showMea.get()
                        viewModelShowMeaInt = viewModelShowMea.get();
                    }
            }
            if ((dirtyFlags & 0xa8L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.measurementText
                        viewModelMeasurementText = viewModel.measurementText;
                    }
                    updateRegistration(3, viewModelMeasurementText);


                    if (viewModelMeasurementText != null) {
                        // read viewModel.measurementText.get()
                        viewModelMeasurementTextGet = viewModelMeasurementText.get();
                    }
            }
            // 0xb0 is 0x80, 0x20 and 0x10, so it tracks measurementUnit.
            if ((dirtyFlags & 0xb0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.measurementUnit
                        viewModelMeasurementUnit = viewModel.measurementUnit;
                    }
                    updateRegistration(4, viewModelMeasurementUnit);


                    if (viewModelMeasurementUnit != null) {
                        // read viewModel.measurementUnit.get()
                        viewModelMeasurementUnitGet = viewModelMeasurementUnit.get();
                    }
            }
            // 0xe0 is 0x80, 0x40 and 0x20, so it tracks scanText.
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.scanText
                        viewModelScanText = viewModel.scanText;
                    }
                    updateRegistration(6, viewModelScanText);


                    if (viewModelScanText != null) {
                        // read viewModel.scanText.get()
                        viewModelScanTextGet = viewModelScanText.get();
                    }
            }
        }
        // The int from showMea is passed to setVisibility unchanged, so the model must hold View
        // visibility constants. A missing field gives 0, which is View.VISIBLE.
        if ((dirtyFlags & 0xa4L) != 0) {

            this.ivMark.setVisibility(viewModelShowMeaInt);
            this.mboundView12.setVisibility(viewModelShowMeaInt);
            this.mboundView15.setVisibility(viewModelShowMeaInt);
        }
        // Each view gets its own command. mboundView15 both follows showMea for visibility and
        // runs the done command.
        if ((dirtyFlags & 0xa0L) != 0) {

            ViewBindingAdapter.clickCommand(this.mboundView11, viewModelTutorialOnReplyCommand);
            ViewBindingAdapter.clickCommand(this.mboundView15, viewModelDoneOnReplyCommand);
            ViewBindingAdapter.clickCommand(this.mboundView5, viewModelUnitClickOnReplyCommand);
            ViewBindingAdapter.clickCommand(this.mboundView6, viewModelResetOnReplyCommand);
            ViewBindingAdapter.clickCommand(this.mboundView7, viewModelExitOnReplyCommand);
            ViewBindingAdapter.clickCommand(this.mboundView9, viewModelScanOkOnReplyCommand);
            ViewBindingAdapter.clickCommand(this.tvHor, viewModelHorOnReplyCommand);
            ViewBindingAdapter.clickCommand(this.tvVer, viewModelVerOnReplyCommand);
        }
        if ((dirtyFlags & 0xa8L) != 0) {

            // The same measurement string goes to two views, so they always show the same text.
            TextViewBindingAdapter.setText(this.mboundView13, viewModelMeasurementTextGet);
            TextViewBindingAdapter.setText(this.tvContent, viewModelMeasurementTextGet);
        }
        if ((dirtyFlags & 0xb0L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView14, viewModelMeasurementUnitGet);
            TextViewBindingAdapter.setText(this.mboundView2, viewModelMeasurementUnitGet);
        }
        // Only mboundView9, which also runs scanOk, follows showSurfaceDetect.
        if ((dirtyFlags & 0xa1L) != 0) {

            this.mboundView9.setVisibility(viewModelShowSurfaceDetectInt);
        }
        // The margin from DeviceUtil.get1P4ScreenH() is applied only on a full invalidation, not
        // on later field or model changes.
        if ((dirtyFlags & 0x80L) != 0) {

            ViewBindingAdapter.marginBottom(this.tvScan, DeviceUtil.get1P4ScreenH());
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            TextViewBindingAdapter.setText(this.tvScan, viewModelScanTextGet);
        }
        if ((dirtyFlags & 0xa2L) != 0) {

            // isShowScanned controls only tvScan's visibility. Its text comes from scanText above.
            this.tvScan.setVisibility(viewModelIsShowScannedInt);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.showSurfaceDetect
        flag 1 (0x2L): viewModel.isShowScanned
        flag 2 (0x4L): viewModel.showMea
        flag 3 (0x8L): viewModel.measurementText
        flag 4 (0x10L): viewModel.measurementUnit
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): viewModel.scanText
        flag 7 (0x80L): null
    flag mapping end*/
}
