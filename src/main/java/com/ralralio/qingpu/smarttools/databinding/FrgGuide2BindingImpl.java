/*
 * Binds the frg_guide2 layout to a Guide2ViewModel. setViewModel stores the model and watches it
 * in local slot 0. Each bind pass watches the model's info field in slot 1, copies its string into
 * a text view, and passes the model's progress command to both video views. Dirty bit 0x1 marks a
 * new or wholly changed model, 0x2 a change in info, and 0x4 a full invalidate. onFieldChange sets
 * these bits under the object lock, and executeBindings takes a snapshot, clears them, and
 * reapplies only what the snapshot covers.
 */
package com.ralralio.qingpu.smarttools.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FrgGuide2BindingImpl extends FrgGuide2Binding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Without an id table, the four views are located by the binding tags the layout puts on
        // bound views, and the constructor clears those tags once mapping is done.
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final library.view.BaseTextView textView;

    public FrgGuide2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 holds the root, 1 the JZ player, 2 the SuperVideoView and 3 the text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FrgGuide2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The two observable slots are 0 for the view model and 1 for its info field.
        super(bindingComponent, root, 2
            , (v2.weight.videoview.SuperVideoView) bindings[2]
            , (com.jzvd.JZVideoPlayerStandard) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textView = (library.view.BaseTextView) bindings[3];
        this.textView.setTag(null);
        this.sVideoView.setTag(null);
        this.videoplayer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 matches both the 0x7 and 0x5 masks, so a full invalidate refreshes the text
                // and both progress commands.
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
        // 17 is the id of the viewModel variable
        if (17 == variableId) {
            setViewModel((com.ralralio.qingpu.smarttools.v2.feature.fragment.guide2.Guide2ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ralralio.qingpu.smarttools.v2.feature.fragment.guide2.Guide2ViewModel ViewModel) {
        // Registering first moves the listener from any previous model to this one. A null model
        // only removes the old registration.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Raises the change for the viewModel variable under the same id setVariable matches.
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 comes from setViewModel and slot 1 from executeBindings. A true result makes the
        // base request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.ralralio.qingpu.smarttools.v2.feature.fragment.guide2.Guide2ViewModel) object, fieldId);
            case 1 :
                return onChangeViewModelInfo((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.ralralio.qingpu.smarttools.v2.feature.fragment.guide2.Guide2ViewModel ViewModel, int fieldId) {
        // 0 means every property of the object changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelInfo(androidx.databinding.ObservableField<java.lang.String> ViewModelInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Only a whole-value change of info (field id 0) sets 0x2, so the text is
                    // refreshed but the progress commands are left as they are.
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
            // Snapshotting and zeroing in one locked block means a change arriving mid-pass sets
            // fresh bits for the next pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ralralio.qingpu.smarttools.v2.feature.fragment.guide2.Guide2ViewModel viewModel = mViewModel;
        java.lang.String viewModelInfoGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelInfo = null;
        v2.command.ReplyCommand<java.lang.Long> viewModelProgress = null;

        // For example, a new model gives 0x1: it passes 0x7 and 0x5, so info and progress are both
        // read. An info-only change of 0x2 passes only 0x7.
        if ((dirtyFlags & 0x7L) != 0) {
                if ((dirtyFlags & 0x5L) != 0 && viewModel != null) {
                    // read viewModel.progress
                    viewModelProgress = viewModel.progress;
                }
                if (viewModel != null) {
                    // read viewModel.info
                    viewModelInfo = viewModel.info;
                }
                // Re-registered each pass so the listener tracks the current info object. When the
                // model or its info is null, the old field stops being watched.
                updateRegistration(1, viewModelInfo);

                if (viewModelInfo != null) {
                    // read viewModel.info.get()
                    viewModelInfoGet = viewModelInfo.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Gets null when there is no model, no info object, or no stored string.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, viewModelInfoGet);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The same command goes to both players, and it is null when no model is set.
            v2.bindingadapter.superVideoView.ViewBindingAdapter.currentProgressChangeCommand(this.sVideoView, viewModelProgress);
            v2.bindingadapter.JZVideoPlayerStandard.ViewBindingAdapter.currentProgressChangeCommand(this.videoplayer, viewModelProgress);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
