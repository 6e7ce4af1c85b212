/*
 * Binds the tutorial layout to a TutorialViewModel by passing three ReplyCommand fields of the
 * model to ViewBindingAdapter.clickCommand, one each for the back container and two cards. A long
 * bit set records pending work: bit 0x1 means the model was set or reported a change, and bit 0x2
 * means a full rebind. setViewModel and onChangeViewModel add bit 0x1, while invalidateAll
 * replaces the flags with 0x2. executeBindings takes and clears the flags under the instance lock,
 * then reapplies all three commands.
 */
package com.ralralio.qingpu.smarttools.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralralio.qingpu.smarttools.v2.feature.activity.tutorial.TutorialViewModel;

import v2.bindingadapter.view.ViewBindingAdapter;
import v2.command.ReplyCommand;

public class ActTutorialBindingImpl extends ActTutorialBinding {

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
    private final androidx.cardview.widget.CardView mboundView1;
    @NonNull
    private final androidx.cardview.widget.CardView mboundView2;
    @NonNull
    private final LinearLayout mboundView0;

    public ActTutorialBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the four tagged views into an array indexed by binding slot; no
        // included layouts and no views found only by id are needed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActTutorialBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot is reserved, for the model; bindings[1] is the back container and
        // bindings[0] is the outer LinearLayout.
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[1]
            );
        this.llBack.setTag(null);
        this.mboundView1 = (androidx.cardview.widget.CardView) bindings[2];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.cardview.widget.CardView) bindings[3];
        this.mboundView2.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Forces a first pass, so the click commands are applied, as nulls, even before any model
        // is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // 17 is the id of the viewModel variable
        if (17 == variableId) {
            setViewModel((com.ralralio.qingpu.smarttools.v2.feature.activity.tutorial.TutorialViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ralralio.qingpu.smarttools.v2.feature.activity.tutorial.TutorialViewModel ViewModel) {
        // Moves the slot-0 listener to the new model, so change notices from the previous model no
        // longer mark this binding dirty.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.ralralio.qingpu.smarttools.v2.feature.activity.tutorial.TutorialViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 marks the model dirty and returns true; any other id returns false and
     * leaves the flags alone.
     */
    private boolean onChangeViewModel(com.ralralio.qingpu.smarttools.v2.feature.activity.tutorial.TutorialViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears under the lock, so a flag set by another thread during this pass
            // survives for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TutorialViewModel viewModel = mViewModel;
        // 0x3 matches either bit. After invalidateAll the flags are 0x2, and with a null model all
        // three views receive null commands.
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindingAdapter.clickCommand(this.llBack, (ReplyCommand) ((viewModel != null) ? viewModel.back : null));
            ViewBindingAdapter.clickCommand(this.mboundView1, (ReplyCommand) ((viewModel != null) ? viewModel.cubitTutorialType : null));
            ViewBindingAdapter.clickCommand(this.mboundView2, (ReplyCommand) ((viewModel != null) ? viewModel.cartaTutorialType : null));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
