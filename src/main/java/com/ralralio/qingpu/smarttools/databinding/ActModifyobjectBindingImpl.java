/*
 * Connects one screen layout to a ModifyobjectViewModel by way of dirty bits. The constructor
 * turns the inflated view tree into a 37-slot array. It keeps the views that carry bindings and
 * two included child bindings, then calls invalidateAll to schedule the first pass. After that,
 * changes only set bits: setViewModel sets bit 19, each observable field of the view model sets
 * its own bit through onFieldChange, and invalidateAll sets bit 20. executeBindings takes and
 * clears the bits under the object lock and re-reads and re-registers only the observables whose
 * bits are set (or whose view-model or full-refresh bits are set). It then writes text, selection,
 * images, visibility and click commands into the views, and ends by running the pending work of
 * both child bindings.
 */
package com.ralralio.qingpu.smarttools.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralralio.qingpu.smarttools.BR;
import com.ralralio.qingpu.smarttools.R;

/**
 * Holds the view references and the current view model. Every read or write of mDirtyFlags happens
 * inside synchronized(this), so setting a bit and taking the snapshot in executeBindings never
 * interleave.
 */
public class ActModifyobjectBindingImpl extends ActModifyobjectBinding  {

    /**
     * Describes included layouts by slot. The root at slot 0 includes the title layout, whose
     * binding lands in slot 33. The view at slot 6 includes the keyboard layout, whose binding
     * lands in slot 34. mapBindings reads this table to create those two child bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have an id but no binding expression. mapBindings places them in slots 35 and 36
     * so the base class can expose them.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 37 covers slots 0 through 36 and must match the count passed to mapBindings in
        // the public constructor. A new slot means raising both numbers.
        sIncludes = new ViewDataBinding.IncludedLayouts(37);
        sIncludes.setIncludes(0, 
            new String[] {"v2_common_white_bg_title"},
            new int[] {33},
            new int[] {com.ralralio.qingpu.smarttools.R.layout.v2_common_white_bg_title});
        sIncludes.setIncludes(6, 
            new String[] {"score_keyboard"},
            new int[] {34},
            new int[] {com.ralralio.qingpu.smarttools.R.layout.score_keyboard});
        // Id-to-slot table: the view with id R.id.dot goes to slot 35 and the view with id
        // R.id.list goes to slot 36.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.dot, 35);
        sViewsWithIds.put(R.id.list, 36);
    }
    // views
    @Nullable
    private final com.ralralio.qingpu.smarttools.databinding.V2CommonWhiteBgTitleBinding mboundView01;
    /**
     * Root layout at slot 0. Only its tag is cleared here; it receives no bound values.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Slot 10. Its only binding is visibility from viewModel.llInchUnit, the same value given to
     * mboundView9, so the two show and hide together.
     */
    @NonNull
    private final library.view.BaseTextView mboundView10;
    /**
     * Slot 11 gets its text from inchValue, its selected state from inchSelect, and sends clicks
     * to inchValueClick. Each of these three is updated under a different dirty bit or mask.
     */
    @NonNull
    private final library.view.BaseTextView mboundView11;
    /**
     * Slot 12 gets its text from scoreValue, its selected state from scoreSelect, and sends clicks
     * to scoreValueClick.
     */
    @NonNull
    private final library.view.BaseTextView mboundView12;
    /**
     * Slot 13 runs changeUnit on click, the same command bound to mboundView31.
     */
    @NonNull
    private final library.view.BaseTextView mboundView13;
    /**
     * Slot 14. Its visibility is not the raw scoreKeyboardShow value but the result of
     * DatabindingMethod.showItemView applied to it.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView14;
    /**
     * Slots 15 through 23 run num1 through num9 in order on click.
     */
    @NonNull
    private final library.view.BaseTextView mboundView15;
    @NonNull
    private final library.view.BaseTextView mboundView16;
    @NonNull
    private final library.view.BaseTextView mboundView17;
    @NonNull
    private final library.view.BaseTextView mboundView18;
    @NonNull
    private final library.view.BaseTextView mboundView19;
    @NonNull
    private final library.view.BaseTextView mboundView20;
    @NonNull
    private final library.view.BaseTextView mboundView21;
    @NonNull
    private final library.view.BaseTextView mboundView22;
    @NonNull
    private final library.view.BaseTextView mboundView23;
    /**
     * Slot 24 runs num0, so the zero key follows the nine key in slot order.
     */
    @NonNull
    private final library.view.BaseTextView mboundView24;
    /**
     * Slot 25 runs del and slot 26 runs input.
     */
    @NonNull
    private final library.view.BaseTextView mboundView25;
    @NonNull
    private final library.view.BaseTextView mboundView26;
    /**
     * Slot 28 shows the lasterBg drawable and slot 29 shows the wheelBg drawable. Either one gets
     * null, and so no image, when the view model or its field is null.
     */
    @NonNull
    private final android.widget.ImageView mboundView28;
    @NonNull
    private final android.widget.ImageView mboundView29;
    /**
     * Slots 3, 4 and 5 are frames whose clicks run cubitModify, arModify and keyboardModify
     * respectively.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView3;
    /**
     * Slot 30 shows value as text. Slot 31 runs changeUnit and slot 32 runs cubitInput on click.
     */
    @NonNull
    private final library.view.BaseTextView mboundView30;
    @NonNull
    private final library.view.BaseTextView mboundView31;
    @NonNull
    private final library.view.BaseTextView mboundView32;
    @NonNull
    private final android.widget.FrameLayout mboundView4;
    @NonNull
    private final android.widget.FrameLayout mboundView5;
    /**
     * Slot 7 takes its text from meterFeetValue and its visibility from llOtherUnit, each under
     * its own dirty bit (10 and 17).
     */
    @NonNull
    private final library.view.BaseTextView mboundView7;
    /**
     * Slot 8 has one binding: its visibility follows llFeetInchUnit under bit 15.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView8;
    /**
     * Slot 9 takes its text from feetValue, its selected state from feetSelect, sends clicks to
     * feetValueClick, and gets its visibility from llInchUnit.
     */
    @NonNull
    private final library.view.BaseTextView mboundView9;

    /**
     * mapBindings walks root and fills a 37-entry array with the tagged views, the id-only views
     * named in sViewsWithIds and the child bindings named in sIncludes. It then hands the array to
     * the private constructor.
     */
    public ActModifyobjectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }
    /**
     * The 20 passed up is the number of observable slots, 0 through 19. It matches the ids given
     * to updateRegistration and the cases in onFieldChange. The other arguments give the base
     * class its named views and the keyboard child binding, taken from slots 35, 36, 27, 6, 2, 1
     * and 34.
     */
    private ActModifyobjectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 20
            , (library.view.BaseTextView) bindings[35]
            , (androidx.recyclerview.widget.RecyclerView) bindings[36]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[2]
            , (com.ralralio.qingpu.smarttools.v2.view.ModifyObjectView) bindings[1]
            , (com.ralralio.qingpu.smarttools.databinding.ScoreKeyboardBinding) bindings[34]
            );
        // Clears the tag the layout used so mapBindings could find this view. The same is done for
        // every bound view below.
        this.llCubit.setTag(null);
        this.llKeyboard.setTag(null);
        this.llType.setTag(null);
        // Slot 33 holds the title include's binding. setContainedBinding registers it as a child
        // of this binding.
        this.mboundView01 = (com.ralralio.qingpu.smarttools.databinding.V2CommonWhiteBgTitleBinding) bindings[33];
        setContainedBinding(this.mboundView01);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (library.view.BaseTextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (library.view.BaseTextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (library.view.BaseTextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (library.view.BaseTextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.LinearLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (library.view.BaseTextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (library.view.BaseTextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (library.view.BaseTextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (library.view.BaseTextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (library.view.BaseTextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView20 = (library.view.BaseTextView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (library.view.BaseTextView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (library.view.BaseTextView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (library.view.BaseTextView) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView24 = (library.view.BaseTextView) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView25 = (library.view.BaseTextView) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView26 = (library.view.BaseTextView) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView28 = (android.widget.ImageView) bindings[28];
        this.mboundView28.setTag(null);
        this.mboundView29 = (android.widget.ImageView) bindings[29];
        this.mboundView29.setTag(null);
        this.mboundView3 = (android.widget.FrameLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView30 = (library.view.BaseTextView) bindings[30];
        this.mboundView30.setTag(null);
        this.mboundView31 = (library.view.BaseTextView) bindings[31];
        this.mboundView31.setTag(null);
        this.mboundView32 = (library.view.BaseTextView) bindings[32];
        this.mboundView32.setTag(null);
        this.mboundView4 = (android.widget.FrameLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.FrameLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (library.view.BaseTextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (library.view.BaseTextView) bindings[9];
        this.mboundView9.setTag(null);
        this.modifyObject.setTag(null);
        // scoreKeyboard, which the base class took from slot 34, is registered as a child in the
        // same way.
        setContainedBinding(this.scoreKeyboard);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Marks everything dirty and schedules the first executeBindings. Until that pass runs,
        // the views show only what the layout itself sets.
        invalidateAll();
    }

    /**
     * Forces a full refresh of this binding and of both child bindings, then asks for a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 20 alone is enough because every mask tested in executeBindings contains
                // 0x100000. For example, 0x100000 & 0x180001 = 0x100000, so rightDrawable is
                // re-read. Assigning instead of OR-ing drops any other bits, which changes nothing
                // because bit 20 already selects every branch.
                mDirtyFlags = 0x100000L;
        }
        mboundView01.invalidateAll();
        scoreKeyboard.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work when this binding has any dirty bit or either child reports pending
     * work. The own check is made under the lock; the child checks are made outside it.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        if (scoreKeyboard.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Generic setter for callers that only know variable ids. Here 17 is the BR id of viewModel,
     * which is unrelated to local observable slot 17 in onFieldChange. Any other id returns false
     * so the caller can tell the variable was not taken. An object that is not a
     * ModifyobjectViewModel fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // variable id of viewModel
        if (17 == variableId) {
            setViewModel((com.ralralio.qingpu.smarttools.v2.feature.activity.modifyObject.ModifyobjectViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Registers the view model in slot 19 first, so a later whole-object change notice on it sets
     * bit 19 through onChangeViewModel. It then stores the view model and sets bit 19, which every
     * field mask contains, so all derived values and commands are re-read. Null is accepted: the
     * reads then keep their defaults of null, 0 and false, and every click command is bound as
     * null.
     */
    @Override
    public void setViewModel(@Nullable com.ralralio.qingpu.smarttools.v2.feature.activity.modifyObject.ModifyobjectViewModel ViewModel) {
        updateRegistration(19, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80000L;
        }
        // Tells observers of this binding that property 17 (viewModel) changed, before the rebind
        // is scheduled.
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    /**
     * Passes the owner to both child bindings too, so the title and keyboard includes follow the
     * same lifecycle as this binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
        scoreKeyboard.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called by the base class when an observable registered under localFieldId sends a change.
     * The slot picks the handler and the cast that match what was registered there. True means a
     * bit was set and a rebind is due; slots without a case return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelRightDrawable((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 1 :
                return onChangeViewModelLasterBg((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 2 :
                return onChangeViewModelScoreSelect((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelLlInchUnit((androidx.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onChangeViewModelScoreValue((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelValue((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelWheelBg((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 7 :
                return onChangeViewModelFeetValue((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelInchValue((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeViewModelToolTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeViewModelMeterFeetValue((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeScoreKeyboard((com.ralralio.qingpu.smarttools.databinding.ScoreKeyboardBinding) object, fieldId);
            case 12 :
                return onChangeViewModelLeftShow((androidx.databinding.ObservableInt) object, fieldId);
            case 13 :
                return onChangeViewModelInchSelect((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 14 :
                return onChangeViewModelFeetSelect((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 15 :
                return onChangeViewModelLlFeetInchUnit((androidx.databinding.ObservableInt) object, fieldId);
            case 16 :
                return onChangeViewModelLlTypeShow((androidx.databinding.ObservableInt) object, fieldId);
            case 17 :
                return onChangeViewModelLlOtherUnit((androidx.databinding.ObservableInt) object, fieldId);
            case 18 :
                return onChangeViewModelScoreKeyboardShow((androidx.databinding.ObservableInt) object, fieldId);
            case 19 :
                return onChangeViewModel((com.ralralio.qingpu.smarttools.v2.feature.activity.modifyObject.ModifyobjectViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler below reacts only to fieldId BR._all, the id that set() on ObservableField and
     * ObservableInt sends. Any other field id returns false and sets nothing. This handler sets
     * bit 0, which only the rightDrawable branches test.
     */
    private boolean onChangeViewModelRightDrawable(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> ViewModelRightDrawable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 1, which updates the image in slot 28.
     */
    private boolean onChangeViewModelLasterBg(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> ViewModelLasterBg, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 2, which updates only the selected state of slot 12, not its text.
     */
    private boolean onChangeViewModelScoreSelect(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelScoreSelect, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 3, which updates the visibility of slots 9 and 10 together.
     */
    private boolean onChangeViewModelLlInchUnit(androidx.databinding.ObservableInt ViewModelLlInchUnit, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 4, which updates the text of slot 12.
     */
    private boolean onChangeViewModelScoreValue(androidx.databinding.ObservableField<java.lang.String> ViewModelScoreValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 5, which updates the text of slot 30.
     */
    private boolean onChangeViewModelValue(androidx.databinding.ObservableField<java.lang.String> ViewModelValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 6, which updates the image in slot 29.
     */
    private boolean onChangeViewModelWheelBg(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> ViewModelWheelBg, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 7, which updates the text of slot 9.
     */
    private boolean onChangeViewModelFeetValue(androidx.databinding.ObservableField<java.lang.String> ViewModelFeetValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 8, which updates the text of slot 11.
     */
    private boolean onChangeViewModelInchValue(androidx.databinding.ObservableField<java.lang.String> ViewModelInchValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 9, which passes a new title to the title child binding.
     */
    private boolean onChangeViewModelToolTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelToolTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 10, which updates the text of slot 7.
     */
    private boolean onChangeViewModelMeterFeetValue(androidx.databinding.ObservableField<java.lang.String> ViewModelMeterFeetValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 11. No branch in executeBindings tests 0x800; the keyboard child's own views are
     * brought up to date by executeBindingsOn at the end of each pass.
     */
    private boolean onChangeScoreKeyboard(com.ralralio.qingpu.smarttools.databinding.ScoreKeyboardBinding ScoreKeyboard, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 12, which passes leftShow to the title child binding.
     */
    private boolean onChangeViewModelLeftShow(androidx.databinding.ObservableInt ViewModelLeftShow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 13, which updates only the selected state of slot 11.
     */
    private boolean onChangeViewModelInchSelect(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelInchSelect, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 14, which updates only the selected state of slot 9.
     */
    private boolean onChangeViewModelFeetSelect(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelFeetSelect, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 15, which updates the visibility of slot 8.
     */
    private boolean onChangeViewModelLlFeetInchUnit(androidx.databinding.ObservableInt ViewModelLlFeetInchUnit, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 16, which updates the visibility of llType.
     */
    private boolean onChangeViewModelLlTypeShow(androidx.databinding.ObservableInt ViewModelLlTypeShow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 17, which updates the visibility of slot 7.
     */
    private boolean onChangeViewModelLlOtherUnit(androidx.databinding.ObservableInt ViewModelLlOtherUnit, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 18, which recomputes showItemView and updates the visibility of slot 14.
     */
    private boolean onChangeViewModelScoreKeyboardShow(androidx.databinding.ObservableInt ViewModelScoreKeyboardShow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 19, the same bit setViewModel uses. A whole-view-model change notice therefore
     * re-reads every field and rebinds every command.
     */
    private boolean onChangeViewModel(com.ralralio.qingpu.smarttools.v2.feature.activity.modifyObject.ModifyobjectViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs one binding pass: it reads only what the snapshot of dirty bits selects and then writes
     * only what those bits select.
     */
    @Override
    protected void executeBindings() {
        // Copies and clears the bits in one locked step. A change that arrives while the views are
        // being written sets a fresh bit and causes another pass, instead of being wiped by this
        // one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads mViewModel once, so every branch uses the same instance even if setViewModel runs
        // during the pass.
        com.ralralio.qingpu.smarttools.v2.feature.activity.modifyObject.ModifyobjectViewModel viewModel = mViewModel;
        // Every local starts at null, 0 or false. These defaults are what the views receive when
        // the view model or an observable is null.
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> rightDrawable = null;
        android.graphics.drawable.Drawable viewModelRightDrawableGet = null;
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> lasterBg = null;
        android.graphics.drawable.Drawable viewModelLasterBgGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> scoreSelect = null;
        boolean viewModelScoreSelectGet = false;
        androidx.databinding.ObservableInt llInchUnit = null;
        int viewModelLlInchUnitGet = 0;
        androidx.databinding.ObservableField<java.lang.String> scoreValue = null;
        java.lang.String viewModelScoreValueGet = null;
        androidx.databinding.ObservableField<java.lang.String> value = null;
        java.lang.String viewModelValueGet = null;
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> wheelBg = null;
        android.graphics.drawable.Drawable viewModelWheelBgGet = null;
        androidx.databinding.ObservableField<java.lang.String> feetValue = null;
        java.lang.String viewModelFeetValueGet = null;
        androidx.databinding.ObservableField<java.lang.String> inchValue = null;
        java.lang.String viewModelInchValueGet = null;
        androidx.databinding.ObservableField<java.lang.String> toolTitle = null;
        java.lang.String viewModelToolTitleGet = null;
        androidx.databinding.ObservableField<java.lang.String> meterFeetValue = null;
        java.lang.String viewModelMeterFeetValueGet = null;
        androidx.databinding.ObservableInt leftShow = null;
        int viewModelLeftShowGet = 0;
        androidx.databinding.ObservableField<java.lang.Boolean> inchSelect = null;
        boolean viewModelInchSelectGet = false;
        androidx.databinding.ObservableField<java.lang.Boolean> feetSelect = null;
        boolean viewModelFeetSelectGet = false;
        androidx.databinding.ObservableInt llFeetInchUnit = null;
        int viewModelLlFeetInchUnitGet = 0;
        androidx.databinding.ObservableInt llTypeShow = null;
        int viewModelLlTypeShowGet = 0;
        androidx.databinding.ObservableInt llOtherUnit = null;
        int viewModelLlOtherUnitGet = 0;
        androidx.databinding.ObservableInt scoreKeyboardShow = null;
        int viewModelScoreKeyboardShowGet = 0;
        int scoreKeyboardShowGetInt = 0;
        v2.command.ReplyCommand viewModelNum0 = null;
        v2.command.ReplyCommand viewModelNum1 = null;
        v2.command.ReplyCommand viewModelNum2 = null;
        v2.command.ReplyCommand viewModelNum3 = null;
        v2.command.ReplyCommand viewModelNum4 = null;
        v2.command.ReplyCommand viewModelNum5 = null;
        v2.command.ReplyCommand viewModelNum6 = null;
        v2.command.ReplyCommand viewModelNum7 = null;
        v2.command.ReplyCommand viewModelNum8 = null;
        v2.command.ReplyCommand viewModelNum9 = null;
        v2.command.ReplyCommand viewModelChangeUnit = null;
        v2.command.ReplyCommand viewModelCubitInput = null;
        v2.command.ReplyCommand viewModelCubitPageDismiss = null;
        v2.command.ReplyCommand viewModelInput = null;
        v2.command.ReplyCommand viewModelRootClick = null;
        v2.command.ReplyCommand viewModelCubitModify = null;
        v2.command.ReplyCommand viewModelBack = null;
        v2.command.ReplyCommand viewModelScoreValueClick = null;
        v2.command.ReplyCommand viewModelFeetValueClick = null;
        v2.command.ReplyCommand viewModelKeyBoardPageDismiss = null;
        v2.command.ReplyCommand viewModelKeyboardModify = null;
        v2.command.ReplyCommand viewModelRightTvClick = null;
        v2.command.ReplyCommand viewModelArModify = null;
        v2.command.ReplyCommand viewModelInchValueClick = null;
        v2.command.ReplyCommand viewModelDel = null;

        // 0x1ff7ff covers bits 0 to 20 except bit 11, so a snapshot holding only bit 11 skips
        // every read. The write branches below test their own masks against the same snapshot.
        if ((dirtyFlags & 0x1ff7ffL) != 0) {


            // Mask 0x180001 is bit 0 (rightDrawable), bit 19 (view model) and bit 20 (full
            // refresh). For example, after setViewModel the snapshot is 0x80000, and 0x80000 &
            // 0x180001 is nonzero, so the field is read. Every field branch below follows this
            // pattern with its own bit.
            if ((dirtyFlags & 0x180001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.rightDrawable
                        rightDrawable = viewModel.rightDrawable;
                    }
                    // Moves the slot-0 listener to the current observable, or drops it when the
                    // observable is null. This happens before the read so a later set() on a new
                    // view model's field still reaches onFieldChange.
                    updateRegistration(0, rightDrawable);


                    // get() may itself return null, and that null is passed on to the title child
                    // unchanged.
                    if (rightDrawable != null) {
                        // read viewModel.rightDrawable.get()
                        viewModelRightDrawableGet = rightDrawable.get();
                    }
            }
            // 0x180002 is bit 1 plus bits 19 and 20; the same listener-then-read order applies
            // under slot 1.
            if ((dirtyFlags & 0x180002L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.lasterBg
                        lasterBg = viewModel.lasterBg;
                    }
                    updateRegistration(1, lasterBg);


                    if (lasterBg != null) {
                        // read viewModel.lasterBg.get()
                        viewModelLasterBgGet = lasterBg.get();
                    }
            }
            if ((dirtyFlags & 0x180004L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.scoreSelect
                        scoreSelect = viewModel.scoreSelect;
                    }
                    updateRegistration(2, scoreSelect);


                    // safeUnbox turns a null Boolean into false, so an unset scoreSelect shows as
                    // not selected.
                    if (scoreSelect != null) {
                        // read viewModel.scoreSelect.get()
                        viewModelScoreSelectGet = androidx.databinding.ViewDataBinding.safeUnbox(scoreSelect.get());
                    }
            }
            if ((dirtyFlags & 0x180008L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.llInchUnit
                        llInchUnit = viewModel.llInchUnit;
                    }
                    updateRegistration(3, llInchUnit);


                    // This int is later passed straight to setVisibility, so it is expected to
                    // hold a View visibility constant.
                    if (llInchUnit != null) {
                        // read viewModel.llInchUnit.get()
                        viewModelLlInchUnitGet = llInchUnit.get();
                    }
            }
            if ((dirtyFlags & 0x180010L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.scoreValue
                        scoreValue = viewModel.scoreValue;
                    }
                    updateRegistration(4, scoreValue);


                    if (scoreValue != null) {
                        // read viewModel.scoreValue.get()
                        viewModelScoreValueGet = scoreValue.get();
                    }
            }
            if ((dirtyFlags & 0x180020L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.value
                        value = viewModel.value;
                    }
                    updateRegistration(5, value);


                    if (value != null) {
                        // read viewModel.value.get()
                        viewModelValueGet = value.get();
                    }
            }
            if ((dirtyFlags & 0x180040L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.wheelBg
                        wheelBg = viewModel.wheelBg;
                    }
                    updateRegistration(6, wheelBg);


                    if (wheelBg != null) {
                        // read viewModel.wheelBg.get()
                        viewModelWheelBgGet = wheelBg.get();
                    }
            }
            if ((dirtyFlags & 0x180080L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.feetValue
                        feetValue = viewModel.feetValue;
                    }
                    updateRegistration(7, feetValue);


                    if (feetValue != null) {
                        // read viewModel.feetValue.get()
                        viewModelFeetValueGet = feetValue.get();
                    }
            }
            if ((dirtyFlags & 0x180100L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.inchValue
                        inchValue = viewModel.inchValue;
                    }
                    updateRegistration(8, inchValue);


                    if (inchValue != null) {
                        // read viewModel.inchValue.get()
                        viewModelInchValueGet = inchValue.get();
                    }
            }
            if ((dirtyFlags & 0x180200L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.toolTitle
                        toolTitle = viewModel.toolTitle;
                    }
                    updateRegistration(9, toolTitle);


                    if (toolTitle != null) {
                        // read viewModel.toolTitle.get()
                        viewModelToolTitleGet = toolTitle.get();
                    }
            }
            if ((dirtyFlags & 0x180400L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.meterFeetValue
                        meterFeetValue = viewModel.meterFeetValue;
                    }
                    updateRegistration(10, meterFeetValue);


                    if (meterFeetValue != null) {
                        // read viewModel.meterFeetValue.get()
                        viewModelMeterFeetValueGet = meterFeetValue.get();
                    }
            }
            // 0x181000 is bit 12 (leftShow) plus bits 19 and 20. Bit 11 has no read branch, so the
            // numbering jumps here.
            if ((dirtyFlags & 0x181000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.leftShow
                        leftShow = viewModel.leftShow;
                    }
                    updateRegistration(12, leftShow);


                    if (leftShow != null) {
                        // read viewModel.leftShow.get()
                        viewModelLeftShowGet = leftShow.get();
                    }
            }
            if ((dirtyFlags & 0x182000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.inchSelect
                        inchSelect = viewModel.inchSelect;
                    }
                    updateRegistration(13, inchSelect);


                    // Same null-to-false rule as scoreSelect, applied to inchSelect.
                    if (inchSelect != null) {
                        // read viewModel.inchSelect.get()
                        viewModelInchSelectGet = androidx.databinding.ViewDataBinding.safeUnbox(inchSelect.get());
                    }
            }
            if ((dirtyFlags & 0x184000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.feetSelect
                        feetSelect = viewModel.feetSelect;
                    }
                    updateRegistration(14, feetSelect);


                    if (feetSelect != null) {
                        // read viewModel.feetSelect.get()
                        viewModelFeetSelectGet = androidx.databinding.ViewDataBinding.safeUnbox(feetSelect.get());
                    }
            }
            if ((dirtyFlags & 0x188000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.llFeetInchUnit
                        llFeetInchUnit = viewModel.llFeetInchUnit;
                    }
                    updateRegistration(15, llFeetInchUnit);


                    if (llFeetInchUnit != null) {
                        // read viewModel.llFeetInchUnit.get()
                        viewModelLlFeetInchUnitGet = llFeetInchUnit.get();
                    }
            }
            if ((dirtyFlags & 0x190000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.llTypeShow
                        llTypeShow = viewModel.llTypeShow;
                    }
                    updateRegistration(16, llTypeShow);


                    if (llTypeShow != null) {
                        // read viewModel.llTypeShow.get()
                        viewModelLlTypeShowGet = llTypeShow.get();
                    }
            }
            // 0x1a0000 is bit 17 (llOtherUnit) plus bits 19 and 20.
            if ((dirtyFlags & 0x1a0000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.llOtherUnit
                        llOtherUnit = viewModel.llOtherUnit;
                    }
                    updateRegistration(17, llOtherUnit);


                    if (llOtherUnit != null) {
                        // read viewModel.llOtherUnit.get()
                        viewModelLlOtherUnitGet = llOtherUnit.get();
                    }
            }
            // 0x1c0000 is bit 18 (scoreKeyboardShow) plus bits 19 and 20.
            if ((dirtyFlags & 0x1c0000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.scoreKeyboardShow
                        scoreKeyboardShow = viewModel.scoreKeyboardShow;
                    }
                    updateRegistration(18, scoreKeyboardShow);


                    // The showItemView conversion below runs even when the observable is null, in
                    // which case it receives 0.
                    if (scoreKeyboardShow != null) {
                        // read viewModel.scoreKeyboardShow.get()
                        viewModelScoreKeyboardShowGet = scoreKeyboardShow.get();
                    }


                    // read DatabindingMethod.showItemView(viewModel.scoreKeyboardShow.get())
                    scoreKeyboardShowGetInt = com.ralralio.qingpu.smarttools.utils.DatabindingMethod.showItemView(viewModelScoreKeyboardShowGet);
            }
            // Commands are plain fields, not observables, so they are read only when bit 19 or 20
            // is set. Replacing a command on the same view model instance reaches the views only
            // after setViewModel, a whole-view-model change notice or invalidateAll.
            if ((dirtyFlags & 0x180000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.num3
                        viewModelNum3 = viewModel.num3;
                        // read viewModel.num1
                        viewModelNum1 = viewModel.num1;
                        // read viewModel.changeUnit
                        viewModelChangeUnit = viewModel.changeUnit;
                        // read viewModel.cubitInput
                        viewModelCubitInput = viewModel.cubitInput;
                        // read viewModel.cubitPageDismiss
                        viewModelCubitPageDismiss = viewModel.cubitPageDismiss;
                        // read viewModel.input
                        viewModelInput = viewModel.input;
                        // read viewModel.rootClick
                        viewModelRootClick = viewModel.rootClick;
                        // read viewModel.cubitModify
                        viewModelCubitModify = viewModel.cubitModify;
                        // read viewModel.back
                        viewModelBack = viewModel.back;
                        // read viewModel.scoreValueClick
                        viewModelScoreValueClick = viewModel.scoreValueClick;
                        // read viewModel.feetValueClick
                        viewModelFeetValueClick = viewModel.feetValueClick;
                        // read viewModel.keyBoardPageDismiss
                        viewModelKeyBoardPageDismiss = viewModel.keyBoardPageDismiss;
                        // read viewModel.keyboardModify
                        viewModelKeyboardModify = viewModel.keyboardModify;
                        // read viewModel.rightTvClick
                        viewModelRightTvClick = viewModel.rightTvClick;
                        // read viewModel.num8
                        viewModelNum8 = viewModel.num8;
                        // read viewModel.num6
                        viewModelNum6 = viewModel.num6;
                        // read viewModel.num4
                        viewModelNum4 = viewModel.num4;
                        // read viewModel.num2
                        viewModelNum2 = viewModel.num2;
                        // read viewModel.num0
                        viewModelNum0 = viewModel.num0;
                        // read viewModel.arModify
                        viewModelArModify = viewModel.arModify;
                        // read viewModel.inchValueClick
                        viewModelInchValueClick = viewModel.inchValueClick;
                        // read viewModel.del
                        viewModelDel = viewModel.del;
                        // read viewModel.num9
                        viewModelNum9 = viewModel.num9;
                        // read viewModel.num7
                        viewModelNum7 = viewModel.num7;
                        // read viewModel.num5
                        viewModelNum5 = viewModel.num5;
                    }
            }
        }

            // Same condition as the command reads, so commands and the keyboard child's view model
            // are rebound together. With a null view model, every clickCommand receives null.
            if ((dirtyFlags & 0x180000L) != 0) {

                // A click on llCubit runs rootClick, and a click on llKeyboard runs
                // keyBoardPageDismiss.
                v2.bindingadapter.view.ViewBindingAdapter.clickCommand(this.llCubit, viewModelRootClick);
                v2.bindingadapter.view.ViewBindingAdapter.clickCommand(this.llKeyboard, viewModelKeyBoardPageDismiss);
                // The title child receives back and rightTvClick as its own variables and applies
                // them in its own pass, which executeBindingsOn runs at the end of this method.
                this.mboundView01.setBack(viewModelBack);
                this.mboundView01.setRightTvClick(viewModelRightTvClick);
                v2.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView11, viewModelInchValueClick);
                v2.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView12, viewModelScoreValueClick);
                // mboundView13 and mboundView31 are both given changeUnit, so either view triggers
                // the same command.
                v2.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView13, viewModelChangeUnit);
                v2.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView15, viewModelNum1);
                v2.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView16, viewModelNum2);
                v2.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView17, viewModelNum3);
                v2.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView18, viewModelNum4);
                v2.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView19, viewModelNum5);
                v2.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView20, viewModelNum6);
                v2.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView21, viewModelNum7);
                v2.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView22, viewModelNum8);
                v2.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView23, viewModelNum9);
                // The zero key is slot 24, after num9 in slot 23.
                v2.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView24, viewModelNum0);
                v2.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView25, viewModelDel);
                v2.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView26, viewModelInput);
                v2.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView3, viewModelCubitModify);
                v2.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView31, viewModelChangeUnit);
                v2.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView32, viewModelCubitInput);
                v2.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView4, viewModelArModify);
                v2.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView5, viewModelKeyboardModify);
                v2.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView9, viewModelFeetValueClick);
                // A click on the modifyObject view runs cubitPageDismiss.
                v2.bindingadapter.view.ViewBindingAdapter.clickCommand(this.modifyObject, viewModelCubitPageDismiss);
                // The keyboard include shares this view model, so its observable reads come from
                // the same instance.
                scoreKeyboard.setViewModel(viewModel);
            }
            // 0x190000 is bit 16 plus bits 19 and 20; llType's visibility follows llTypeShow.
            if ((dirtyFlags & 0x190000L) != 0) {

                this.llType.setVisibility(viewModelLlTypeShowGet);
            }
            // Title values are set as variables on the child binding and reach its views during
            // the child's pass.
            if ((dirtyFlags & 0x181000L) != 0) {

                this.mboundView01.setLeftShow(viewModelLeftShowGet);
            }
            if ((dirtyFlags & 0x180001L) != 0) {

                this.mboundView01.setRightDrawable(viewModelRightDrawableGet);
            }
            if ((dirtyFlags & 0x180200L) != 0) {

                this.mboundView01.setToolTitle(viewModelToolTitleGet);
            }
            // Both views take the same llInchUnit value, so they always share one visibility.
            if ((dirtyFlags & 0x180008L) != 0) {

                this.mboundView10.setVisibility(viewModelLlInchUnitGet);
                this.mboundView9.setVisibility(viewModelLlInchUnitGet);
            }
            if ((dirtyFlags & 0x180100L) != 0) {

                // TextViewBindingAdapter.setText skips the write when the new text equals the
                // current text, so a full refresh leaves unchanged text alone.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, viewModelInchValueGet);
            }
            if ((dirtyFlags & 0x182000L) != 0) {

                    // Selected state has its own bit (13), so a change to inchValue alone leaves
                    // the selection of slot 11 untouched.
                    v2.bindingadapter.textview.ViewBindingAdapter.setSelect(this.mboundView11, viewModelInchSelectGet);
            }
            if ((dirtyFlags & 0x180010L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, viewModelScoreValueGet);
            }
            if ((dirtyFlags & 0x180004L) != 0) {

                    v2.bindingadapter.textview.ViewBindingAdapter.setSelect(this.mboundView12, viewModelScoreSelectGet);
            }
            // Slot 14 gets the converted scoreKeyboardShowGetInt, not the raw observable value.
            if ((dirtyFlags & 0x1c0000L) != 0) {

                this.mboundView14.setVisibility(scoreKeyboardShowGetInt);
            }
            if ((dirtyFlags & 0x180002L) != 0) {

                // setImageDrawable with a null drawable clears the image.
                androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView28, viewModelLasterBgGet);
            }
            if ((dirtyFlags & 0x180040L) != 0) {

                androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView29, viewModelWheelBgGet);
            }
            if ((dirtyFlags & 0x180020L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView30, viewModelValueGet);
            }
            if ((dirtyFlags & 0x180400L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, viewModelMeterFeetValueGet);
            }
            // The text and visibility of mboundView7 sit under different bits, so either one can
            // change without touching the other.
            if ((dirtyFlags & 0x1a0000L) != 0) {

                this.mboundView7.setVisibility(viewModelLlOtherUnitGet);
            }
            // 0x188000 is bit 15 plus bits 19 and 20; slot 8's visibility follows llFeetInchUnit.
            if ((dirtyFlags & 0x188000L) != 0) {

                this.mboundView8.setVisibility(viewModelLlFeetInchUnitGet);
            }
            if ((dirtyFlags & 0x180080L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, viewModelFeetValueGet);
            }
            if ((dirtyFlags & 0x184000L) != 0) {

                    v2.bindingadapter.textview.ViewBindingAdapter.setSelect(this.mboundView9, viewModelFeetSelectGet);
            }
        // Child passes run last, so the variables just set on mboundView01 and scoreKeyboard reach
        // their views in this same pass.
        executeBindingsOn(mboundView01);
        executeBindingsOn(scoreKeyboard);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.rightDrawable
        flag 1 (0x2L): viewModel.lasterBg
        flag 2 (0x4L): viewModel.scoreSelect
        flag 3 (0x8L): viewModel.llInchUnit
        flag 4 (0x10L): viewModel.scoreValue
        flag 5 (0x20L): viewModel.value
        flag 6 (0x40L): viewModel.wheelBg
        flag 7 (0x80L): viewModel.feetValue
        flag 8 (0x100L): viewModel.inchValue
        flag 9 (0x200L): viewModel.toolTitle
        flag 10 (0x400L): viewModel.meterFeetValue
        flag 11 (0x800L): scoreKeyboard
        flag 12 (0x1000L): viewModel.leftShow
        flag 13 (0x2000L): viewModel.inchSelect
        flag 14 (0x4000L): viewModel.feetSelect
        flag 15 (0x8000L): viewModel.llFeetInchUnit
        flag 16 (0x10000L): viewModel.llTypeShow
        flag 17 (0x20000L): viewModel.llOtherUnit
        flag 18 (0x40000L): viewModel.scoreKeyboardShow
        flag 19 (0x80000L): viewModel
        flag 20 (0x100000L): null
    flag mapping end*/
}
