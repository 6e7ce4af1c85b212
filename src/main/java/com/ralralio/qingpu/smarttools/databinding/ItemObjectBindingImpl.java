/*
 * Connects an ObjectItemViewModel to the views of an item layout. The constructor takes a ten-slot
 * view array, keeps nine views and calls invalidateAll. setViewModel and the observable callbacks
 * set bits in mDirtyFlags and request a rebind. executeBindings copies and clears those bits under
 * the lock, then updates only the view groups whose bits are set. Bits 0 to 2 follow the model's
 * data, showViewAr and showDel observables, bit 3 follows the model itself and bit 4 forces a full
 * refresh. Each observable is registered again in its slot when its group is re-read, so the
 * listener moves to whatever object the model holds at that pass.
 */
package com.ralralio.qingpu.smarttools.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralralio.qingpu.smarttools.R;

public class ItemObjectBindingImpl extends ItemObjectBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The view with id ll_content goes to index 9 of the bindings array, and the constructor
        // hands that index to the superclass as the SquareLinearLayout. Indices 0 to 8 hold the
        // tagged views, which have no ids.
        sViewsWithIds.put(R.id.ll_content, 9);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final library.view.BaseTextView mboundView3;
    @NonNull
    private final android.widget.ImageView mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    @NonNull
    private final library.view.BaseTextView mboundView6;
    @NonNull
    private final library.view.BaseTextView mboundView7;
    @NonNull
    private final android.widget.ImageView mboundView8;

    public ItemObjectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the length of the bindings array: the nine tagged views plus ll_content.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemObjectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable slots. updateRegistration uses slots 0 to 3, matching the
        // four cases in onFieldChange.
        super(bindingComponent, root, 4
            , (v2.weight.squareLinearLayout.SquareLinearLayout) bindings[9]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clearing the tag removes the marker that was used to find this view in the layout, so it
        // does not stay on the view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (library.view.BaseTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (library.view.BaseTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (library.view.BaseTextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.ImageView) bindings[8];
        this.mboundView8.setTag(null);
        setRootTag(root);
        // This leaves only bit 0x10 set, and every mask in executeBindings includes 0x10, so the
        // first pass runs all branches.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns instead of ORing, because 0x10 alone already selects every group,
                // so bits set earlier are not needed.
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
        // 17: id of the viewModel variable
        if (17 == variableId) {
            // Null is accepted and clears the model. Any other type that is not an
            // ObjectItemViewModel makes the cast throw ClassCastException.
            setViewModel((com.ralralio.qingpu.smarttools.v2.feature.fragment.library.ObjectItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ralralio.qingpu.smarttools.v2.feature.fragment.library.ObjectItemViewModel ViewModel) {
        // Slot 3 watches the model object itself, so its property notifications reach
        // onChangeViewModel and set bit 0x8.
        updateRegistration(3, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 is part of masks 0x18, 0x19, 0x1a and 0x1c, so a new model makes every view
            // group read its values again.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // localFieldId is the slot number that was passed to updateRegistration. A true
                // result means a dirty bit was set and a rebind is due.
                return onChangeViewModelData((androidx.databinding.ObservableField<library.model.BaseStructureModel>) object, fieldId);
            case 1 :
                return onChangeViewModelShowViewAr((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelShowDel((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeViewModel((com.ralralio.qingpu.smarttools.v2.feature.fragment.library.ObjectItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelData(androidx.databinding.ObservableField<library.model.BaseStructureModel> ViewModelData, int fieldId) {
        // Only a notification for all properties (BR._all) marks the data as dirty. A notification
        // for any other field id returns false and changes nothing.
        if (fieldId == com.ralralio.qingpu.smarttools.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowViewAr(androidx.databinding.ObservableInt ViewModelShowViewAr, int fieldId) {
        if (fieldId == com.ralralio.qingpu.smarttools.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowDel(androidx.databinding.ObservableInt ViewModelShowDel, int fieldId) {
        if (fieldId == com.ralralio.qingpu.smarttools.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.ralralio.qingpu.smarttools.v2.feature.fragment.library.ObjectItemViewModel ViewModel, int fieldId) {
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
            // Copying and clearing in one locked step means a change that arrives during this pass
            // sets bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelDataGetNameAppJavaLangStringViewModelDataGet = null;
        androidx.databinding.ObservableField<library.model.BaseStructureModel> viewModelData = null;
        int viewModelShowDelInt = 0;
        int viewModelShowViewArInt = 0;
        v2.command.ReplyCommand ViewModelGoPaintRouteActMvvmSmartAssetModelsBindingCommand = null;
        v2.command.ReplyCommand ViewModelItemOperate = null;
        v2.command.ReplyCommand ViewModelEditObject = null;
        byte[] viewModelDataGetThumbImageJavaLangStringViewModelDataGet = null;
        v2.command.ReplyCommand ViewModelDelObj = null;
        com.ralralio.qingpu.smarttools.v2.feature.fragment.library.ObjectItemViewModel viewModel = mViewModel;
        v2.command.ReplyCommand ViewModelViewInAr = null;
        androidx.databinding.ObservableInt viewModelShowDel = null;
        v2.command.ReplyCommand ViewModelHideDelLayout = null;
        androidx.databinding.ObservableInt viewModelShowViewAr = null;
        library.model.BaseStructureModel viewModelDataGet = null;

        // 0x1f is the union of all five bits, so none of the values are read when nothing is
        // dirty.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x18 means the model changed (0x8) or a full refresh is due (0x10). The six command
            // fields are plain fields, not observables, so they are read again only in these
            // cases.
            if ((dirtyFlags & 0x18L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.goPaintRouteAct
                        ViewModelGoPaintRouteActMvvmSmartAssetModelsBindingCommand = viewModel.goPaintRouteAct;
                        // read ViewModel.itemOperate
                        ViewModelItemOperate = viewModel.itemOperate;
                        // read ViewModel.editObject
                        ViewModelEditObject = viewModel.editObject;
                        // read ViewModel.delObj
                        ViewModelDelObj = viewModel.delObj;
                        // read ViewModel.viewInAr
                        ViewModelViewInAr = viewModel.viewInAr;
                        // read ViewModel.hideDelLayout
                        ViewModelHideDelLayout = viewModel.hideDelLayout;
                    }
            }
            // 0x19 adds the data bit. For example, a set on the data field alone gives dirty bits
            // 0x1, which enters this branch but skips the command branch above.
            if ((dirtyFlags & 0x19L) != 0) {


                        if (viewModel != null) {
                            // read ViewModel.data
                            viewModelData = viewModel.data;
                        }
                        // This runs even when viewModelData is null, which drops the listener on
                        // any observable registered before in slot 0.
                        updateRegistration(0, viewModelData);


                        if (viewModelData != null) {
                            // read ViewModel.data.get()
                            viewModelDataGet = viewModelData.get();
                        }


                        // If the model, its data field or the stored value is null, the name and
                        // thumbnail stay null and the views are given null.
                        if (viewModelDataGet != null) {
                            // read ViewModel.data.get().name
                            viewModelDataGetNameAppJavaLangStringViewModelDataGet = viewModelDataGet.getName();
                            // read ViewModel.data.get().thumb_image
                            viewModelDataGetThumbImageJavaLangStringViewModelDataGet = viewModelDataGet.getThumb_image();
                        }
            }
            if ((dirtyFlags & 0x1aL) != 0) {



                        if (viewModel != null) {
                            // read ViewModel.showViewAr
                            viewModelShowViewAr = viewModel.showViewAr;
                        }
                        updateRegistration(1, viewModelShowViewAr);


                        // If showViewAr is missing, the value stays 0, which is View.VISIBLE, so
                        // the AR view is shown by default.
                        if (viewModelShowViewAr != null) {
                            // read ViewModel.showViewAr.get()
                            viewModelShowViewArInt = viewModelShowViewAr.get();
                        }
            }
            if ((dirtyFlags & 0x1cL) != 0) {



                        if (viewModel != null) {
                            // read ViewModel.showDel
                            viewModelShowDel = viewModel.showDel;
                        }
                        updateRegistration(2, viewModelShowDel);


                        if (viewModelShowDel != null) {
                            // read ViewModel.showDel.get()
                            viewModelShowDelInt = viewModelShowDel.get();
                        }
            }
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // When the model is null, every command here is null, and each of the six views is
            // given that null command.
            v2.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView1, ViewModelGoPaintRouteActMvvmSmartAssetModelsBindingCommand);
            v2.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView2, ViewModelHideDelLayout);
            v2.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView5, ViewModelItemOperate);
            v2.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView6, ViewModelEditObject);
            v2.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView7, ViewModelViewInAr);
            v2.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView8, ViewModelDelObj);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelDataGetNameAppJavaLangStringViewModelDataGet);
            // The thumbnail is passed as a byte array, with null as the third argument.
            v2.bindingadapter.image.ViewBindingAdapter.setImageUri(this.mboundView4, viewModelDataGetThumbImageJavaLangStringViewModelDataGet, null);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // The observable's int is used as a visibility constant as it stands (VISIBLE 0,
            // INVISIBLE 4, GONE 8).
            this.mboundView7.setVisibility(viewModelShowViewArInt);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            this.mboundView8.setVisibility(viewModelShowDelInt);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.data
        flag 1 (0x2L): viewModel.showViewAr
        flag 2 (0x4L): viewModel.showDel
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
