/*
 * Drives the frg_library1 views from a LibraryViewModel: the Integer in its isCollectObjectShow
 * LiveData becomes the visibility of one container, a second container is shown only when that
 * value is View.GONE, and both lists get a layout manager on a full rebind. setViewModel sets bit
 * 0x2, a LiveData change sets 0x1 through observer slot 0, and invalidateAll sets 0x4;
 * executeBindings takes and clears these bits. The view model itself is not observed, so only
 * setViewModel or a LiveData update leads to a rebind.
 */
package com.ralralio.qingpu.smarttools.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralralio.qingpu.smarttools.R;

import v2.bindingadapter.common.BindingRecyclerViewAdapters;
import v2.bindingadapter.common.LayoutManagers;

public class FrgLibrary1BindingImpl extends FrgLibrary1Binding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // rl_make_object has an id but no expression, so it is found by id at index 5; that is why
        // mapBindings is asked for six views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_make_object, 5);
    }
    /**
     * Root layout at index 0; only its tag is cleared.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Container whose visibility is the raw LiveData value.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    /**
     * Container whose visibility is the opposite of mboundView1's: VISIBLE only when that value is
     * GONE.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView3;

    public FrgLibrary1BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FrgLibrary1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observer slot, for the LiveData; index 2 is objectList, index 4 rlDemo and index 5
        // rlMakeObject.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.RelativeLayout) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag mapBindings used to locate each view; rlMakeObject carries no such tag
        // and is left alone.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.objectList.setTag(null);
        this.rlDemo.setTag(null);
        setRootTag(root);
        // Queues a full rebind so visibilities and layout managers are set on the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites pending bits with 0x4, which passes both the 0x7 and the 0x4 checks
                // in executeBindings.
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
        // Only variable id 17 is handled; any other returns false.
        if (17 == variableId) {
            setViewModel((com.v3.plott.ui.fragment.library.LibraryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.v3.plott.ui.fragment.library.LibraryViewModel ViewModel) {
        // No observer is registered on the view model itself, only on the LiveData it returns.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 lies inside the 0x7 mask, so a new view model re-reads the LiveData and
            // moves slot 0 onto it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // Slot 0 is the only slot, holding the isCollectObjectShow LiveData.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsCollectObjectShow((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsCollectObjectShow(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelIsCollectObjectShow, int fieldId) {
        // Only field id 0 marks the LiveData dirty; other ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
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
            mDirtyFlags = 0;
        }
        int boxMToolbarRowVisibility = 0;
        int viewModelIsCollectObjectShowViewVISIBLEViewGONE = 0;
        com.v3.plott.ui.fragment.library.LibraryViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {
            androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelIsCollectObjectShow = null;
            boolean boxMToolbarRowVisibilityInt8 = false;

            if (viewModel != null) {
                // The LiveData is fetched anew on each such pass, and whatever is returned is what
                // slot 0 then observes.
                viewModelIsCollectObjectShow = viewModel.isCollectObjectShow();
            }
            // Moves slot 0 to this LiveData or drops it when null; LiveData changes are delivered
            // only once the binding has a lifecycle owner.
            updateLiveDataRegistration(0, viewModelIsCollectObjectShow);

            // safeUnbox turns a missing LiveData or a null value into 0, which is View.VISIBLE.
            boxMToolbarRowVisibility = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsCollectObjectShow != null ? viewModelIsCollectObjectShow.getValue() : null);
            // 8 is the value of View.GONE, so this test asks whether mboundView1 is gone.
            boxMToolbarRowVisibilityInt8 = (boxMToolbarRowVisibility)==(8);
            if((dirtyFlags & 0x7L) != 0) {
                if(boxMToolbarRowVisibilityInt8) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            // the second row is shown exactly when the first one is gone
            viewModelIsCollectObjectShowViewVISIBLEViewGONE = ((boxMToolbarRowVisibilityInt8) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Example: value 8 hides mboundView1 and shows mboundView3; value 4 makes mboundView1
            // invisible and mboundView3 gone; null gives 0, showing mboundView1 and hiding
            // mboundView3.
            this.mboundView1.setVisibility(boxMToolbarRowVisibility);
            this.mboundView3.setVisibility(viewModelIsCollectObjectShowViewVISIBLEViewGONE);
        }
        // Layout managers are set only on a full rebind, so a new view model or LiveData change
        // leaves both lists' managers in place.
        if ((dirtyFlags & 0x4L) != 0) {
            BindingRecyclerViewAdapters.setLayoutManager(this.objectList, LayoutManagers.grid(2));
            BindingRecyclerViewAdapters.setLayoutManager(this.rlDemo, LayoutManagers.grid(2));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isCollectObjectShow()
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): full rebind
        flag 3 (0x8L): isCollectObjectShow value != 8
        flag 4 (0x10L): isCollectObjectShow value == 8
    flag mapping end*/
}
