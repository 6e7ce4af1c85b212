/*
 * Binds a quick-estimator row to an EstimatorQuickItemViewModel. The row shows a name and a value,
 * shows either a color circle or an image depending on isPath, and runs itemClick when clicked.
 * Four observable fields of the view model, and the view model itself, each own a bit in
 * mDirtyFlags. Change callbacks set these bits and request a rebind, and executeBindings clears
 * them and refreshes only the views that depend on them. isPath and itemClick are plain fields, so
 * they are read again only when the view model is set, reports field 0, or invalidateAll runs.
 */
package com.ralralio.qingpu.smarttools.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralralio.qingpu.smarttools.R;

import v2.bindingadapter.view.ViewBindingAdapter;
import v2.command.ReplyCommand;

public class ItemQuickPathEstimator1BindingImpl extends ItemQuickPathEstimator1Binding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // fl_icon is the only view with an id and no binding expression; it takes slot 5 of the
        // bindings array and reaches the base class as flIcon.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fl_icon, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * mboundView0 to mboundView4 hold slots 0 to 4: the clickable root, the name text, the color
     * circle, the image, and the value text.
     */
    @NonNull
    private final library.view.BaseTextView mboundView1;
    @NonNull
    private final com.ralralio.qingpu.smarttools.v2.view.CircleImageView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final library.view.BaseTextView mboundView4;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings fills a 6-slot array, with indices 0 to 4 coming from the layout's tagged views
     * and index 5 from sViewsWithIds.
     */
    public ItemQuickPathEstimator1BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemQuickPathEstimator1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the count of local observable slots, matching ids 0 to 4 used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 5
            , (android.widget.FrameLayout) bindings[5]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (library.view.BaseTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.ralralio.qingpu.smarttools.v2.view.CircleImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (library.view.BaseTextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x20, the full-refresh bit. The bit layout is 0x1 objectBitmap, 0x2
     * data, 0x4 currentColor, 0x8 view model, 0x10 value and 0x20 full refresh. Each group mask in
     * executeBindings (0x28, 0x29, 0x2a, 0x2c, 0x38) contains 0x20, so this bit alone refreshes
     * every view.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * Only variable id 17 is accepted and routed to setViewModel; any other id returns false. If
     * id 17 comes with an object of another type, the cast throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (17 == variableId) {
            setViewModel((com.ralralio.qingpu.smarttools.v2.feature.dialog.newEstimator.EstimatorQuickItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * updateRegistration(3, ...) moves the listener to the new view model, or drops it for null,
     * before the field changes. Bit 0x8 then marks every group dirty, because each mask contains
     * 0x8, and a rebind is requested after observers hear about variable 17.
     */
    @Override
    public void setViewModel(@Nullable com.ralralio.qingpu.smarttools.v2.feature.dialog.newEstimator.EstimatorQuickItemViewModel ViewModel) {
        updateRegistration(3, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    /**
     * Routes a change callback by local id: 0 objectBitmap, 1 data, 2 currentColor, 3 the view
     * model, 4 value. A true result makes the base class request a rebind, and an unknown id
     * returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
    /**
     * Only fieldId 0, sent when an observable field is set, marks a bit; other ids return false.
     * The four handlers below follow the same rule, each with its own bit.
     */
    private boolean onChangeViewModelObjectBitmap(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> ViewModelObjectBitmap, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelData(androidx.databinding.ObservableField<library.model.PathModel> ViewModelData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCurrentColor(androidx.databinding.ObservableField<android.graphics.drawable.ColorDrawable> ViewModelCurrentColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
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
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * The flags are copied and zeroed under the lock so that changes arriving during the pass
     * schedule a new one. Values are read into locals first, then applied to views. Example:
     * setting a view model whose isPath is true gives flags 0x8, so every block runs; mboundView2
     * becomes VISIBLE and mboundView3 becomes GONE, and with isPath false the two swap.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel.objectBitmap
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> viewModelObjectBitmap = null;
        // viewModel
        com.ralralio.qingpu.smarttools.v2.feature.dialog.newEstimator.EstimatorQuickItemViewModel viewModel = mViewModel;
        // viewModel.data.get()
        library.model.PathModel viewModelDataGet = null;
        // viewModel.value
        androidx.databinding.ObservableField<java.lang.String> viewModelValue = null;
        // viewModel.value.get()
        java.lang.String viewModelValueGet = null;
        // viewModel.data
        androidx.databinding.ObservableField<library.model.PathModel> viewModelData = null;
        // viewModel.isPath
        boolean viewModelIsPath = false;
        // viewModel.itemClick
        ReplyCommand viewModelItemClick = null;
        // viewModel.currentColor
        androidx.databinding.ObservableField<android.graphics.drawable.ColorDrawable> viewModelCurrentColor = null;
        // viewModel.objectBitmap.get()
        android.graphics.drawable.Drawable viewModelObjectBitmapGet = null;
        // viewModel.isPath ? View.GONE : View.VISIBLE
        int viewModelIsPathViewGONEViewVISIBLE = 0;
        // viewModel.data.get().getName()
        java.lang.String viewModelDataGetName = null;
        // viewModel.currentColor.get()
        android.graphics.drawable.ColorDrawable viewModelCurrentColorGet = null;
        // viewModel.isPath ? View.VISIBLE : View.GONE
        int viewModelIsPathViewVISIBLEViewGONE = 0;



        // 0x3f covers all six bits; when none is set, no view is touched.
        if ((dirtyFlags & 0x3fL) != 0) {


                // Only bit 0x8 or 0x20 rereads isPath and itemClick. A null view model leaves
                // isPath false, so the image shows, the circle hides, and the row gets a null
                // click command.
                if ((dirtyFlags & 0x28L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.isPath
                            viewModelIsPath = viewModel.isPath;
                            // read viewModel.itemClick
                            viewModelItemClick = viewModel.itemClick;
                        }
                    if ((dirtyFlags & 0x28L) != 0) {
                        if(viewModelIsPath) {
                            dirtyFlags |= 0x280L;
                        }
                        else {
                            dirtyFlags |= 0x140L;
                        }
                    }

                        // read viewModel.isPath ? View.GONE : View.VISIBLE
                        viewModelIsPathViewGONEViewVISIBLE = ((viewModelIsPath) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                        // read viewModel.isPath ? View.VISIBLE : View.GONE
                        viewModelIsPathViewVISIBLEViewGONE = ((viewModelIsPath) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                if ((dirtyFlags & 0x29L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.objectBitmap
                            viewModelObjectBitmap = viewModel.objectBitmap;
                        }
                        // Registering even a null field keeps the listener on the objectBitmap the
                        // view model holds now; the other three slots below do the same.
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
                        // Slot 1 watches only the data field itself, so a change inside the held
                        // PathModel, such as its name, is not picked up here.
                        updateRegistration(1, viewModelData);


                        if (viewModelData != null) {
                            // read viewModel.data.get()
                            viewModelDataGet = viewModelData.get();
                        }


                        // The name stays null when the view model, the data field or its PathModel
                        // is null, so mboundView1 gets null text instead of the code dereferencing
                        // null.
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


                        // The color is read as a ColorDrawable and later shown as the image of the
                        // circle view, not as a background.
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
        }
        // The root's click command and both visibilities change only with the view model or a full
        // refresh, because isPath and itemClick are not observable.
        if ((dirtyFlags & 0x28L) != 0) {

            ViewBindingAdapter.clickCommand(this.mboundView0, viewModelItemClick);
            this.mboundView2.setVisibility(viewModelIsPathViewVISIBLEViewGONE);
            this.mboundView3.setVisibility(viewModelIsPathViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x2aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelDataGetName);
        }
        if ((dirtyFlags & 0x2cL) != 0) {

            // mboundView2 shows the current ColorDrawable, or no drawable when the view model, the
            // field or its value is null.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView2, viewModelCurrentColorGet);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            // mboundView3 shows objectBitmap's drawable, or no drawable when it is missing.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView3, viewModelObjectBitmapGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // The value text follows viewModel.value and gets null when the view model or the
            // field is null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelValueGet);
        }
    }
}
