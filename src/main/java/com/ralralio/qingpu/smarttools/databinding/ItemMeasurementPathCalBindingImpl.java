/*
 * Keeps an item row's views in step with a PathMeasurementItemCalViewModel by means of a bit set
 * of dirty flags. setViewModel and the onChange handlers only set bits under the object lock and
 * ask for a rebind. executeBindings later takes and clears those bits, reads only the view-model
 * values whose bits are set, and re-registers listeners on the observable fields it read. It then
 * pushes those values into the views whose masks match. Bit 6 marks a new or changed view model
 * and bit 8 a full refresh; every mask includes both, so either one refreshes every view.
 */
package com.ralralio.qingpu.smarttools.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemMeasurementPathCalBindingImpl extends ItemMeasurementPathCalBinding {

    /**
     * Null tables tell mapBindings there are no included layouts and no extra views to look up by
     * id.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * These views have no public field; the number in each name is the view's index in the
     * bindings array, so mboundView5 is bindings[5].
     */
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    @NonNull
    private final library.view.BaseTextView mboundView6;
    @NonNull
    private final android.widget.LinearLayout mboundView8;
    @NonNull
    private final library.view.BaseTextView mboundView9;

    /**
     * mapBindings walks the root's view tree into an array of 11 slots, one per bound view index
     * from 0 to 10, which the private constructor then casts into fields.
     */
    public ItemMeasurementPathCalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemMeasurementPathCalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the number of observable slots, matching localFieldId 0 to 7 in onFieldChange; the
        // casts fill the public fields, so bindings[7] becomes cb and bindings[10] becomes
        // ivClose.
        super(bindingComponent, root, 8
            , (library.view.BaseCheckbox) bindings[7]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[3]
            , (library.view.BaseTextView) bindings[1]
            , (library.view.BaseTextView) bindings[4]
            );
        // Clears the binding tag that mapBindings used to find each view.
        this.cb.setTag(null);
        this.flLineBreakStyle.setTag(null);
        this.ivClose.setTag(null);
        this.ivLineBreak.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (library.view.BaseTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (library.view.BaseTextView) bindings[9];
        this.mboundView9.setTag(null);
        this.title.setTag(null);
        this.tvEstimator.setTag(null);
        // Stores this binding on the root view, which lets bind and DataBindingUtil.getBinding
        // find it again later.
        setRootTag(root);
        // Runs after the field initializer has set mDirtyFlags to all ones, and replaces that with
        // the full-refresh bit 0x100, which every mask in executeBindings includes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Overwrites rather than ORs, because the full-refresh bit alone already matches every
        // view update and older bits would add nothing.
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        // requestRebind schedules executeBindings instead of running it at once, so several
        // changes made before the pass are merged into one.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true while any bit is set, that is, between a change and the next
        // executeBindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for any id but 17 so the caller can tell the variable does not belong to this
     * layout; a non-null object of another type passed for id 17 throws ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 17: id of the "viewModel" binding variable
        if (17 == variableId) {
            setViewModel((com.ralralio.qingpu.smarttools.v2.feature.dialog.measurePath.PathMeasurementItemCalViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.ralralio.qingpu.smarttools.v2.feature.dialog.measurePath.PathMeasurementItemCalViewModel ViewModel) {
        // Slot 6 listens to the view model itself, so a whole-object change reaches
        // onChangeViewModel; registering null drops the previous listener.
        updateRegistration(6, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x40 is part of every mask, so a new view model re-reads every property and
            // re-registers every field listener.
            mDirtyFlags |= 0x40L;
        }
        // Notifies property listeners on this binding that the viewModel variable has changed.
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, not a view-model property id, and
        // the slot number doubles as the bit number: slot 3 (value) sets 0x8.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLineBreak((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 1 :
                return onChangeViewModelChecked((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelShowLineBreak((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeViewModelValue((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelData((androidx.databinding.ObservableField<com.ralralio.qingpu.smarttools.v2.model.MeasurementData>) object, fieldId);
            case 5 :
                return onChangeViewModelCubicShow((androidx.databinding.ObservableInt) object, fieldId);
            case 6 :
                return onChangeViewModel((com.ralralio.qingpu.smarttools.v2.feature.dialog.measurePath.PathMeasurementItemCalViewModel) object, fieldId);
            case 7 :
                return onChangeViewModelCalPathVis((androidx.databinding.ObservableInt) object, fieldId);
        }
        // For an unknown slot no bit is set, and false tells the caller that no rebind is needed.
        return false;
    }
    private boolean onChangeViewModelLineBreak(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> ViewModelLineBreak, int fieldId) {
        // The observable field types report set() with fieldId 0; any other id is ignored and
        // returns false, and every handler below follows the same pattern.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelChecked(androidx.databinding.ObservableBoolean ViewModelChecked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowLineBreak(androidx.databinding.ObservableInt ViewModelShowLineBreak, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelValue(androidx.databinding.ObservableField<java.lang.String> ViewModelValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelData(androidx.databinding.ObservableField<com.ralralio.qingpu.smarttools.v2.model.MeasurementData> ViewModelData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCubicShow(androidx.databinding.ObservableInt ViewModelCubicShow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.ralralio.qingpu.smarttools.v2.feature.dialog.measurePath.PathMeasurementItemCalViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCalPathVis(androidx.databinding.ObservableInt ViewModelCalPathVis, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Taking and clearing the flags under the lock before reading means a change that arrives
     * mid-pass sets fresh bits and schedules another pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ralralio.qingpu.smarttools.v2.feature.dialog.measurePath.PathMeasurementItemCalViewModel viewModel = mViewModel;
        // These defaults apply when the view model or a field is null: the views then receive
        // visibility 0 (View.VISIBLE), false for checked, and null for text, image and click
        // command.
        int viewModelCubicShowGet = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelValue = null;
        boolean viewModelCheckedGet = false;
        android.graphics.drawable.Drawable viewModelLineBreakGet = null;
        java.lang.String viewModelDataGetTitle = null;
        androidx.databinding.ObservableInt viewModelCubicShow = null;
        int viewModelShowLineBreakGet = 0;
        androidx.databinding.ObservableField<com.ralralio.qingpu.smarttools.v2.model.MeasurementData> viewModelData = null;
        int viewModelCalPathVisDatabindingMethodsShowItemViewCalPathVisGet = 0;
        java.lang.String viewModelValueGet = null;
        androidx.databinding.ObservableBoolean viewModelChecked = null;
        int viewModelCalPathVisGet = 0;
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> viewModelLineBreak = null;
        androidx.databinding.ObservableInt viewModelCalPathVis = null;
        androidx.databinding.ObservableInt viewModelShowLineBreak = null;
        com.ralralio.qingpu.smarttools.v2.model.MeasurementData viewModelDataGet = null;
        v2.command.ReplyCommand viewModelDelCalPath = null;
        v2.command.ReplyCommand viewModelCubicClick = null;

        // 0x1ff covers bits 0 to 8; when none is set, nothing is read.
        if ((dirtyFlags & 0x1ffL) != 0) {

            // Example: mask 0x141 matches a full refresh 0x100, a new view model 0x40 or a
            // lineBreak change 0x1, so a change to checked alone (0x2) skips this read and leaves
            // ivLineBreak untouched.
            if ((dirtyFlags & 0x141L) != 0) {
                if (viewModel != null) {
                    // read viewModel.lineBreak
                    viewModelLineBreak = viewModel.lineBreak;
                }
                // Re-registering on every read moves the listener to whatever field the current
                // view model holds, or drops it when that field is null.
                updateRegistration(0, viewModelLineBreak);
                if (viewModelLineBreak != null) {
                    // read viewModel.lineBreak.get()
                    viewModelLineBreakGet = viewModelLineBreak.get();
                }
            }
            if ((dirtyFlags & 0x142L) != 0) {
                if (viewModel != null) {
                    // read viewModel.checked
                    viewModelChecked = viewModel.checked;
                }
                updateRegistration(1, viewModelChecked);
                if (viewModelChecked != null) {
                    // read viewModel.checked.get()
                    viewModelCheckedGet = viewModelChecked.get();
                }
            }
            if ((dirtyFlags & 0x144L) != 0) {
                if (viewModel != null) {
                    // read viewModel.showLineBreak
                    viewModelShowLineBreak = viewModel.showLineBreak;
                }
                updateRegistration(2, viewModelShowLineBreak);
                if (viewModelShowLineBreak != null) {
                    // read viewModel.showLineBreak.get()
                    viewModelShowLineBreakGet = viewModelShowLineBreak.get();
                }
            }
            if ((dirtyFlags & 0x148L) != 0) {
                if (viewModel != null) {
                    // read viewModel.value
                    viewModelValue = viewModel.value;
                }
                updateRegistration(3, viewModelValue);
                if (viewModelValue != null) {
                    // read viewModel.value.get()
                    viewModelValueGet = viewModelValue.get();
                }
            }
            if ((dirtyFlags & 0x150L) != 0) {
                if (viewModel != null) {
                    // read viewModel.data
                    viewModelData = viewModel.data;
                }
                updateRegistration(4, viewModelData);
                if (viewModelData != null) {
                    // read viewModel.data.get()
                    viewModelDataGet = viewModelData.get();
                }
                // A null MeasurementData leaves the title null instead of throwing.
                if (viewModelDataGet != null) {
                    // read viewModel.data.get().getTitle()
                    viewModelDataGetTitle = viewModelDataGet.getTitle();
                }
            }
            // The commands are plain fields, not observables, so they are re-read only on a new
            // view model or a full refresh.
            if ((dirtyFlags & 0x140L) != 0) {
                if (viewModel != null) {
                    // read viewModel.cubicClick
                    viewModelCubicClick = viewModel.cubicClick;
                    // read viewModel.delCalPath
                    viewModelDelCalPath = viewModel.delCalPath;
                }
            }
            if ((dirtyFlags & 0x160L) != 0) {
                if (viewModel != null) {
                    // read viewModel.cubicShow
                    viewModelCubicShow = viewModel.cubicShow;
                }
                updateRegistration(5, viewModelCubicShow);
                if (viewModelCubicShow != null) {
                    // read viewModel.cubicShow.get()
                    viewModelCubicShowGet = viewModelCubicShow.get();
                }
            }
            // calPathVis feeds two views, one with its raw value and one with the result of
            // DatabindingMethod.showItemView on that value; when the field is null, the helper
            // still runs, with 0.
            if ((dirtyFlags & 0x1c0L) != 0) {
                if (viewModel != null) {
                    // read viewModel.calPathVis
                    viewModelCalPathVis = viewModel.calPathVis;
                }
                updateRegistration(7, viewModelCalPathVis);
                if (viewModelCalPathVis != null) {
                    // read viewModel.calPathVis.get()
                    viewModelCalPathVisGet = viewModelCalPathVis.get();
                }
                // read DatabindingMethod.showItemView(viewModel.calPathVis.get())
                viewModelCalPathVisDatabindingMethodsShowItemViewCalPathVisGet = com.ralralio.qingpu.smarttools.utils.DatabindingMethod.showItemView(viewModelCalPathVisGet);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x142L) != 0) {
            // Each view update uses the same mask as its read above, so a local still at its
            // default is never pushed into a view.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cb, viewModelCheckedGet);
        }
        if ((dirtyFlags & 0x144L) != 0) {
            // The int goes straight to setVisibility, so showLineBreak must hold View.VISIBLE,
            // INVISIBLE or GONE.
            this.flLineBreakStyle.setVisibility(viewModelShowLineBreakGet);
        }
        if ((dirtyFlags & 0x140L) != 0) {
            v2.bindingadapter.view.ViewBindingAdapter.clickCommand(this.ivClose, viewModelDelCalPath);
            v2.bindingadapter.view.ViewBindingAdapter.clickCommand(this.tvEstimator, viewModelCubicClick);
        }
        if ((dirtyFlags & 0x141L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivLineBreak, viewModelLineBreakGet);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
            this.mboundView5.setVisibility(viewModelCalPathVisDatabindingMethodsShowItemViewCalPathVisGet);
            this.mboundView8.setVisibility(viewModelCalPathVisGet);
        }
        if ((dirtyFlags & 0x148L) != 0) {
            // The same value string is shown in both mboundView6 and mboundView9.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelValueGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, viewModelValueGet);
        }
        if ((dirtyFlags & 0x150L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, viewModelDataGetTitle);
        }
        if ((dirtyFlags & 0x160L) != 0) {
            this.tvEstimator.setVisibility(viewModelCubicShowGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.lineBreak
        flag 1 (0x2L): viewModel.checked
        flag 2 (0x4L): viewModel.showLineBreak
        flag 3 (0x8L): viewModel.value
        flag 4 (0x10L): viewModel.data
        flag 5 (0x20L): viewModel.cubicShow
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): viewModel.calPathVis
        flag 8 (0x100L): null
    flag mapping end*/
}
