/*
 * Binds a ModifyobjectViewModel to a keyboard of fifteen text views inside a LinearLayout. Each
 * text view gets one of the model's score1 to score15 click commands, and the layout's visibility
 * follows the model's scoreKeyboardShow ObservableInt. Two observed slots drive updates: slot 1
 * watches the model itself and slot 0 watches the current scoreKeyboardShow, and each sets its own
 * bit in mDirtyFlags when notified. executeBindings takes and clears the bits under the lock,
 * rereads the model's fields and reregisters slot 0 on whatever ObservableInt the model now holds.
 * It then updates only the views the set bits call for, with 0x4 as the full-refresh bit that
 * invalidateAll sets.
 */
package com.ralralio.qingpu.smarttools.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralralio.qingpu.smarttools.v2.feature.activity.modifyObject.ModifyobjectViewModel;

public class ScoreKeyboardBindingImpl extends ScoreKeyboardBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * mboundView1 to mboundView15 each receive the click command with the same number; for
     * example, mboundView10 gets score10.
     */
    @NonNull
    private final library.view.BaseTextView mboundView1;
    @NonNull
    private final library.view.BaseTextView mboundView10;
    @NonNull
    private final library.view.BaseTextView mboundView11;
    @NonNull
    private final library.view.BaseTextView mboundView12;
    @NonNull
    private final library.view.BaseTextView mboundView13;
    @NonNull
    private final library.view.BaseTextView mboundView14;
    @NonNull
    private final library.view.BaseTextView mboundView15;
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
    @NonNull
    private final library.view.BaseTextView mboundView7;
    @NonNull
    private final library.view.BaseTextView mboundView8;
    @NonNull
    private final library.view.BaseTextView mboundView9;

    public ScoreKeyboardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 covers the root at slot 0 plus the text views at slots 1 to 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ScoreKeyboardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves the two observed-field slots used with updateRegistration: slot 0 for
        // scoreKeyboardShow and slot 1 for the view model.
        super(bindingComponent, root, 2
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (library.view.BaseTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (library.view.BaseTextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (library.view.BaseTextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (library.view.BaseTextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (library.view.BaseTextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (library.view.BaseTextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (library.view.BaseTextView) bindings[15];
        this.mboundView15.setTag(null);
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
        this.mboundView7 = (library.view.BaseTextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (library.view.BaseTextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (library.view.BaseTextView) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone is enough because both masks tested in executeBindings, 0x7 and 0x6,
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
        // Id 17 is the only variable this binding accepts; any other id returns false and changes
        // nothing.
        if (17 == variableId) {
            setViewModel((ModifyobjectViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable ModifyobjectViewModel ViewModel) {
        // Moves slot 1's listener from the previous model to this one, so later notifications from
        // the old model no longer mark this binding dirty.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass reread every score command as well as the
            // scoreKeyboardShow field.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration, so these cases must stay in
        // step with the slots used in setViewModel and executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelScoreKeyboardShow((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModel((com.ralralio.qingpu.smarttools.v2.feature.activity.modifyObject.ModifyobjectViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelScoreKeyboardShow(androidx.databinding.ObservableInt ViewModelScoreKeyboardShow, int fieldId) {
        // Only fieldId 0 sets the visibility bit 0x1 and returns true; any other id returns false
        // and requests nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.ralralio.qingpu.smarttools.v2.feature.activity.modifyObject.ModifyobjectViewModel ViewModel, int fieldId) {
        // A model notification with fieldId 0 sets the same bit as setViewModel, so all the
        // model's fields are reread; any other id returns false and triggers no rebind.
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
            // Reading and zeroing the flags together under the lock lets setters and callbacks
            // that run during this pass queue a new pass instead of being dropped.
            mDirtyFlags = 0;
        }
        // These defaults stand when the model is null: every command stays null and the visibility
        // value stays 0, which is View.VISIBLE.
        int viewModelScoreKeyboardShowGetInt = 0;
        v2.command.ReplyCommand viewModelScore12 = null;
        v2.command.ReplyCommand viewModelScore13 = null;
        v2.command.ReplyCommand viewModelScore9 = null;
        v2.command.ReplyCommand viewModelScore10 = null;
        v2.command.ReplyCommand viewModelScore11 = null;
        v2.command.ReplyCommand viewModelScore3 = null;
        v2.command.ReplyCommand viewModelScore4 = null;
        v2.command.ReplyCommand viewModelScore1 = null;
        v2.command.ReplyCommand viewModelScore2 = null;
        v2.command.ReplyCommand viewModelScore7 = null;
        v2.command.ReplyCommand viewModelScore8 = null;
        v2.command.ReplyCommand viewModelScore5 = null;
        v2.command.ReplyCommand viewModelScore14 = null;
        com.ralralio.qingpu.smarttools.v2.feature.activity.modifyObject.ModifyobjectViewModel viewModel = mViewModel;
        v2.command.ReplyCommand viewModelScore6 = null;
        v2.command.ReplyCommand viewModelScore15 = null;
        androidx.databinding.ObservableInt viewModelScoreKeyboardShow = null;

        // Any of the three bits needs the visibility value, so scoreKeyboardShow is reread for
        // each of them.
        if ((dirtyFlags & 0x7L) != 0) {


            // Only the model bit 0x2 or the full-refresh bit 0x4 rereads the commands. A change to
            // scoreKeyboardShow alone (0x1) skips them, since 0x1 & 0x6 is 0.
            if ((dirtyFlags & 0x6L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.score12
                        viewModelScore12 = viewModel.score12;
                        // read viewModel.score13
                        viewModelScore13 = viewModel.score13;
                        // read viewModel.score9
                        viewModelScore9 = viewModel.score9;
                        // read viewModel.score10
                        viewModelScore10 = viewModel.score10;
                        // read viewModel.score11
                        viewModelScore11 = viewModel.score11;
                        // read viewModel.score3
                        viewModelScore3 = viewModel.score3;
                        // read viewModel.score4
                        viewModelScore4 = viewModel.score4;
                        // read viewModel.score1
                        viewModelScore1 = viewModel.score1;
                        // read viewModel.score2
                        viewModelScore2 = viewModel.score2;
                        // read viewModel.score7
                        viewModelScore7 = viewModel.score7;
                        // read viewModel.score8
                        viewModelScore8 = viewModel.score8;
                        // read viewModel.score5
                        viewModelScore5 = viewModel.score5;
                        // read viewModel.score14
                        viewModelScore14 = viewModel.score14;
                        // read viewModel.score6
                        viewModelScore6 = viewModel.score6;
                        // read viewModel.score15
                        viewModelScore15 = viewModel.score15;
                    }
            }


                    if (viewModel != null) {
                        // read viewModel.scoreKeyboardShow
                        viewModelScoreKeyboardShow = viewModel.scoreKeyboardShow;
                    }
                    // Reregisters slot 0 on every pass that reaches here, so the listener follows
                    // a replaced ObservableInt; with a null model this passes null.
                    updateRegistration(0, viewModelScoreKeyboardShow);


                    if (viewModelScoreKeyboardShow != null) {
                        // read viewModel.scoreKeyboardShow.get()
                        viewModelScoreKeyboardShowGetInt = viewModelScoreKeyboardShow.get();
                    }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The int goes straight to setVisibility, so the model's value must be one of the View
            // visibility constants.
            this.mboundView0.setVisibility(viewModelScoreKeyboardShowGetInt);
        }
        // After setViewModel, dirtyFlags is 0x2. Both 0x2 & 0x7 and 0x2 & 0x6 are nonzero, so
        // visibility and all fifteen commands are applied.
        if ((dirtyFlags & 0x6L) != 0) {

            v2.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView1, viewModelScore1);
            v2.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView10, viewModelScore10);
            v2.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView11, viewModelScore11);
            v2.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView12, viewModelScore12);
            v2.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView13, viewModelScore13);
            v2.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView14, viewModelScore14);
            v2.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView15, viewModelScore15);
            v2.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView2, viewModelScore2);
            v2.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView3, viewModelScore3);
            v2.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView4, viewModelScore4);
            v2.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView5, viewModelScore5);
            v2.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView6, viewModelScore6);
            v2.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView7, viewModelScore7);
            v2.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView8, viewModelScore8);
            v2.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView9, viewModelScore9);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.scoreKeyboardShow
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
