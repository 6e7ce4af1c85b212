/*
 * Keeps one measurement-path row in step with a PathMeasureItemViewModel. It shows the path's
 * name, a colour swatch, a measurement title and a computed value, an icon with an openList click,
 * guide and delete click commands, and a RecyclerView of child item view models. The model's type
 * picks which of two containers is visible, and its ivShow and showList values drive other views'
 * visibility directly. Observable changes and setViewModel only set bits in mDirtyFlags and
 * request a rebind; executeBindings takes and clears the bits, re-reads only the marked groups,
 * then writes only the views those groups feed.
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

public class ItemMeasurementPathBindingImpl extends ItemMeasurementPathBinding  {

    /**
     * No included layouts and no views looked up by id alone, so mapBindings fills its 11 slots,
     * indexes 0 to 10, only from the bound views.
     */
    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;
    @androidx.annotation.NonNull
    private final android.widget.RelativeLayout mboundView1;
    @androidx.annotation.NonNull
    private final android.widget.RelativeLayout mboundView6;
    @androidx.annotation.NonNull
    private final library.view.BaseTextView mboundView7;
    @androidx.annotation.NonNull
    private final library.view.BaseTextView mboundView8;

    public ItemMeasurementPathBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // The 11 mapped views are split: six go to the parent's named fields (indexes 5, 10, 4, 3,
        // 9, 2), and indexes 0, 1, 6, 7 and 8 are kept here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemMeasurementPathBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the number of observable slots, one per localFieldId 0 to 7 handled in
        // onFieldChange.
        super(bindingComponent, root, 8
            , (android.widget.ImageView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.LinearLayout) bindings[4]
            , (library.view.BaseTextView) bindings[3]
            , (android.widget.ImageView) bindings[9]
            , (library.view.BaseTextView) bindings[2]
            );
        this.ivClose.setTag(null);
        this.listView.setTag(null);
        this.llGuide.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView6 = (android.widget.RelativeLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (library.view.BaseTextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (library.view.BaseTextView) bindings[8];
        this.mboundView8.setTag(null);
        this.tvCurrentColor.setTag(null);
        this.tvDel.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        // Ends with a full invalidation, so the first pass sets every view and installs the layout
        // manager.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is part of every mask executeBindings tests, so replacing all pending bits
                // with it alone still refreshes every view.
                mDirtyFlags = 0x100L;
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
        // Only variable id 17, which setViewModel also announces, is accepted; other ids return
        // false and change nothing.
        if (17 == variableId) {
            setViewModel((com.ralralio.qingpu.smarttools.v2.feature.dialog.measurePath.PathMeasureItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@androidx.annotation.Nullable com.ralralio.qingpu.smarttools.v2.feature.dialog.measurePath.PathMeasureItemViewModel ViewModel) {
        // Slot 6 registers the model itself, so its whole-object notifications reach
        // onChangeViewModel; a new model or null replaces the earlier registration.
        updateRegistration(6, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x40 is part of every group mask, so swapping the model re-reads all of its fields
            // and rewrites every view.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots map to bits one to one, slot n setting 1 << n; for example, slot 5 (calValue) sets
        // 0x20.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIvShow((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelMeasurementdata((androidx.databinding.ObservableField<com.ralralio.qingpu.smarttools.v2.model.MeasurementData>) object, fieldId);
            case 2 :
                return onChangeViewModelCurrentColor((androidx.databinding.ObservableField<android.graphics.drawable.ColorDrawable>) object, fieldId);
            case 3 :
                return onChangeViewModelData((androidx.databinding.ObservableField<library.model.PathModel>) object, fieldId);
            case 4 :
                return onChangeViewModelIcon((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 5 :
                return onChangeViewModelCalValue((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModel((com.ralralio.qingpu.smarttools.v2.feature.dialog.measurePath.PathMeasureItemViewModel) object, fieldId);
            case 7 :
                return onChangeViewModelShowList((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIvShow(androidx.databinding.ObservableInt ViewModelIvShow, int fieldId) {
        // Only fieldId 0, the whole-value change an ObservableInt or ObservableField reports on
        // set, marks the bit; other ids return false, and each handler below works the same way.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMeasurementdata(androidx.databinding.ObservableField<com.ralralio.qingpu.smarttools.v2.model.MeasurementData> ViewModelMeasurementdata, int fieldId) {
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
    private boolean onChangeViewModelData(androidx.databinding.ObservableField<library.model.PathModel> ViewModelData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIcon(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> ViewModelIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCalValue(androidx.databinding.ObservableField<java.lang.String> ViewModelCalValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.ralralio.qingpu.smarttools.v2.feature.dialog.measurePath.PathMeasureItemViewModel ViewModel, int fieldId) {
        // A notification naming one property of the model is ignored; only a whole-object change
        // makes its fields get re-read.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowList(androidx.databinding.ObservableInt ViewModelShowList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags under the lock lets a change that arrives mid-pass set
            // a new bit and schedule another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ReplyCommand viewModelOpenList = null;
        ItemView viewModelItemView = null;
        java.lang.String viewModelCalValueGet = null;
        androidx.databinding.ObservableInt viewModelIvShow = null;
        // Every local keeps its null or 0 default when the model or an observable is null, which
        // then clears the matching views.
        com.ralralio.qingpu.smarttools.v2.feature.dialog.measurePath.PathMeasureItemViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<com.ralralio.qingpu.smarttools.v2.model.MeasurementData> viewModelMeasurementdata = null;
        com.ralralio.qingpu.smarttools.v2.model.MeasurementData viewModelMeasurementdataGet = null;
        android.graphics.drawable.ColorDrawable viewModelCurrentColorGet = null;
        ReplyCommand viewModelGuidePath = null;
        int viewModelIvShowValue = 0;
        int viewModelTypeInt2View8View1 = 0;
        library.model.PathModel viewModelDataGet = null;
        java.lang.String viewModelDataGetName = null;
        List viewModelItemViewModels = null;
        java.lang.String viewModelMeasurementdataTitle = null;
        android.graphics.drawable.Drawable viewModelIconGet = null;
        int viewModelTypeInt2View8View1ViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<android.graphics.drawable.ColorDrawable> viewModelCurrentColor = null;
        androidx.databinding.ObservableField<library.model.PathModel> viewModelData = null;
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> viewModelIcon = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelCalValue = null;
        int viewModelShowListGet = 0;
        ReplyCommand viewModelDelCalData = null;
        androidx.databinding.ObservableInt viewModelShowList = null;
        int viewModelType = 0;
        boolean viewModelTypeInt2 = false;

        if ((dirtyFlags & 0x1ffL) != 0) {


            // Each group mask is its own bit plus 0x40 for the model and 0x100 for a full refresh;
            // 0x141 is ivShow. Worked example: an ivShow change alone sets 0x1, which passes only
            // this test and later 0x141, so only llGuide and tvCurrentColor change visibility.
            if ((dirtyFlags & 0x141L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.ivShow
                        viewModelIvShow = viewModel.getIvShow();
                    }
                    // Registering even a null value drops the listener left on a previous model's
                    // observable, so that old observable can no longer mark this binding dirty.
                    updateRegistration(0, viewModelIvShow);


                    if (viewModelIvShow != null) {
                        // read viewModel.ivShow.get()
                        viewModelIvShowValue = viewModelIvShow.get();
                    }
            }
            if ((dirtyFlags & 0x142L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.measurementdata
                        viewModelMeasurementdata = viewModel.measurementdata;
                    }
                    updateRegistration(1, viewModelMeasurementdata);


                    if (viewModelMeasurementdata != null) {
                        // read viewModel.measurementdata.get()
                        viewModelMeasurementdataGet = viewModelMeasurementdata.get();
                    }


                    // The title stays null when either the observable or the MeasurementData it
                    // holds is null, and mboundView7's text is then cleared.
                    if (viewModelMeasurementdataGet != null) {
                        // read viewModel.measurementdata.getTitle()
                        viewModelMeasurementdataTitle = viewModelMeasurementdataGet.getTitle();
                    }
            }
            if ((dirtyFlags & 0x144L) != 0) {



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
            // The commands, item view, item list and type are not registered as observables, so
            // they are re-read only when the model changes or on a full refresh; a change in them
            // alone does not trigger a pass.
            if ((dirtyFlags & 0x140L) != 0) {
                if (viewModel != null) {
                    // read viewModel.openList
                    viewModelOpenList = viewModel.openList;
                    // read viewModel.itemView
                    viewModelItemView = viewModel.itemView;
                    // read viewModel.itemViewModels
                    viewModelItemViewModels = viewModel.itemViewModels;
                    // read viewModel.guidePath
                    viewModelGuidePath = viewModel.guidePath;
                    // read viewModel.delCalData
                    viewModelDelCalData = viewModel.delCalData;
                    // read viewModel.getType()
                    viewModelType = viewModel.getType();
                }


                // read viewModel.getType() == 2
                viewModelTypeInt2 = (viewModelType) == (2);
                if((dirtyFlags & 0x140L) != 0) {
                    if(viewModelTypeInt2) {
                            dirtyFlags |= 0x1400L;
                    }
                    else {
                            dirtyFlags |= 0xa00L;
                    }
                }

                    // read viewModel.getType() == 2 ? View.VISIBLE : View.GONE
                    viewModelTypeInt2View8View1 = ((viewModelTypeInt2) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read viewModel.getType() == 2 ? View.GONE : View.VISIBLE
                    viewModelTypeInt2View8View1ViewVISIBLEViewGONE = ((viewModelTypeInt2) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0x148L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.data
                        viewModelData = viewModel.data;
                    }
                    updateRegistration(3, viewModelData);


                    if (viewModelData != null) {
                        // read viewModel.data.get()
                        viewModelDataGet = viewModelData.get();
                    }


                    // The name stays null when the observable or the PathModel is null, and tvName
                    // is then cleared.
                    if (viewModelDataGet != null) {
                        // read viewModel.data.getName()
                        viewModelDataGetName = viewModelDataGet.getName();
                    }
            }
            if ((dirtyFlags & 0x150L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.icon
                        viewModelIcon = viewModel.icon;
                    }
                    updateRegistration(4, viewModelIcon);


                    if (viewModelIcon != null) {
                        // read viewModel.icon.get()
                        viewModelIconGet = viewModelIcon.get();
                    }
            }
            // 0x160 is calValue; its string goes unchanged to mboundView8.
            if ((dirtyFlags & 0x160L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.calValue
                        viewModelCalValue = viewModel.calValue;
                    }
                    updateRegistration(5, viewModelCalValue);


                    if (viewModelCalValue != null) {
                        // read viewModel.calValue.get()
                        viewModelCalValueGet = viewModelCalValue.get();
                    }
            }
            if ((dirtyFlags & 0x1c0L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.showList
                        viewModelShowList = viewModel.showList;
                    }
                    updateRegistration(7, viewModelShowList);


                    if (viewModelShowList != null) {
                        // read viewModel.showList.get()
                        viewModelShowListGet = viewModelShowList.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x150L) != 0) {

            // ivClose takes the icon under 0x150 and the openList click under 0x140, so a new icon
            // alone leaves the click command as it was.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivClose, (android.graphics.drawable.Drawable) (viewModelIconGet));
        }
        if ((dirtyFlags & 0x140L) != 0) {

            v2.bindingadapter.view.ViewBindingAdapter.clickCommand(this.ivClose, viewModelOpenList);
            // The adapter is built from the item view and the item list, both read together under
            // 0x140.
            BindingRecyclerViewAdapters.setAdapter(this.listView, 0, BindingCollectionAdapters.toItemViewArg(viewModelItemView), viewModelItemViewModels, null, null, null);
            v2.bindingadapter.view.ViewBindingAdapter.clickCommand(this.llGuide, viewModelGuidePath);
            // Exactly one of the two containers is visible: type 2 hides mboundView1 and shows
            // mboundView6, and any other type, including 0 from a null model, does the reverse.
            this.mboundView1.setVisibility(viewModelTypeInt2View8View1ViewVISIBLEViewGONE);
            this.mboundView6.setVisibility(viewModelTypeInt2View8View1);
            v2.bindingadapter.view.ViewBindingAdapter.clickCommand(this.tvDel, viewModelDelCalData);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            // The showList int goes straight to setVisibility, so it has to be View.VISIBLE,
            // INVISIBLE or GONE; 0, also the null default, means VISIBLE.
            this.listView.setVisibility(viewModelShowListGet);
        }
        if ((dirtyFlags & 0x100L) != 0) {

            // Only a full invalidation sets 0x100, so the layout manager is installed once per
            // full refresh, not on ordinary changes.
            BindingRecyclerViewAdapters.setLayoutManager(this.listView, LayoutManagers.linear());
        }
        if ((dirtyFlags & 0x141L) != 0) {

            // One ivShow value drives both the guide row and the colour swatch, so the two are
            // shown or hidden together.
            this.llGuide.setVisibility(viewModelIvShowValue);
            this.tvCurrentColor.setVisibility(viewModelIvShowValue);
        }
        if ((dirtyFlags & 0x142L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, viewModelMeasurementdataTitle);
        }
        if ((dirtyFlags & 0x160L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, viewModelCalValueGet);
        }
        if ((dirtyFlags & 0x144L) != 0) {

            // The ColorDrawable becomes tvCurrentColor's background; a null value removes the
            // background.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tvCurrentColor, viewModelCurrentColorGet);
        }
        if ((dirtyFlags & 0x148L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, viewModelDataGetName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.ivShow
        flag 1 (0x2L): viewModel.measurementdata
        flag 2 (0x4L): viewModel.currentColor
        flag 3 (0x8L): viewModel.data
        flag 4 (0x10L): viewModel.icon
        flag 5 (0x20L): viewModel.calValue
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): viewModel.showList
        flag 8 (0x100L): null
    flag mapping end*/
}
