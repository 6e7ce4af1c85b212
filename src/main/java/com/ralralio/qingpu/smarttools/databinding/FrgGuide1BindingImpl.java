/*
 * Binds the frg_guide1 layout to a Guide1ViewModel. setViewModel stores the model and observes it
 * in local slot 0. Each bind pass observes the model's info field in slot 1, writes that string
 * into a text view, and hands the model's progress command to both video players. Three dirty bits
 * drive the work: 0x1 for a new or wholly changed model, 0x2 for a change in info, and 0x4 for
 * invalidateAll. Changes arrive through onFieldChange, which sets bits under the object lock; the
 * next pass snapshots and clears them before reading the model.
 */
package com.ralralio.qingpu.smarttools.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FrgGuide1BindingImpl extends FrgGuide1Binding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view ids are mapped, so the four views are found through the binding tags the layout
        // gives bound views. That is why the constructor clears each of those tags.
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final library.view.BaseTextView textView;

    public FrgGuide1BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root at 0, the JZ player at 1, the SuperVideoView at 2 and the text view
        // at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FrgGuide1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots are reserved: 0 for the view model and 1 for its info field.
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
                // 0x4 is the full-refresh bit. It falls inside both masks in executeBindings, so
                // the text and both progress commands are all reapplied.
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
            setViewModel((com.ralralio.qingpu.smarttools.v2.feature.fragment.guide1.Guide1ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ralralio.qingpu.smarttools.v2.feature.fragment.guide1.Guide1ViewModel ViewModel) {
        // Registering before the field is stored moves the change listener from the old model to
        // the new one. Passing null simply drops the old registration.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners on this binding that the viewModel variable changed, using the same id
        // that setVariable checks.
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls: 0 in setViewModel and 1 in
        // executeBindings. Returning true makes the base schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.ralralio.qingpu.smarttools.v2.feature.fragment.guide1.Guide1ViewModel) object, fieldId);
            case 1 :
                return onChangeViewModelInfo((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.ralralio.qingpu.smarttools.v2.feature.fragment.guide1.Guide1ViewModel ViewModel, int fieldId) {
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
                    // Only a whole-value change of info (field id 0) sets 0x2, which refreshes the
                    // text but not the progress commands.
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
            // Reading and clearing the flags in one locked step means a change that lands during
            // this pass sets fresh bits for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ralralio.qingpu.smarttools.v2.feature.fragment.guide1.Guide1ViewModel viewModel = mViewModel;
        java.lang.String viewModelInfoGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelInfo = null;
        v2.command.ReplyCommand<java.lang.Long> viewModelProgress = null;

        // For example, an info-only change leaves 0x2: it passes the 0x7 mask, so info is reread,
        // but 0x2 & 0x5 is 0, so progress is neither read nor pushed to the players.
        if ((dirtyFlags & 0x7L) != 0) {
                if ((dirtyFlags & 0x5L) != 0 && viewModel != null) {
                    // read viewModel.progress
                    viewModelProgress = viewModel.progress;
                }
                if (viewModel != null) {
                    // read viewModel.info
                    viewModelInfo = viewModel.info;
                }
                // Re-registered on every pass, so the listener follows info when the model or its
                // info object is replaced. A null here stops watching the old field.
                updateRegistration(1, viewModelInfo);

                if (viewModelInfo != null) {
                    // read viewModel.info.get()
                    viewModelInfoGet = viewModelInfo.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // With no model, a null info object or a null stored string, the text view is given
            // null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, viewModelInfoGet);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Both players receive the same command object, and with no model they both receive
            // null.
            v2.bindingadapter.superVideoView.ViewBindingAdapter.currentProgressChangeCommand(this.sVideoView, viewModelProgress);
            v2.bindingadapter.JZVideoPlayerStandard.ViewBindingAdapter.currentProgressChangeCommand(this.videoplayer, viewModelProgress);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
