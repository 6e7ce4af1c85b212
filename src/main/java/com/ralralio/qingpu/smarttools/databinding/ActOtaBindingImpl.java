/*
 * Keeps a layout's views in step with an OtaViewModel. Each observable field of the model is
 * tracked in its own numbered slot, and a change to that field sets one bit in mDirtyFlags.
 * setViewModel and the field callbacks only set bits and ask for a rebind. executeBindings later
 * takes the bits under the lock, clears them, and re-reads only the model fields whose masks
 * match. It then re-registers their listeners and pushes the values into six text views, two click
 * handlers and the progress bar. Bit 4 (the model itself) and bit 8 (invalidate all) are in every
 * mask, so either one refreshes everything.
 */
package com.ralralio.qingpu.smarttools.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActOtaBindingImpl extends ActOtaBinding  {

    /**
     * Both lookup tables are null: the layout has no included bindings and no views found by id
     * alone, so mapBindings relies only on the tagged views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * This view gets the close command as its click handler; views 2 to 6 and 8 only show text.
     */
    @NonNull
    private final library.view.BaseTextView mboundView1;
    @NonNull
    private final library.view.BaseTextView mboundView2;
    @NonNull
    private final library.view.BaseTextView mboundView3;
    @NonNull
    private final library.view.BaseTextView mboundView4;
    @NonNull
    private final library.view.BaseTextView mboundView5;
    @NonNull
    private final library.view.BaseTextView mboundView6;
    /**
     * Slot 7 of the bindings array has no field here because the progress bar in that slot is
     * handed to the base class as pb.
     */
    @NonNull
    private final library.view.BaseTextView mboundView8;
    @NonNull
    private final library.view.BaseTextView mboundView9;

    /**
     * mapBindings walks root and fills a 10-slot array of views, which the private constructor
     * then unpacks by index.
     */
    public ActOtaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActOtaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the number of observable slots (0 to 7) this binding may register: one per
        // model field plus one for the model itself.
        super(bindingComponent, root, 8
            , (android.widget.ProgressBar) bindings[7]
            );
        // Each view's tag is cleared after lookup so the mapping tags don't stay on the live
        // views.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (library.view.BaseTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (library.view.BaseTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (library.view.BaseTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (library.view.BaseTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (library.view.BaseTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (library.view.BaseTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (library.view.BaseTextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (library.view.BaseTextView) bindings[9];
        this.mboundView9.setTag(null);
        this.pb.setTag(null);
        // setRootTag links the root to this binding. invalidateAll must come last, after every
        // view field is set, because the rebind it schedules reads those fields.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * This replaces the flags with bit 8 alone rather than ORing it in, which also overwrites the
     * all-ones start value. That bit is in every mask of executeBindings, so the next pass rereads
     * every field and writes every view.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    /**
     * Returns true while any dirty bit is set, meaning a rebind was asked for but executeBindings
     * has not yet cleared the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 17 is accepted, the same id setViewModel reports through
     * notifyPropertyChanged. Any other id leaves the binding untouched and returns false. A value
     * of the wrong type fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (17 == variableId) {
            setViewModel((com.ralralio.qingpu.smarttools.v2.feature.activity.ota.OtaViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Moves the slot 4 listener to the new model before storing it, then sets bit 4. Bit 4 is in
     * every mask, so all views are rebuilt from the new model, or reset to the null text and 0
     * progress defaults when the model is null.
     */
    @Override
    public void setViewModel(@Nullable com.ralralio.qingpu.smarttools.v2.feature.activity.ota.OtaViewModel ViewModel) {
        updateRegistration(4, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // Tells observers of this binding that variable 17 changed, then schedules the rebind.
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    /**
     * Called when an observable registered in a slot reports a change. localFieldId is the slot
     * number given to updateRegistration, matching the flag map below. The return value says
     * whether a rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelProgress((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelDeviceName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelProgressTv((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelTotalPackage((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModel((com.ralralio.qingpu.smarttools.v2.feature.activity.ota.OtaViewModel) object, fieldId);
            case 5 :
                return onChangeViewModelTotalBytes((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelCurrentBytes((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelCurrentPackage((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, a change of the whole observable, marks the slot dirty; any other field id
     * returns false. For example, a new progress value sets bit 0x1, and only the 0x111 block in
     * executeBindings (the progress bar) reacts.
     */
    private boolean onChangeViewModelProgress(androidx.databinding.ObservableInt ViewModelProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDeviceName(androidx.databinding.ObservableField<java.lang.String> ViewModelDeviceName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelProgressTv(androidx.databinding.ObservableField<java.lang.String> ViewModelProgressTv, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTotalPackage(androidx.databinding.ObservableField<java.lang.String> ViewModelTotalPackage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Only a whole-model notification (fieldId 0) sets bit 4. Property-specific notifications from
     * the model itself are ignored, since each shown value is tracked through its own slot.
     */
    private boolean onChangeViewModel(com.ralralio.qingpu.smarttools.v2.feature.activity.ota.OtaViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTotalBytes(androidx.databinding.ObservableField<java.lang.String> ViewModelTotalBytes, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCurrentBytes(androidx.databinding.ObservableField<java.lang.String> ViewModelCurrentBytes, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCurrentPackage(androidx.databinding.ObservableField<java.lang.String> ViewModelCurrentPackage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * The flags are copied and reset inside the lock, so a change that arrives during the pass
     * sets fresh bits and causes another pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These are the defaults when the model or a field is null: text views get null text and
        // the progress bar gets 0.
        java.lang.String viewModelProgressTvGet = null;
        int viewModelProgressGet = 0;
        java.lang.String viewModelCurrentBytesGet = null;
        java.lang.String viewModelDeviceNameGet = null;
        java.lang.String viewModelTotalBytesGet = null;
        androidx.databinding.ObservableInt viewModelProgress = null;
        v2.command.ReplyCommand viewModelUpdateGetOnBindViewClickMvvmLibraryCommandReplyCommand = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTotalPackage = null;
        com.ralralio.qingpu.smarttools.v2.feature.activity.ota.OtaViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelProgressTv = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelDeviceName = null;
        v2.command.ReplyCommand viewModelClose = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTotalBytes = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelCurrentBytes = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelCurrentPackage = null;
        java.lang.String viewModelTotalPackageGet = null;
        java.lang.String viewModelCurrentPackageGet = null;

        // 0x1ff covers all nine bits; each inner mask joins one field bit with bits 4 and 8.
        // Example: deviceName changes, so the flags are 0x2. 0x2 & 0x112 is nonzero, so deviceName
        // is reread, while 0x2 & 0x111 is zero, so progress is skipped.
        if ((dirtyFlags & 0x1ffL) != 0) {


            if ((dirtyFlags & 0x111L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.progress
                        viewModelProgress = viewModel.progress;
                    }
                    // Slot 0 is re-registered with whatever observable the model now holds, even
                    // when that is null because the model is null. This lets a replaced field be
                    // tracked instead of the old one.
                    updateRegistration(0, viewModelProgress);


                    if (viewModelProgress != null) {
                        // read viewModel.progress.get()
                        viewModelProgressGet = viewModelProgress.get();
                    }
            }
            if ((dirtyFlags & 0x112L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.deviceName
                        viewModelDeviceName = viewModel.deviceName;
                    }
                    updateRegistration(1, viewModelDeviceName);


                    if (viewModelDeviceName != null) {
                        // read viewModel.deviceName.get()
                        viewModelDeviceNameGet = viewModelDeviceName.get();
                    }
            }
            if ((dirtyFlags & 0x114L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.progressTv
                        viewModelProgressTv = viewModel.progressTv;
                    }
                    updateRegistration(2, viewModelProgressTv);


                    if (viewModelProgressTv != null) {
                        // read viewModel.progressTv.get()
                        viewModelProgressTvGet = viewModelProgressTv.get();
                    }
            }
            if ((dirtyFlags & 0x118L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.totalPackage
                        viewModelTotalPackage = viewModel.totalPackage;
                    }
                    updateRegistration(3, viewModelTotalPackage);


                    if (viewModelTotalPackage != null) {
                        // read viewModel.totalPackage.get()
                        viewModelTotalPackageGet = viewModelTotalPackage.get();
                    }
            }
            // close and update have no listener slot, so they are reread only when the model
            // itself changes or everything is invalidated (0x110).
            if ((dirtyFlags & 0x110L) != 0) {

                if (viewModel != null) {
                    // read viewModel.close
                    viewModelClose = viewModel.close;
                    // read viewModel.update
                    viewModelUpdateGetOnBindViewClickMvvmLibraryCommandReplyCommand = viewModel.update;
                }
            }
                if ((dirtyFlags & 0x130L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.totalBytes
                            viewModelTotalBytes = viewModel.totalBytes;
                        }
                        updateRegistration(5, viewModelTotalBytes);


                        if (viewModelTotalBytes != null) {
                            // read viewModel.totalBytes.get()
                            viewModelTotalBytesGet = viewModelTotalBytes.get();
                        }
                }
                if ((dirtyFlags & 0x150L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.currentBytes
                            viewModelCurrentBytes = viewModel.currentBytes;
                        }
                        updateRegistration(6, viewModelCurrentBytes);


                        if (viewModelCurrentBytes != null) {
                            // read viewModel.currentBytes.get()
                            viewModelCurrentBytesGet = viewModelCurrentBytes.get();
                        }
                }
                if ((dirtyFlags & 0x190L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.currentPackage
                            viewModelCurrentPackage = viewModel.currentPackage;
                        }
                        updateRegistration(7, viewModelCurrentPackage);


                        if (viewModelCurrentPackage != null) {
                            // read viewModel.currentPackage.get()
                            viewModelCurrentPackageGet = viewModelCurrentPackage.get();
                        }
                }
        }
        // The view-writing blocks repeat the read masks, so a view is written only when its value
        // was reread in this pass. Other views keep what they showed before.
        if ((dirtyFlags & 0x110L) != 0) {

            v2.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView1, viewModelClose);
            v2.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView9, viewModelUpdateGetOnBindViewClickMvvmLibraryCommandReplyCommand);
        }
        if ((dirtyFlags & 0x112L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelDeviceNameGet);
        }
        if ((dirtyFlags & 0x118L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelTotalPackageGet);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelCurrentPackageGet);
        }
        if ((dirtyFlags & 0x130L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelTotalBytesGet);
        }
        if ((dirtyFlags & 0x150L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelCurrentBytesGet);
        }
        if ((dirtyFlags & 0x114L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, viewModelProgressTvGet);
        }
        if ((dirtyFlags & 0x111L) != 0) {

            // Progress comes from an ObservableInt, so a null model or field yields 0 rather than
            // null.
            this.pb.setProgress(viewModelProgressGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.progress
        flag 1 (0x2L): viewModel.deviceName
        flag 2 (0x4L): viewModel.progressTv
        flag 3 (0x8L): viewModel.totalPackage
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): viewModel.totalBytes
        flag 6 (0x40L): viewModel.currentBytes
        flag 7 (0x80L): viewModel.currentPackage
        flag 8 (0x100L): null
    flag mapping end*/
}
