/*
 * Binds a measuring screen's layout to a MeasureViewModel. Each observable on the view model sits
 * in a numbered listener slot that owns one bit of mDirtyFlags. Setting the view model or changing
 * an observed field sets bits and asks for a rebind. Later, executeBindings takes and clears the
 * bits under a lock, re-reads only the fields whose bits are set, and pushes their values into the
 * held views as text, visibility, backgrounds or click commands. All dirty-flag reads and writes
 * are synchronized on this instance, so change notices from other threads only add bits for the
 * next pass.
 */
package com.ralralio.qingpu.smarttools.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralralio.qingpu.smarttools.R;

/**
 * Holds the layout views in fields and pushes view-model values into them; mDirtyFlags is the only
 * state shared between the change callbacks and executeBindings.
 */
public class ActMeasureBindingImpl extends ActMeasureBinding {

    /**
     * Null because the layout has no included sub-layouts for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array that mapBindings fills; slots 19 to 24 come
     * from these ids, and the other slots up to 24 are filled by mapBindings from the layout
     * itself.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each put ties a view id to the array index that the private constructor later casts and
        // hands to the superclass, so an index here must match the cast there.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.arViewRl, 19);
        sViewsWithIds.put(R.id.ll_top, 20);
        sViewsWithIds.put(R.id.ivArLib, 21);
        sViewsWithIds.put(R.id.horizontalView, 22);
        sViewsWithIds.put(R.id.tv_content, 23);
        sViewsWithIds.put(R.id.div, 24);
    }
    // views
    @NonNull
    private final library.view.BaseTextView mboundView15;
    /**
     * mboundView15 and mboundView16 get both their text and their visibility from the view model,
     * each from its own flag; the other mboundView fields get one kind of value each.
     */
    @NonNull
    private final library.view.BaseTextView mboundView16;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    /**
     * Click target for the view model's measureTipTopHide command; executeBindings binds it only
     * when the view model itself is dirty.
     */
    @NonNull
    private final android.widget.ImageView mboundView7;
    /**
     * Gets its visibility from polygonLargeShow (flag 3).
     */
    @NonNull
    private final android.widget.TextView mboundView9;

    /**
     * Public entry point: mapBindings walks root and fills a 25-slot array with the views, and
     * this constructor hands that array to the private one.
     */
    public ActMeasureBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    /**
     * Gives each view its typed field and starts the first full bind; bindings must come from
     * mapBindings with the same sViewsWithIds table.
     */
    private ActMeasureBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 20 passed here matches the local field ids 0 to 19 used by updateRegistration and
        // onFieldChange; the views follow in the order the superclass constructor declares its
        // parameters.
        super(bindingComponent, root, 20
            , (android.widget.RelativeLayout) bindings[19]
            , (android.view.View) bindings[24]
            , (android.widget.RelativeLayout) bindings[0]
            , (v2.weight.horizontalselectedviewlibrary.HorizontalselectedView) bindings[22]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[23]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[10]
            );
        // Clears the tags that mapBindings used to find these views, so later tag reads do not
        // return that layout data.
        this.flContent.setTag(null);
        this.ivArHide.setTag(null);
        this.ivBack.setTag(null);
        this.ivDelete.setTag(null);
        this.ivDetected.setTag(null);
        this.ivTakePic.setTag(null);
        this.ivtext.setTag(null);
        this.magnifying.setTag(null);
        // Views with no id still need a field, because executeBindings writes into them directly.
        this.mboundView15 = (library.view.BaseTextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (library.view.BaseTextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.measureTipTop.setTag(null);
        this.tvMark.setTag(null);
        this.wallCollimation.setTag(null);
        // Lets this binding be found again from its root view.
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with the invalidate-all bit, so the
        // first executeBindings fills every view.
        invalidateAll();
    }

    /**
     * Forces a full rebind: flag 20 (0x100000) is part of every mask in executeBindings, so every
     * read and every view update runs on the next pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR: other pending bits can be dropped because flag 20
                // alone already selects every block.
                mDirtyFlags = 0x100000L;
        }
        // The rebind itself is scheduled by the superclass; this method only marks the state.
        requestRebind();
    }

    /**
     * True whenever any bit is left in mDirtyFlags, meaning executeBindings has not yet used a
     * change.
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
     * Dispatches a variable by its numeric id; this layout declares one variable, so only id 17 is
     * accepted.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // A variable of the wrong type throws ClassCastException from the cast instead of
        // returning false.
        if (17 == variableId) {
            setViewModel((com.ralralio.qingpu.smarttools.v2.feature.activity.measure.MeasureViewModel) variable);
        }
        else {
            // Returning false tells the caller that this layout has no variable with that id.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Swaps the whole view model; every field read depends on it, so flag 19 (0x80000) is in every
     * mask and the next pass re-reads and re-registers everything.
     */
    @Override
    public void setViewModel(@Nullable com.ralralio.qingpu.smarttools.v2.feature.activity.measure.MeasureViewModel ViewModel) {
        // Slot 19 watches the view model object itself, so a notifyChange on it later reaches
        // onChangeViewModel; passing null frees the slot.
        updateRegistration(19, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // ORed in rather than assigned, so changes still pending from earlier notices are
            // kept.
            mDirtyFlags |= 0x80000L;
        }
        // Raises the same id 17 that setVariable accepts, so listeners on this binding see the
        // variable change.
        notifyPropertyChanged(17);
        // Schedules executeBindings; the value is applied later, not inside this call.
        super.requestRebind();
    }

    /**
     * Called by the listener in slot localFieldId when its observable changes; routes to the
     * handler that owns that slot's bit. Example: slot 11 routes to onChangeViewModelCurrentUnit,
     * which sets 0x800.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMeasureTipBottomShow((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelCurrentDistance((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelWallCollimationShow((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeViewModelPolygonLargeShow((androidx.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onChangeViewModelUserTips((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelScreenShoot((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 6 :
                return onChangeViewModelUserTipWidth((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelDetectIvShow((androidx.databinding.ObservableInt) object, fieldId);
            case 8 :
                return onChangeViewModelArShowcaseTipsShow((androidx.databinding.ObservableInt) object, fieldId);
            case 9 :
                return onChangeViewModelIvArHideShow((androidx.databinding.ObservableInt) object, fieldId);
            case 10 :
                return onChangeViewModelArShowcaseTips((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeViewModelCurrentUnit((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 12 :
                return onChangeViewModelMagnifying((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 13 :
                return onChangeViewModelMagnifyingShow((androidx.databinding.ObservableInt) object, fieldId);
            case 14 :
                return onChangeViewModelMeasureTipTopShow((androidx.databinding.ObservableInt) object, fieldId);
            case 15 :
                return onChangeViewModelTakePic((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 16 :
                return onChangeViewModelDeleteLineBtnShow((androidx.databinding.ObservableInt) object, fieldId);
            case 17 :
                return onChangeViewModelUserTipHeight((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 18 :
                return onChangeViewModelMarkBg((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 19 :
                return onChangeViewModel((com.ralralio.qingpu.smarttools.v2.feature.activity.measure.MeasureViewModel) object, fieldId);
        }
        // An unknown slot reports no change, so no rebind is requested.
        return false;
    }
    /**
     * Each handler like this one marks its bit only for field id 0, which ObservableInt and
     * ObservableField send from set(); any other id returns false and leaves the flags alone. This
     * one owns bit 0 (0x1).
     */
    private boolean onChangeViewModelMeasureTipBottomShow(androidx.databinding.ObservableInt ViewModelMeasureTipBottomShow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Owns bit 1 (0x2). Trace: currentDistance.set(...) calls onFieldChange(1, field, 0), which
     * sets 0x2; executeBindings then runs only the 0x180002 block and rewrites mboundView5's text.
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
    private boolean onChangeViewModelWallCollimationShow(androidx.databinding.ObservableInt ViewModelWallCollimationShow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPolygonLargeShow(androidx.databinding.ObservableInt ViewModelPolygonLargeShow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUserTips(androidx.databinding.ObservableField<java.lang.String> ViewModelUserTips, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelScreenShoot(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> ViewModelScreenShoot, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUserTipWidth(androidx.databinding.ObservableField<java.lang.String> ViewModelUserTipWidth, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDetectIvShow(androidx.databinding.ObservableInt ViewModelDetectIvShow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelArShowcaseTipsShow(androidx.databinding.ObservableInt ViewModelArShowcaseTipsShow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIvArHideShow(androidx.databinding.ObservableInt ViewModelIvArHideShow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelArShowcaseTips(androidx.databinding.ObservableField<java.lang.String> ViewModelArShowcaseTips, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCurrentUnit(androidx.databinding.ObservableField<java.lang.String> ViewModelCurrentUnit, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * The magnifying drawable (bit 12) and its visibility (bit 13) have separate bits, so changing
     * one does not re-read the other.
     */
    private boolean onChangeViewModelMagnifying(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> ViewModelMagnifying, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMagnifyingShow(androidx.databinding.ObservableInt ViewModelMagnifyingShow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMeasureTipTopShow(androidx.databinding.ObservableInt ViewModelMeasureTipTopShow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTakePic(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> ViewModelTakePic, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDeleteLineBtnShow(androidx.databinding.ObservableInt ViewModelDeleteLineBtnShow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUserTipHeight(androidx.databinding.ObservableField<java.lang.String> ViewModelUserTipHeight, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMarkBg(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> ViewModelMarkBg, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Only a whole-object notice (field id 0) on the view model sets bit 19 and re-reads
     * everything; notices for one named property of the view model are ignored here.
     */
    private boolean onChangeViewModel(com.ralralio.qingpu.smarttools.v2.feature.activity.measure.MeasureViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Applies pending changes. The flags are snapshotted and reset under the lock, the field
     * values are read for the set bits, and then only the views whose masks hit the snapshot are
     * written.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing in one synchronized step means a change that arrives during the pass
        // sets a new bit and gets its own later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so the whole pass uses a single view model even if setViewModel
        // runs meanwhile.
        com.ralralio.qingpu.smarttools.v2.feature.activity.measure.MeasureViewModel viewModel = mViewModel;
        // These defaults are what views receive when the view model or a field is null: 0 for
        // ints, which passed to setVisibility is View.VISIBLE, and null for text and drawables.
        int viewModelMeasureTipBottomShowGet = 0;
        java.lang.String viewModelCurrentDistanceGet = null;
        int viewModelWallCollimationShowGet = 0;
        v2.command.ReplyCommand viewModelDeleteLine = null;
        v2.command.ReplyCommand viewModelMeasureTipTopHide = null;
        v2.command.ReplyCommand viewModelBack = null;
        int viewModelPolygonLargeShowGet = 0;
        java.lang.String viewModelUserTipsGet = null;
        android.graphics.drawable.Drawable viewModelScreenShootGet = null;
        java.lang.String viewModelUserTipWidthGet = null;
        int viewModelDetectIvShowGet = 0;
        int viewModelArShowcaseTipsShowGet = 0;
        int viewModelIvArHideShowGet = 0;
        java.lang.String viewModelArShowcaseTipsGet = null;
        java.lang.String viewModelCurrentUnitGet = null;
        android.graphics.drawable.Drawable viewModelMagnifyingGet = null;
        int viewModelMagnifyingShowGet = 0;
        int viewModelMeasureTipTopShowGet = 0;
        android.graphics.drawable.Drawable viewModelTakePicGet = null;
        int viewModelDeleteLineBtnShowGet = 0;
        java.lang.String viewModelUserTipHeightGet = null;
        android.graphics.drawable.Drawable viewModelMarkBgGet = null;

        // 0x1fffff covers bits 0 through 20; with no bit set, both the read phase and the write
        // phase are skipped.
        if ((dirtyFlags & 0x1fffffL) != 0) {
            // Every mask is a field's own bit plus 0x180000 (bits 19 and 20), so a field is
            // re-read when it changed, when the view model was replaced, or on invalidateAll.
            if ((dirtyFlags & 0x180001L) != 0) {
                androidx.databinding.ObservableInt viewModelMeasureTipBottomShow = null;
                if (viewModel != null) {
                    viewModelMeasureTipBottomShow = viewModel.measureTipBottomShow;
                }
                // Re-registering on each read moves slot 0 to the current view model's observable
                // and drops the old one; with a null view model the slot is emptied.
                updateRegistration(0, viewModelMeasureTipBottomShow);
                // A null observable keeps the default value instead of throwing.
                if (viewModelMeasureTipBottomShow != null) {
                    viewModelMeasureTipBottomShowGet = viewModelMeasureTipBottomShow.get();
                }
            }
            if ((dirtyFlags & 0x180002L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewModelCurrentDistance = null;
                if (viewModel != null) {
                    viewModelCurrentDistance = viewModel.currentDistance;
                }
                updateRegistration(1, viewModelCurrentDistance);
                if (viewModelCurrentDistance != null) {
                    viewModelCurrentDistanceGet = viewModelCurrentDistance.get();
                }
            }
            if ((dirtyFlags & 0x180004L) != 0) {
                androidx.databinding.ObservableInt viewModelWallCollimationShow = null;
                if (viewModel != null) {
                    viewModelWallCollimationShow = viewModel.wallCollimationShow;
                }
                updateRegistration(2, viewModelWallCollimationShow);
                if (viewModelWallCollimationShow != null) {
                    viewModelWallCollimationShowGet = viewModelWallCollimationShow.get();
                }
            }
            // The commands are plain fields with no listener slot, so they are picked up again
            // only when the view model is set, notifies as a whole, or all is invalidated.
            if ((dirtyFlags & 0x180000L) != 0 && viewModel != null) {
                viewModelDeleteLine = viewModel.deleteLine;
                viewModelMeasureTipTopHide = viewModel.measureTipTopHide;
                viewModelBack = viewModel.back;
            }
            if ((dirtyFlags & 0x180008L) != 0) {
                androidx.databinding.ObservableInt viewModelPolygonLargeShow = null;
                if (viewModel != null) {
                    viewModelPolygonLargeShow = viewModel.polygonLargeShow;
                }
                updateRegistration(3, viewModelPolygonLargeShow);
                if (viewModelPolygonLargeShow != null) {
                    viewModelPolygonLargeShowGet = viewModelPolygonLargeShow.get();
                }
            }
            if ((dirtyFlags & 0x180010L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewModelUserTips = null;
                if (viewModel != null) {
                    viewModelUserTips = viewModel.userTips;
                }
                updateRegistration(4, viewModelUserTips);
                if (viewModelUserTips != null) {
                    viewModelUserTipsGet = viewModelUserTips.get();
                }
            }
            if ((dirtyFlags & 0x180020L) != 0) {
                androidx.databinding.ObservableField<android.graphics.drawable.Drawable> viewModelScreenShoot = null;
                if (viewModel != null) {
                    viewModelScreenShoot = viewModel.screenShoot;
                }
                updateRegistration(5, viewModelScreenShoot);
                if (viewModelScreenShoot != null) {
                    viewModelScreenShootGet = viewModelScreenShoot.get();
                }
            }
            if ((dirtyFlags & 0x180040L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewModelUserTipWidth = null;
                if (viewModel != null) {
                    viewModelUserTipWidth = viewModel.userTipWidth;
                }
                updateRegistration(6, viewModelUserTipWidth);
                if (viewModelUserTipWidth != null) {
                    viewModelUserTipWidthGet = viewModelUserTipWidth.get();
                }
            }
            if ((dirtyFlags & 0x180080L) != 0) {
                androidx.databinding.ObservableInt viewModelDetectIvShow = null;
                if (viewModel != null) {
                    viewModelDetectIvShow = viewModel.detectIvShow;
                }
                updateRegistration(7, viewModelDetectIvShow);
                if (viewModelDetectIvShow != null) {
                    viewModelDetectIvShowGet = viewModelDetectIvShow.get();
                }
            }
            if ((dirtyFlags & 0x180100L) != 0) {
                androidx.databinding.ObservableInt viewModelArShowcaseTipsShow = null;
                if (viewModel != null) {
                    viewModelArShowcaseTipsShow = viewModel.arShowcaseTipsShow;
                }
                updateRegistration(8, viewModelArShowcaseTipsShow);
                if (viewModelArShowcaseTipsShow != null) {
                    viewModelArShowcaseTipsShowGet = viewModelArShowcaseTipsShow.get();
                }
            }
            if ((dirtyFlags & 0x180200L) != 0) {
                androidx.databinding.ObservableInt viewModelIvArHideShow = null;
                if (viewModel != null) {
                    viewModelIvArHideShow = viewModel.ivArHideShow;
                }
                updateRegistration(9, viewModelIvArHideShow);
                if (viewModelIvArHideShow != null) {
                    viewModelIvArHideShowGet = viewModelIvArHideShow.get();
                }
            }
            if ((dirtyFlags & 0x180400L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewModelArShowcaseTips = null;
                if (viewModel != null) {
                    viewModelArShowcaseTips = viewModel.arShowcaseTips;
                }
                updateRegistration(10, viewModelArShowcaseTips);
                if (viewModelArShowcaseTips != null) {
                    viewModelArShowcaseTipsGet = viewModelArShowcaseTips.get();
                }
            }
            if ((dirtyFlags & 0x180800L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewModelCurrentUnit = null;
                if (viewModel != null) {
                    viewModelCurrentUnit = viewModel.currentUnit;
                }
                updateRegistration(11, viewModelCurrentUnit);
                if (viewModelCurrentUnit != null) {
                    viewModelCurrentUnitGet = viewModelCurrentUnit.get();
                }
            }
            if ((dirtyFlags & 0x181000L) != 0) {
                androidx.databinding.ObservableField<android.graphics.drawable.Drawable> viewModelMagnifying = null;
                if (viewModel != null) {
                    viewModelMagnifying = viewModel.magnifying;
                }
                updateRegistration(12, viewModelMagnifying);
                if (viewModelMagnifying != null) {
                    viewModelMagnifyingGet = viewModelMagnifying.get();
                }
            }
            if ((dirtyFlags & 0x182000L) != 0) {
                androidx.databinding.ObservableInt viewModelMagnifyingShow = null;
                if (viewModel != null) {
                    viewModelMagnifyingShow = viewModel.magnifyingShow;
                }
                updateRegistration(13, viewModelMagnifyingShow);
                if (viewModelMagnifyingShow != null) {
                    viewModelMagnifyingShowGet = viewModelMagnifyingShow.get();
                }
            }
            if ((dirtyFlags & 0x184000L) != 0) {
                androidx.databinding.ObservableInt viewModelMeasureTipTopShow = null;
                if (viewModel != null) {
                    viewModelMeasureTipTopShow = viewModel.measureTipTopShow;
                }
                updateRegistration(14, viewModelMeasureTipTopShow);
                if (viewModelMeasureTipTopShow != null) {
                    viewModelMeasureTipTopShowGet = viewModelMeasureTipTopShow.get();
                }
            }
            if ((dirtyFlags & 0x188000L) != 0) {
                androidx.databinding.ObservableField<android.graphics.drawable.Drawable> viewModelTakePic = null;
                if (viewModel != null) {
                    viewModelTakePic = viewModel.takePic;
                }
                updateRegistration(15, viewModelTakePic);
                if (viewModelTakePic != null) {
                    viewModelTakePicGet = viewModelTakePic.get();
                }
            }
            // Mask 0x190000 is bit 16 (deleteLineBtnShow) plus the view-model and invalidate-all
            // bits.
            if ((dirtyFlags & 0x190000L) != 0) {
                androidx.databinding.ObservableInt viewModelDeleteLineBtnShow = null;
                if (viewModel != null) {
                    viewModelDeleteLineBtnShow = viewModel.deleteLineBtnShow;
                }
                updateRegistration(16, viewModelDeleteLineBtnShow);
                if (viewModelDeleteLineBtnShow != null) {
                    viewModelDeleteLineBtnShowGet = viewModelDeleteLineBtnShow.get();
                }
            }
            // Mask 0x1a0000 selects bit 17 (userTipHeight); its value goes into mboundView4.
            if ((dirtyFlags & 0x1a0000L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewModelUserTipHeight = null;
                if (viewModel != null) {
                    viewModelUserTipHeight = viewModel.userTipHeight;
                }
                updateRegistration(17, viewModelUserTipHeight);
                if (viewModelUserTipHeight != null) {
                    viewModelUserTipHeightGet = viewModelUserTipHeight.get();
                }
            }
            // Mask 0x1c0000 selects bit 18 (markBg); its drawable becomes tvMark's background.
            if ((dirtyFlags & 0x1c0000L) != 0) {
                androidx.databinding.ObservableField<android.graphics.drawable.Drawable> viewModelMarkBg = null;
                if (viewModel != null) {
                    viewModelMarkBg = viewModel.markBg;
                }
                updateRegistration(18, viewModelMarkBg);
                if (viewModelMarkBg != null) {
                    viewModelMarkBgGet = viewModelMarkBg.get();
                }
            }
        }

        // The write phase uses the same masks as the reads, so a view is only written in a pass
        // where its value was just read; writing with an unread default would wipe it.
        if ((dirtyFlags & 0x180200L) != 0) {
            this.ivArHide.setVisibility(viewModelIvArHideShowGet);
        }
        // All three click commands come from the same 0x180000 read, so they are always rebound
        // together.
        if ((dirtyFlags & 0x180000L) != 0) {
            v2.bindingadapter.view.ViewBindingAdapter.clickCommand(this.ivBack, viewModelBack);
            v2.bindingadapter.view.ViewBindingAdapter.clickCommand(this.ivDelete, viewModelDeleteLine);
            v2.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView7, viewModelMeasureTipTopHide);
        }
        // ivDelete gets its visibility here from bit 16 and its click command from the block
        // above, and the two can change apart.
        if ((dirtyFlags & 0x190000L) != 0) {
            this.ivDelete.setVisibility(viewModelDeleteLineBtnShowGet);
        }
        if ((dirtyFlags & 0x180080L) != 0) {
            this.ivDetected.setVisibility(viewModelDetectIvShowGet);
        }
        // Drawable fields are applied as view backgrounds through the androidx adapter, not as
        // image content.
        if ((dirtyFlags & 0x188000L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.ivTakePic, viewModelTakePicGet);
        }
        if ((dirtyFlags & 0x180020L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.ivtext, viewModelScreenShootGet);
        }
        // The same magnifying view gets its visibility from bit 13 and its background from bit 12
        // in the next block; either can run alone.
        if ((dirtyFlags & 0x182000L) != 0) {
            this.magnifying.setVisibility(viewModelMagnifyingShowGet);
        }
        if ((dirtyFlags & 0x181000L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.magnifying, viewModelMagnifyingGet);
        }
        // mboundView15 takes its text from userTips (bit 4) and its visibility from
        // measureTipBottomShow (bit 0).
        if ((dirtyFlags & 0x180010L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView15, viewModelUserTipsGet);
        }
        // The int from the observable goes straight to setVisibility, so the view model must hold
        // View.VISIBLE, INVISIBLE or GONE values.
        if ((dirtyFlags & 0x180001L) != 0) {
            this.mboundView15.setVisibility(viewModelMeasureTipBottomShowGet);
        }
        if ((dirtyFlags & 0x180400L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView16, viewModelArShowcaseTipsGet);
        }
        if ((dirtyFlags & 0x180100L) != 0) {
            this.mboundView16.setVisibility(viewModelArShowcaseTipsShowGet);
        }
        if ((dirtyFlags & 0x180040L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelUserTipWidthGet);
        }
        // mboundView3 and mboundView4 show userTipWidth and userTipHeight from separate bits, so
        // one can update without the other.
        if ((dirtyFlags & 0x1a0000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelUserTipHeightGet);
        }
        if ((dirtyFlags & 0x180002L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelCurrentDistanceGet);
        }
        if ((dirtyFlags & 0x180800L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelCurrentUnitGet);
        }
        // mboundView9 only gets its visibility changed; no text is written to it.
        if ((dirtyFlags & 0x180008L) != 0) {
            this.mboundView9.setVisibility(viewModelPolygonLargeShowGet);
        }
        if ((dirtyFlags & 0x184000L) != 0) {
            this.measureTipTop.setVisibility(viewModelMeasureTipTopShowGet);
        }
        // With a null view model or null markBg, the null default drawable is passed to the
        // adapter.
        if ((dirtyFlags & 0x1c0000L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tvMark, viewModelMarkBgGet);
        }
        // Last step of the pass; when it returns, every bit taken from the snapshot has been
        // written to its views.
        if ((dirtyFlags & 0x180004L) != 0) {
            this.wallCollimation.setVisibility(viewModelWallCollimationShowGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.measureTipBottomShow
        flag 1 (0x2L): viewModel.currentDistance
        flag 2 (0x4L): viewModel.wallCollimationShow
        flag 3 (0x8L): viewModel.polygonLargeShow
        flag 4 (0x10L): viewModel.userTips
        flag 5 (0x20L): viewModel.screenShoot
        flag 6 (0x40L): viewModel.userTipWidth
        flag 7 (0x80L): viewModel.detectIvShow
        flag 8 (0x100L): viewModel.arShowcaseTipsShow
        flag 9 (0x200L): viewModel.ivArHideShow
        flag 10 (0x400L): viewModel.arShowcaseTips
        flag 11 (0x800L): viewModel.currentUnit
        flag 12 (0x1000L): viewModel.magnifying
        flag 13 (0x2000L): viewModel.magnifyingShow
        flag 14 (0x4000L): viewModel.measureTipTopShow
        flag 15 (0x8000L): viewModel.takePic
        flag 16 (0x10000L): viewModel.deleteLineBtnShow
        flag 17 (0x20000L): viewModel.userTipHeight
        flag 18 (0x40000L): viewModel.markBg
        flag 19 (0x80000L): viewModel
        flag 20 (0x100000L): invalidate all
    flag mapping end*/
}
