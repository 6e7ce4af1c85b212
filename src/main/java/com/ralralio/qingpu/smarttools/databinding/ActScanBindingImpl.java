/*
 * Concrete binding for act_scan that copies ScanViewModel values into four views: the
 * swipe-refresh container, the RecyclerView, a text view and a resized LinearLayout. Three
 * observables sit in fixed slots: refresh at 0, btnText at 1 and the model itself at 2. Each
 * slot's change handler ORs in its own dirty bit. executeBindings takes and clears the mask under
 * the lock, then re-reads only the values whose bits are set. The 0x8 bit from invalidateAll also
 * runs a one-time layout setup.
 */
package com.ralralio.qingpu.smarttools.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActScanBindingImpl extends ActScanBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id map, all five views, including the RecyclerView, are located through their
        // binding tags.
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final androidx.swiperefreshlayout.widget.SwipeRefreshLayout mboundView2;
    @NonNull
    private final library.view.BaseTextView mboundView4;

    public ActScanBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a five-slot array; slot 3 is the RecyclerView handed to the parent,
        // and the other slots become the private fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActScanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 local fields match the three registration slots later used with
        // updateRegistration.
        super(bindingComponent, root, 3
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (library.view.BaseTextView) bindings[4];
        this.mboundView4.setTag(null);
        // The RecyclerView's tag is cleared here because the parent constructor only stores the
        // reference.
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone reaches every branch: it satisfies the 0xc, 0xd and 0xe tests as well
                // as the 0x8 layout setup.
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
        // 17 is the variable id of viewModel
        if (17 == variableId) {
            setViewModel((com.ralralio.qingpu.smarttools.v2.feature.activity.scanBle.ScanViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ralralio.qingpu.smarttools.v2.feature.activity.scanBle.ScanViewModel ViewModel) {
        // Slot 2 watches the model object; the nested refresh and btnText observables are
        // registered later, inside executeBindings, once the model is known.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is part of every dependent mask (0xc, 0xd and 0xe), so a new model refreshes all
            // bound values.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration, so each cast must match the type
        // registered in that slot.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelRefresh((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelBtnText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModel((com.ralralio.qingpu.smarttools.v2.feature.activity.scanBle.ScanViewModel) object, fieldId);
        }
        return false;
    }
    // field id 0 means that all properties changed
    private boolean onChangeViewModelRefresh(androidx.databinding.ObservableBoolean ViewModelRefresh, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBtnText(androidx.databinding.ObservableField<java.lang.String> ViewModelBtnText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.ralralio.qingpu.smarttools.v2.feature.activity.scanBle.ScanViewModel ViewModel, int fieldId) {
        // Other property ids are ignored because the layout's expressions read the model's fields
        // directly.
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
            dirtyFlags = mDirtyFlags;
            // Swapping the mask out under the lock lets a change made during this pass schedule a
            // new pass instead of being lost.
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableBoolean viewModelRefresh = null;
        v2.command.ReplyCommand viewModelOnRefreshCommand = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelBtnText = null;
        v2.bindingadapter.common.ItemView viewModelItemViewItemView = null;
        com.ralralio.qingpu.smarttools.v2.feature.activity.scanBle.ScanViewModel viewModel = mViewModel;
        java.lang.String viewModelBtnTextGet = null;
        java.util.List viewModelItemViewModels = null;
        boolean viewModelRefreshGet = false;
        v2.command.ReplyCommand viewModelBack = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xc means either the model changed or invalidateAll ran; these four fields are read
            // here but not observed, so later reassignments reach the views only through
            // setViewModel or invalidateAll.
            if ((dirtyFlags & 0xcL) != 0) {
                if (viewModel != null) {
                    // read viewModel.itemView
                    viewModelItemViewItemView = viewModel.itemView;
                    // read viewModel.itemViewModels
                    viewModelItemViewModels = viewModel.itemViewModels;
                    // read viewModel.onRefreshCommand
                    viewModelOnRefreshCommand = viewModel.onRefreshCommand;
                    // read viewModel.back
                    viewModelBack = viewModel.back;
                }
            }

            // Example: a refresh toggle sets 0x1. 0x1 & 0xd is nonzero, so this block and
            // setRefresh run, while 0x1 & 0xc and 0x1 & 0xe are zero and those parts are skipped.
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    // read viewModel.refresh
                    viewModelRefresh = viewModel.refresh;
                }
                // Re-registering slot 0 on every pass moves the listener to the current refresh
                // object, or removes it when refresh is null, in which case viewModelRefreshGet
                // stays false.
                updateRegistration(0, viewModelRefresh);
                    if (viewModelRefresh != null) {
                        // read viewModel.refresh.get()
                        viewModelRefreshGet = viewModelRefresh.get();
                    }
            }

            if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    // read viewModel.btnText
                    viewModelBtnText = viewModel.btnText;
                }
                // Same for slot 1: when btnText is null the listener is removed and the text stays
                // null.
                updateRegistration(1, viewModelBtnText);
                    if (viewModelBtnText != null) {
                        // read viewModel.btnText.get()
                        viewModelBtnTextGet = viewModelBtnText.get();
                    }
            }
        }
        // Only invalidateAll sets 0x8, so the half-screen height and the linear layout manager are
        // applied at construction and on full invalidation, not on model changes.
        if ((dirtyFlags & 0x8L) != 0) {

            v2.bindingadapter.layout.ViewBindingAdapter.setLayoutHeight(this.mboundView1, v2.utils.DeviceUtil.getHalfScreenH());
            v2.bindingadapter.common.BindingRecyclerViewAdapters.setLayoutManager(this.recyclerView, v2.bindingadapter.common.LayoutManagers.linear());
        }
        if ((dirtyFlags & 0xcL) != 0) {

            v2.bindingadapter.swiperefresh.ViewBindingAdapter.onRefreshCommand(this.mboundView2, viewModelOnRefreshCommand);
            v2.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView4, viewModelBack);
            // The item layout comes from viewModel.itemView and the list from itemViewModels; with
            // a null model both are passed as null.
            v2.bindingadapter.common.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, 0, v2.bindingadapter.common.BindingCollectionAdapters.toItemViewArg(viewModelItemViewItemView), viewModelItemViewModels, null, null, null);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Uses the value read above, which is false when the model or its refresh is null.
            v2.bindingadapter.swiperefresh.ViewBindingAdapter.setRefresh(this.mboundView2, viewModelRefreshGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelBtnTextGet);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.refresh
        flag 1 (0x2L): viewModel.btnText
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
