/*
 * Concrete binding that fills an item_choose_path_estimator row from an EstimatorItemViewModel: a
 * name, a colour swatch or an object image, and a click command on the root. Four listener slots
 * watch the objectBitmap, data and currentColor fields and the model itself, each owning one
 * mDirtyFlags bit from 0x1 to 0x8, while 0x10 marks a full invalidation. setViewModel and the
 * listeners only set bits and request a rebind. executeBindings takes and clears the bits under
 * the lock, rereads the affected model fields, re-registers listeners on them and writes only the
 * views whose masks match. The model's isPath flag decides whether the swatch or the image is
 * visible.
 */
package com.ralralio.qingpu.smarttools.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemChoosePathEstimatorBindingImpl extends ItemChoosePathEstimatorBinding  {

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
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final library.view.BaseTextView mboundView1;
    @NonNull
    private final com.ralralio.qingpu.smarttools.v2.view.CircleImageView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;

    /**
     * Starts with all bits set; the constructor overwrites it with 0x10 through invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemChoosePathEstimatorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots are taken from the tree: 0 root, 1 name text, 2 colour swatch, 3 object
        // image; none is looked up through an id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemChoosePathEstimatorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local fields give listener slots 0 to 3, matching the cases in onFieldChange.
        super(bindingComponent, root, 4
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (library.view.BaseTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.ralralio.qingpu.smarttools.v2.view.CircleImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // First full pass; with no model yet, every view gets null content, the swatch becomes
        // GONE and the image VISIBLE, because isPath defaults to false.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 lies inside every mask in executeBindings, so a full pass touches all four
                // views.
                mDirtyFlags = 0x10L;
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
        // 17 is the only id accepted; anything else returns false and changes nothing.
        if (17 == variableId) {
            setViewModel((com.ralralio.qingpu.smarttools.v2.feature.dialog.newEstimator.EstimatorItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ralralio.qingpu.smarttools.v2.feature.dialog.newEstimator.EstimatorItemViewModel ViewModel) {
        // Slot 3 watches the model; a new model moves the listener off the previous one, and null
        // removes it.
        updateRegistration(3, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers follow the registrations in executeBindings and setViewModel: 0
        // objectBitmap, 1 data, 2 currentColor, 3 the model.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelObjectBitmap((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 1 :
                return onChangeViewModelData((androidx.databinding.ObservableField<library.model.PathModel>) object, fieldId);
            case 2 :
                return onChangeViewModelCurrentColor((androidx.databinding.ObservableField<android.graphics.drawable.ColorDrawable>) object, fieldId);
            case 3 :
                return onChangeViewModel((com.ralralio.qingpu.smarttools.v2.feature.dialog.newEstimator.EstimatorItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelObjectBitmap(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> ViewModelObjectBitmap, int fieldId) {
        // Only a BR._all notification marks the image dirty; a change reported for a single
        // property id is ignored.
        if (fieldId == com.ralralio.qingpu.smarttools.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelData(androidx.databinding.ObservableField<library.model.PathModel> ViewModelData, int fieldId) {
        if (fieldId == com.ralralio.qingpu.smarttools.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCurrentColor(androidx.databinding.ObservableField<android.graphics.drawable.ColorDrawable> ViewModelCurrentColor, int fieldId) {
        if (fieldId == com.ralralio.qingpu.smarttools.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.ralralio.qingpu.smarttools.v2.feature.dialog.newEstimator.EstimatorItemViewModel ViewModel, int fieldId) {
        // The model's own BR._all change sets the same bit as setViewModel, which rereads every
        // field because 0x8 is in every mask.
        if (fieldId == com.ralralio.qingpu.smarttools.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so changes arriving during this pass trigger a
            // new pass rather than being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelDataName = null;
        com.ralralio.qingpu.smarttools.v2.feature.dialog.newEstimator.EstimatorItemViewModel viewModel = mViewModel;
        int viewModelIsPathViewVISIBLEViewGONE = 0;
        android.graphics.drawable.ColorDrawable viewModelCurrentColorGet = null;
        library.model.PathModel viewModelDataGet = null;
        android.graphics.drawable.Drawable viewModelObjectBitmapGet = null;
        androidx.databinding.ObservableField<android.graphics.drawable.ColorDrawable> viewModelCurrentColor = null;
        int viewModelIsPathViewGONEViewVISIBLE = 0;
        androidx.databinding.ObservableField<library.model.PathModel> viewModelData = null;
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> viewModelObjectBitmap = null;
        boolean viewModelIsPath = false;
        v2.command.ReplyCommand viewModelItemClick = null;

        // 0x1f covers every bit; with none set, the pass writes nothing.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x18: isPath and itemClick are read straight from the model and have no listener, so
            // only a new model or a full pass refreshes them.
            if ((dirtyFlags & 0x18L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isPath
                        viewModelIsPath = viewModel.isPath;
                        // read viewModel.itemClick
                        viewModelItemClick = viewModel.itemClick;
                    }
                if((dirtyFlags & 0x18L) != 0) {
                    if(viewModelIsPath) {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                }
                    // read viewModel.isPath ? View.VISIBLE : View.GONE
                    viewModelIsPathViewVISIBLEViewGONE = ((viewModelIsPath) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read viewModel.isPath ? View.GONE : View.VISIBLE
                    viewModelIsPathViewGONEViewVISIBLE = ((viewModelIsPath) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // 0x19: for example, a changed objectBitmap sets 0x1, which matches this mask and the
            // image write at the end but no other, so name, swatch and visibility stay as they
            // were.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.objectBitmap
                        viewModelObjectBitmap = viewModel.objectBitmap;
                    }
                // Called whether or not the field is null, so slot 0 moves to the current model's
                // objectBitmap field and stops listening to a replaced one.
                updateRegistration(0, viewModelObjectBitmap);


                    if (viewModelObjectBitmap != null) {
                        // read viewModel.objectBitmap.get()
                        viewModelObjectBitmapGet = viewModelObjectBitmap.get();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.data
                        viewModelData = viewModel.data;
                    }
                // Slot 1 follows the data field; a null model, field or PathModel leaves the name
                // text null.
                updateRegistration(1, viewModelData);


                    if (viewModelData != null) {
                        // read viewModel.data.get()
                        viewModelDataGet = viewModelData.get();
                    }


                    if (viewModelDataGet != null) {
                        // read viewModel.data.get().getName()
                        viewModelDataName = viewModelDataGet.getName();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.currentColor
                        viewModelCurrentColor = viewModel.currentColor;
                    }
                // Slot 2 follows currentColor, whose ColorDrawable is later set on the swatch as
                // an ordinary drawable.
                updateRegistration(2, viewModelCurrentColor);


                    if (viewModelCurrentColor != null) {
                        // read viewModel.currentColor.get()
                        viewModelCurrentColorGet = viewModelCurrentColor.get();
                    }
            }
        }
        // The two visibilities are written as a pair, so exactly one of swatch and image is shown:
        // isPath true shows the swatch, false the image.
        if ((dirtyFlags & 0x18L) != 0) {

            v2.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView0, viewModelItemClick);
            this.mboundView2.setVisibility(viewModelIsPathViewVISIBLEViewGONE);
            this.mboundView3.setVisibility(viewModelIsPathViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelDataName);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // With a new model this also runs, since 0x8 is in 0x1c, so the swatch drawable and
            // the visibility change in the same pass.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView2, viewModelCurrentColorGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // A null field or null drawable clears the image.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView3, viewModelObjectBitmapGet);
        }
    }
}
