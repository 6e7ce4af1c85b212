/*
 * Keeps one measurement row's views in step with a MeasurementItemViewModel. A text view shows the
 * model's data string. An image view shows its icon and runs its openList command on click. A
 * RecyclerView lists the model's item view models and takes the showList value as its visibility.
 * setViewModel and the onFieldChange callbacks from registered observables only set bits in
 * mDirtyFlags and ask for a rebind; executeBindings later takes and clears those bits and updates
 * only the views whose bits are set. Every read and write of mDirtyFlags happens under the
 * binding's own lock.
 */
package com.ralralio.qingpu.smarttools.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.List;

import v2.bindingadapter.common.BindingCollectionAdapters;
import v2.bindingadapter.common.BindingRecyclerViewAdapters;
import v2.bindingadapter.common.ItemView;
import v2.bindingadapter.common.LayoutManagers;
import v2.command.ReplyCommand;

public class ItemMeasurementBindingImpl extends ItemMeasurementBinding  {

    /**
     * With no included layouts and no views looked up by id alone, mapBindings fills its array
     * only from the four bound views, indexes 0 to 3.
     */
    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;
    @androidx.annotation.NonNull
    private final library.view.BaseTextView mboundView1;
    @androidx.annotation.NonNull
    private final android.widget.ImageView mboundView2;

    public ItemMeasurementBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // mapBindings returns one slot per bound view, four here: index 3 is the RecyclerView
        // handed to the parent as listView, and indexes 0 to 2 are the views kept in this class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemMeasurementBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 passed to super is the number of observable slots this binding can register,
        // matching the local field ids 0 to 3 handled in onFieldChange.
        super(bindingComponent, root, 4
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        this.listView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (library.view.BaseTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // The constructor ends with a full invalidation, so the first executeBindings pass applies
        // every binding, including the one-time layout manager.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing is enough because 0x10 is part of every mask
                // executeBindings tests, so this single bit refreshes every view.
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
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 17, the same id setViewModel announces, is accepted; any other id
        // changes nothing and returns false so the caller can tell it was not set.
        if (17 == variableId) {
            setViewModel((com.ralralio.qingpu.smarttools.v2.feature.activity.arMeasureResult.MeasurementItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@androidx.annotation.Nullable com.ralralio.qingpu.smarttools.v2.feature.activity.arMeasureResult.MeasurementItemViewModel ViewModel) {
        // Registering the model in slot 2 routes its own change notifications to onFieldChange
        // case 2; passing a different model or null replaces the earlier registration.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is part of every group mask in executeBindings, so a new model refreshes the
            // text, icon, list adapter, click command and list visibility.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 data, 1 icon, 2 the model, 3
        // showList; each handler returns true only when it marked something dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelData((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelIcon((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 2 :
                return onChangeViewModel((com.ralralio.qingpu.smarttools.v2.feature.activity.arMeasureResult.MeasurementItemViewModel) object, fieldId);
            case 3 :
                return onChangeViewModelShowList((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelData(androidx.databinding.ObservableField<java.lang.String> ViewModelData, int fieldId) {
        // Only fieldId 0, the whole-value change that ObservableField.set reports, marks data
        // dirty; any other property id is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIcon(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> ViewModelIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.ralralio.qingpu.smarttools.v2.feature.activity.arMeasureResult.MeasurementItemViewModel ViewModel, int fieldId) {
        // A notification naming one specific property of the model is ignored here; only a
        // whole-object change makes its fields get re-read.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowList(androidx.databinding.ObservableInt ViewModelShowList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags under the lock means a change that lands while views are
        // being updated sets a fresh bit and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelDataGet = null;
        ItemView viewModelItemView = null;
        android.graphics.drawable.Drawable viewModelIconGet = null;
        ReplyCommand viewModelOpenList = null;
        // Each value below keeps its null or 0 default when the model or an observable is null, so
        // the views are cleared instead of left stale; a null model, for example, gives list
        // visibility 0, which is View.VISIBLE.
        com.ralralio.qingpu.smarttools.v2.feature.activity.arMeasureResult.MeasurementItemViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelData = null;
        int viewModelShowListGet = 0;
        List viewModelItemViewModels = null;
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> viewModelIcon = null;
        androidx.databinding.ObservableInt viewModelShowList = null;

        if ((dirtyFlags & 0x1fL) != 0) {


            // Mask 0x15 means data, model or full refresh. Worked example: a data-only change
            // leaves 0x1, which passes this test but fails 0x14, 0x16 and 0x1c, so only the text
            // view is rewritten.
            if ((dirtyFlags & 0x15L) != 0) {

                if (viewModel != null) {
                    // read viewModel.data
                    viewModelData = viewModel.data;
                }
                // Registering even when viewModelData is null drops any listener left on an
                // earlier model's data field, so that old field can no longer mark this binding
                // dirty.
                updateRegistration(0, viewModelData);


                if (viewModelData != null) {
                    // read viewModel.data.get()
                    viewModelDataGet = viewModelData.get();
                }
            }
            // The item view, item list and openList command are plain fields, not observables, so
            // they are re-read only when the model itself changes or on a full refresh.
            if ((dirtyFlags & 0x14L) != 0) {
                if (viewModel != null) {
                    // read viewModel.itemView
                    viewModelItemView = viewModel.itemView;
                    // read viewModel.itemViewModels
                    viewModelItemViewModels = viewModel.itemViewModels;
                    // read viewModel.openList
                    viewModelOpenList = viewModel.openList;
                }
            }
            if ((dirtyFlags & 0x16L) != 0) {



                if (viewModel != null) {
                    // read viewModel.icon
                    viewModelIcon = viewModel.icon;
                }
                updateRegistration(1, viewModelIcon);


                if (viewModelIcon != null) {
                    // read viewModel.icon.get()
                    viewModelIconGet = viewModelIcon.get();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {



                if (viewModel != null) {
                    // read viewModel.showList
                    viewModelShowList = viewModel.showList;
                }
                updateRegistration(3, viewModelShowList);


                if (viewModelShowList != null) {
                    // read viewModel.showList.get()
                    viewModelShowListGet = viewModelShowList.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x1cL) != 0) {

            // The ObservableInt value goes straight to setVisibility, so it has to hold
            // View.VISIBLE, INVISIBLE or GONE.
            this.listView.setVisibility(viewModelShowListGet);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Only invalidateAll sets 0x10, so the linear layout manager is installed on the first
            // pass and after later full invalidations, never on ordinary changes.
            BindingRecyclerViewAdapters.setLayoutManager(this.listView, LayoutManagers.linear());
        }
        if ((dirtyFlags & 0x14L) != 0) {

            // The adapter and the click command both depend only on model fields read under 0x14,
            // so they are reapplied together.
            BindingRecyclerViewAdapters.setAdapter(this.listView, 0, BindingCollectionAdapters.toItemViewArg(viewModelItemView), viewModelItemViewModels, null, null, null);
            v2.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView2, viewModelOpenList);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, (java.lang.CharSequence) (viewModelDataGet));
        }
        if ((dirtyFlags & 0x16L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView2, (android.graphics.drawable.Drawable) (viewModelIconGet));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.data
        flag 1 (0x2L): viewModel.icon
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): viewModel.showList
        flag 4 (0x10L): null
    flag mapping end*/
}
