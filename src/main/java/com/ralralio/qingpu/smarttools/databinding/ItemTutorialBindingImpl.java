/*
 * Binds one tutorial item to a TutorialItemViewModel. A text view shows the data's title, an image
 * view loads its image URL, and a tap on the FrameLayout mboundView2 runs playVide. setViewModel
 * and the observable callbacks set bits in mDirtyFlags and request a rebind; executeBindings takes
 * and clears those bits under the lock and rewrites only the affected views. The view model sits
 * on local field 0 and its data field on local field 1, and data is re-registered on each pass so
 * a replaced field is the one observed.
 */
package com.ralralio.qingpu.smarttools.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralralio.qingpu.smarttools.BR;

/**
 * 教程列表里的每一个教程item
 */
public class ItemTutorialBindingImpl extends ItemTutorialBinding  {

    /**
     * No included layouts or id-only views are mapped, so mapBindings finds all four views by
     * binding tag.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * mboundView1 shows the title, mboundView2 carries the click and mboundView3 shows the image.
     * The root LinearLayout receives no binding of its own.
     */
    @NonNull
    private final library.view.BaseTextView mboundView1;
    @NonNull
    private final android.widget.FrameLayout mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;

    /**
     * mapBindings fills indexes 0 to 3 in the order the private constructor casts them.
     */
    public ItemTutorialBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemTutorialBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observable slots, matching the view model (0) and its data field (1).
        super(bindingComponent, root, 2
        );

        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (library.view.BaseTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);

        // Sets only 0x4, which is included in both 0x7 and 0x5, so the first pass writes the
        // title, the image and the click.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // Only variable id 17 is handled; other ids return false.
        if (17 == variableId) {
            setViewModel((com.ralralio.qingpu.smarttools.v2.feature.activity.tutorial.TutorialItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.ralralio.qingpu.smarttools.v2.feature.activity.tutorial.TutorialItemViewModel ViewModel) {
        // Registering first means the new view model's whole-object changes reach
        // onChangeViewModel and set 0x1.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.ralralio.qingpu.smarttools.v2.feature.activity.tutorial.TutorialItemViewModel) object, fieldId);
            case 1 :
                return onChangeViewModelData((androidx.databinding.ObservableField<com.ralralio.qingpu.smarttools.v2.model.TutorialData>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.ralralio.qingpu.smarttools.v2.feature.activity.tutorial.TutorialItemViewModel ViewModel, int fieldId) {
        // Only BR._all marks the item dirty. Any single-property notification returns false and
        // causes no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelData(androidx.databinding.ObservableField<com.ralralio.qingpu.smarttools.v2.model.TutorialData> ViewModelData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are snapshotted and cleared under the lock so that changes arriving
            // mid-pass stay set for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelDataGetImageUrl = null;
        java.lang.String viewModelDataGetTitle = null;
        com.ralralio.qingpu.smarttools.v2.feature.activity.tutorial.TutorialItemViewModel viewModel = mViewModel;
        com.ralralio.qingpu.smarttools.v2.model.TutorialData viewModelDataGet = null;
        androidx.databinding.ObservableField<com.ralralio.qingpu.smarttools.v2.model.TutorialData> viewModelData = null;
        v2.command.ReplyCommand viewModelPlayVide = null;

        if ((dirtyFlags & 0x7L) != 0) {

                // playVide is read only under 0x5. For example, a data change sets 0x2: 0x2 & 0x5
                // is 0, so the click is left as it was, while 0x2 & 0x7 is nonzero, so the title
                // and image are refreshed.
                if ((dirtyFlags & 0x5L) != 0 && viewModel != null) {
                    // read viewModel.playVide
                    viewModelPlayVide = viewModel.playVide;
                }
                if (viewModel != null) {
                    // read viewModel.data
                    viewModelData = viewModel.data;
                }
                updateRegistration(1, viewModelData);

                if (viewModelData != null) {
                    // read viewModel.data.get()
                    viewModelDataGet = viewModelData.get();
                }

                // If the view model, the data field or the TutorialData is null, both the title
                // and the URL stay null and are passed on as null.
                if (viewModelDataGet != null) {
                    // read viewModel.data.get().getImageUrl()
                    viewModelDataGetImageUrl = viewModelDataGet.getImageUrl();
                    // read viewModel.data.get().getTitle()
                    viewModelDataGetTitle = viewModelDataGet.getTitle();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelDataGetTitle);
            // The third argument is passed as null on every call.
            v2.bindingadapter.image.ViewBindingAdapter.setImageUri(this.mboundView3, viewModelDataGetImageUrl, null);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            v2.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView2, viewModelPlayVide);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.data
        flag 2 (0x4L): null
    flag mapping end*/
}
