/*
 * Concrete binding for the AR guide window: setViewModel registers the model as observed slot 0,
 * and each binding pass registers the model's isShow ObservableInt as slot 1, so a change to
 * either sets a dirty bit through onFieldChange. executeBindings uses isShow's value as the
 * visibility of the first text view and wires the closeBtn and watchAgain commands to the two text
 * views as click handlers. The video player is only exposed to callers and is not bound here.
 */
package com.ralralio.qingpu.smarttools.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.v2.feature.window.measure.arguide.ArguideViewModel;

import v2.bindingadapter.view.ViewBindingAdapter;

public class WindowArguideBindingImpl extends WindowArguideBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only the video player is found by id, at slot 3; the root and the two text views come
        // from binding tags and fill slots 0 to 2.
        sViewsWithIds.put(R.id.videoplayer, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public WindowArguideBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private WindowArguideBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 local fields: slot 0 observes the view model and slot 1 observes its isShow.
        super(bindingComponent, root, 2
            , (v2.weight.videoview.CustomVideoView) bindings[3]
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
                // 0x4 is the all-dirty bit; both masks used in executeBindings (0x7 and 0x5)
                // include it.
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
        // updateRegistration removes the listener from any previous model and adds one to the new
        // model, so a replaced model no longer triggers rebinds.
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
        // localFieldId is the slot number given to updateRegistration, which selects the handler
        // for the object that changed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((ArguideViewModel) object, fieldId);
            case 1 :
                return onChangeViewModelIsShow((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(ArguideViewModel ViewModel, int fieldId) {
        // fieldId 0 means the whole object reported a change; a notification for a single property
        // returns false and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsShow(androidx.databinding.ObservableInt ViewModelIsShow, int fieldId) {
        // Sets only 0x2, which reruns the visibility step but not the click wiring guarded by 0x5.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ArguideViewModel viewModel = mViewModel;
        androidx.databinding.ObservableInt viewModelIsShow = null;
        v2.command.ReplyCommand viewModelCloseBtn = null;
        v2.command.ReplyCommand viewModelWatchAgain = null;
        int viewModelIsShowInt0 = 0;

        // Runs when the model, its isShow or everything is dirty; with a null model or a null
        // isShow the visibility falls back to 0, which is View.VISIBLE.
        if ((dirtyFlags & 0x7L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isShow
                        viewModelIsShow = viewModel.isShow;
                    }
            // Called even when viewModelIsShow is null, so a listener left on a former model's
            // isShow is removed and slot 1 always tracks the current model's field.
            updateRegistration(1, viewModelIsShow);

                    if (viewModelIsShow != null) {
                        // read viewModel.isShow.get()
                        viewModelIsShowInt0 = viewModelIsShow.get();
                    }
        }
        // 0x5 leaves out 0x2, so a change to isShow alone does not read the commands again.
        if ((dirtyFlags & 0x5L) != 0) {

                if (viewModel != null) {
                    // read viewModel.closeBtn
                    viewModelCloseBtn = viewModel.closeBtn;
                    // read viewModel.watchAgain
                    viewModelWatchAgain = viewModel.watchAgain;
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Example: if isShow holds 8 (View.GONE), the close text view is hidden; a later
            // change to isShow sets 0x2 through onChangeViewModelIsShow, and this line runs again.
            this.mboundView1.setVisibility(viewModelIsShowInt0);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            ViewBindingAdapter.clickCommand(this.mboundView1, viewModelCloseBtn);
            ViewBindingAdapter.clickCommand(this.mboundView2, viewModelWatchAgain);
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
