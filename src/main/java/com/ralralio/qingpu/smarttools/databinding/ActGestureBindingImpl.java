/*
 * Binds a GestureViewModel to a root LinearLayout and a PinchImageView in the act_gesture layout.
 * Three observables are tracked as bits in mDirtyFlags: bg, the view model itself, and data.
 * Setters and change callbacks set these bits and request a rebind. executeBindings then sets the
 * root background, the image view's click command and its thumbnail image, each only when its own
 * mask matches the dirty bits.
 */
package com.ralralio.qingpu.smarttools.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.ralralio.qingpu.smarttools.v2.feature.activity.gesturePic.GestureViewModel;

public class ActGestureBindingImpl extends ActGestureBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts and no views mapped only by id, so mapBindings fills just
        // two tagged slots: the root and the image view.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final v2.weight.imageview.PinchImageView mboundView1;

    public ActGestureBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ActGestureBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The value 3 counts the observed local fields: bg in slot 0, the view model in slot 1 and
        // data in slot 2.
        super(bindingComponent, root, 3
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tags used to locate these views during mapping.
        this.mboundView0.setTag(null);
        this.mboundView1 = (v2.weight.imageview.PinchImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is part of every mask in executeBindings (0xf, 0xa, 0xb and 0xe), so
                // setting it forces a full rebind.
                mDirtyFlags = 0x8L;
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
        // Id 17 is the one also passed to notifyPropertyChanged in setViewModel. Any other id
        // returns false.
        if (17 == variableId) {
            setViewModel((GestureViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable GestureViewModel ViewModel) {
        // The view model is observed in slot 1, so its whole-object changes reach
        // onChangeViewModel.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is bg, slot 1 is the view model and slot 2 is data. Any other slot returns false,
        // so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBg((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 1 :
                return onChangeViewModel((GestureViewModel) object, fieldId);
            case 2 :
                return onChangeViewModelData((androidx.databinding.ObservableField<library.model.PicModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelBg(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> ViewModelBg, int fieldId) {
        // Only a whole-object change (fieldId 0) marks the background dirty. Any other property id
        // returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(GestureViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelData(androidx.databinding.ObservableField<library.model.PicModel> ViewModelData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared under the lock, so changes that arrive during the
            // pass are kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ralralio.qingpu.smarttools.v2.feature.activity.gesturePic.GestureViewModel viewModel = mViewModel;
        v2.command.ReplyCommand viewModelFinish = null;
        android.graphics.drawable.Drawable viewModelBgGet = null;
        library.model.PicModel viewModelData = null;
        androidx.databinding.ObservableField<library.model.PicModel> viewModelData1 = null;
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> viewModelBg = null;
        byte[] viewModelDataGetThumb_image = null;

        // 0xf covers all four bits, so when nothing is dirty the whole read block is skipped.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xa is the view model bit (0x2) plus the invalidate-all bit (0x8). finish is a plain
            // field, so only these two bits cause it to be reread.
            if ((dirtyFlags & 0xaL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.finish
                        viewModelFinish = viewModel.finish;
                    }
            }
            // 0xb adds bg (0x1) to the view model and invalidate-all bits. The bg listener in slot
            // 0 is then moved onto the current view model's bg field.
            if ((dirtyFlags & 0xbL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.bg
                        viewModelBg = viewModel.bg;
                    }
                    updateRegistration(0, viewModelBg);


                    if (viewModelBg != null) {
                        // read viewModel.bg.get()
                        viewModelBgGet = viewModelBg.get();
                    }
            }
            // 0xe is data (0x4) plus the view model and invalidate-all bits. For example, a data
            // change leaves 0x4 dirty: 0x4 & 0xe is nonzero, but 0x4 & 0xb and 0x4 & 0xa are both
            // zero, so only the image is reloaded.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.data
                        viewModelData1 = viewModel.data;
                    }
                    updateRegistration(2, viewModelData1);


                    if (viewModelData1 != null) {
                        // read viewModel.data.get()
                        viewModelData = viewModelData1.get();
                    }


                    // The thumbnail stays null if the view model, its data field or that field's
                    // value is null.
                    if (viewModelData != null) {
                        // read viewModel.data.get().getThumb_image()
                        viewModelDataGetThumb_image = viewModelData.getThumb_image();
                    }
            }
        }
        if ((dirtyFlags & 0xbL) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, viewModelBgGet);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // The same PinchImageView gets both the finish click command here and the thumbnail
            // image below.
            v2.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView1, viewModelFinish);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // The thumbnail bytes go in as the second argument and null as the third.
            v2.bindingadapter.image.ViewBindingAdapter.setImageUri(this.mboundView1, viewModelDataGetThumb_image, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.bg
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): viewModel.data
        flag 3 (0x8L): null
    flag mapping end*/
}
