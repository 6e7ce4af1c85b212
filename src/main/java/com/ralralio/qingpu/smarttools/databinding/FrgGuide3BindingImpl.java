/*
 * Keeps the frg_guide3 views in step with a Guide3ViewModel: its info text goes to a text view and
 * its progress command goes to both video players. Changes are recorded as bits in mDirtyFlags:
 * setViewModel sets 0x1, a change of the observed info field sets 0x2 through onFieldChange, and
 * invalidateAll sets 0x4. requestRebind then schedules executeBindings, which takes and clears the
 * bits and updates only the views they affect. Observer slot 0 watches the view model and slot 1
 * watches its info field.
 */
package com.ralralio.qingpu.smarttools.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FrgGuide3BindingImpl extends FrgGuide3Binding {

    /**
     * No included layouts and no id-only views, so mapBindings finds all four views through their
     * binding tags.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Root LinearLayout at binding index 0; it is only referenced here to clear its tag.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Text view at binding index 3 that shows viewModel.info.
     */
    @NonNull
    private final library.view.BaseTextView mboundView3;

    public FrgGuide3BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns four views, indexed 0 to 3 as the layout numbered them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FrgGuide3BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observer slots (view model and info field); index 2 is the
        // SuperVideoView and index 1 the JZVideoPlayerStandard.
        super(bindingComponent, root, 2
            , (v2.weight.videoview.SuperVideoView) bindings[2]
            , (com.jzvd.JZVideoPlayerStandard) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag mapBindings used to find each view.
        this.mboundView0.setTag(null);
        this.mboundView3 = (library.view.BaseTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.sVideoView.setTag(null);
        this.videoplayer.setTag(null);
        // Tags the root so a later bind on the same view returns this binding.
        setRootTag(root);
        // Starts with a full rebind so the first executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the bits: 0x4 alone passes both the 0x7 and the 0x5
                // checks in executeBindings, so every view is refreshed.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit means executeBindings has not yet consumed a change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 17 is handled; any other id returns false.
        if (17 == variableId) {
            setViewModel((com.ralralio.qingpu.smarttools.v2.feature.fragment.guide3.Guide3ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ralralio.qingpu.smarttools.v2.feature.fragment.guide3.Guide3ViewModel ViewModel) {
        // Moves observer slot 0 from the old view model to the new one, or drops it for null, so a
        // replaced model can no longer mark this binding dirty.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 makes executeBindings re-read both progress and info.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // Routes a notification by observer slot; returning true means a bit was set and a rebind
        // follows.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.ralralio.qingpu.smarttools.v2.feature.fragment.guide3.Guide3ViewModel) object, fieldId);
            case 1 :
                return onChangeViewModelInfo((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.ralralio.qingpu.smarttools.v2.feature.fragment.guide3.Guide3ViewModel ViewModel, int fieldId) {
        // Only field id 0 marks the view model dirty; other field ids return false and leave the
        // views alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelInfo(androidx.databinding.ObservableField<java.lang.String> ViewModelInfo, int fieldId) {
        // Bit 0x2 alone refreshes only the text: the 0x5 check in executeBindings fails, so the
        // video players keep their current command.
        if (fieldId == 0) {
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
            // Taking and clearing the bits under the lock means a change arriving while views are
            // being updated sets fresh bits for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelInfoGet = null;
        v2.command.ReplyCommand<java.lang.Long> viewModelProgress = null;
        com.ralralio.qingpu.smarttools.v2.feature.fragment.guide3.Guide3ViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelInfo = null;

        // 0x7 matches any of the three bits, so the info path runs for every kind of change.
        if ((dirtyFlags & 0x7L) != 0) {
            // Progress is read only for 0x1 or 0x4; with just 0x2 it stays null, but it is then
            // also not applied below.
            if ((dirtyFlags & 0x5L) != 0 && viewModel != null) {
                viewModelProgress = viewModel.progress;
            }
            if (viewModel != null) {
                viewModelInfo = viewModel.info;
            }
            // registering null drops the observer of a previous view model's info
            updateRegistration(1, viewModelInfo);
            // A null view model or null info field leaves the text null, which empties the text
            // view.
            if (viewModelInfo != null) {
                viewModelInfoGet = viewModelInfo.get();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelInfoGet);
        }
        // Both players receive the same command, or null when there is no view model.
        if ((dirtyFlags & 0x5L) != 0) {
            v2.bindingadapter.superVideoView.ViewBindingAdapter.currentProgressChangeCommand(this.sVideoView, viewModelProgress);
            v2.bindingadapter.JZVideoPlayerStandard.ViewBindingAdapter.currentProgressChangeCommand(this.videoplayer, viewModelProgress);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.info
        flag 2 (0x4L): full rebind
    flag mapping end*/
}
