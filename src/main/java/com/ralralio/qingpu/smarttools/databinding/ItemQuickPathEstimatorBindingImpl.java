/*
 * Concrete binding that captures the item_quick_path_estimator views into fields and pushes
 * EstimatorQuickItemViewModel state into them. Observable changes arrive through onFieldChange,
 * which routes by registration slot 0 to 4 to a handler that sets one dirty bit. setViewModel sets
 * bit 0x8 and invalidateAll sets 0x20, and both end in requestRebind. executeBindings then
 * snapshots and clears mDirtyFlags, reads only the view-model fields whose bits are set,
 * re-registers observers on those fields and writes text, images, visibility and the click command
 * to the views. After construction, every access to mDirtyFlags happens inside synchronized(this).
 */
package com.ralralio.qingpu.smarttools.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralralio.qingpu.smarttools.R;

import v2.bindingadapter.view.ViewBindingAdapter;

public class ItemQuickPathEstimatorBindingImpl extends ItemQuickPathEstimatorBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // fl_icon maps to binding index 5, which the constructor casts to FrameLayout and hands to
        // the base class as flIcon; mapBindings fills indices 0 to 4 from the tagged views.
        sViewsWithIds.put(R.id.fl_icon, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final library.view.BaseTextView mboundView1;
    @NonNull
    private final com.ralralio.qingpu.smarttools.v2.view.CircleImageView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final library.view.BaseTextView mboundView4;

    public ItemQuickPathEstimatorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings is asked for 6 slots, matching indices 0 to 5 read by the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemQuickPathEstimatorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observer slots, matching localFieldIds 0 to 4 handled in
        // onFieldChange.
        super(bindingComponent, root, 5
            , (android.widget.FrameLayout) bindings[5]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Each captured view has its tag cleared, so the binding marker used to locate it is not
        // left on the view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (library.view.BaseTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.ralralio.qingpu.smarttools.v2.view.CircleImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (library.view.BaseTextView) bindings[4];
        this.mboundView4.setTag(null);
        // Storing this binding on the root lets DataBindingUtil find it again from that view.
        setRootTag(root);
        // Starts with a pending full pass, so the first executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is contained in every mask executeBindings tests (0x3f, 0x28, 0x29, 0x2a,
                // 0x2c, 0x38), so this one bit refreshes every view.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
        // Id 17 is the same id setViewModel announces through notifyPropertyChanged; any other id
        // is ignored and reported by returning false.
        if (17 == variableId) {
            setViewModel((com.ralralio.qingpu.smarttools.v2.feature.dialog.newEstimator.EstimatorQuickItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.ralralio.qingpu.smarttools.v2.feature.dialog.newEstimator.EstimatorQuickItemViewModel ViewModel) {
        // Slot 3 observes the view model object itself, so its property changes reach
        // onChangeViewModel; passing null drops the previous listener.
        updateRegistration(3, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 is in every mask, so a new view model rebinds all views, for example 0x8 & 0x29
            // is nonzero, so mboundView3's image is updated.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration; a true result tells
        // ViewDataBinding the binding is dirty and should be rebound.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelObjectBitmap((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 1 :
                return onChangeViewModelData((androidx.databinding.ObservableField<library.model.PathModel>) object, fieldId);
            case 2 :
                return onChangeViewModelCurrentColor((androidx.databinding.ObservableField<android.graphics.drawable.ColorDrawable>) object, fieldId);
            case 3 :
                return onChangeViewModel((com.ralralio.qingpu.smarttools.v2.feature.dialog.newEstimator.EstimatorQuickItemViewModel) object, fieldId);
            case 4 :
                return onChangeViewModelValue((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelObjectBitmap(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> ViewModelObjectBitmap, int fieldId) {
        // Only fieldId 0, the whole-object change that ObservableField.set reports, sets a bit;
        // other ids return false and schedule nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 appears only in mask 0x29, so it refreshes just mboundView3's image.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelData(androidx.databinding.ObservableField<library.model.PathModel> ViewModelData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 appears only in mask 0x2a, so it refreshes just mboundView1's text.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCurrentColor(androidx.databinding.ObservableField<android.graphics.drawable.ColorDrawable> ViewModelCurrentColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x4 appears only in mask 0x2c, so it refreshes just mboundView2's image.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.ralralio.qingpu.smarttools.v2.feature.dialog.newEstimator.EstimatorQuickItemViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelValue(androidx.databinding.ObservableField<java.lang.String> ViewModelValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x10 appears only in mask 0x38, so it refreshes just mboundView4's text.
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared together under the lock, so a change arriving while
            // views are updated sets a fresh bit and leads to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable viewModelObjectBitmapGet = null;
        boolean viewModelIsPath = false;
        library.model.PathModel viewModelDataGet = null;
        com.ralralio.qingpu.smarttools.v2.feature.dialog.newEstimator.EstimatorQuickItemViewModel viewModel = mViewModel;
        v2.command.ReplyCommand viewModelItemClickOnCommandNullViewModelChangePath = null;
        java.lang.String viewModelValueGet = null;
        android.graphics.drawable.ColorDrawable viewModelCurrentColorGet = null;
        java.lang.String viewModelDataGetName = null;
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> viewModelObjectBitmap = null;
        int viewModelIsPathVisibleGone = 0;
        androidx.databinding.ObservableField<library.model.PathModel> viewModelData = null;
        androidx.databinding.ObservableField<android.graphics.drawable.ColorDrawable> viewModelCurrentColor = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelValue = null;
        int viewModelIsPathVisibleVisibleGone = 0;

        if ((dirtyFlags & 0x3fL) != 0) {



                // With a null view model, isPath stays false and itemClick stays null, so the
                // click command is cleared, mboundView2 is hidden and mboundView3 is shown.
                if (viewModel != null) {
                    // read viewModel.isPath
                    viewModelIsPath = viewModel.isPath;
                    // read viewModel.itemClick
                    viewModelItemClickOnCommandNullViewModelChangePath = viewModel.itemClick;
                }
            if ((dirtyFlags & 0x28L) != 0) {
                if(viewModelIsPath) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
            }


                // read viewModel.isPath ? View.GONE : View.VISIBLE
                viewModelIsPathVisibleVisibleGone = ((viewModelIsPath) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read viewModel.isPath ? View.VISIBLE : View.GONE
                viewModelIsPathVisibleGone = ((viewModelIsPath) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x29L) != 0) {



                if (viewModel != null) {
                    // read viewModel.objectBitmap
                    viewModelObjectBitmap = viewModel.objectBitmap;
                }
                // Registration is redone on each pass so slot 0 follows whichever field object the
                // current view model holds; a null field leaves the slot without a listener.
                updateRegistration(0, viewModelObjectBitmap);


                if (viewModelObjectBitmap != null) {
                    // read viewModel.objectBitmap.get()
                    viewModelObjectBitmapGet = viewModelObjectBitmap.get();
                }
        }
        if ((dirtyFlags & 0x2aL) != 0) {



                if (viewModel != null) {
                    // read viewModel.data
                    viewModelData = viewModel.data;
                }
                updateRegistration(1, viewModelData);


                if (viewModelData != null) {
                    // read viewModel.data.get()
                    viewModelDataGet = viewModelData.get();
                }


                // A null PathModel leaves the name null, which setText shows as empty text.
                if (viewModelDataGet != null) {
                    // read viewModel.data.get().getName()
                    viewModelDataGetName = viewModelDataGet.getName();
                }
        }
        if ((dirtyFlags & 0x2cL) != 0) {



                if (viewModel != null) {
                    // read viewModel.currentColor
                    viewModelCurrentColor = viewModel.currentColor;
                }
                updateRegistration(2, viewModelCurrentColor);


                if (viewModelCurrentColor != null) {
                    // read viewModel.currentColor.get()
                    viewModelCurrentColorGet = viewModelCurrentColor.get();
                }
        }
        if ((dirtyFlags & 0x38L) != 0) {



                if (viewModel != null) {
                    // read viewModel.value
                    viewModelValue = viewModel.value;
                }
                updateRegistration(4, viewModelValue);


                if (viewModelValue != null) {
                    // read viewModel.value.get()
                    viewModelValueGet = viewModelValue.get();
                }
        }
        // isPath and itemClick are plain fields with no observer, so the click command and
        // visibility refresh only when the view model is replaced (0x8) or everything is
        // invalidated (0x20).
        if ((dirtyFlags & 0x28L) != 0) {

            ViewBindingAdapter.clickCommand(
                this.mboundView0, viewModelItemClickOnCommandNullViewModelChangePath);
            // For isPath true, mboundView2 becomes VISIBLE and mboundView3 GONE; for false, the
            // reverse, so exactly one of the two images shows.
            this.mboundView2.setVisibility(viewModelIsPathVisibleGone);
            this.mboundView3.setVisibility(viewModelIsPathVisibleVisibleGone);
        }
        if ((dirtyFlags & 0x2aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelDataGetName);
        }
        if ((dirtyFlags & 0x2cL) != 0) {

            // The ColorDrawable from currentColor becomes the circle image's drawable; null clears
            // it.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView2, viewModelCurrentColorGet);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView3, viewModelObjectBitmapGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelValueGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.objectBitmap
        flag 1 (0x2L): viewModel.data
        flag 2 (0x4L): viewModel.currentColor
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): viewModel.value
        flag 5 (0x20L): null
    flag mapping end*/
}
