/*
 * Binds the video guide screen to a VideoguideViewModel. The skip and back controls get click
 * commands and visibility, and the paging view gets fragments, a scroll switch, a page limit and a
 * selected index. The model takes observable slot 2, and five observable fields of it take slots
 * 0, 1, 3, 4 and 5. Each slot's change handler sets its own dirty bit, and bit 0x40 stands for a
 * full rebind. executeBindings takes the flags under the lock, rereads and re-registers only the
 * fields whose masks match, then pushes only those values to the views.
 */
package com.ralralio.qingpu.smarttools.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralralio.qingpu.smarttools.R;

import library.view.BaseTextView;

import v2.bindingadapter.view.ViewBindingAdapter;

public class ActVideoguideBindingImpl extends ActVideoguideBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These two views have no binding tag, so they are found by id and placed at slots 4 and 5
        // of the six-entry array.
        sViewsWithIds.put(R.id.magicIndicatorLayout, 4);
        sViewsWithIds.put(R.id.magicIndicator, 5);
    }
    // views
    @NonNull
    private final BaseTextView mboundView2;
    @NonNull
    private final android.widget.FrameLayout mboundView3;

    public ActVideoguideBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActVideoguideBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six observable slots are reserved, one for the model and five for its observable fields;
        // array entries 0, 5, 4 and 1 become the public fields.
        super(bindingComponent, root, 6
            , (android.widget.FrameLayout) bindings[0]
            , (library.weight.magicindicator.MagicIndicator) bindings[5]
            , (android.widget.RelativeLayout) bindings[4]
            , (v2.weight.navigation.AHBottomNavigationViewPager) bindings[1]
            );
        // Tags are cleared only on the tagged views; the two views found by id keep theirs.
        this.guideLayout.setTag(null);
        this.mboundView2 = (BaseTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.FrameLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.viewPager.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x40, which every mask in executeBindings
                // includes, so the next pass rereads and reapplies everything.
                mDirtyFlags = 0x40L;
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
        // 17 is the id of the viewModel variable
        if (17 == variableId) {
            setViewModel((com.ralralio.qingpu.smarttools.v2.feature.activity.guide.VideoguideViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ralralio.qingpu.smarttools.v2.feature.activity.guide.VideoguideViewModel ViewModel) {
        // Slot 2 follows the model itself; the listeners on its fields at the other slots are
        // moved only when executeBindings next runs.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // The slot number, not the object's type, picks the handler; each handler marks only its
        // own bit when fieldId is 0.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPageLimit((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelIsShowSkip((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModel((com.ralralio.qingpu.smarttools.v2.feature.activity.guide.VideoguideViewModel) object, fieldId);
            case 3 :
                return onChangeViewModelScrollEnable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelSelectPosition((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeViewModelIsShowBack((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    /**
     * Bit 0x1 makes the next pass reread pageLimit and call setPageLimit without touching other
     * views.
     */
    private boolean onChangeViewModelPageLimit(androidx.databinding.ObservableField<java.lang.Integer> ViewModelPageLimit, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 leads only to rereading isShowSkip and resetting the skip control's visibility.
     */
    private boolean onChangeViewModelIsShowSkip(androidx.databinding.ObservableInt ViewModelIsShowSkip, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 appears in every mask, so a change reported by the model reapplies every binding.
     */
    private boolean onChangeViewModel(com.ralralio.qingpu.smarttools.v2.feature.activity.guide.VideoguideViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 leads only to the scroll-enable init call on the pager.
     */
    private boolean onChangeViewModelScrollEnable(androidx.databinding.ObservableBoolean ViewModelScrollEnable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 leads only to setIndex. For example, a new selectPosition gives dirtyFlags 0x10,
     * which matches 0x54 alone among the blocks.
     */
    private boolean onChangeViewModelSelectPosition(androidx.databinding.ObservableField<java.lang.Integer> ViewModelSelectPosition, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 leads only to the back control's visibility.
     */
    private boolean onChangeViewModelIsShowBack(androidx.databinding.ObservableInt ViewModelIsShowBack, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears under the lock, so bits set by another thread mid-pass stay for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults stand in when the model or a field is null: a null Integer, 0 for the ints and
        // false for the boolean.
        java.lang.Integer viewModelPageLimitGet = null;
        int viewModelIsShowSkipGet = 0;
        com.ralralio.qingpu.smarttools.v2.feature.activity.guide.VideoguideViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelPageLimit = null;
        androidx.databinding.ObservableInt viewModelIsShowSkip = null;
        androidx.fragment.app.FragmentManager viewModelFragmentManager = null;
        java.util.List<androidx.fragment.app.Fragment> viewModelFragments = null;
        java.lang.Integer viewModelSelectPositionGet = null;
        v2.command.ReplyCommand viewModelBack = null;
        boolean viewModelScrollEnableGet = false;
        int viewModelIsShowBackGet = 0;
        androidx.databinding.ObservableBoolean viewModelScrollEnable = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelSelectPosition = null;
        androidx.databinding.ObservableInt viewModelIsShowBack = null;
        v2.command.ReplyCommand viewModelSkipTutorial = null;

        // 0x7f is all seven bits, so the read phase runs whenever anything is dirty.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x45 is full rebind, model or pageLimit; the field is reread because a new model may
            // hold a different ObservableField.
            if ((dirtyFlags & 0x45L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.pageLimit
                        viewModelPageLimit = viewModel.pageLimit;
                    }
                    // Runs even when the field is null, so the slot's listener moves to the
                    // current field or is dropped, never left on an old one.
                    updateRegistration(0, viewModelPageLimit);


                    if (viewModelPageLimit != null) {
                        // read viewModel.pageLimit.get()
                        viewModelPageLimitGet = viewModelPageLimit.get();
                    }
            }
            // 0x46 adds the isShowSkip bit 0x2 to the model and full-rebind bits.
            if ((dirtyFlags & 0x46L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isShowSkip
                        viewModelIsShowSkip = viewModel.isShowSkip;
                    }
                    updateRegistration(1, viewModelIsShowSkip);


                    if (viewModelIsShowSkip != null) {
                        // read viewModel.isShowSkip.get()
                        viewModelIsShowSkipGet = viewModelIsShowSkip.get();
                    }
            }
            // 0x44 holds only the full-rebind and model bits, since these four fields are plain
            // references with no listener; changing them alone marks nothing dirty.
            if ((dirtyFlags & 0x44L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.fragmentManager
                        viewModelFragmentManager = viewModel.fragmentManager;
                        // read viewModel.fragments
                        viewModelFragments = viewModel.fragments;
                        // read viewModel.skipTutorial
                        viewModelSkipTutorial = viewModel.skipTutorial;
                        // read viewModel.back
                        viewModelBack = viewModel.back;
                    }
            }
            // 0x4c adds the scrollEnable bit 0x8 to the model and full-rebind bits.
            if ((dirtyFlags & 0x4cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.scrollEnable
                        viewModelScrollEnable = viewModel.scrollEnable;
                    }
                    updateRegistration(3, viewModelScrollEnable);


                    if (viewModelScrollEnable != null) {
                        // read viewModel.scrollEnable.get()
                        viewModelScrollEnableGet = viewModelScrollEnable.get();
                    }
            }
            if ((dirtyFlags & 0x54L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.selectPosition
                        viewModelSelectPosition = viewModel.selectPosition;
                    }
                    updateRegistration(4, viewModelSelectPosition);


                    if (viewModelSelectPosition != null) {
                        // read viewModel.selectPosition.get()
                        viewModelSelectPositionGet = viewModelSelectPosition.get();
                    }
            }
            // 0x64 adds the isShowBack bit 0x20; the same mask gates the back visibility write
            // below.
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isShowBack
                        viewModelIsShowBack = viewModel.isShowBack;
                    }
                    updateRegistration(5, viewModelIsShowBack);


                    if (viewModelIsShowBack != null) {
                        // read viewModel.isShowBack.get()
                        viewModelIsShowBackGet = viewModelIsShowBack.get();
                    }
            }
        }
        if ((dirtyFlags & 0x46L) != 0) {

            // The int goes straight to setVisibility, so isShowSkip must hold View visibility
            // constants; a null model leaves the default 0, which is View.VISIBLE.
            this.mboundView2.setVisibility(viewModelIsShowSkipGet);
        }
        if ((dirtyFlags & 0x44L) != 0) {

            ViewBindingAdapter.clickCommand(this.mboundView2, viewModelSkipTutorial);
            ViewBindingAdapter.clickCommand(this.mboundView3, viewModelBack);
            // In a full pass, fragments and their manager are applied before scroll, page limit
            // and index, following the order of these blocks.
            v2.bindingadapter.viewpager.ViewBindingAdapter.init(this.viewPager, viewModelFragmentManager, viewModelFragments, null);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            this.mboundView3.setVisibility(viewModelIsShowBackGet);
        }
        if ((dirtyFlags & 0x4cL) != 0) {

            v2.bindingadapter.viewpager.ViewBindingAdapter.init(this.viewPager, viewModelScrollEnableGet);
        }
        if ((dirtyFlags & 0x45L) != 0) {

            // A null model or pageLimit field passes null to the adapter.
            v2.bindingadapter.viewpager.ViewBindingAdapter.setPageLimit(this.viewPager, viewModelPageLimitGet);
        }
        if ((dirtyFlags & 0x54L) != 0) {

            // Only the selected index is pushed when bit 0x10 alone is set; other pager settings
            // stay as they were.
            v2.bindingadapter.viewpager.ViewBindingAdapter.setIndex(this.viewPager, viewModelSelectPositionGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.pageLimit
        flag 1 (0x2L): viewModel.isShowSkip
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): viewModel.scrollEnable
        flag 4 (0x10L): viewModel.selectPosition
        flag 5 (0x20L): viewModel.isShowBack
        flag 6 (0x40L): null
    flag mapping end*/
}
