/*
 * Binds an ArguideViewModel to the act_arguide screen, where two TextViews get their visibility
 * from the model's isShow and their clicks from its closeBtn and watchAgain commands. The
 * constructor finds four views, keeps three and marks bit 0x4 so that the first pass runs every
 * block. setViewModel and the change callbacks only set bits in mDirtyFlags (0x1 for the model,
 * 0x2 for isShow). executeBindings takes and clears them under the lock, then re-reads and writes
 * just what those bits cover.
 */
package com.ralralio.qingpu.smarttools.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralralio.qingpu.smarttools.BR;
import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.v2.feature.activity.arguide.ArguideViewModel;

import v2.command.ReplyCommand;
import v2.weight.videoview.CustomVideoView;

public class ActArguideBindingImpl extends ActArguideBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // videoplayer is found by id into slot 3; slots 0 to 2 are the root LinearLayout and the
        // two TextViews.
        sViewsWithIds.put(R.id.videoplayer, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ActArguideBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the slot count, covering slots 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActArguideBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: 0 for the model itself, 1 for its isShow field.
        super(bindingComponent, root, 2
            , (CustomVideoView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 maps to no property but is part of both masks (0x5 and 0x7), so it forces a
                // full pass.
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
        // Only id 17, viewModel, is accepted; any other id returns false.
        if (17 == variableId) {
            setViewModel((ArguideViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ArguideViewModel ViewModel) {
        // Marks bit 0x1, which both masks include, so a new model refreshes the commands and
        // isShow together.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((ArguideViewModel) object, fieldId);
            case 1 :
                return onChangeViewModelIsShow((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(ArguideViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelIsShow(androidx.databinding.ObservableInt ViewModelIsShow, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a change that arrives during the pass is kept
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ReplyCommand viewModelWatchAgainCommand = null;
        androidx.databinding.ObservableInt viewModelIsShow = null;
        ReplyCommand viewModelCloseBtnCommand = null;
        int viewModelIsShowGet = 0;
        com.ralralio.qingpu.smarttools.v2.feature.activity.arguide.ArguideViewModel viewModel = mViewModel;

        // The two commands are plain fields, read only for a new model or a full invalidate (0x1
        // or 0x4); an isShow change alone sets 0x2, which 0x5 excludes.
        if ((dirtyFlags & 0x5L) != 0) {



                if (viewModel != null) {
                    // read viewModel.watchAgain
                    viewModelWatchAgainCommand = viewModel.watchAgain;
                    // read viewModel.closeBtn
                    viewModelCloseBtnCommand = viewModel.closeBtn;
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.isShow
                    viewModelIsShow = viewModel.isShow;
                }
                // Registered even when the model is null, so slot 1 always follows the current
                // model's isShow.
                updateRegistration(1, viewModelIsShow);


                if (viewModelIsShow != null) {
                    // read viewModel.isShow.get()
                    viewModelIsShowGet = viewModelIsShow.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Both TextViews share one visibility value; with no model it stays 0 (View.VISIBLE).
            this.mboundView1.setVisibility(viewModelIsShowGet);
            this.mboundView2.setVisibility(viewModelIsShowGet);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // mboundView1 gets closeBtn and mboundView2 gets watchAgain; with no model both get
            // null.
            v2.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView1, viewModelCloseBtnCommand);
            v2.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView2, viewModelWatchAgainCommand);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.isShow
        flag 2 (0x4L): null
    flag mapping end*/
}
