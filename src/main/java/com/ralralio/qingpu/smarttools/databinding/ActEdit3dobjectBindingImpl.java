/*
 * Wires six click commands of Edit3dobjectViewModel to views of the act_edit3dobject layout, and
 * uses the mDirtyFlags bitmask to track when that wiring is stale. The public constructor has
 * mapBindings gather the layout's views into an eight-slot array, keeps the views it needs, clears
 * their tags and calls invalidateAll. setViewModel registers the model in observed slot 0 and sets
 * bit 0x1, and onChangeViewModel sets the same bit when the model reports a change. A later
 * executeBindings reads the commands and hands each to ViewBindingAdapter.clickCommand.
 */
package com.ralralio.qingpu.smarttools.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralralio.qingpu.smarttools.R;

public class ActEdit3dobjectBindingImpl extends ActEdit3dobjectBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // scene_view has no binding expression, so it is located by its id and placed at index 7
        // of the bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scene_view, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Index 1 receives the exit command and index 2 the complete command in executeBindings.
     */
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;

    public ActEdit3dobjectBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActEdit3dobjectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indices do not follow field order: ivTutorial is 3, llLength 4, llDelete 5, llReset 6
        // and sceneView 7. The 1 is the single observable slot used by the view model.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (com.google.ar.sceneform.SceneView) bindings[7]
            );
        // Clearing tags removes the markers mapBindings used to find the views, which leaves each
        // view's tag free.
        this.ivTutorial.setTag(null);
        this.llDelete.setTag(null);
        this.llLength.setTag(null);
        this.llReset.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, because 0x2 is the invalidate-all bit. The 0x3
                // mask in executeBindings treats it the same as a view model change.
                mDirtyFlags = 0x2L;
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
        // 17 is the id this binding uses for viewModel, the same id that notifyPropertyChanged
        // sends. Any other id is ignored, and false tells the caller it was not accepted.
        if (17 == variableId) {
            setViewModel((com.ralralio.qingpu.smarttools.v2.feature.activity.editObject3d.Edit3dobjectViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ralralio.qingpu.smarttools.v2.feature.activity.editObject3d.Edit3dobjectViewModel ViewModel) {
        // Slot 0 switches observation from the previous model to this one, so onFieldChange
        // receives the new model's changes.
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
                return onChangeViewModel((com.ralralio.qingpu.smarttools.v2.feature.activity.editObject3d.Edit3dobjectViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.ralralio.qingpu.smarttools.v2.feature.activity.editObject3d.Edit3dobjectViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            // fieldId 0 is the catch-all change. Notifications for a specific property fall
            // through to false and do not mark the binding dirty.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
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
            // Reading and clearing under the lock means flags set while binding runs are kept for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ralralio.qingpu.smarttools.v2.feature.activity.editObject3d.Edit3dobjectViewModel viewModel = mViewModel;
        v2.command.ReplyCommand viewModelExitReplyCommand = null;
        v2.command.ReplyCommand viewModelResetReplyCommand = null;
        v2.command.ReplyCommand viewModelTutorialReplyCommand = null;
        v2.command.ReplyCommand viewModelFilpReplyCommand = null;
        v2.command.ReplyCommand viewModelCompleteReplyCommand = null;
        v2.command.ReplyCommand viewModelDeleteReplyCommand = null;
        // 0x3 covers the view model bit and the invalidate-all bit. With a null model every
        // command stays null, so each view is passed null through clickCommand.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.exit
                    viewModelExitReplyCommand = viewModel.exit;
                    // read viewModel.reset
                    viewModelResetReplyCommand = viewModel.reset;
                    // read viewModel.tutorial
                    viewModelTutorialReplyCommand = viewModel.tutorial;
                    // read viewModel.filp
                    viewModelFilpReplyCommand = viewModel.filp;
                    // read viewModel.complete
                    viewModelCompleteReplyCommand = viewModel.complete;
                    // read viewModel.delete
                    viewModelDeleteReplyCommand = viewModel.delete;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            v2.bindingadapter.view.ViewBindingAdapter.clickCommand(this.ivTutorial, viewModelTutorialReplyCommand);
            v2.bindingadapter.view.ViewBindingAdapter.clickCommand(this.llDelete, viewModelDeleteReplyCommand);
            // The length row is wired to the filp command.
            v2.bindingadapter.view.ViewBindingAdapter.clickCommand(this.llLength, viewModelFilpReplyCommand);
            v2.bindingadapter.view.ViewBindingAdapter.clickCommand(this.llReset, viewModelResetReplyCommand);
            v2.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView1, viewModelExitReplyCommand);
            v2.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView2, viewModelCompleteReplyCommand);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
    flag mapping end*/
}
