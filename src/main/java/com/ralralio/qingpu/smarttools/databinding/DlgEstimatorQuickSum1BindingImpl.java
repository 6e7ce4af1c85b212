/*
 * Binds the estimator quick-sum dialog layout to two models. An EstimatorVm supplies keypad
 * commands and LiveData values for the running sum, the input text and panel visibilities. An
 * EstimatorViewModel supplies observable fields for the path list, volume unit and images, plus
 * its own commands. Setting either model, or a change in any registered source, ORs one bit into
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits, re-reads
 * only the flagged sources, re-registers listeners on them and writes text, visibility, drawables,
 * click commands and the RecyclerView adapter to the views. Integer model values go straight to
 * setVisibility, so 0 shows a view and 8 removes it.
 */
package com.ralralio.qingpu.smarttools.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralralio.qingpu.smarttools.R;

import v2.bindingadapter.common.BindingCollectionAdapters;
import v2.bindingadapter.common.BindingRecyclerViewAdapters;
import v2.bindingadapter.common.ItemView;
import v2.bindingadapter.common.LayoutManagers;
import v2.bindingadapter.view.ViewBindingAdapter;
import v2.command.ReplyCommand;

/**
 * Extends the abstract binding, which holds the id'd views as public fields along with the mVm and
 * mViewModel variables; this subclass adds the remaining bound views and all of the update logic.
 */
public class DlgEstimatorQuickSum1BindingImpl extends DlgEstimatorQuickSum1Binding  {

    /**
     * There are no included sub-layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 33 to 44 of the bindings array so mapBindings can place views that
     * have an id but are not bound; the bound views fill slots 0 to 32.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.saveCalculationToHis, 33);
        sViewsWithIds.put(R.id.quickSumSubmit, 34);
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
    private final android.widget.FrameLayout mboundView0;
    /**
     * The numeric suffix of each mboundView field is its slot index in the bindings array, which
     * the private constructor uses when it casts.
     */
    @NonNull
    private final library.view.BaseTextView mboundView13;
    @NonNull
    private final library.view.BaseTextView mboundView14;
    @NonNull
    private final android.widget.LinearLayout mboundView15;
    @NonNull
    private final library.view.BaseTextView mboundView17;
    @NonNull
    private final library.view.BaseTextView mboundView18;
    @NonNull
    private final library.view.BaseTextView mboundView19;
    @NonNull
    private final library.view.BaseTextView mboundView2;
    @NonNull
    private final library.view.BaseTextView mboundView21;
    @NonNull
    private final library.view.BaseTextView mboundView22;
    @NonNull
    private final library.view.BaseTextView mboundView23;
    @NonNull
    private final library.view.BaseTextView mboundView24;
    @NonNull
    private final library.view.BaseTextView mboundView25;
    @NonNull
    private final library.view.BaseTextView mboundView26;
    @NonNull
    private final library.view.BaseTextView mboundView27;
    @NonNull
    private final library.view.BaseTextView mboundView28;
    @NonNull
    private final library.view.BaseTextView mboundView29;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final library.view.BaseTextView mboundView30;
    @NonNull
    private final library.view.BaseTextView mboundView31;
    @NonNull
    private final library.view.BaseTextView mboundView32;
    @NonNull
    private final android.widget.RelativeLayout mboundView10;
    /**
     * Shows the selectVolumePathBg drawable and is visible only while isPath is true.
     */
    @NonNull
    private final com.ralralio.qingpu.smarttools.v2.view.CircleImageView mboundView11;
    /**
     * Shows the objectBitmap drawable and is visible only while isPath is false, so it alternates
     * with mboundView11.
     */
    @NonNull
    private final android.widget.ImageView mboundView12;
    @NonNull
    private final android.widget.LinearLayout mboundView8;

    /**
     * Pending-work bits, guarded by synchronized(this): bit 1 << n belongs to local field id n for
     * n from 0 to 10, 0x800 marks a new or changed EstimatorViewModel (slot 11), 0x1000 a new
     * EstimatorVm and 0x2000 a full rebind. It starts at -1 with every bit set until the
     * constructor's invalidateAll replaces it with 0x2000.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated root and fills an array of 45 slots, indexes 0 to 44, which
     * the private constructor then casts to the concrete view types.
     */
    public DlgEstimatorQuickSum1BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 45, sIncludes, sViewsWithIds));
    }
    private DlgEstimatorQuickSum1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 12 is the number of observable slots this binding tracks, local field ids 0 to 11.
        // The cast views follow in the order the superclass constructor expects, so a slot index
        // and its type must agree or the cast fails at inflation.
        super(bindingComponent, root, 12
            , (com.ralralio.qingpu.smarttools.v2.view.data_wheel_view.DataWheelView) bindings[35]
            , (com.ralralio.qingpu.smarttools.v2.view.data_wheel_view.DataWheelView) bindings[36]
            , (android.widget.FrameLayout) bindings[39]
            , (library.view.BaseTextView) bindings[38]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[41]
            , (android.widget.LinearLayout) bindings[42]
            , (android.widget.LinearLayout) bindings[43]
            , (android.widget.LinearLayout) bindings[44]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (library.view.BaseTextView) bindings[34]
            , (android.widget.RelativeLayout) bindings[40]
            , (library.view.BaseTextView) bindings[33]
            , (library.view.BaseTextView) bindings[6]
            , (library.view.BaseTextView) bindings[7]
            , (library.view.BaseTextView) bindings[5]
            , (library.view.BaseTextView) bindings[4]
            , (library.view.BaseTextView) bindings[16]
            );
        // Tags on the bound views are cleared once the views have been located; the root instead
        // receives the binding itself through setRootTag.
        this.llCovertVolume.setTag(null);
        this.llQuickSum.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.RelativeLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (com.ralralio.qingpu.smarttools.v2.view.CircleImageView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.ImageView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (library.view.BaseTextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (library.view.BaseTextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.LinearLayout) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView17 = (library.view.BaseTextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (library.view.BaseTextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (library.view.BaseTextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (library.view.BaseTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView21 = (library.view.BaseTextView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (library.view.BaseTextView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (library.view.BaseTextView) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView24 = (library.view.BaseTextView) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView25 = (library.view.BaseTextView) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView26 = (library.view.BaseTextView) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView27 = (library.view.BaseTextView) bindings[27];
        this.mboundView27.setTag(null);
        this.mboundView28 = (library.view.BaseTextView) bindings[28];
        this.mboundView28.setTag(null);
        this.mboundView29 = (library.view.BaseTextView) bindings[29];
        this.mboundView29.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView30 = (library.view.BaseTextView) bindings[30];
        this.mboundView30.setTag(null);
        this.mboundView31 = (library.view.BaseTextView) bindings[31];
        this.mboundView31.setTag(null);
        this.mboundView32 = (library.view.BaseTextView) bindings[32];
        this.mboundView32.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.quickPath.setTag(null);
        this.tvAreaPath.setTag(null);
        this.tvSubArea.setTag(null);
        this.tvSumPath.setTag(null);
        this.tvVolume.setTag(null);
        this.unit.setTag(null);
        setRootTag(root);
        // Schedules the first full bind; without it the views would show nothing from the models
        // until a setter ran.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs 0x2000. Every mask tested in executeBindings includes
                // 0x2000, so the next pass rebinds every view, including the one-time layout
                // manager setup.
                mDirtyFlags = 0x2000L;
        }
        // requestRebind schedules the pass rather than running it now, so several invalidations
        // close together fold into one executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until the first pass, and again after any setter or
            // field change, until executeBindings zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches on the binding variable id: 18 is vm and 17 is viewModel. An unknown id returns
     * false and changes nothing; an object of the wrong type for a known id fails the cast with
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (18 == variableId) {
            setVm((com.v3.plott.ui.dialog.estimator.EstimatorVm) variable);
        }
        else if (17 == variableId) {
            setViewModel((com.ralralio.qingpu.smarttools.v2.feature.dialog.newEstimator.EstimatorViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.v3.plott.ui.dialog.estimator.EstimatorVm Vm) {
        // The EstimatorVm object is not registered for change events, only its LiveData members
        // are (in executeBindings). A replaced vm is therefore noticed only through this setter,
        // which raises 0x1000.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        // Tells observers of this binding that variable 18 changed before the rebind is requested.
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.ralralio.qingpu.smarttools.v2.feature.dialog.newEstimator.EstimatorViewModel ViewModel) {
        // Registers the EstimatorViewModel in observable slot 11 so its own property changes come
        // back through onFieldChange and onChangeViewModel; passing null drops the listener on the
        // previous model.
        updateRegistration(11, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x800 is part of every mask that reads from viewModel, so a new model refreshes all
            // of its fields and commands.
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    /**
     * Called when the source registered in slot localFieldId reports a change. Each case marks one
     * dirty bit, and a true result makes the binding schedule a rebind. The casts match the types
     * registered for each slot in executeBindings, so a slot must keep its type.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmSubXYShow((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeVmShowDel((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelObjectBitmap((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 3 :
                return onChangeVmInputValue((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeVmShowConvertVolume((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeViewModelPathListShow((androidx.databinding.ObservableInt) object, fieldId);
            case 6 :
                return onChangeViewModelSelectVolumePathName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeVmQuickSumValue((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelVolumeUnit((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeViewModelIsPath((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 10 :
                return onChangeViewModelSelectVolumePathBg((androidx.databinding.ObservableField<android.graphics.drawable.ColorDrawable>) object, fieldId);
            case 11 :
                return onChangeViewModel((com.ralralio.qingpu.smarttools.v2.feature.dialog.newEstimator.EstimatorViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmSubXYShow(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmSubXYShow, int fieldId) {
        // Field id 0 is the whole-object id that a LiveData or single observable field reports.
        // Any other id is ignored and returns false, so no rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 reruns only the 0x3002 section, the visibility of the ImageView mboundView3.
     */
    private boolean onChangeVmShowDel(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmShowDel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 re-reads the drawable that mboundView12 shows.
     */
    private boolean onChangeViewModelObjectBitmap(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> ViewModelObjectBitmap, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 refreshes the text of mboundView14.
     */
    private boolean onChangeVmInputValue(androidx.lifecycle.MutableLiveData<java.lang.String> VmInputValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 refreshes llCovertVolume and llQuickSum together, because the second's visibility
     * is derived from the first's value.
     */
    private boolean onChangeVmShowConvertVolume(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmShowConvertVolume, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 refreshes quickPath and mboundView15, which take turns being visible.
     */
    private boolean onChangeViewModelPathListShow(androidx.databinding.ObservableInt ViewModelPathListShow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 refreshes the text of mboundView13.
     */
    private boolean onChangeViewModelSelectVolumePathName(androidx.databinding.ObservableField<java.lang.String> ViewModelSelectVolumePathName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 refreshes the text of mboundView2.
     */
    private boolean onChangeVmQuickSumValue(androidx.lifecycle.MutableLiveData<java.lang.String> VmQuickSumValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 refreshes the text of mboundView17.
     */
    private boolean onChangeViewModelVolumeUnit(androidx.databinding.ObservableField<java.lang.String> ViewModelVolumeUnit, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 refreshes the paired visibilities of mboundView11 and mboundView12.
     */
    private boolean onChangeViewModelIsPath(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsPath, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400 re-reads the ColorDrawable shown by mboundView11.
     */
    private boolean onChangeViewModelSelectVolumePathBg(androidx.databinding.ObservableField<android.graphics.drawable.ColorDrawable> ViewModelSelectVolumePathBg, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * A whole-object change on the viewModel sets 0x800, the bit setViewModel uses. Every
     * viewModel section reruns, not just the one for the changed property.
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
     * Works in two phases. It first reads every value whose dirty bit is set; a null model or
     * member leaves the defaults declared below. It then writes those values to the views under
     * the same masks. Each mask is 0x2000 plus the model bit (0x1000 for vm, 0x800 for viewModel)
     * plus one field bit, e.g. 0x3001 for vm.subXYShow.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags under the lock means a change that arrives while the
            // views are being written sets fresh bits and schedules another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.v3.plott.ui.dialog.estimator.EstimatorVm vm = mVm;
        com.ralralio.qingpu.smarttools.v2.feature.dialog.newEstimator.EstimatorViewModel viewModel = mViewModel;
        // Defaults for when a model or member is null: objects stay null and ints 0, which as a
        // visibility value means View.VISIBLE.
        java.lang.Integer vmSubXYShowMutable = null;
        java.lang.Integer vmShowDelMutable = null;
        java.lang.Integer vmShowConvertVolumeMutable = null;
        androidx.databinding.ObservableField<android.graphics.drawable.ColorDrawable> viewModelSelectVolumePathBg = null;
        int vmShowDelMutableInt = 0;
        int vmSubXYShowMutableInt = 0;
        android.graphics.drawable.Drawable viewModelObjectBitmapGet = null;
        int vmShowConvertVolumeMutableInt = 0;
        boolean vmShowConvertVolumeMutableIntEight = false;
        int vmShowConvertVolumeMutableIntEightViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelSelectVolumePathName = null;
        java.lang.String viewModelVolumeUnitGet = null;
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> viewModelObjectBitmap = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelVolumeUnit = null;
        java.lang.Boolean viewModelIsPathGet = null;
        boolean viewModelIsPathGetBoolean = false;
        int viewModelIsPathGetBooleanViewVISIBLEViewGONE = 0;
        int viewModelIsPathGetBooleanViewGONEViewVISIBLE = 0;
        android.graphics.drawable.ColorDrawable viewModelSelectVolumePathBgGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmQuickSumValue = null;
        java.lang.String vmQuickSumValueGet = null;
        java.lang.String viewModelSelectVolumePathNameGet = null;
        ReplyCommand vmNum7 = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsPath = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmInputValue = null;
        java.lang.String vmInputValueGet = null;
        ReplyCommand vmNum1 = null;
        ReplyCommand vmDel = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> vmShowConvertVolume = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> vmSubXYShow = null;
        ReplyCommand vmNum9 = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> vmShowDel = null;
        ReplyCommand vmNum4 = null;
        androidx.databinding.ObservableInt viewModelPathListShow = null;
        int viewModelPathListShowGet = 0;
        boolean viewModelPathListShowIntEight = false;
        int viewModelPathListShowIntEightViewVISIBLEViewGONE = 0;
        ReplyCommand vmDot = null;
        ReplyCommand vmRootClick = null;
        ReplyCommand vmNum2 = null;
        ReplyCommand vmNum0 = null;
        ReplyCommand vmNum8 = null;
        ReplyCommand vmNum5 = null;
        ReplyCommand vmNum3 = null;
        ReplyCommand vmNum6 = null;
        ReplyCommand vmAddAllPathPermeters = null;
        ReplyCommand viewModelCovertVolumeSubit = null;
        ReplyCommand viewModelCovertVolumeSave = null;
        ReplyCommand viewModelAddAllPathArea = null;
        ItemView viewModelQuickItemView = null;
        java.util.List viewModelQuickItemViewModels = null;
        ReplyCommand viewModelUnitSelect = null;
        ReplyCommand viewModelConvertVolume = null;
        ReplyCommand viewModelDelSum = null;
        ReplyCommand viewModelSubtractArea = null;
        ReplyCommand viewModelShowPathList = null;

        // Runs for a full rebind, a new vm, or a change to subXYShow (0x2000 | 0x1000 | 0x1).
        if ((dirtyFlags & 0x3001L) != 0) {


                if (vm != null) {
                    // read vm.subXYShow
                    vmSubXYShow = vm.getSubXYShow();
                }
                // Re-registers slot 0 on every pass, so a vm that returns a different LiveData
                // instance is followed and the old one is dropped. LiveData changes reach
                // onFieldChange only while a lifecycle owner is set on the binding.
                updateLiveDataRegistration(0, vmSubXYShow);


                if (vmSubXYShow != null) {
                    // read vm.subXYShow.getValue()
                    vmSubXYShowMutable = vmSubXYShow.getValue();
                }


                // read safeUnbox(vm.subXYShow.getValue())
                vmSubXYShowMutableInt = androidx.databinding.ViewDataBinding.safeUnbox(vmSubXYShowMutable);
        }
        // Same pattern for showDel: a null vm, null LiveData or null value unboxes to 0, so
        // mboundView3 is shown by default.
        if ((dirtyFlags & 0x3002L) != 0) {


                if (vm != null) {
                    // read vm.showDel
                    vmShowDel = vm.getShowDel();
                }
                updateLiveDataRegistration(1, vmShowDel);


                if (vmShowDel != null) {
                    // read vm.showDel.getValue()
                    vmShowDelMutable = vmShowDel.getValue();
                }


                // read safeUnbox(vm.showDel.getValue())
                vmShowDelMutableInt = androidx.databinding.ViewDataBinding.safeUnbox(vmShowDelMutable);
        }
        // Text sections only read the String; a null vm or empty LiveData hands null to the text
        // adapter for mboundView2.
        if ((dirtyFlags & 0x3080L) != 0) {


                if (vm != null) {
                    // read vm.quickSumValue
                    vmQuickSumValue = vm.getQuickSumValue();
                }
                updateLiveDataRegistration(7, vmQuickSumValue);


                if (vmQuickSumValue != null) {
                    // read vm.quickSumValue.getValue()
                    vmQuickSumValueGet = vmQuickSumValue.getValue();
                }
        }
        // inputValue follows the same path as quickSumValue, registered in slot 3 and feeding
        // mboundView14.
        if ((dirtyFlags & 0x3008L) != 0) {


                if (vm != null) {
                    // read vm.inputValue
                    vmInputValue = vm.getInputValue();
                }
                updateLiveDataRegistration(3, vmInputValue);


                if (vmInputValue != null) {
                    // read vm.inputValue.getValue()
                    vmInputValueGet = vmInputValue.getValue();
                }
        }
        // Exactly 0x3000: the keypad and root commands are plain getters with no registration.
        // They are read only on a full bind or when vm is replaced, so a command swapped inside
        // the same vm is not picked up until then.
        if ((dirtyFlags & 0x3000L) != 0) {


                if (vm != null) {
                    // read vm.rootClick
                    vmRootClick = vm.getRootClick();
                    // read vm.num2
                    vmNum2 = vm.getNum2();
                    // read vm.num5
                    vmNum5 = vm.getNum5();
                    // read vm.num3
                    vmNum3 = vm.getNum3();
                    // read vm.del
                    vmDel = vm.getDel();
                    // read vm.num1
                    vmNum1 = vm.getNum1();
                    // read vm.dot
                    vmDot = vm.getDot();
                    // read vm.num7
                    vmNum7 = vm.getNum7();
                    // read vm.num8
                    vmNum8 = vm.getNum8();
                    // read vm.num6
                    vmNum6 = vm.getNum6();
                    // read vm.num0
                    vmNum0 = vm.getNum0();
                    // read vm.num9
                    vmNum9 = vm.getNum9();
                    // read vm.num4
                    vmNum4 = vm.getNum4();
                    // read vm.addAllPathPermeters
                    vmAddAllPathPermeters = vm.getAddAllPathPermeters();
                }
        }
        // Example: value 8 makes the test true, so llCovertVolume gets 8 (GONE) and llQuickSum
        // VISIBLE. Value 0 or null shows llCovertVolume and removes llQuickSum. Value 4 makes
        // llCovertVolume INVISIBLE and still removes llQuickSum.
        if ((dirtyFlags & 0x3010L) != 0) {


                if (vm != null) {
                    // read vm.showConvertVolume
                    vmShowConvertVolume = vm.getShowConvertVolume();
                }
                updateLiveDataRegistration(4, vmShowConvertVolume);


                if (vmShowConvertVolume != null) {
                    // read vm.showConvertVolume.getValue()
                    vmShowConvertVolumeMutable = vmShowConvertVolume.getValue();
                }


                // read safeUnbox(vm.showConvertVolume.getValue())
                vmShowConvertVolumeMutableInt = androidx.databinding.ViewDataBinding.safeUnbox(vmShowConvertVolumeMutable);


                // read safeUnbox(vm.showConvertVolume.getValue()) == 8
                vmShowConvertVolumeMutableIntEight = (vmShowConvertVolumeMutableInt) == (8);
            if((dirtyFlags & 0x3010L) != 0) {
                if(vmShowConvertVolumeMutableIntEight) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }

            // the quick sum is shown exactly when the volume conversion is hidden
            vmShowConvertVolumeMutableIntEightViewVISIBLEViewGONE = ((vmShowConvertVolumeMutableIntEight) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The item list, item view and commands are plain fields, read only on a full bind or when
        // viewModel is replaced or reports a whole-object change (0x2800). Reassigning one of them
        // without a notification is not seen.
        if ((dirtyFlags & 0x2800L) != 0) {






                if (viewModel != null) {
                    // read viewModel.quickItemViewModels
                    viewModelQuickItemViewModels = viewModel.quickItemViewModels;
                    // read viewModel.quickItemView
                    viewModelQuickItemView = viewModel.quickItemView;
                    // read viewModel.showPathList
                    viewModelShowPathList = viewModel.showPathList;
                    // read viewModel.covertVolumeSave
                    viewModelCovertVolumeSave = viewModel.covertVolumeSave;
                    // read viewModel.covertVolumeSubit
                    viewModelCovertVolumeSubit = viewModel.covertVolumeSubit;
                    // read viewModel.addAllPathArea
                    viewModelAddAllPathArea = viewModel.addAllPathArea;
                    // read viewModel.delSum
                    viewModelDelSum = viewModel.delSum;
                    // read viewModel.unitSelect
                    viewModelUnitSelect = viewModel.unitSelect;
                    // read viewModel.convertVolume
                    viewModelConvertVolume = viewModel.convertVolume;
                    // read viewModel.subtractArea
                    viewModelSubtractArea = viewModel.subtractArea;
                }
        }
        // objectBitmap is an ObservableField registered in slot 2, so a set() on it raises 0x4 and
        // reruns only this section and the mboundView12 drawable.
        if ((dirtyFlags & 0x2804L) != 0) {


                if (viewModel != null) {
                    // read viewModel.objectBitmap
                    viewModelObjectBitmap = viewModel.objectBitmap;
                }
                // Passing null here, when viewModel or its field is null, drops the listener held
                // in slot 2.
                updateRegistration(2, viewModelObjectBitmap);


                if (viewModelObjectBitmap != null) {
                    // read viewModel.objectBitmap.get()
                    viewModelObjectBitmapGet = viewModelObjectBitmap.get();
                }
        }
        // Example: pathListShow 8 makes mboundView15 VISIBLE while quickPath receives 8 and is
        // removed. A value of 0 shows quickPath and removes mboundView15. Other values such as 4
        // go to quickPath as they are and still remove mboundView15.
        if ((dirtyFlags & 0x2820L) != 0) {


                if (viewModel != null) {
                    // read viewModel.pathListShow
                    viewModelPathListShow = viewModel.pathListShow;
                }
                updateRegistration(5, viewModelPathListShow);


                if (viewModelPathListShow != null) {
                    // read viewModel.pathListShow.get()
                    viewModelPathListShowGet = viewModelPathListShow.get();
                }


                // read viewModel.pathListShow.get() == 8
                viewModelPathListShowIntEight = (viewModelPathListShowGet) == (8);
            if((dirtyFlags & 0x2820L) != 0) {
                if(viewModelPathListShowIntEight) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }

            // Only the exact value 8 shows mboundView15.
            viewModelPathListShowIntEightViewVISIBLEViewGONE = ((viewModelPathListShowIntEight) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // selectVolumePathName is registered in slot 6, and its String becomes the text of
        // mboundView13.
        if ((dirtyFlags & 0x2840L) != 0) {


                if (viewModel != null) {
                    // read viewModel.selectVolumePathName
                    viewModelSelectVolumePathName = viewModel.selectVolumePathName;
                }
                updateRegistration(6, viewModelSelectVolumePathName);


                if (viewModelSelectVolumePathName != null) {
                    // read viewModel.selectVolumePathName.get()
                    viewModelSelectVolumePathNameGet = viewModelSelectVolumePathName.get();
                }
        }
        // volumeUnit is registered in slot 8, and its String becomes the text of mboundView17.
        if ((dirtyFlags & 0x2900L) != 0) {


                if (viewModel != null) {
                    // read viewModel.volumeUnit
                    viewModelVolumeUnit = viewModel.volumeUnit;
                }
                updateRegistration(8, viewModelVolumeUnit);


                if (viewModelVolumeUnit != null) {
                    // read viewModel.volumeUnit.get()
                    viewModelVolumeUnitGet = viewModelVolumeUnit.get();
                }
        }
        // A null isPath value unboxes to false, so by default mboundView11 is removed and
        // mboundView12 is shown.
        if ((dirtyFlags & 0x2a00L) != 0) {




                if (viewModel != null) {
                    // read viewModel.isPath
                    viewModelIsPath = viewModel.isPath;
                }
                updateRegistration(9, viewModelIsPath);


                if (viewModelIsPath != null) {
                    // read viewModel.isPath.get()
                    viewModelIsPathGet = viewModelIsPath.get();
                }


                // read safeUnbox(viewModel.isPath.get())
                viewModelIsPathGetBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsPathGet);
            if((dirtyFlags & 0x2a00L) != 0) {
                if(viewModelIsPathGetBoolean) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }
            if((dirtyFlags & 0x2a00L) != 0) {
                if(viewModelIsPathGetBoolean) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }

            // The two visibilities are complements: true shows mboundView11 and removes
            // mboundView12, false does the reverse, so exactly one of the two images is visible.
            viewModelIsPathGetBooleanViewVISIBLEViewGONE = ((viewModelIsPathGetBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            viewModelIsPathGetBooleanViewGONEViewVISIBLE = ((viewModelIsPathGetBoolean) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // selectVolumePathBg is registered in slot 10, and its ColorDrawable is shown by
        // mboundView11.
        if ((dirtyFlags & 0x2c00L) != 0) {


                if (viewModel != null) {
                    // read viewModel.selectVolumePathBg
                    viewModelSelectVolumePathBg = viewModel.selectVolumePathBg;
                }
                updateRegistration(10, viewModelSelectVolumePathBg);


                if (viewModelSelectVolumePathBg != null) {
                    // read viewModel.selectVolumePathBg.get()
                    viewModelSelectVolumePathBgGet = viewModelSelectVolumePathBg.get();
                }
        }

        // Second phase: each view is written only under the mask that produced its value, so a
        // value left at its default by a skipped read is never applied.
        if ((dirtyFlags & 0x3001L) != 0) {

            // The LiveData integer is used as the visibility constant itself; 0 shows mboundView8
            // and 8 removes it.
            this.mboundView8.setVisibility(vmSubXYShowMutableInt);
        }
        if ((dirtyFlags & 0x3002L) != 0) {

            this.mboundView3.setVisibility(vmShowDelMutableInt);
        }
        if ((dirtyFlags & 0x3080L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, vmQuickSumValueGet);
        }
        if ((dirtyFlags & 0x3008L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView14, vmInputValueGet);
        }
        if ((dirtyFlags & 0x2900L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView17, viewModelVolumeUnitGet);
        }
        if ((dirtyFlags & 0x2840L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, viewModelSelectVolumePathNameGet);
        }
        if ((dirtyFlags & 0x3010L) != 0) {

            // llCovertVolume takes the raw value, while llQuickSum takes the value derived above,
            // so 8 swaps which panel appears.
            this.llCovertVolume.setVisibility(vmShowConvertVolumeMutableInt);
            this.llQuickSum.setVisibility(vmShowConvertVolumeMutableIntEightViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x2a00L) != 0) {

            this.mboundView11.setVisibility(viewModelIsPathGetBooleanViewVISIBLEViewGONE);
            this.mboundView12.setVisibility(viewModelIsPathGetBooleanViewGONEViewVISIBLE);
        }
        // Rebinds every viewModel command and the quickPath adapter together when viewModel
        // changes; with a null viewModel, each of them receives null.
        if ((dirtyFlags & 0x2800L) != 0) {

            ViewBindingAdapter.clickCommand(this.mboundView10, viewModelShowPathList);
            ViewBindingAdapter.clickCommand(this.mboundView18, viewModelCovertVolumeSave);
            ViewBindingAdapter.clickCommand(this.mboundView19, viewModelCovertVolumeSubit);
            ViewBindingAdapter.clickCommand(this.mboundView3, viewModelDelSum);
            // Gives quickPath the quickItemViewModels list, with quickItemView passed through
            // toItemViewArg. It is rebound only under 0x2800, not when the list's contents change.
            BindingRecyclerViewAdapters.setAdapter(this.quickPath, 0, BindingCollectionAdapters.toItemViewArg(viewModelQuickItemView), viewModelQuickItemViewModels, null, null, null);
            ViewBindingAdapter.clickCommand(this.tvAreaPath, viewModelAddAllPathArea);
            ViewBindingAdapter.clickCommand(this.tvSubArea, viewModelSubtractArea);
            ViewBindingAdapter.clickCommand(this.tvVolume, viewModelConvertVolume);
            ViewBindingAdapter.clickCommand(this.unit, viewModelUnitSelect);
        }
        // Exactly 0x3000: mboundView21 to mboundView32 get the digit, dot and delete commands,
        // tvSumPath gets addAllPathPermeters, and both panels share vm.rootClick.
        if ((dirtyFlags & 0x3000L) != 0) {

            ViewBindingAdapter.clickCommand(this.llCovertVolume, vmRootClick);
            ViewBindingAdapter.clickCommand(this.llQuickSum, vmRootClick);
            ViewBindingAdapter.clickCommand(this.mboundView21, vmNum1);
            ViewBindingAdapter.clickCommand(this.mboundView22, vmNum2);
            ViewBindingAdapter.clickCommand(this.mboundView23, vmNum3);
            ViewBindingAdapter.clickCommand(this.mboundView24, vmNum4);
            ViewBindingAdapter.clickCommand(this.mboundView25, vmNum5);
            ViewBindingAdapter.clickCommand(this.mboundView26, vmNum6);
            ViewBindingAdapter.clickCommand(this.mboundView27, vmNum7);
            ViewBindingAdapter.clickCommand(this.mboundView28, vmNum8);
            ViewBindingAdapter.clickCommand(this.mboundView29, vmNum9);
            ViewBindingAdapter.clickCommand(this.mboundView30, vmDot);
            ViewBindingAdapter.clickCommand(this.mboundView31, vmNum0);
            ViewBindingAdapter.clickCommand(this.mboundView32, vmDel);
            ViewBindingAdapter.clickCommand(this.tvSumPath, vmAddAllPathPermeters);
        }
        // Only the full-rebind bit: the linear layout manager is installed on the first pass and
        // after invalidateAll, not on model changes, so it is not replaced while the list is
        // showing.
        if ((dirtyFlags & 0x2000L) != 0) {

            BindingRecyclerViewAdapters.setLayoutManager(this.quickPath, LayoutManagers.linear());
        }
        if ((dirtyFlags & 0x2820L) != 0) {

            this.mboundView15.setVisibility(viewModelPathListShowIntEightViewVISIBLEViewGONE);
            // Together with the line above, this makes quickPath and mboundView15 alternate for
            // the values 0 and 8.
            this.quickPath.setVisibility(viewModelPathListShowGet);
        }
        if ((dirtyFlags & 0x2804L) != 0) {

            // A null drawable, from a missing viewModel or empty field, is handed to the image
            // adapter as it is.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView12, viewModelObjectBitmapGet);
        }
        if ((dirtyFlags & 0x2c00L) != 0) {

            // mboundView11 receives the ColorDrawable read in slot 10 under the same mask 0x2c00.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView11, viewModelSelectVolumePathBgGet);
        }
    }
}
