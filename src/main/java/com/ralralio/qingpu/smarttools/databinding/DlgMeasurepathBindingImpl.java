/*
 * Binds a measure-path dialog layout to a MeasurepathViewModel. The constructor captures the
 * layout's 26 views, setViewModel registers the model and marks it dirty, and the library then
 * calls executeBindings to push data into the views. The observable fields depth, depthLayoutShow
 * and volume, plus the model itself, each own one bit in mDirtyFlags and one registration slot (0
 * to 3), and onFieldChange turns their change callbacks into those bits. executeBindings takes and
 * clears the bits under the object lock, re-reads only the values whose mask is hit, and writes
 * text, visibility, click commands and the list adapter; bit 0x10 forces a full pass.
 */
package com.ralralio.qingpu.smarttools.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralralio.qingpu.smarttools.R;

import java.util.List;

import v2.bindingadapter.common.BindingCollectionAdapters;
import v2.bindingadapter.common.BindingRecyclerViewAdapters;
import v2.bindingadapter.common.ItemView;
import v2.bindingadapter.common.LayoutManagers;
import v2.bindingadapter.view.ViewBindingAdapter;
import v2.command.ReplyCommand;

/**
 * All dirty-bit reads and writes happen inside synchronized(this) blocks, so a mark made while a
 * pass is running lands in the next pass.
 */
public class DlgMeasurepathBindingImpl extends DlgMeasurepathBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 23 to 25 have no binding expression, so they are located by resource id rather
        // than by tag, and they only fill super fields.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_Path_Top, 23);
        sViewsWithIds.put(R.id.meas_depth_unit_title, 24);
        sViewsWithIds.put(R.id.volume_unit, 25);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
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
    private final library.view.BaseTextView mboundView17;
    @NonNull
    private final library.view.BaseTextView mboundView18;
    @NonNull
    private final library.view.BaseTextView mboundView19;
    @NonNull
    private final library.view.BaseTextView mboundView20;
    @NonNull
    private final library.view.BaseTextView mboundView21;
    @NonNull
    private final library.view.BaseTextView mboundView22;
    @NonNull
    private final android.widget.ImageView mboundView6;
    @NonNull
    private final library.view.BaseTextView mboundView7;
    @NonNull
    private final library.view.BaseTextView mboundView8;

    /**
     * A size of 26 covers slots 0 to 25: slots 0 to 22 are found through the layout's binding tags
     * and slots 23 to 25 through sViewsWithIds.
     */
    public DlgMeasurepathBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private DlgMeasurepathBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable slots used by updateRegistration and onFieldChange;
        // the casts fix which array slot fills each super field, e.g. the LinearLayout in slot 5
        // becomes llDepth and the RecyclerView in slot 4 becomes rlList.
        super(bindingComponent, root, 4
            , (android.widget.LinearLayout) bindings[5]
            , (library.view.BaseTextView) bindings[24]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (library.view.BaseTextView) bindings[23]
            , (library.view.BaseTextView) bindings[2]
            , (library.view.BaseTextView) bindings[3]
            , (library.view.BaseTextView) bindings[9]
            , (library.view.BaseTextView) bindings[25]
            );
        // Once each view is captured, the tags that were used to find it are cleared so they are
        // not left on the views.
        this.llDepth.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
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
        this.mboundView17 = (library.view.BaseTextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (library.view.BaseTextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (library.view.BaseTextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView20 = (library.view.BaseTextView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (library.view.BaseTextView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (library.view.BaseTextView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (library.view.BaseTextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (library.view.BaseTextView) bindings[8];
        this.mboundView8.setTag(null);
        this.rlList.setTag(null);
        this.tvEstimator.setTag(null);
        this.tvExport.setTag(null);
        this.unit.setTag(null);
        // Stores this binding on the root view so the binding can be looked up from that view
        // later.
        setRootTag(root);
        // Schedules the first full pass; the field initializer's all-ones value is replaced by
        // 0x10 here.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because every mask tested in executeBindings includes
                // 0x10, so this bit alone refreshes everything.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero bit means executeBindings still has work to do; there are no included
        // layouts to ask as well.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 17 is the same id that setViewModel announces, so this is the generic route for setting
        // the viewModel variable; any other id returns false and changes nothing.
        if (17 == variableId) {
            setViewModel((com.ralralio.qingpu.smarttools.v2.feature.dialog.measurePath.MeasurepathViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.ralralio.qingpu.smarttools.v2.feature.dialog.measurePath.MeasurepathViewModel ViewModel) {
        // Slot 3 watches the model itself; passing a new model moves the listener off the old one,
        // and passing null only unregisters it.
        updateRegistration(3, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // Tells listeners on this binding that the viewModel property changed before the rebind is
        // queued.
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 is depth, 1 is depthLayoutShow,
        // 2 is volume and 3 is the model. An unknown slot returns false, so no rebind is
        // requested.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDepth((androidx.databinding.ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelDepthLayoutShow((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelVolume((androidx.databinding.ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeViewModel((com.ralralio.qingpu.smarttools.v2.feature.dialog.measurePath.MeasurepathViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelDepth(androidx.databinding.ObservableField<String> ViewModelDepth,
        int fieldId) {
        // Only field id 0, which a whole-value change such as ObservableField.set reports, marks
        // bit 0x1; returning true makes the library request a rebind.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelDepthLayoutShow(androidx.databinding.ObservableInt ViewModelDepthLayoutShow,
        int fieldId) {
        // Same pattern, marking bit 0x2; any other field id is ignored.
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
    private boolean onChangeViewModelVolume(androidx.databinding.ObservableField<String> ViewModelVolume,
        int fieldId) {
        // Same pattern, marking bit 0x4.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModel(com.ralralio.qingpu.smarttools.v2.feature.dialog.measurePath.MeasurepathViewModel ViewModel,
        int fieldId) {
        // A model-wide change marks 0x8, which makes executeBindings re-read every value.
        // Notifications carrying a specific field id return false, so a per-property notification
        // from the model does not refresh this layout.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset happen in one locked step, so a change that arrives during this pass
        // sets a fresh bit and is handled by the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local starts as null or 0, so with a null viewModel the views below receive null
        // commands, null text and visibility 0, which is View.VISIBLE.
        androidx.databinding.ObservableInt viewModelDepthLayoutShow = null;
        ReplyCommand viewModelNum7 = null;
        androidx.databinding.ObservableField<String> viewModelDepth = null;
        ReplyCommand viewModelNum4 = null;
        com.ralralio.qingpu.smarttools.v2.feature.dialog.measurePath.MeasurepathViewModel viewModel = mViewModel;
        ReplyCommand viewModelNum5 = null;
        ReplyCommand viewModelNum8 = null;
        ItemView viewModelItemView = null;
        List viewModelItemViewModels = null;
        ReplyCommand viewModelClickMeasurement = null;
        java.lang.String viewModelDepthAndroidDatabindingCollectionsObservableFieldGet = null;
        ReplyCommand viewModelNum6 = null;
        ReplyCommand viewModelNum1 = null;
        ReplyCommand viewModelUnitSelect = null;
        ReplyCommand viewModelNum2 = null;
        ReplyCommand viewModelExportData = null;
        ReplyCommand viewModelNum9 = null;
        androidx.databinding.ObservableField<String> viewModelVolume = null;
        ReplyCommand viewModelNum3 = null;
        ReplyCommand viewModelNum0 = null;
        ReplyCommand viewModelDel = null;
        ReplyCommand viewModelRootClick = null;
        ReplyCommand viewModelDot = null;
        ReplyCommand viewModelSaveVolume = null;
        java.lang.String viewModelVolumeAndroidDatabindingCollectionsObservableFieldGet = null;
        ReplyCommand viewModelHideLayout = null;
        int viewModelDepthLayoutShowAndroidDatabindingCollectionsObservableIntGet = 0;

        // 0x1f is the union of all five bits; if none is set, no value is read.
        if ((dirtyFlags & 0x1fL) != 0) {


                // Commands and the list data are plain fields, read only when the model itself
                // changed (0x8) or on a full pass (0x10); a depth-only change (0x1) skips them.
                if ((dirtyFlags & 0x18L) != 0 && viewModel != null) {
                    // read viewModel.num7
                    viewModelNum7 = viewModel.num7;
                    // read viewModel.num4
                    viewModelNum4 = viewModel.num4;
                    // read viewModel.num5
                    viewModelNum5 = viewModel.num5;
                    // read viewModel.num8
                    viewModelNum8 = viewModel.num8;
                    // read viewModel.itemView
                    viewModelItemView = viewModel.itemView;
                    // read viewModel.itemViewModels
                    viewModelItemViewModels = viewModel.itemViewModels;
                    // read viewModel.clickMeasurement
                    viewModelClickMeasurement = viewModel.clickMeasurement;
                    // read viewModel.num6
                    viewModelNum6 = viewModel.num6;
                    // read viewModel.num1
                    viewModelNum1 = viewModel.num1;
                    // read viewModel.unitSelect
                    viewModelUnitSelect = viewModel.unitSelect;
                    // read viewModel.num2
                    viewModelNum2 = viewModel.num2;
                    // read viewModel.exportData
                    viewModelExportData = viewModel.exportData;
                    // read viewModel.num9
                    viewModelNum9 = viewModel.num9;
                    // read viewModel.num3
                    viewModelNum3 = viewModel.num3;
                    // read viewModel.num0
                    viewModelNum0 = viewModel.num0;
                    // read viewModel.del
                    viewModelDel = viewModel.del;
                    // read viewModel.rootClick
                    viewModelRootClick = viewModel.rootClick;
                    // read viewModel.dot
                    viewModelDot = viewModel.dot;
                    // read viewModel.saveVolume
                    viewModelSaveVolume = viewModel.saveVolume;
                    // read viewModel.hideLayout
                    viewModelHideLayout = viewModel.hideLayout;
                }


                // 0x19 is the depth bit plus the model bit plus the full-pass bit. For example,
                // when only depth changed, dirtyFlags is 0x1, so 0x1 & 0x19 is nonzero and depth
                // is re-read, while the 0x1a and 0x1c blocks are skipped.
                if ((dirtyFlags & 0x19L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.depth
                            viewModelDepth = viewModel.depth;
                        }
                        // Re-registering on each pass follows a replaced ObservableField; a null
                        // field unregisters slot 0, so an old field stops triggering rebinds.
                        updateRegistration(0, viewModelDepth);


                        if (viewModelDepth != null) {
                            // read viewModel.depth.get()
                            viewModelDepthAndroidDatabindingCollectionsObservableFieldGet = viewModelDepth.get();
                        }
                }
                if ((dirtyFlags & 0x1aL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.depthLayoutShow
                            viewModelDepthLayoutShow = viewModel.depthLayoutShow;
                        }
                        // Slot 1 tracks the current depthLayoutShow in the same way.
                        updateRegistration(1, viewModelDepthLayoutShow);


                        if (viewModelDepthLayoutShow != null) {
                            // read viewModel.depthLayoutShow.get()
                            viewModelDepthLayoutShowAndroidDatabindingCollectionsObservableIntGet = viewModelDepthLayoutShow.get();
                        }
                }
                if ((dirtyFlags & 0x1cL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.volume
                            viewModelVolume = viewModel.volume;
                        }
                        // Slot 2 tracks the current volume in the same way.
                        updateRegistration(2, viewModelVolume);


                        if (viewModelVolume != null) {
                            // read viewModel.volume.get()
                            viewModelVolumeAndroidDatabindingCollectionsObservableFieldGet = viewModelVolume.get();
                        }
                }
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // The ObservableInt value is passed straight to setVisibility, so it must hold
            // View.VISIBLE, INVISIBLE or GONE.
            this.llDepth.setVisibility(viewModelDepthLayoutShowAndroidDatabindingCollectionsObservableIntGet);
        }
        // All click commands and the list adapter are rebound together whenever the model is
        // replaced or a full pass runs.
        if ((dirtyFlags & 0x18L) != 0) {

            ViewBindingAdapter.clickCommand(this.llDepth, viewModelRootClick);
            ViewBindingAdapter.clickCommand(this.mboundView10, viewModelSaveVolume);
            ViewBindingAdapter.clickCommand(this.mboundView11, viewModelNum1);
            ViewBindingAdapter.clickCommand(this.mboundView12, viewModelNum2);
            ViewBindingAdapter.clickCommand(this.mboundView13, viewModelNum3);
            ViewBindingAdapter.clickCommand(this.mboundView14, viewModelNum4);
            ViewBindingAdapter.clickCommand(this.mboundView15, viewModelNum5);
            ViewBindingAdapter.clickCommand(this.mboundView16, viewModelNum6);
            ViewBindingAdapter.clickCommand(this.mboundView17, viewModelNum7);
            ViewBindingAdapter.clickCommand(this.mboundView18, viewModelNum8);
            ViewBindingAdapter.clickCommand(this.mboundView19, viewModelNum9);
            ViewBindingAdapter.clickCommand(this.mboundView20, viewModelDot);
            ViewBindingAdapter.clickCommand(this.mboundView21, viewModelNum0);
            ViewBindingAdapter.clickCommand(this.mboundView22, viewModelDel);
            ViewBindingAdapter.clickCommand(this.mboundView6, viewModelHideLayout);
            // The adapter gets the model's item layout descriptor and item list; the three
            // trailing arguments are passed as null.
            BindingRecyclerViewAdapters.setAdapter(this.rlList, 0, BindingCollectionAdapters.toItemViewArg(viewModelItemView), viewModelItemViewModels, null, null, null);
            ViewBindingAdapter.clickCommand(this.tvEstimator, viewModelClickMeasurement);
            ViewBindingAdapter.clickCommand(this.tvExport, viewModelExportData);
            ViewBindingAdapter.clickCommand(this.unit, viewModelUnitSelect);
        }
        // Depth text goes to mboundView7 here, and volume text goes to mboundView8 below.
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, viewModelDepthAndroidDatabindingCollectionsObservableFieldGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, viewModelVolumeAndroidDatabindingCollectionsObservableFieldGet);
        }
        // Only a full pass installs the linear layout manager; replacing the model keeps the one
        // already set.
        if ((dirtyFlags & 0x10L) != 0) {

            BindingRecyclerViewAdapters.setLayoutManager(this.rlList, LayoutManagers.linear());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.depth
        flag 1 (0x2L): viewModel.depthLayoutShow
        flag 2 (0x4L): viewModel.volume
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
