/*
 * Binds a Guide4ViewModel to the frg_guide4 views: the info field's text fills a text view and the
 * progress command is handed to both video players. setViewModel, info changes (via onFieldChange)
 * and invalidateAll set bits 0x1, 0x2 and 0x4 in mDirtyFlags and request a rebind. executeBindings
 * later takes and clears those bits and touches only the views that depend on them. Observer slot
 * 0 follows the view model and slot 1 follows its info field.
 */
package com.ralralio.qingpu.smarttools.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FrgGuide4BindingImpl extends FrgGuide4Binding {

    /**
     * Without includes or id-only views, mapBindings locates the four views by their binding tags
     * alone.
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
     * Root LinearLayout at index 0, held only to clear its tag.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Text view at index 3 bound to viewModel.info.
     */
    @NonNull
    private final library.view.BaseTextView mboundView3;

    public FrgGuide4BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for four views, indices 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FrgGuide4BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observer slots are reserved; index 2 is the SuperVideoView and index 1 the
        // JZVideoPlayerStandard.
        super(bindingComponent, root, 2
            , (v2.weight.videoview.SuperVideoView) bindings[2]
            , (com.jzvd.JZVideoPlayerStandard) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the tag that mapBindings relied on to find the view.
        this.mboundView0.setTag(null);
        this.mboundView3 = (library.view.BaseTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.sVideoView.setTag(null);
        this.videoplayer.setTag(null);
        // Marks the root so binding the same view again yields this instance.
        setRootTag(root);
        // A full rebind first, so every view is filled on the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending bits with 0x4, which passes both the 0x7 and 0x5 masks
                // and so refreshes text and players.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Non-zero flags mean a change has not yet reached the views.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 17 is the only one accepted; other ids return false.
        if (17 == variableId) {
            setViewModel((com.ralralio.qingpu.smarttools.v2.feature.fragment.guide4.Guide4ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ralralio.qingpu.smarttools.v2.feature.fragment.guide4.Guide4ViewModel ViewModel) {
        // Re-points observer slot 0 at the new view model, or clears it for null, so the old model
        // stops triggering rebinds.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 leads executeBindings to re-read progress and info.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // Slot 0 is the view model and slot 1 its info field; true means a bit was set.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.ralralio.qingpu.smarttools.v2.feature.fragment.guide4.Guide4ViewModel) object, fieldId);
            case 1 :
                return onChangeViewModelInfo((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.ralralio.qingpu.smarttools.v2.feature.fragment.guide4.Guide4ViewModel ViewModel, int fieldId) {
        // Only field id 0 counts as a view-model change; other ids return false and cause no
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelInfo(androidx.databinding.ObservableField<java.lang.String> ViewModelInfo, int fieldId) {
        // Example: only 0x2 set means 0x7 matches and the text updates, but 0x5 does not, so the
        // video players are not touched.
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
            // Snapshot and clear happen under the lock, so later changes set new bits and are not
            // lost during this pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelInfoGet = null;
        v2.command.ReplyCommand<java.lang.Long> viewModelProgress = null;
        com.ralralio.qingpu.smarttools.v2.feature.fragment.guide4.Guide4ViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelInfo = null;

        // 0x7 is the union of all three bits, so any change refreshes the text.
        if ((dirtyFlags & 0x7L) != 0) {
            // Progress is only fetched for 0x1 or 0x4, the same bits that apply it below.
            if ((dirtyFlags & 0x5L) != 0 && viewModel != null) {
                viewModelProgress = viewModel.progress;
            }
            if (viewModel != null) {
                viewModelInfo = viewModel.info;
            }
            // registering null drops the observer of a previous view model's info
            updateRegistration(1, viewModelInfo);
            // A missing view model or info field leaves the text null, which empties the text
            // view.
            if (viewModelInfo != null) {
                viewModelInfoGet = viewModelInfo.get();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelInfoGet);
        }
        // Both players get the same command, null when no view model is set.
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
