/*
 * Connects the AR paint screen's views to an ArpaintViewModel by pushing its observable values
 * into view visibility, text, click handlers and a list adapter. The constructor finds every view
 * through a slot array, clears the view tags and forces a full first pass. Each observable on the
 * view model is registered under a local id from 0 to 13. A change sets that id's bit in a shared
 * dirty mask, and executeBindings later takes and clears the mask, reads only the values whose
 * bits are set and updates only the matching views. Every read and write of the mask happens under
 * the object's monitor, so change callbacks and a running pass cannot lose each other's bits.
 */
package com.ralralio.qingpu.smarttools.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.utils.DatabindingMethod;

public class ActArpaintBindingImpl extends ActArpaintBinding  {

    /**
     * Null because the layout has no included sub-layouts whose bindings would need to be created
     * here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have an id but no bound expression, so they only need a field on the base class
     * and not any update logic.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id maps to its slot in the bindings array. Slots 20 to 28 follow slots 0 to 19,
        // which hold the root and the expression-bound views.
        sViewsWithIds.put(R.id.hand, 20);
        sViewsWithIds.put(R.id.layout_top, 21);
        sViewsWithIds.put(R.id.ll_top, 22);
        sViewsWithIds.put(R.id.measure_tip_top, 23);
        sViewsWithIds.put(R.id.layout_bottom, 24);
        sViewsWithIds.put(R.id.palette, 25);
        sViewsWithIds.put(R.id.rl_sel_bg, 26);
        sViewsWithIds.put(R.id.iv_picker, 27);
        sViewsWithIds.put(R.id.ar_scanView, 28);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView10;
    @NonNull
    private final android.widget.RelativeLayout mboundView13;
    @NonNull
    private final android.widget.ImageView mboundView17;
    @NonNull
    private final android.widget.ImageView mboundView18;
    @NonNull
    private final library.view.BaseTextView mboundView3;
    @NonNull
    private final android.widget.ImageView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    /**
     * Bit 1<<n marks local id n (0x1 to 0x2000 for ids 0 to 13), and 0x4000 means refresh
     * everything. The field starts at -1 (all bits set), so hasPendingBindings reports work until
     * the first pass clears it. The constructor's invalidateAll then narrows it to 0x4000.
     */
    private long mDirtyFlags = -1L;

    public ActArpaintBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 29 is the size of the slot array, one slot for each view at indices 0 to 28. mapBindings
        // walks the root's view tree and fills each slot with the view tagged or registered for
        // it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private ActArpaintBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 14 tells the base class how many observable local ids to track, matching cases 0 to 13
        // in onFieldChange. Each cast slot becomes a base-class field in parameter order, so slot
        // indices and casts must stay aligned with the layout.
        super(bindingComponent, root, 14
            , (com.ralralio.qingpu.smarttools.v2.view.ArCubitScanView) bindings[28]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.ralralio.qingpu.smarttools.v2.view.Hand) bindings[20]
            , (android.widget.ImageView) bindings[14]
            , (v2.weight.bitmapScrollPicker.BitmapScrollPicker) bindings[27]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.FrameLayout) bindings[24]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[21]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[26]
            , (android.widget.ImageView) bindings[15]
            , (library.view.BaseTextView) bindings[16]
            , (library.view.BaseTextView) bindings[19]
            , (android.widget.ImageView) bindings[4]
            );
        // The tags served only to locate the views during mapBindings, so each is reset to null
        // once the view is held in a field.
        this.flContent.setTag(null);
        this.ivBack.setTag(null);
        this.ivTopBack.setTag(null);
        this.layoutFragment.setTag(null);
        this.listBg.setTag(null);
        // Views that are bound by expressions but have no public field on the base class are kept
        // privately here, taken from their own slots.
        this.mboundView10 = (android.widget.RelativeLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView13 = (android.widget.RelativeLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView17 = (android.widget.ImageView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.ImageView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView3 = (library.view.BaseTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.rlBtnTop.setTag(null);
        this.tvMark.setTag(null);
        this.tvOk.setTag(null);
        this.tvScan.setTag(null);
        this.tvTopDone.setTag(null);
        // Attaches this binding to the root view so the binding can be looked up again from that
        // view.
        setRootTag(root);
        // Schedules the first pass with the full-refresh bit set. Without it, the views would keep
        // their layout defaults until some observable happened to change.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // This replaces the mask rather than ORing into it, because 0x4000 appears in every update
        // mask in executeBindings. That one bit is therefore enough to redo every block.
        synchronized(this) {
                mDirtyFlags = 0x4000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This is true whenever any bit is set, including the initial -1 before the first
            // pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 17 is the variable id for viewModel. Any other id returns false, so a caller can tell
        // that the variable does not belong to this layout.
        if (17 == variableId) {
            setViewModel((com.ralralio.qingpu.smarttools.v2.feature.activity.arPaint.ArpaintViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ralralio.qingpu.smarttools.v2.feature.activity.arPaint.ArpaintViewModel ViewModel) {
        // Listens to the view model itself under local id 12 and drops any listener on the
        // previous model. Passing null only unregisters.
        updateRegistration(12, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1000 is part of every block mask except the margin block's 0x4000-only mask. A
            // new model therefore re-reads every observable and moves each listener from the old
            // model's fields to the new one's.
            mDirtyFlags |= 0x1000L;
        }
        // Tells observers of this binding that variable 17 changed. The rebind is then only
        // scheduled; views are not updated before this method returns.
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration for that observable. Returning true
        // reports that something was marked dirty, which leads the base class to schedule a
        // rebind. Ids outside 0 to 13 fall through to false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAimPointVis((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelCurrentDistance((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelDrawLyoutVisibe((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeViewModelShowBgLayout((androidx.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onChangeViewModelTopBtnShow((androidx.databinding.ObservableInt) object, fieldId);
            case 5 :
                return onChangeViewModelUserTipWidth((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelShowSurfaceDetect((androidx.databinding.ObservableInt) object, fieldId);
            case 7 :
                return onChangeViewModelTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelCurrentUnit((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeViewModelIsShowScanned((androidx.databinding.ObservableInt) object, fieldId);
            case 10 :
                return onChangeViewModelShowMeas((androidx.databinding.ObservableInt) object, fieldId);
            case 11 :
                return onChangeViewModelUserTipHeight((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 12 :
                return onChangeViewModel((com.ralralio.qingpu.smarttools.v2.feature.activity.arPaint.ArpaintViewModel) object, fieldId);
            case 13 :
                return onChangeViewModelScanText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelAimPointVis(androidx.databinding.ObservableInt ViewModelAimPointVis, int fieldId) {
        // Field id 0 is the whole-object id that ObservableInt and ObservableField report when
        // set() changes them. Any other field id is ignored. Bit 0x1 is 1<<0 for local id 0.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern as above: local id 1 maps to bit 0x2, and each later handler shifts one bit
     * further up.
     */
    private boolean onChangeViewModelCurrentDistance(androidx.databinding.ObservableField<java.lang.String> ViewModelCurrentDistance, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDrawLyoutVisibe(androidx.databinding.ObservableInt ViewModelDrawLyoutVisibe, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowBgLayout(androidx.databinding.ObservableInt ViewModelShowBgLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTopBtnShow(androidx.databinding.ObservableInt ViewModelTopBtnShow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUserTipWidth(androidx.databinding.ObservableField<java.lang.String> ViewModelUserTipWidth, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowSurfaceDetect(androidx.databinding.ObservableInt ViewModelShowSurfaceDetect, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTime(androidx.databinding.ObservableField<java.lang.String> ViewModelTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCurrentUnit(androidx.databinding.ObservableField<java.lang.String> ViewModelCurrentUnit, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsShowScanned(androidx.databinding.ObservableInt ViewModelIsShowScanned, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowMeas(androidx.databinding.ObservableInt ViewModelShowMeas, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUserTipHeight(androidx.databinding.ObservableField<java.lang.String> ViewModelUserTipHeight, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Only a whole-object notification on the view model counts. A notification for one specific
     * property id returns false and refreshes nothing.
     */
    private boolean onChangeViewModel(com.ralralio.qingpu.smarttools.v2.feature.activity.arPaint.ArpaintViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 13 maps to bit 0x2000, which the scanText block tests through mask 0x7000.
     */
    private boolean onChangeViewModelScanText(androidx.databinding.ObservableField<java.lang.String> ViewModelScanText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and cleared under the lock before any view is touched. A change that
        // arrives during the pass sets fresh bits and requests another pass instead of being wiped
        // by a clear at the end.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views get when the model or one of its observables is null:
        // 0 for visibility, which equals View.VISIBLE, and null for text.
        androidx.databinding.ObservableInt viewModelAimPointVis = null;
        int viewModelAimPointVisGet = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelCurrentDistance = null;
        // The model is read once, so the whole pass uses one model even if setViewModel runs on
        // another thread meanwhile.
        com.ralralio.qingpu.smarttools.v2.feature.activity.arPaint.ArpaintViewModel viewModel = mViewModel;
        androidx.databinding.ObservableInt viewModelDrawLyoutVisibe = null;
        int viewModelShowBgLayoutGet = 0;
        java.lang.String viewModelCurrentDistanceGet = null;
        v2.command.ReplyCommand viewModelBack = null;
        androidx.databinding.ObservableInt viewModelShowBgLayout = null;
        int viewModelTopBtnShowGet = 0;
        androidx.databinding.ObservableInt viewModelTopBtnShow = null;
        int viewModelDrawLyoutVisibeGet = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelUserTipWidth = null;
        java.lang.String viewModelTimeGet = null;
        androidx.databinding.ObservableInt viewModelShowSurfaceDetect = null;
        java.lang.String viewModelScanTextGet = null;
        v2.bindingadapter.common.ItemView viewModelItemView = null;
        v2.command.ReplyCommand viewModelReset = null;
        int viewModelIsShowScannedGet = 0;
        java.lang.String viewModelUserTipWidthGet = null;
        java.util.List viewModelItemViewModels = null;
        int showItemViewViewModelDrawLyoutVisibeGet = 0;
        java.lang.String viewModelUserTipHeightGet = null;
        int viewModelShowSurfaceDetectGet = 0;
        androidx.databinding.ObservableInt viewModelShowMeas = null;
        java.lang.String viewModelCurrentUnitGet = null;
        int viewModelShowMeasGet = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelTime = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelCurrentUnit = null;
        androidx.databinding.ObservableInt viewModelIsShowScanned = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelScanText = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelUserTipHeight = null;
        v2.command.ReplyCommand viewModelScanOk = null;
        v2.command.ReplyCommand viewModelTutorial = null;
        v2.command.ReplyCommand viewModelTopDone = null;
        v2.command.ReplyCommand viewModelResetBg = null;

        // 0x7fff covers all 15 bits, so the reads are skipped when nothing is dirty.
        if ((dirtyFlags & 0x7fffL) != 0) {


            // Each mask combines the observable's own bit with 0x1000 (new model) and 0x4000 (full
            // refresh). Example: aimPointVis.set(...) sets 0x1; 0x1 & 0x5001 is nonzero but 0x1 &
            // 0x5002 is zero, so only this value and mboundView18 are updated.
            if ((dirtyFlags & 0x5001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.aimPointVis
                        viewModelAimPointVis = viewModel.aimPointVis;
                    }
                    // Registration runs even when the observable is null, which unregisters the
                    // previous one. A model swap to null therefore leaves no listener on the old
                    // observable.
                    updateRegistration(0, viewModelAimPointVis);


                    if (viewModelAimPointVis != null) {
                        // read viewModel.aimPointVis.get()
                        viewModelAimPointVisGet = viewModelAimPointVis.get();
                    }
            }
            if ((dirtyFlags & 0x5002L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.currentDistance
                        viewModelCurrentDistance = viewModel.currentDistance;
                    }
                    updateRegistration(1, viewModelCurrentDistance);


                    if (viewModelCurrentDistance != null) {
                        // read viewModel.currentDistance.get()
                        viewModelCurrentDistanceGet = viewModelCurrentDistance.get();
                    }
            }
            // drawLyoutVisibe feeds two views. Its raw value goes to mboundView13, and the result
            // of DatabindingMethod.showItemView on that value goes to layoutFragment.
            if ((dirtyFlags & 0x5004L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.drawLyoutVisibe
                        viewModelDrawLyoutVisibe = viewModel.drawLyoutVisibe;
                    }
                    updateRegistration(2, viewModelDrawLyoutVisibe);


                    if (viewModelDrawLyoutVisibe != null) {
                        // read viewModel.drawLyoutVisibe.get()
                        viewModelDrawLyoutVisibeGet = viewModelDrawLyoutVisibe.get();
                    }


                    // read DatabindingMethod.showItemView(viewModel.drawLyoutVisibe.get())
                    showItemViewViewModelDrawLyoutVisibeGet = DatabindingMethod.showItemView(viewModelDrawLyoutVisibeGet);
            }
            if ((dirtyFlags & 0x5008L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showBgLayout
                        viewModelShowBgLayout = viewModel.showBgLayout;
                    }
                    updateRegistration(3, viewModelShowBgLayout);


                    if (viewModelShowBgLayout != null) {
                        // read viewModel.showBgLayout.get()
                        viewModelShowBgLayoutGet = viewModelShowBgLayout.get();
                    }
            }
            // Commands and list fields are plain fields, not observables, so they are re-read only
            // when the model changes or on a full refresh. Reassigning one of them later does not
            // reach the views until setViewModel or invalidateAll runs again.
            if ((dirtyFlags & 0x5000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.back
                        viewModelBack = viewModel.back;
                        // read viewModel.itemViewModels
                        viewModelItemViewModels = viewModel.itemViewModels;
                        // read viewModel.reset
                        viewModelReset = viewModel.reset;
                        // read viewModel.scanOk
                        viewModelScanOk = viewModel.scanOk;
                        // read viewModel.resetBg
                        viewModelResetBg = viewModel.resetBg;
                        // read viewModel.tutorial
                        viewModelTutorial = viewModel.tutorial;
                        // read viewModel.itemView
                        viewModelItemView = viewModel.itemView;
                        // read viewModel.topDone
                        viewModelTopDone = viewModel.topDone;
                    }
            }
            // Block mask 0x5010 is topBtnShow's bit 0x10 plus the model and full-refresh bits.
            if ((dirtyFlags & 0x5010L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.topBtnShow
                        viewModelTopBtnShow = viewModel.topBtnShow;
                    }
                    updateRegistration(4, viewModelTopBtnShow);


                    if (viewModelTopBtnShow != null) {
                        // read viewModel.topBtnShow.get()
                        viewModelTopBtnShowGet = viewModelTopBtnShow.get();
                    }
            }
            if ((dirtyFlags & 0x5020L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.userTipWidth
                        viewModelUserTipWidth = viewModel.userTipWidth;
                    }
                    updateRegistration(5, viewModelUserTipWidth);


                    if (viewModelUserTipWidth != null) {
                        // read viewModel.userTipWidth.get()
                        viewModelUserTipWidthGet = viewModelUserTipWidth.get();
                    }
            }
            if ((dirtyFlags & 0x5040L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showSurfaceDetect
                        viewModelShowSurfaceDetect = viewModel.showSurfaceDetect;
                    }
                    updateRegistration(6, viewModelShowSurfaceDetect);


                    if (viewModelShowSurfaceDetect != null) {
                        // read viewModel.showSurfaceDetect.get()
                        viewModelShowSurfaceDetectGet = viewModelShowSurfaceDetect.get();
                    }
            }
            if ((dirtyFlags & 0x5080L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.time
                        viewModelTime = viewModel.time;
                    }
                    updateRegistration(7, viewModelTime);


                    if (viewModelTime != null) {
                        // read viewModel.time.get()
                        viewModelTimeGet = viewModelTime.get();
                    }
            }
            if ((dirtyFlags & 0x5100L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.currentUnit
                        viewModelCurrentUnit = viewModel.currentUnit;
                    }
                    updateRegistration(8, viewModelCurrentUnit);


                    if (viewModelCurrentUnit != null) {
                        // read viewModel.currentUnit.get()
                        viewModelCurrentUnitGet = viewModelCurrentUnit.get();
                    }
            }
            if ((dirtyFlags & 0x5200L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isShowScanned
                        viewModelIsShowScanned = viewModel.isShowScanned;
                    }
                    updateRegistration(9, viewModelIsShowScanned);


                    if (viewModelIsShowScanned != null) {
                        // read viewModel.isShowScanned.get()
                        viewModelIsShowScannedGet = viewModelIsShowScanned.get();
                    }
            }
            if ((dirtyFlags & 0x5400L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showMeas
                        viewModelShowMeas = viewModel.showMeas;
                    }
                    updateRegistration(10, viewModelShowMeas);


                    if (viewModelShowMeas != null) {
                        // read viewModel.showMeas.get()
                        viewModelShowMeasGet = viewModelShowMeas.get();
                    }
            }
            if ((dirtyFlags & 0x5800L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.userTipHeight
                        viewModelUserTipHeight = viewModel.userTipHeight;
                    }
                    updateRegistration(11, viewModelUserTipHeight);


                    if (viewModelUserTipHeight != null) {
                        // read viewModel.userTipHeight.get()
                        viewModelUserTipHeightGet = viewModelUserTipHeight.get();
                    }
            }
            // 0x7000 is scanText's bit 0x2000 plus 0x1000 and 0x4000; it is the only mask here
            // whose own bit sits just above 0x1000.
            if ((dirtyFlags & 0x7000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.scanText
                        viewModelScanText = viewModel.scanText;
                    }
                    updateRegistration(13, viewModelScanText);


                    if (viewModelScanText != null) {
                        // read viewModel.scanText.get()
                        viewModelScanTextGet = viewModelScanText.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x5001L) != 0) {

            // The int is passed straight to setVisibility, so aimPointVis must hold View.VISIBLE,
            // View.INVISIBLE or View.GONE. The same holds for every visibility block below.
            this.mboundView18.setVisibility(viewModelAimPointVisGet);
        }
        if ((dirtyFlags & 0x5080L) != 0) {

            // viewModel.time is shown in mboundView3. A null string, from a missing model or an
            // unset field, is passed through as is.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelTimeGet);
        }
        if ((dirtyFlags & 0x5004L) != 0) {

            // layoutFragment and mboundView13 are driven by the same observable. layoutFragment
            // gets the value after DatabindingMethod.showItemView, while mboundView13 gets it
            // unchanged.
            this.layoutFragment.setVisibility(showItemViewViewModelDrawLyoutVisibeGet);
            this.mboundView13.setVisibility(viewModelDrawLyoutVisibeGet);
        }
        if ((dirtyFlags & 0x5000L) != 0) {

            // Both back buttons share one command, so the bottom and top back actions cannot
            // diverge.
            v2.bindingadapter.view.ViewBindingAdapter.clickCommand(this.ivBack, viewModelBack);
            v2.bindingadapter.view.ViewBindingAdapter.clickCommand(this.ivTopBack, viewModelBack);
            // The RecyclerView adapter is rebuilt from the itemView layout description and the
            // itemViewModels list whenever the model changes, with null passed for the last three
            // arguments.
            v2.bindingadapter.common.BindingRecyclerViewAdapters.setAdapter(this.listBg, 0, v2.bindingadapter.common.BindingCollectionAdapters.toItemViewArg(viewModelItemView), viewModelItemViewModels, null, null, null);
            // mboundView10 fires resetBg, mboundView17 fires reset, mboundView5 fires tutorial,
            // tvOk fires scanOk and tvTopDone fires topDone.
            v2.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView10, viewModelResetBg);
            v2.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView17, viewModelReset);
            v2.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView5, viewModelTutorial);
            v2.bindingadapter.view.ViewBindingAdapter.clickCommand(this.tvOk, viewModelScanOk);
            v2.bindingadapter.view.ViewBindingAdapter.clickCommand(this.tvTopDone, viewModelTopDone);
        }
        if ((dirtyFlags & 0x5008L) != 0) {

            // One value drives both listBg and mboundView10, so the background list and the view
            // that fires resetBg are always shown or hidden together.
            this.listBg.setVisibility(viewModelShowBgLayoutGet);
            this.mboundView10.setVisibility(viewModelShowBgLayoutGet);
        }
        if ((dirtyFlags & 0x5010L) != 0) {

            // rlBtnTop's visibility alone follows topBtnShow; its children are not set here.
            this.rlBtnTop.setVisibility(viewModelTopBtnShowGet);
        }
        if ((dirtyFlags & 0x5020L) != 0) {

            // mboundView6 and mboundView7, set at 630, show userTipWidth and userTipHeight as
            // separate strings.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelUserTipWidthGet);
        }
        if ((dirtyFlags & 0x5040L) != 0) {

            // tvOk's visibility follows showSurfaceDetect, while its click command is bound in the
            // 0x5000 block.
            this.tvOk.setVisibility(viewModelShowSurfaceDetectGet);
        }
        if ((dirtyFlags & 0x5100L) != 0) {

            // mboundView9 shows currentUnit, next to mboundView8, which shows currentDistance at
            // 638.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, viewModelCurrentUnitGet);
        }
        if ((dirtyFlags & 0x5200L) != 0) {

            // tvScan takes its visibility from isShowScanned and its text from scanText at 634, so
            // the two can change independently.
            this.tvScan.setVisibility(viewModelIsShowScannedGet);
        }
        if ((dirtyFlags & 0x5400L) != 0) {

            // showMeas controls mboundView17, the view that fires reset, and tvMark together.
            this.mboundView17.setVisibility(viewModelShowMeasGet);
            this.tvMark.setVisibility(viewModelShowMeasGet);
        }
        if ((dirtyFlags & 0x5800L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, viewModelUserTipHeightGet);
        }
        if ((dirtyFlags & 0x7000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvScan, viewModelScanTextGet);
        }
        if ((dirtyFlags & 0x5002L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, viewModelCurrentDistanceGet);
        }
        // Only the full-refresh bit triggers this, so the bottom margin is applied on the first
        // pass and after invalidateAll, but not on a model change. The height comes from
        // DeviceUtil.get1P4ScreenH each time it runs.
        if ((dirtyFlags & 0x4000L) != 0) {

            v2.bindingadapter.view.ViewBindingAdapter.marginBottom(this.tvScan, v2.utils.DeviceUtil.get1P4ScreenH());
        }
    }
}
