/*
 * Binds an EstimatorViewModel to the quick-sum estimator dialog layout. The constructor pulls the
 * layout's views out of a bindings array, and executeBindings copies the model's observable values
 * into texts, images and visibilities, and wires its ReplyCommand objects to clicks and to a
 * RecyclerView adapter. Eleven observable fields of the model, plus the model itself, are watched
 * in listener slots 0–11; a change in slot n sets bit 1<<n of mDirtyFlags, and invalidateAll sets
 * 0x1000. The next executeBindings takes and clears those bits under the lock and refreshes only
 * the view groups whose mask overlaps them. All masks contain 0x1000 and all but the
 * layout-manager one contain 0x800, so replacing the model or invalidating refreshes every view.
 */
package com.ralralio.qingpu.smarttools.databinding;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;

import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.newEstimator.EstimatorQuickItemViewModel;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.newEstimator.EstimatorViewModel;

import java.util.List;

import v2.bindingadapter.common.BindingCollectionAdapters;
import v2.bindingadapter.common.BindingRecyclerViewAdapters;
import v2.bindingadapter.common.ItemView;
import v2.bindingadapter.common.LayoutManagers;
import v2.bindingadapter.view.ViewBindingAdapter;
import v2.command.ReplyCommand;

/**
 * Holds the views that have no base-class field and tracks pending work in mDirtyFlags. Every
 * method here reads or writes mDirtyFlags only inside synchronized(this), because change
 * notifications can arrive from other threads while a binding pass runs.
 */
public class DlgEstimatorQuickSumBindingImpl extends DlgEstimatorQuickSumBinding  {

    /**
     * There are no included layouts, so mapBindings has nothing to resolve through include tags.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the layout ids of views that carry no binding expression to their slots in the bindings
     * array, indices 35 through 44. The other indices, 0–34, are found by mapBindings through the
     * views' binding tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.area_x, 35);
        sViewsWithIds.put(R.id.area_y, 36);
        sViewsWithIds.put(R.id.iv_arrow, 37);
        sViewsWithIds.put(R.id.input_depth_title, 38);
        sViewsWithIds.put(R.id.fl_result, 39);
        sViewsWithIds.put(R.id.rl_keyboard, 40);
        sViewsWithIds.put(R.id.ll_keyboard_1, 41);
        sViewsWithIds.put(R.id.ll_keyboard_2, 42);
        sViewsWithIds.put(R.id.ll_keyboard_3, 43);
        sViewsWithIds.put(R.id.ll_keyboard_4, 44);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout frameRoot;
    @NonNull
    private final android.widget.LinearLayout llSubXY;
    @NonNull
    private final android.widget.RelativeLayout rlPathList;
    @NonNull
    private final com.ralralio.qingpu.smarttools.v2.view.CircleImageView civPathBg;
    @NonNull
    private final android.widget.ImageView ivPathIcon;
    @NonNull
    private final library.view.BaseTextView tvSelectPathName;
    @NonNull
    private final library.view.BaseTextView tvInputValue;
    @NonNull
    private final android.widget.LinearLayout llPathList;
    @NonNull
    private final library.view.BaseTextView tvVolumeUnit;
    @NonNull
    private final library.view.BaseTextView tvQuickSumValue;
    @NonNull
    private final library.view.BaseTextView tvCovertSave;
    @NonNull
    private final library.view.BaseTextView tvCovertSubit;
    @NonNull
    private final library.view.BaseTextView tvNum1;
    @NonNull
    private final library.view.BaseTextView tvNum2;
    @NonNull
    private final library.view.BaseTextView tvNum3;
    @NonNull
    private final library.view.BaseTextView tvNum4;
    @NonNull
    private final library.view.BaseTextView tvNum5;
    @NonNull
    private final library.view.BaseTextView tvNum6;
    @NonNull
    private final library.view.BaseTextView tvNum7;
    @NonNull
    private final android.widget.ImageView ivDel;
    @NonNull
    private final library.view.BaseTextView tvNum8;
    @NonNull
    private final library.view.BaseTextView tvNum9;
    @NonNull
    private final library.view.BaseTextView tvDot;
    @NonNull
    private final library.view.BaseTextView tvNum0;
    @NonNull
    private final library.view.BaseTextView tvDelete;
    @NonNull
    private final library.view.BaseTextView tvSaveHistory;
    @NonNull
    private final library.view.BaseTextView tvQuickSumSubmit;
    // dirty flag
    private long mDirtyFlags = -1L;

    /**
     * Public entry point. mapBindings walks the root's view tree and fills a 45-slot array with
     * one view per slot, which the private constructor then unpacks into fields.
     */
    public DlgEstimatorQuickSumBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 45, sIncludes, sViewsWithIds));
    }
    private DlgEstimatorQuickSumBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 12 is the number of observable listener slots, matching local ids 0 through 11 used
        // by updateRegistration and onFieldChange. The cast arguments hand the base class its view
        // fields by array index, including the non-bound views at slots 35–44.
        super(bindingComponent, root, 12
            , (com.ralralio.qingpu.smarttools.v2.view.data_wheel_view.DataWheelView) bindings[35]
            , (com.ralralio.qingpu.smarttools.v2.view.data_wheel_view.DataWheelView) bindings[36]
            , (android.widget.FrameLayout) bindings[39]
            , (library.view.BaseTextView) bindings[38]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[41]
            , (android.widget.LinearLayout) bindings[42]
            , (android.widget.LinearLayout) bindings[43]
            , (android.widget.LinearLayout) bindings[44]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[22]
            , (android.widget.RelativeLayout) bindings[40]
            , (library.view.BaseTextView) bindings[8]
            , (library.view.BaseTextView) bindings[9]
            , (library.view.BaseTextView) bindings[7]
            , (library.view.BaseTextView) bindings[6]
            , (library.view.BaseTextView) bindings[18]
            );
        // Each view's tag held the marker that mapBindings used to locate it. Clearing the tag
        // once the view is in a field leaves the tag free for other use.
        this.llCovertVolume.setTag(null);
        this.llQuickSum.setTag(null);
        // Slot 0 is the root FrameLayout. The private fields below take the bound views whose
        // slots were not passed to the superclass.
        this.frameRoot = (android.widget.FrameLayout) bindings[0];
        this.frameRoot.setTag(null);
        this.llSubXY = (android.widget.LinearLayout) bindings[10];
        this.llSubXY.setTag(null);
        this.rlPathList = (android.widget.RelativeLayout) bindings[12];
        this.rlPathList.setTag(null);
        this.civPathBg = (com.ralralio.qingpu.smarttools.v2.view.CircleImageView) bindings[13];
        this.civPathBg.setTag(null);
        this.ivPathIcon = (android.widget.ImageView) bindings[14];
        this.ivPathIcon.setTag(null);
        this.tvSelectPathName = (library.view.BaseTextView) bindings[15];
        this.tvSelectPathName.setTag(null);
        this.tvInputValue = (library.view.BaseTextView) bindings[16];
        this.tvInputValue.setTag(null);
        this.llPathList = (android.widget.LinearLayout) bindings[17];
        this.llPathList.setTag(null);
        this.tvVolumeUnit = (library.view.BaseTextView) bindings[19];
        this.tvVolumeUnit.setTag(null);
        this.tvQuickSumValue = (library.view.BaseTextView) bindings[2];
        this.tvQuickSumValue.setTag(null);
        this.tvCovertSave = (library.view.BaseTextView) bindings[20];
        this.tvCovertSave.setTag(null);
        this.tvCovertSubit = (library.view.BaseTextView) bindings[21];
        this.tvCovertSubit.setTag(null);
        this.tvNum1 = (library.view.BaseTextView) bindings[23];
        this.tvNum1.setTag(null);
        this.tvNum2 = (library.view.BaseTextView) bindings[24];
        this.tvNum2.setTag(null);
        this.tvNum3 = (library.view.BaseTextView) bindings[25];
        this.tvNum3.setTag(null);
        this.tvNum4 = (library.view.BaseTextView) bindings[26];
        this.tvNum4.setTag(null);
        this.tvNum5 = (library.view.BaseTextView) bindings[27];
        this.tvNum5.setTag(null);
        this.tvNum6 = (library.view.BaseTextView) bindings[28];
        this.tvNum6.setTag(null);
        this.tvNum7 = (library.view.BaseTextView) bindings[29];
        this.tvNum7.setTag(null);
        this.ivDel = (android.widget.ImageView) bindings[3];
        this.ivDel.setTag(null);
        this.tvNum8 = (library.view.BaseTextView) bindings[30];
        this.tvNum8.setTag(null);
        this.tvNum9 = (library.view.BaseTextView) bindings[31];
        this.tvNum9.setTag(null);
        this.tvDot = (library.view.BaseTextView) bindings[32];
        this.tvDot.setTag(null);
        this.tvNum0 = (library.view.BaseTextView) bindings[33];
        this.tvNum0.setTag(null);
        this.tvDelete = (library.view.BaseTextView) bindings[34];
        this.tvDelete.setTag(null);
        this.tvSaveHistory = (library.view.BaseTextView) bindings[4];
        this.tvSaveHistory.setTag(null);
        this.tvQuickSumSubmit = (library.view.BaseTextView) bindings[5];
        this.tvQuickSumSubmit.setTag(null);
        // These are base-class views whose slots were passed above; their lookup tags are cleared
        // the same way.
        this.quickPath.setTag(null);
        this.tvAreaPath.setTag(null);
        this.tvSubArea.setTag(null);
        this.tvSumPath.setTag(null);
        this.tvVolume.setTag(null);
        this.unit.setTag(null);
        // setRootTag ties this binding object to the root view so it can be found from that view
        // later.
        setRootTag(root);
        // This must run after every field is assigned, because the pass it schedules writes to all
        // of these views.
        invalidateAll();
    }

    /**
     * Overwrites the pending bits, including the initial -1L, with 0x1000 alone. That bit is
     * enough for a full pass because every view group's mask contains it, and it is also the only
     * bit that installs the RecyclerView layout manager.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 4096L;
        }
        requestRebind();
    }

    /**
     * Returns true while any dirty bit is waiting, including the constructor's initial 0x1000
     * until the first executeBindings clears it.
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
     * Generic setter for layout variables. Id 17 is the only id handled here, and it is routed to
     * setViewModel. Any other id is ignored, and false tells the caller the variable was not
     * accepted.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (17 == variableId) {
            setViewModel((com.ralralio.qingpu.smarttools.v2.feature.dialog.newEstimator.EstimatorViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Switches to a new model, which may be null, and schedules a rebind of everything.
     */
    @Override
    public void setViewModel(@Nullable com.ralralio.qingpu.smarttools.v2.feature.dialog.newEstimator.EstimatorViewModel ViewModel) {
        // Slot 11 listens to the model object itself. Registering a new object here drops the
        // listener on the previous one, and a null model leaves the slot without a listener.
        updateRegistration(11, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x800 appears in every per-view mask except the layout-manager one. The next
            // pass therefore rereads all model fields and re-registers slots 0–10 against the new
            // model's observables.
            mDirtyFlags |= 0x800L;
        }
        // Notifies observers of this binding that variable 17, the one setVariable routes here,
        // has changed.
        notifyPropertyChanged(17);
        // Schedules executeBindings instead of running it, so several setter calls made before the
        // pass cost only one rebind.
        super.requestRebind();
    }

    /**
     * Dispatches from the observable listeners. localFieldId is the slot given to
     * updateRegistration, so each cast matches what executeBindings registered in that slot.
     * Returning true marks the binding dirty and leads the base class to request a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSubXYShow((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelObjectBitmap((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 2 :
                return onChangeViewModelPathListShow((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeViewModelSelectVolumePathName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelQuickSumValue((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelVolumeUnit((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelShowConvertVolume((androidx.databinding.ObservableInt) object, fieldId);
            case 7 :
                return onChangeViewModelIsPath((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeViewModelSelectVolumePathBg((androidx.databinding.ObservableField<android.graphics.drawable.ColorDrawable>) object, fieldId);
            case 9 :
                return onChangeViewModelInputValue((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeViewModelShowDel((androidx.databinding.ObservableInt) object, fieldId);
            case 11 :
                return onChangeViewModel((com.ralralio.qingpu.smarttools.v2.feature.dialog.newEstimator.EstimatorViewModel) object, fieldId);
        }
        // Slots outside 0–11 are never registered here; false means no rebind.
        return false;
    }
    /**
     * Each handler reacts only to fieldId 0, the whole-value change id that ObservableInt and
     * ObservableField send from set. Any other id returns false and causes no rebind. Slot n sets
     * bit 1<<n; for example, slot 2 (pathListShow) sets 0x4.
     */
    private boolean onChangeViewModelSubXYShow(androidx.databinding.ObservableInt ViewModelSubXYShow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelObjectBitmap(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> ViewModelObjectBitmap, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPathListShow(androidx.databinding.ObservableInt ViewModelPathListShow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelectVolumePathName(androidx.databinding.ObservableField<java.lang.String> ViewModelSelectVolumePathName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelQuickSumValue(androidx.databinding.ObservableField<java.lang.String> ViewModelQuickSumValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVolumeUnit(androidx.databinding.ObservableField<java.lang.String> ViewModelVolumeUnit, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowConvertVolume(androidx.databinding.ObservableInt ViewModelShowConvertVolume, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsPath(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsPath, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelectVolumePathBg(androidx.databinding.ObservableField<android.graphics.drawable.ColorDrawable> ViewModelSelectVolumePathBg, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelInputValue(androidx.databinding.ObservableField<java.lang.String> ViewModelInputValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowDel(androidx.databinding.ObservableInt ViewModelShowDel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 11 is the model itself. A whole-object notification from it sets 0x800, the same bit
     * setViewModel sets, so every view is refreshed and the plain command fields are reread even
     * though the model reference is unchanged.
     */
    private boolean onChangeViewModel(com.ralralio.qingpu.smarttools.v2.feature.dialog.newEstimator.EstimatorViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs on the binding pass. It works from a local snapshot of the dirty bits and reads each
     * model value once into locals that default to 0, null or false. It then applies those values
     * to views in groups guarded by the same masks used for the reads.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock. A change that lands while views are being updated
        // sets a fresh bit in mDirtyFlags and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelSubXYShowGet = 0;
        // A null model leaves every local at its default. Visibility ints stay 0 (View.VISIBLE),
        // texts and drawables stay null, isPath becomes false, and every click command is null.
        EstimatorViewModel viewModel = mViewModel;
        Drawable viewModelObjectBitmapGet = null;
        int viewModelPathListShowGet = 0;
        ObservableField<String> viewModelSelectVolumePathName = null;
        ObservableField<String> viewModelQuickSumValue = null;
        ObservableField<String> viewModelVolumeUnit = null;
        ReplyCommand viewModelShowPathList = null;
        ItemView viewModelQuickItemView = null;
        ReplyCommand viewModelNum3 = null;
        ObservableInt viewModelShowConvertVolume = null;
        ReplyCommand viewModelSubtractArea = null;
        ReplyCommand viewModelNum7 = null;
        ObservableField<Boolean> viewModelIsPath = null;
        String viewModelSelectVolumePathNameGet = null;
        ReplyCommand viewModelDelSum = null;
        ReplyCommand viewModelNum6 = null;
        ReplyCommand viewModelConvertVolume = null;
        ReplyCommand viewModelDel = null;
        ReplyCommand viewModelAddAllPathPermeters = null;
        String viewModelQuickSumValueGet = null;
        ObservableField<ColorDrawable> viewModelSelectVolumePathBg = null;
        ColorDrawable viewModelSelectVolumePathBgGet = null;
        ObservableField<Drawable> viewModelObjectBitmap = null;
        ReplyCommand viewModelSaveCalculationToHis = null;
        ReplyCommand viewModelDot = null;
        ReplyCommand viewModelRootClick = null;
        int viewModelShowConvertVolumeGet = 0;
        String viewModelVolumeUnitGet = null;
        ObservableInt viewModelPathListShow = null;
        ReplyCommand viewModelNum8 = null;
        ReplyCommand viewModelUnitSelect = null;
        String viewModelInputValueGet = null;
        ReplyCommand viewModelAddAllPathArea = null;
        ReplyCommand viewModelNum1 = null;
        ObservableField<String> viewModelInputValue = null;
        ReplyCommand viewModelCovertVolumeSave = null;
        ReplyCommand viewModelCovertVolumeSubit = null;
        int viewModelShowDelGet = 0;
        ObservableInt viewModelShowDel = null;
        ReplyCommand viewModelNum4 = null;
        boolean viewModelShowConvertVolumeGetInt8 = false;
        ReplyCommand viewModelNum5 = null;
        ObservableInt viewModelSubXYShow = null;
        Boolean viewModelIsPathGet = null;
        List<EstimatorQuickItemViewModel> viewModelQuickItemViewModels = null;
        ReplyCommand viewModelNum2 = null;
        ReplyCommand viewModelNum0 = null;
        boolean viewModelPathListShowGetInt8 = false;
        boolean safeUnboxViewModelIsPathGet = false;
        ReplyCommand viewModelNum9 = null;
        ReplyCommand viewModelQuickSumSubmit = null;

        // 0x1fff covers bits 0x1 through 0x1000, so any pending bit enters this block. Only model
        // reads happen here; the view writes come after it.
        if ((dirtyFlags & 0x1fffL) != 0) {

                // The ReplyCommand fields, the item list and quickItemView are plain fields, not
                // observables. They are reread only when the model is replaced or notifies as a
                // whole (0x800), or on a full invalidate (0x1000).
                if ((dirtyFlags & 0x1800L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.num3
                            viewModelNum3 = viewModel.num3;
                            // read viewModel.quickItemViewModels
                            viewModelQuickItemViewModels = viewModel.quickItemViewModels;
                            // read viewModel.num1
                            viewModelNum1 = viewModel.num1;
                            // read viewModel.covertVolumeSubit
                            viewModelCovertVolumeSubit = viewModel.covertVolumeSubit;
                            // read viewModel.rootClick
                            viewModelRootClick = viewModel.rootClick;
                            // read viewModel.saveCalculationToHis
                            viewModelSaveCalculationToHis = viewModel.saveCalculationToHis;
                            // read viewModel.showPathList
                            viewModelShowPathList = viewModel.showPathList;
                            // read viewModel.dot
                            viewModelDot = viewModel.dot;
                            // read viewModel.num8
                            viewModelNum8 = viewModel.num8;
                            // read viewModel.num6
                            viewModelNum6 = viewModel.num6;
                            // read viewModel.quickSumSubmit
                            viewModelQuickSumSubmit = viewModel.quickSumSubmit;
                            // read viewModel.num4
                            viewModelNum4 = viewModel.num4;
                            // read viewModel.num2
                            viewModelNum2 = viewModel.num2;
                            // read viewModel.num0
                            viewModelNum0 = viewModel.num0;
                            // read viewModel.covertVolumeSave
                            viewModelCovertVolumeSave = viewModel.covertVolumeSave;
                            // read viewModel.convertVolume
                            viewModelConvertVolume = viewModel.convertVolume;
                            // read viewModel.quickItemView
                            viewModelQuickItemView = viewModel.quickItemView;
                            // read viewModel.unitSelect
                            viewModelUnitSelect = viewModel.unitSelect;
                            // read viewModel.subtractArea
                            viewModelSubtractArea = viewModel.subtractArea;
                            // read viewModel.del
                            viewModelDel = viewModel.del;
                            // read viewModel.addAllPathArea
                            viewModelAddAllPathArea = viewModel.addAllPathArea;
                            // read viewModel.num9
                            viewModelNum9 = viewModel.num9;
                            // read viewModel.delSum
                            viewModelDelSum = viewModel.delSum;
                            // read viewModel.num7
                            viewModelNum7 = viewModel.num7;
                            // read viewModel.addAllPathPermeters
                            viewModelAddAllPathPermeters = viewModel.addAllPathPermeters;
                            // read viewModel.num5
                            viewModelNum5 = viewModel.num5;
                        }
                }
                // Each group below pairs one observable's bit with 0x1800; for example, 0x1801 =
                // 0x1000 | 0x800 | 0x1 for subXYShow. The group fetches the observable from the
                // model, re-registers it in its slot and reads its current value.
                if ((dirtyFlags & 0x1801L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.subXYShow
                            viewModelSubXYShow = viewModel.subXYShow;
                        }
                        // Registration happens even when the reference is unchanged or null, so
                        // after this group slot 0 follows the current model's subXYShow, and with
                        // a null model the slot is emptied.
                        updateRegistration(0, viewModelSubXYShow);


                        // If the model or the observable is null, the int stays 0, which View
                        // treats as VISIBLE.
                        if (viewModelSubXYShow != null) {
                            // read viewModel.subXYShow.get()
                            viewModelSubXYShowGet = viewModelSubXYShow.get();
                        }
                }

                // objectBitmap uses slot 1 in the same way. A null observable leaves the drawable
                // null, so ivPathIcon's image is cleared later in this pass.
                if ((dirtyFlags & 0x1802L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.objectBitmap
                            viewModelObjectBitmap = viewModel.objectBitmap;
                        }
                        updateRegistration(1, viewModelObjectBitmap);


                        if (viewModelObjectBitmap != null) {
                            // read viewModel.objectBitmap.get()
                            viewModelObjectBitmapGet = viewModelObjectBitmap.get();
                        }
                }

                // pathListShow drives two views with opposite meanings. Besides the raw value,
                // this group works out whether that value equals 8, View.GONE.
                if ((dirtyFlags & 0x1804L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.pathListShow
                            viewModelPathListShow = viewModel.pathListShow;
                        }
                        updateRegistration(2, viewModelPathListShow);


                        if (viewModelPathListShow != null) {
                            // read viewModel.pathListShow.get()
                            viewModelPathListShowGet = viewModelPathListShow.get();
                        }


                        // read (viewModel.pathListShow.get()) == (View.GONE)
                        viewModelPathListShowGetInt8 = viewModelPathListShowGet == 8;
                    // Records the branch taken in the local copy only. mDirtyFlags is not touched,
                    // so this schedules no further pass.
                    if((dirtyFlags & 0x1804L) != 0) {
                        if(viewModelPathListShowGetInt8) {
                                dirtyFlags |= 0x10000L;
                        }
                        else {
                                dirtyFlags |= 0x8000L;
                        }
                    }
                }

                // selectVolumePathName in slot 3 feeds the text of tvSelectPathName.
                if ((dirtyFlags & 0x1808L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.selectVolumePathName
                            viewModelSelectVolumePathName = viewModel.selectVolumePathName;
                        }
                        updateRegistration(3, viewModelSelectVolumePathName);


                        if (viewModelSelectVolumePathName != null) {
                            // read viewModel.selectVolumePathName.get()
                            viewModelSelectVolumePathNameGet = viewModelSelectVolumePathName.get();
                        }
                }

                // quickSumValue in slot 4 feeds the text of tvQuickSumValue.
                if ((dirtyFlags & 0x1810L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.quickSumValue
                            viewModelQuickSumValue = viewModel.quickSumValue;
                        }
                        updateRegistration(4, viewModelQuickSumValue);


                        if (viewModelQuickSumValue != null) {
                            // read viewModel.quickSumValue.get()
                            viewModelQuickSumValueGet = viewModelQuickSumValue.get();
                        }
                }

                // volumeUnit in slot 5 feeds the text of tvVolumeUnit.
                if ((dirtyFlags & 0x1820L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.volumeUnit
                            viewModelVolumeUnit = viewModel.volumeUnit;
                        }
                        updateRegistration(5, viewModelVolumeUnit);


                        if (viewModelVolumeUnit != null) {
                            // read viewModel.volumeUnit.get()
                            viewModelVolumeUnitGet = viewModelVolumeUnit.get();
                        }
                }

                // showConvertVolume is handled like pathListShow: its raw value goes to
                // llCovertVolume, and its equality with GONE picks llQuickSum's visibility.
                if ((dirtyFlags & 0x1840L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.showConvertVolume
                            viewModelShowConvertVolume = viewModel.showConvertVolume;
                        }
                        updateRegistration(6, viewModelShowConvertVolume);


                        if (viewModelShowConvertVolume != null) {
                            // read viewModel.showConvertVolume.get()
                            viewModelShowConvertVolumeGet = viewModelShowConvertVolume.get();
                        }


                        // read (viewModel.showConvertVolume.get()) == (View.GONE)
                        viewModelShowConvertVolumeGetInt8 = viewModelShowConvertVolumeGet == 8;
                    // As above, the branch is noted only in the local snapshot.
                    if((dirtyFlags & 0x1840L) != 0) {
                        if(viewModelShowConvertVolumeGetInt8) {
                                dirtyFlags |= 0x40000L;
                        }
                        else {
                                dirtyFlags |= 0x20000L;
                        }
                    }
                }

                // isPath is a nullable Boolean. safeUnbox turns null, including the null-model
                // case, into false, so the ternaries below never unbox null.
                if ((dirtyFlags & 0x1880L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.isPath
                            viewModelIsPath = viewModel.isPath;
                        }
                        updateRegistration(7, viewModelIsPath);


                        if (viewModelIsPath != null) {
                            // read viewModel.isPath.get()
                            viewModelIsPathGet = viewModelIsPath.get();
                        }
                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isPath.get())
                        safeUnboxViewModelIsPathGet = ViewDataBinding.safeUnbox(viewModelIsPathGet);
                    // The branch bits land only in the local copy and do not mark mDirtyFlags.
                    if((dirtyFlags & 0x1880L) != 0) {
                        if(safeUnboxViewModelIsPathGet) {
                                dirtyFlags |= 0x100000L;
                                dirtyFlags |= 0x4000L;
                        }
                        else {
                                dirtyFlags |= 0x80000L;
                                dirtyFlags |= 0x2000L;
                        }
                    }
                }

                // selectVolumePathBg in slot 8 supplies the ColorDrawable shown in civPathBg.
                if ((dirtyFlags & 0x1900L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.selectVolumePathBg
                            viewModelSelectVolumePathBg = viewModel.selectVolumePathBg;
                        }
                        updateRegistration(8, viewModelSelectVolumePathBg);


                        if (viewModelSelectVolumePathBg != null) {
                            // read viewModel.selectVolumePathBg.get()
                            viewModelSelectVolumePathBgGet = viewModelSelectVolumePathBg.get();
                        }
                }

                // inputValue in slot 9 feeds the text of tvInputValue.
                if ((dirtyFlags & 0x1a00L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.inputValue
                            viewModelInputValue = viewModel.inputValue;
                        }
                        updateRegistration(9, viewModelInputValue);


                        if (viewModelInputValue != null) {
                            // read viewModel.inputValue.get()
                            viewModelInputValueGet = viewModelInputValue.get();
                        }
                }

                // showDel in slot 10 is the raw visibility of the delete icon.
                if ((dirtyFlags & 0x1c00L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.showDel
                            viewModelShowDel = viewModel.showDel;
                        }
                        updateRegistration(10, viewModelShowDel);


                        if (viewModelShowDel != null) {
                            // read viewModel.showDel.get()
                            viewModelShowDelGet = viewModelShowDel.get();
                        }
                }
        }
        // The two panels swap. showConvertVolume VISIBLE (0) shows llCovertVolume and hides
        // llQuickSum, while GONE (8) does the reverse. INVISIBLE (4) makes llCovertVolume
        // invisible and llQuickSum GONE, so neither panel shows.
        if ((dirtyFlags & 0x1840L) != 0) {

            this.llCovertVolume.setVisibility(viewModelShowConvertVolumeGet);
            this.llQuickSum.setVisibility(((viewModelShowConvertVolumeGetInt8) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
        }
        // Both panels share rootClick. Commands are rebound only on model replacement, a
        // whole-model notification or a full invalidate, and a null model hands each view a null
        // command.
        if ((dirtyFlags & 0x1800L) != 0) {

            ViewBindingAdapter.clickCommand(this.llCovertVolume, viewModelRootClick);
            ViewBindingAdapter.clickCommand(this.llQuickSum, viewModelRootClick);
            ViewBindingAdapter.clickCommand(this.rlPathList, viewModelShowPathList);
            ViewBindingAdapter.clickCommand(this.tvCovertSave, viewModelCovertVolumeSave);
            ViewBindingAdapter.clickCommand(this.tvCovertSubit, viewModelCovertVolumeSubit);
            ViewBindingAdapter.clickCommand(this.tvNum1, viewModelNum1);
            ViewBindingAdapter.clickCommand(this.tvNum2, viewModelNum2);
            ViewBindingAdapter.clickCommand(this.tvNum3, viewModelNum3);
            ViewBindingAdapter.clickCommand(this.tvNum4, viewModelNum4);
            ViewBindingAdapter.clickCommand(this.tvNum5, viewModelNum5);
            ViewBindingAdapter.clickCommand(this.tvNum6, viewModelNum6);
            ViewBindingAdapter.clickCommand(this.tvNum7, viewModelNum7);
            // The delete icon takes delSum, while tvDelete below takes del.
            ViewBindingAdapter.clickCommand(this.ivDel, viewModelDelSum);
            ViewBindingAdapter.clickCommand(this.tvNum8, viewModelNum8);
            ViewBindingAdapter.clickCommand(this.tvNum9, viewModelNum9);
            ViewBindingAdapter.clickCommand(this.tvDot, viewModelDot);
            ViewBindingAdapter.clickCommand(this.tvNum0, viewModelNum0);
            ViewBindingAdapter.clickCommand(this.tvDelete, viewModelDel);
            ViewBindingAdapter.clickCommand(this.tvSaveHistory, viewModelSaveCalculationToHis);
            ViewBindingAdapter.clickCommand(this.tvQuickSumSubmit, viewModelQuickSumSubmit);
            // The adapter gets its item layout from quickItemView and its data from
            // quickItemViewModels. Replacing the list field reaches the adapter only after the
            // model notifies as a whole or is replaced.
            BindingRecyclerViewAdapters.setAdapter(this.quickPath, 0, BindingCollectionAdapters.toItemViewArg(viewModelQuickItemView), viewModelQuickItemViewModels, null, null, null);
            ViewBindingAdapter.clickCommand(this.tvAreaPath, viewModelAddAllPathArea);
            ViewBindingAdapter.clickCommand(this.tvSubArea, viewModelSubtractArea);
            ViewBindingAdapter.clickCommand(this.tvSumPath, viewModelAddAllPathPermeters);
            ViewBindingAdapter.clickCommand(this.tvVolume, viewModelConvertVolume);
            ViewBindingAdapter.clickCommand(this.unit, viewModelUnitSelect);
        }
        if ((dirtyFlags & 0x1801L) != 0) {

            // subXYShow is passed straight through as a View visibility constant.
            this.llSubXY.setVisibility(viewModelSubXYShowGet);
        }
        if ((dirtyFlags & 0x1880L) != 0) {

            // civPathBg and ivPathIcon are exclusive. isPath true shows the circular background
            // and hides the icon; false or null shows the icon and hides the background.
            this.civPathBg.setVisibility(((safeUnboxViewModelIsPathGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
            this.ivPathIcon.setVisibility(((safeUnboxViewModelIsPathGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE)));
        }
        if ((dirtyFlags & 0x1900L) != 0) {

            // civPathBg shows the ColorDrawable, and ivPathIcon below shows objectBitmap, so which
            // image the user sees depends on isPath.
            ImageViewBindingAdapter.setImageDrawable(this.civPathBg, viewModelSelectVolumePathBgGet);
        }
        if ((dirtyFlags & 0x1802L) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.ivPathIcon, viewModelObjectBitmapGet);
        }
        if ((dirtyFlags & 0x1808L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSelectPathName, viewModelSelectVolumePathNameGet);
        }
        if ((dirtyFlags & 0x1a00L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvInputValue, viewModelInputValueGet);
        }
        // llPathList is the inverse of quickPath. pathListShow VISIBLE (0) shows the RecyclerView
        // and hides llPathList, while GONE (8) hides the list and shows llPathList. INVISIBLE (4)
        // hides both.
        if ((dirtyFlags & 0x1804L) != 0) {

            this.llPathList.setVisibility(((viewModelPathListShowGetInt8) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
            this.quickPath.setVisibility(viewModelPathListShowGet);
        }
        if ((dirtyFlags & 0x1820L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvVolumeUnit, viewModelVolumeUnitGet);
        }
        if ((dirtyFlags & 0x1810L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvQuickSumValue, viewModelQuickSumValueGet);
        }
        if ((dirtyFlags & 0x1c00L) != 0) {

            // showDel is applied raw, so any View visibility constant the model stores reaches the
            // icon unchanged.
            this.ivDel.setVisibility(viewModelShowDelGet);
        }
        // Only the full-invalidate bit installs the linear layout manager. It is therefore set on
        // the first pass and after each invalidateAll, but not when the model is swapped.
        if ((dirtyFlags & 0x1000L) != 0) {

            BindingRecyclerViewAdapters.setLayoutManager(this.quickPath, LayoutManagers.linear());
        }
    }
}
