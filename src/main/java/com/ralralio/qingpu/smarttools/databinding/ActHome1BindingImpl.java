/*
 * Binds a home layout, whose root is a RelativeLayout holding a tab layout, a view pager and a
 * navigation drawer with an included drawer_layout binding, to a HomeVm view model. Setters and
 * LiveData change callbacks set bits in mDirtyFlags under the object lock. executeBindings then
 * takes and clears those bits and calls only the binding adapters whose inputs changed. The
 * included `setting` binding is invalidated, checked for pending work, given the lifecycle owner
 * and executed together with this binding.
 */
package com.ralralio.qingpu.smarttools.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralralio.qingpu.smarttools.R;

public class ActHome1BindingImpl extends ActHome1Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eleven slots, matching the count given to mapBindings; slot 3, the navigation view,
        // hosts the drawer_layout include, whose binding fills slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(3, 
            new String[] {"drawer_layout"},
            new int[] {4},
            new int[] {R.layout.drawer_layout});
        // Views found by id fill slots 5 to 10; slots 0 to 3 are found through binding tags, which
        // the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_search, 5);
        sViewsWithIds.put(R.id.iv_setting, 6);
        sViewsWithIds.put(R.id.iv_right_setting, 7);
        sViewsWithIds.put(R.id.ll_back, 8);
        sViewsWithIds.put(R.id.drawer_layout, 9);
        sViewsWithIds.put(R.id.cartaGuide, 10);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActHome1BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActHome1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable local fields, ids 0 to 2, that onFieldChange dispatches
        // on.
        super(bindingComponent, root, 3
            , (com.ralralio.qingpu.smarttools.v2.feature.activity.paint.CartaGuide) bindings[10]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[9]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (com.google.android.material.navigation.NavigationView) bindings[3]
            , (android.widget.LinearLayout) bindings[8]
            , (com.ralralio.qingpu.smarttools.databinding.DrawerLayoutBinding) bindings[4]
            , (com.google.android.material.tabs.TabLayout) bindings[1]
            , (v2.weight.navigation.AHBottomNavigationViewPager) bindings[2]
            );
        this.leftDrawer.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the included drawer binding to this one as its container.
        setContainedBinding(this.setting);
        this.tabLayout.setTag(null);
        this.viewPager.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of every mask tested in executeBindings (0x18, 0x19, 0x1c), so the
                // next pass runs every adapter call.
                mDirtyFlags = 0x10L;
        }
        setting.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here too.
        if (setting.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 17 is the same id that setViewModel passes to notifyPropertyChanged; any other id is
        // reported as not handled.
        if (17 == variableId) {
            setViewModel((com.v3.plott.ui.activity.home.HomeVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.v3.plott.ui.activity.home.HomeVm ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 3 forces every view-model read on the next pass, since it is in the 0x18, 0x19
            // and 0x1c masks.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Lets the included binding observe its LiveData with the same owner.
        setting.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids match updateLiveDataRegistration in executeBindings, 0 for pageLimit and 2 for
        // tabSelectPosition; 1 is the setting binding.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPageLimit((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeSetting((com.ralralio.qingpu.smarttools.databinding.DrawerLayoutBinding) object, fieldId);
            case 2 :
                return onChangeViewModelTabSelectPosition((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPageLimit(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelPageLimit, int fieldId) {
        // Only fieldId 0, a change of the observed object itself, sets the flag; returning true
        // makes the base class schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSetting(com.ralralio.qingpu.smarttools.databinding.DrawerLayoutBinding Setting, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTabSelectPosition(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelTabSelectPosition, int fieldId) {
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
            // Snapshot and clear under the lock, so a change arriving mid-pass sets fresh bits for
            // a later pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.v3.plott.ui.activity.home.HomeVm viewModel = mViewModel;
        // Values start as null or 0, so with no view model the adapters get nulls and a tab
        // position of 0.
        java.util.List<v2.bindingadapter.tablayout.TabRes> viewModelTabRes = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelPageLimit = null;
        java.util.List<androidx.fragment.app.Fragment> viewModelFragments = null;
        java.lang.Integer viewModelPageLimitGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelTabSelectPosition = null;
        androidx.fragment.app.FragmentManager viewModelFragmentManager = null;
        v2.command.ReplyCommand<java.lang.Integer> viewModelOnTabSelectedCommand = null;
        java.lang.Integer viewModelTabSelectPositionGetValue = null;
        int viewModelTabSelectPositionGetValueInt0 = 0;

        // 0x1d covers flags 0, 2, 3 and 4; a change to the setting binding alone (0x2) reads
        // nothing from the view model.
        if ((dirtyFlags & 0x1dL) != 0) {

                // Example: after setViewModel the flags are 0x8, which passes 0x18, 0x19 and 0x1c;
                // a pageLimit change alone gives 0x1, which passes only 0x19.
                if ((dirtyFlags & 0x18L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.tabRes
                        viewModelTabRes = viewModel.getTabRes();
                        // read viewModel.fragments
                        viewModelFragments = viewModel.getFragments();
                        // read viewModel.fragmentManager
                        viewModelFragmentManager = viewModel.getFragmentManager();
                        // read viewModel.onTabSelectedCommand
                        viewModelOnTabSelectedCommand = viewModel.getOnTabSelectedCommand();
                    }
                }

                if ((dirtyFlags & 0x19L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.pageLimit
                            viewModelPageLimit = viewModel.getPageLimit();
                        }
                        // Runs even when the LiveData is null, so a replaced or removed pageLimit
                        // is re-observed or dropped as local field 0.
                        updateLiveDataRegistration(0, viewModelPageLimit);

                        if (viewModelPageLimit != null) {
                            // read viewModel.pageLimit.getValue()
                            viewModelPageLimitGetValue = viewModelPageLimit.getValue();
                        }
                }
                if ((dirtyFlags & 0x1cL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.tabSelectPosition
                            viewModelTabSelectPosition = viewModel.getTabSelectPosition();
                        }
                        updateLiveDataRegistration(2, viewModelTabSelectPosition);

                        if (viewModelTabSelectPosition != null) {
                            // read viewModel.tabSelectPosition.getValue()
                            viewModelTabSelectPositionGetValue = viewModelTabSelectPosition.getValue();
                        }

                    // safeUnbox turns a null value into 0, so an unset position selects tab 0.
                    viewModelTabSelectPositionGetValueInt0 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelTabSelectPositionGetValue);
                }
        }
        // Tab resources, the tab-selected command and the pager fragments are set only when the
        // view model changed or everything was invalidated.
        if ((dirtyFlags & 0x18L) != 0) {

            v2.bindingadapter.tablayout.ViewBindingAdapter.onTabSelectedCommand(this.tabLayout, viewModelOnTabSelectedCommand);
            v2.bindingadapter.tablayout.ViewBindingAdapter.setStyle2TabRes(this.tabLayout, viewModelTabRes);
             v2.bindingadapter.viewpager.ViewBindingAdapter.init(this.viewPager, viewModelFragmentManager, viewModelFragments, null);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            v2.bindingadapter.tablayout.ViewBindingAdapter.setSelectPosition(this.tabLayout, viewModelTabSelectPositionGetValueInt0);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            v2.bindingadapter.viewpager.ViewBindingAdapter.setPageLimit(this.viewPager, viewModelPageLimitGetValue);
        }
        // The included binding runs its own pending bindings at the end of every pass, whatever
        // the flags here.
        executeBindingsOn(setting);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.pageLimit
        flag 1 (0x2L): setting
        flag 2 (0x4L): viewModel.tabSelectPosition
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
