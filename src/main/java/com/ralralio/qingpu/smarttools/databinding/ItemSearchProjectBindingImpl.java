/*
 * Binds one search-result row to a SearchItemViewModel. The row's click runs goPaintRouteAct, the
 * image shows the model's bg drawable, and two text views show the data's name and its create_time
 * formatted by DatabindingMethod.longToStr. setViewModel and the observable callbacks only set
 * bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits
 * under the lock and updates only the views whose inputs changed. Three observables are watched on
 * local field ids 0 (bg), 1 (the view model) and 2 (data), and each pass re-registers bg and data
 * so that a replaced field object is the one being observed.
 */
package com.ralralio.qingpu.smarttools.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralralio.qingpu.smarttools.BR;

/**
 * 项目搜索里的项目item
 */
public class ItemSearchProjectBindingImpl extends ItemSearchProjectBinding  {

    /**
     * No included layouts and no id-only views are mapped, so mapBindings finds the four views by
     * their binding tags alone.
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
     * mboundView1 takes the bg drawable as its background, and mboundView2 and mboundView3 show
     * the name and the formatted create_time.
     */
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final library.view.BaseTextView mboundView2;
    @NonNull
    private final library.view.BaseTextView mboundView3;

    /**
     * mapBindings collects the 4 tagged views into indexes 0 to 3, in the order the private
     * constructor casts them.
     */
    public ItemSearchProjectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemSearchProjectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable slots, matching local field ids 0 to 2 used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 3
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each view's binding tag is cleared once the view has been captured, and setRootTag then
        // stores this binding on the root.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (library.view.BaseTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (library.view.BaseTextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Starts with only the 0x8 bit set, which every mask in executeBindings includes, so the
        // first pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is enough, because 0x8 alone makes all three masks
                // (0xa, 0xb, 0xe) match.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any change bit is still waiting for executeBindings to clear it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 17 is accepted and cast to SearchItemViewModel. Any other id returns
        // false so the caller sees the variable was not set here.
        if (17 == variableId) {
            setViewModel((com.ralralio.qingpu.smarttools.v2.feature.activity.manage.SearchItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.ralralio.qingpu.smarttools.v2.feature.activity.manage.SearchItemViewModel ViewModel) {
        // The new view model is registered on slot 1 before it is stored, so its own whole-object
        // notifications land in onChangeViewModel and set 0x2.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 is part of every mask, so a new view model refreshes the click, the background
            // and both texts.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change by the slot it was registered on. Unknown slots return false and cause
        // no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBg((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 1 :
                return onChangeViewModel((com.ralralio.qingpu.smarttools.v2.feature.activity.manage.SearchItemViewModel) object, fieldId);
            case 2 :
                return onChangeViewModelData((androidx.databinding.ObservableField<library.model.BaseStructureModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelBg(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> ViewModelBg, int fieldId) {
        // Only a whole-object change (BR._all) marks bg dirty. A notification for a single
        // property id returns false and is ignored; the two handlers below behave the same way.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.ralralio.qingpu.smarttools.v2.feature.activity.manage.SearchItemViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelData(androidx.databinding.ObservableField<library.model.BaseStructureModel> ViewModelData, int fieldId) {
        if (fieldId == BR._all) {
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
            // Copying and zeroing the flags under the lock means changes arriving during this pass
            // set fresh bits for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelDataGetName = null;
        com.ralralio.qingpu.smarttools.v2.feature.activity.manage.SearchItemViewModel viewModel = mViewModel;
        library.model.BaseStructureModel viewModelDataGet = null;
        android.graphics.drawable.Drawable viewModelBgGet = null;
        androidx.databinding.ObservableField<library.model.BaseStructureModel> viewModelData = null;
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> viewModelBg = null;
        java.lang.String dataUtilsLongToStrViewModelDataGetCreate_time = null;
        v2.command.ReplyCommand viewModelGoPaintRouteAct = null;

        // 0xf covers all four bits; with no bit set, nothing is read or written.
        if ((dirtyFlags & 0xfL) != 0) {

            if ((dirtyFlags & 0xaL) != 0) {
                if (viewModel != null) {
                    // read viewModel.goPaintRouteAct
                    viewModelGoPaintRouteAct = viewModel.goPaintRouteAct;
                }
            }
            // For example, when only bg fires the flags are 0x1. 0x1 & 0xa and 0x1 & 0xe are both
            // 0, but 0x1 & 0xb is 1, so only the image background is reread and reapplied.
            if ((dirtyFlags & 0xbL) != 0) {
                if (viewModel != null) {
                    // read viewModel.bg
                    viewModelBg = viewModel.bg;
                }
                // Re-registering here keeps slot 0 on whatever bg field the current view model
                // holds, even after the view model has been swapped.
                updateRegistration(0, viewModelBg);

                if (viewModelBg != null) {
                    // read viewModel.bg.get()
                    viewModelBgGet = viewModelBg.get();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    // read viewModel.data
                    viewModelData = viewModel.data;
                }
                updateRegistration(2, viewModelData);

                if (viewModelData != null) {
                    // read viewModel.data.get()
                    viewModelDataGet = viewModelData.get();
                }

                // With no data the time stays 0 and is still passed to longToStr, while the name
                // stays null.
                long viewModelDataGetCreate_time = 0L;
                if (viewModelDataGet != null) {
                    viewModelDataGetName = viewModelDataGet.getName();
                    viewModelDataGetCreate_time = viewModelDataGet.getCreate_time();
                }
                // read DataUtils.longToStr(viewModel.data.get().create_time)
                dataUtilsLongToStrViewModelDataGetCreate_time = com.ralralio.qingpu.smarttools.utils.DatabindingMethod.longToStr(viewModelDataGetCreate_time);
            }
        }
        // The writes happen after all reads, each guarded by the same mask as its read, so a view
        // is touched only when one of its inputs changed.
        if ((dirtyFlags & 0xaL) != 0) {

            v2.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView0, viewModelGoPaintRouteAct);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, viewModelBgGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelDataGetName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, dataUtilsLongToStrViewModelDataGetCreate_time);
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
