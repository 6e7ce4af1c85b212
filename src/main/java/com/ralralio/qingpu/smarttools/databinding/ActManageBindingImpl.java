/*
 * Binds a ManageViewModel to the manage screen's views, an included title bar binding and two
 * RecyclerViews. The constructor takes the views that mapBindings found, stores them in fields and
 * marks every flag dirty. Each observable read from the view model is registered under a local
 * field id from 0 to 4. A change on one of them reaches onFieldChange, which sets that id's bit in
 * mDirtyFlags. executeBindings then takes and clears those bits under the lock, re-reads only the
 * values whose bits were set, pushes them into the views and finally runs the title binding's own
 * pass.
 */
package com.ralralio.qingpu.smarttools.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralralio.qingpu.smarttools.R;

import java.util.List;

import library.view.BaseTextView;

import v2.bindingadapter.common.BindingCollectionAdapters;
import v2.bindingadapter.common.BindingRecyclerViewAdapters;
import v2.bindingadapter.common.ItemView;
import v2.bindingadapter.common.LayoutManagers;
import v2.bindingadapter.view.ViewBindingAdapter;
import v2.command.ReplyCommand;

public class ActManageBindingImpl extends ActManageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The 11 slots match the 11 binding slots passed to mapBindings: indexes 0 to 9 are this
        // layout's views and index 10 holds the included title binding.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        // Declares the title layout as included inside view 0, with its binding stored at bindings
        // index 10.
        sIncludes.setIncludes(0, 
            new String[] {"v2_common_black_bg_title"},
            new int[] {10},
            new int[] {R.layout.v2_common_black_bg_title});
        // Null means no views are looked up by id alone; every view used here comes from a binding
        // slot.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final V2CommonBlackBgTitleBinding mboundView0;
    /**
     * The root LinearLayout from slot 0. The included title binding in slot 10 is held in
     * mboundView0.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView01;
    @NonNull
    private final LinearLayout mboundView3;
    @NonNull
    private final BaseTextView mboundView5;
    @NonNull
    private final FrameLayout mboundView7;
    @NonNull
    private final BaseTextView mboundView9;

    public ActManageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view tree once and returns the 11 slots that the private
        // constructor casts to concrete view types.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActManageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observable local fields, ids 0 to 4, which updateRegistration and
        // onFieldChange use.
        super(bindingComponent, root, 5
            , (android.widget.LinearLayout) bindings[1]
            , (library.view.BaseTextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (library.view.BaseEditText) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            );
        // Each view's tag is cleared once the view is held in a field, so the tags are no longer
        // needed for lookup.
        this.goSearchLl.setTag(null);
        this.goSearchTv.setTag(null);
        this.mboundView0 = (V2CommonBlackBgTitleBinding) bindings[10];
        // Registers the title binding as a child of this one.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (library.view.BaseTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.FrameLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (library.view.BaseTextView) bindings[9];
        this.mboundView9.setTag(null);
        this.recyclerView.setTag(null);
        this.searchEdit.setTag(null);
        this.searchRecycler.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills every view, adapter and layout
        // manager.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is flag 5, which has no property of its own. Every mask tested in
                // executeBindings (0x31, 0x32, 0x34, 0x38, 0x30, 0x20) contains it, so setting
                // this bit alone makes every branch run.
                mDirtyFlags = 0x20L;
        }
        // The included title binding is invalidated too, so both refresh together.
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is pending. Otherwise the answer depends on whether the
            // title binding still has one.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 17: id of the viewModel variable
        if (17 == variableId) {
            setViewModel((com.ralralio.qingpu.smarttools.v2.feature.activity.manage.ManageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ralralio.qingpu.smarttools.v2.feature.activity.manage.ManageViewModel ViewModel) {
        // Listens to the new view model under local field 4, replacing any earlier registration
        // for that id. Its changes arrive in onChangeViewModel.
        updateRegistration(4, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 is part of every mask except the bare 0x20 one. A new view model therefore
            // re-reads every field and command, but the layout managers are not set again.
            mDirtyFlags |= 0x10L;
        }
        // Tells observers of this binding that property 17, the viewModel variable, has changed.
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. Each handler sets its matching
        // dirty bit and returns true. Unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelToolTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelShowSearchLl((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelShowEmpty((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeViewModelRightText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModel((com.ralralio.qingpu.smarttools.v2.feature.activity.manage.ManageViewModel) object, fieldId);
        }
        return false;
    }
    // fieldId 0: the whole observable changed
    private boolean onChangeViewModelToolTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelToolTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 drives the visibility of the four search-related views.
     */
    private boolean onChangeViewModelShowSearchLl(androidx.databinding.ObservableInt ViewModelShowSearchLl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 drives the visibility of the empty-state text, mboundView9.
     */
    private boolean onChangeViewModelShowEmpty(androidx.databinding.ObservableInt ViewModelShowEmpty, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 drives the title bar's right text.
     */
    private boolean onChangeViewModelRightText(androidx.databinding.ObservableField<java.lang.String> ViewModelRightText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 makes the next pass re-read every value taken from the view model.
     */
    private boolean onChangeViewModel(com.ralralio.qingpu.smarttools.v2.feature.activity.manage.ManageViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a change that arrives during this
        // pass sets a new bit and is picked up by a later pass rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelShowSearchLlGetIntZeroViewGoneViewVisible = 0;
        int viewModelShowSearchLlGet = 0;
        java.lang.String viewModelRightTextGet = null;
        com.ralralio.qingpu.smarttools.v2.feature.activity.manage.ManageViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelToolTitle = null;
        ItemView viewModelSearchItemView = null;
        androidx.databinding.ObservableInt viewModelShowSearchLl = null;
        List viewModelItemViewModels = null;
        ItemView viewModelItemView = null;
        List viewModelSearchItemViewModels = null;
        java.lang.String viewModelToolTitleGet = null;
        ReplyCommand cancel = null;
        ReplyCommand rightTvClick = null;
        int viewModelShowEmptyGet = 0;
        ReplyCommand goSearchPage = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelRightText = null;
        ReplyCommand back = null;
        ReplyCommand<String> afterTextChangedCommand = null;
        androidx.databinding.ObservableInt viewModelShowEmpty = null;

        // 0x3f covers flags 0 to 5. Flags 6 and 7 are only set further down, from the value just
        // read.
        if ((dirtyFlags & 0x3fL) != 0) {


            // For example, if only toolTitle changed, dirtyFlags is 0x1, so only this read and the
            // setToolTitle step below run.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.toolTitle
                        viewModelToolTitle = viewModel.toolTitle;
                    }
                    // Registration is renewed on every pass so that listening follows whatever
                    // instance is current. The value is null when there is no view model.
                    updateRegistration(0, viewModelToolTitle);


                    if (viewModelToolTitle != null) {
                        // read viewModel.toolTitle.get()
                        viewModelToolTitleGet = viewModelToolTitle.get();
                    }
            }

                if ((dirtyFlags & 0x32L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.showSearchLl
                            viewModelShowSearchLl = viewModel.showSearchLl;
                        }
                        updateRegistration(1, viewModelShowSearchLl);


                        if (viewModelShowSearchLl != null) {
                            // read viewModel.showSearchLl.get()
                            viewModelShowSearchLlGet = viewModelShowSearchLl.get();
                        }

                        // Records which side of the ternary below was taken, as flag 7 for zero
                        // and flag 6 otherwise.
                        dirtyFlags |= viewModelShowSearchLlGet == 0 ? 0x80L : 0x40L;

                        // read viewModel.showSearchLl.get() == 0 ? android.view.View.GONE : android.view.View.VISIBLE
                        viewModelShowSearchLlGetIntZeroViewGoneViewVisible = viewModelShowSearchLlGet == 0 ? View.GONE : View.VISIBLE;
                }
                if ((dirtyFlags & 0x34L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.showEmpty
                            viewModelShowEmpty = viewModel.showEmpty;
                        }
                        updateRegistration(2, viewModelShowEmpty);


                        if (viewModelShowEmpty != null) {
                            // read viewModel.showEmpty.get()
                            viewModelShowEmptyGet = viewModelShowEmpty.get();
                        }
                }
                if ((dirtyFlags & 0x38L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.rightText
                            viewModelRightText = viewModel.rightText;
                        }
                        updateRegistration(3, viewModelRightText);


                        if (viewModelRightText != null) {
                            // read viewModel.rightText.get()
                            viewModelRightTextGet = viewModelRightText.get();
                        }
                }
            // The item layouts, lists and commands are plain fields, not observables. They are
            // read only when the view model itself changes or on full invalidation, and stay null
            // if there is no view model.
            if ((dirtyFlags & 0x30L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.searchItemView
                        viewModelSearchItemView = viewModel.searchItemView;
                        // read viewModel.searchItemViewModels
                        viewModelSearchItemViewModels = viewModel.searchItemViewModels;
                        // read viewModel.goSearchPage
                        goSearchPage = viewModel.goSearchPage;
                        // read viewModel.back
                        back = viewModel.back;
                        // read viewModel.itemView
                        viewModelItemView = viewModel.itemView;
                        // read viewModel.afterTextChangedCommand
                        afterTextChangedCommand = viewModel.afterTextChangedCommand;
                        // read viewModel.itemViewModels
                        viewModelItemViewModels = viewModel.itemViewModels;
                        // read viewModel.cancel
                        cancel = viewModel.cancel;
                        // read viewModel.rightTvClick
                        rightTvClick = viewModel.rightTvClick;
                    }
            }
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // goSearchLl and recyclerView take the raw value as a visibility constant, while
            // mboundView3 and mboundView7 take the mapped one. With 0 (View.VISIBLE) the first
            // pair shows and the second pair is GONE. With View.GONE (8) the reverse happens.
            this.goSearchLl.setVisibility(viewModelShowSearchLlGet);
            this.mboundView3.setVisibility(viewModelShowSearchLlGetIntZeroViewGoneViewVisible);
            this.mboundView7.setVisibility(viewModelShowSearchLlGetIntZeroViewGoneViewVisible);
            this.recyclerView.setVisibility(viewModelShowSearchLlGet);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // Wires the click commands and the text-change command. If no view model is set, null
            // commands are passed.
            ViewBindingAdapter.clickCommand(this.goSearchTv, goSearchPage);
            this.mboundView0.setBack(back);
            this.mboundView0.setRightTvClick(rightTvClick);
            ViewBindingAdapter.clickCommand(this.mboundView5, cancel);
            // recyclerView shows itemViewModels with the itemView layout, and searchRecycler shows
            // searchItemViewModels with searchItemView.
            BindingRecyclerViewAdapters.setAdapter(this.recyclerView, 0, BindingCollectionAdapters.toItemViewArg(viewModelItemView), viewModelItemViewModels, null, null, null);
            v2.bindingadapter.edittext.ViewBindingAdapter.editTextCommand(this.searchEdit, null, null, afterTextChangedCommand, null);
            BindingRecyclerViewAdapters.setAdapter(this.searchRecycler, 0, BindingCollectionAdapters.toItemViewArg(viewModelSearchItemView), viewModelSearchItemViewModels, null, null, null);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            this.mboundView0.setRightText(viewModelRightTextGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            this.mboundView0.setToolTitle(viewModelToolTitleGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // showEmpty is used directly as a visibility constant.
            this.mboundView9.setVisibility(viewModelShowEmptyGet);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Layout managers are set only when flag 0x20 is dirty, that is after invalidateAll,
            // and not when the view model is swapped.
            BindingRecyclerViewAdapters.setLayoutManager(this.recyclerView, LayoutManagers.linear());
            BindingRecyclerViewAdapters.setLayoutManager(this.searchRecycler, LayoutManagers.linear());
        }
        // Runs the title binding's own pass after its setters were called above, so it applies the
        // new values in the same frame.
        executeBindingsOn(mboundView0);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.toolTitle
        flag 1 (0x2L): viewModel.showSearchLl
        flag 2 (0x4L): viewModel.showEmpty
        flag 3 (0x8L): viewModel.rightText
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
        flag 6 (0x40L): viewModel.showSearchLl.get() != 0
        flag 7 (0x80L): viewModel.showSearchLl.get() == 0
    flag mapping end*/
}
