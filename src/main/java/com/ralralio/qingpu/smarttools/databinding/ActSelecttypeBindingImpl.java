/*
 * Binds the act_selecttype screen to a SelectTypeViewModel. Click commands from the view model go
 * to the buttons and text views, its toolTitle and back command go to the included title bar
 * binding, and its observable ints set the visibility of three layouts. Changes are tracked as
 * bits in mDirtyFlags: setViewModel sets 0x8, each observable's listener sets its own bit, and
 * invalidateAll sets 0x10. executeBindings takes and clears the bits, re-reads only the groups
 * whose mask matches, re-registers listeners on the observables it read, and then runs the title
 * bar's own bindings.
 */
package com.ralralio.qingpu.smarttools.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralralio.qingpu.smarttools.BR;
import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.v2.feature.activity.selectType.SelectTypeViewModel;

import v2.command.ReplyCommand;

public class ActSelecttypeBindingImpl extends ActSelecttypeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 13 slots: 0 for the root, 1-7 for the tagged views, 8 for the included
        // v2_common_white_bg_title binding and 9-12 for the views found by id below.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, 
            new String[] {"v2_common_white_bg_title"},
            new int[] {8},
            new int[] {com.ralralio.qingpu.smarttools.R.layout.v2_common_white_bg_title});
        // These four views carry no bound attributes. Their ids map them to slots 9-12 so that the
        // base class fields can be filled.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.drawer_layout, 9);
        sViewsWithIds.put(R.id.tv_title, 10);
        sViewsWithIds.put(R.id.rl_photo_object, 11);
        sViewsWithIds.put(R.id.left_drawer, 12);
    }
    // views
    @Nullable
    private final com.ralralio.qingpu.smarttools.databinding.V2CommonWhiteBgTitleBinding titleBar;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.LinearLayout cubitTypeLayout;
    @NonNull
    private final android.widget.ImageView cubitTypeButton;
    @NonNull
    private final android.widget.ImageView miletusTypeButton;
    @NonNull
    private final android.widget.FrameLayout cubitTypeContainer;
    @NonNull
    private final android.widget.RelativeLayout existObjectLayout;

    public ActSelecttypeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 13-element array by these slot numbers, and the private constructor
        // unpacks it into fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActSelecttypeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 observable slots: 0 existObjectShow, 1 toolTitle, 2 cubitTypePageShow and 3 the view
        // model, matching onFieldChange.
        super(bindingComponent, root, 4
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[9]
            , (library.view.BaseTextView) bindings[7]
            , (com.google.android.material.navigation.NavigationView) bindings[12]
            , (android.widget.RelativeLayout) bindings[11]
            , (library.view.BaseTextView) bindings[5]
            , (library.view.BaseTextView) bindings[10]
            );
        // Clears the tag left on each bound view now that it has been mapped.
        this.ivStartProject.setTag(null);
        this.titleBar = (com.ralralio.qingpu.smarttools.databinding.V2CommonWhiteBgTitleBinding) bindings[8];
        // The title bar binding is contained by this one, so its rebind requests route through
        // this binding.
        setContainedBinding(this.titleBar);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.cubitTypeLayout = (android.widget.LinearLayout) bindings[1];
        this.cubitTypeLayout.setTag(null);
        this.cubitTypeButton = (android.widget.ImageView) bindings[2];
        this.cubitTypeButton.setTag(null);
        this.miletusTypeButton = (android.widget.ImageView) bindings[3];
        this.miletusTypeButton.setTag(null);
        this.cubitTypeContainer = (android.widget.FrameLayout) bindings[4];
        this.cubitTypeContainer.setTag(null);
        this.existObjectLayout = (android.widget.RelativeLayout) bindings[6];
        this.existObjectLayout.setTag(null);
        this.tvPhotoObject.setTag(null);
        setRootTag(root);
        // Setting 0x10 makes the first executeBindings run every branch; if no view model is set
        // yet, the views receive nulls and zeros.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x10, which every mask in executeBindings
                // includes.
                mDirtyFlags = 0x10L;
        }
        // The title bar is invalidated too, so its own next pass also refreshes everything.
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Also pending if the included title bar has unapplied changes.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 17 is the variable id for viewModel here, the same id setViewModel notifies. Any other
        // id returns false.
        if (17 == variableId) {
            setViewModel((SelectTypeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SelectTypeViewModel ViewModel) {
        // Slot 3 watches the view model object, so a whole-object change on it sets 0x8 again
        // through onChangeViewModel.
        updateRegistration(3, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 is in all four masks 0x18, 0x19, 0x1a and 0x1c, so a new view model refreshes
            // every bound view.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Sends a listener callback to the handler for the slot it was registered in. A true
        // result makes the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelExistObjectShow((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelToolTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelCubitTypePageShow((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeViewModel((com.ralralio.qingpu.smarttools.v2.feature.activity.selectType.SelectTypeViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelExistObjectShow(androidx.databinding.ObservableInt ViewModelExistObjectShow, int fieldId) {
        // Only a whole-object change (BR._all) counts. Any other property id returns false and
        // sets no bits.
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
    private boolean onChangeViewModelToolTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelToolTitle, int fieldId) {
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
    private boolean onChangeViewModelCubitTypePageShow(androidx.databinding.ObservableInt ViewModelCubitTypePageShow, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModel(com.ralralio.qingpu.smarttools.v2.feature.activity.selectType.SelectTypeViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset under the lock, so a change that arrives during the reads below sets
        // new bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableInt viewModelExistObjectShow = null;
        // These defaults of 0 and null are what the views receive when the view model or one of
        // its fields is null.
        int viewModelCubitTypePageShowDatabindingMethodShowItemView = 0;
        ReplyCommand miletusType = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelToolTitle = null;
        ReplyCommand existObject = null;
        java.lang.String viewModelToolTitleGet = null;
        int viewModelCubitTypePageShowGet = 0;
        androidx.databinding.ObservableInt viewModelCubitTypePageShow = null;
        ReplyCommand back = null;
        com.ralralio.qingpu.smarttools.v2.feature.activity.selectType.SelectTypeViewModel viewModel = mViewModel;
        ReplyCommand cubitType = null;
        int viewModelExistObjectShowGet = 0;
        ReplyCommand photoObject = null;

        // 0x1f covers every bit; if no bit is set, nothing is read.
        if ((dirtyFlags & 0x1fL) != 0) {
                // 0x19 = 0x10 full refresh | 0x8 viewModel | 0x1 existObjectShow. For example,
                // flags of 0x1 after existObjectShow changes pass this test but fail 0x1a, 0x1c
                // and 0x18, so only existObjectLayout is updated.
                if ((dirtyFlags & 0x19L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.existObjectShow
                            viewModelExistObjectShow = viewModel.existObjectShow;
                        }
                        // Moves slot 0's listener to the observable now held, or clears it when
                        // that is null, before its value is read.
                        updateRegistration(0, viewModelExistObjectShow);


                        if (viewModelExistObjectShow != null) {
                            // read viewModel.existObjectShow.get()
                            viewModelExistObjectShowGet = viewModelExistObjectShow.get();
                        }
                }
                // 0x1a = 0x10 | 0x8 | 0x2 toolTitle.
                if ((dirtyFlags & 0x1aL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.toolTitle
                            viewModelToolTitle = viewModel.toolTitle;
                        }
                        updateRegistration(1, viewModelToolTitle);

                        if (viewModelToolTitle != null) {
                            // read viewModel.toolTitle.get()
                            viewModelToolTitleGet = viewModelToolTitle.get();
                        }
                }
                // 0x1c = 0x10 | 0x8 | 0x4 cubitTypePageShow. The raw int is read first and then
                // passed through DatabindingMethod.showItemView, and the result of that call sets
                // cubitTypeLayout's visibility.
                if ((dirtyFlags & 0x1cL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.cubitTypePageShow
                            viewModelCubitTypePageShow = viewModel.cubitTypePageShow;
                        }
                        updateRegistration(2, viewModelCubitTypePageShow);

                        if (viewModelCubitTypePageShow != null) {
                            // read viewModel.cubitTypePageShow.get()
                            viewModelCubitTypePageShowGet = viewModelCubitTypePageShow.get();
                        }
                        // read DatabindingMethod.showItemView(viewModel.cubitTypePageShow.get())
                        viewModelCubitTypePageShowDatabindingMethodShowItemView = com.ralralio.qingpu.smarttools.utils.DatabindingMethod.showItemView(viewModelCubitTypePageShowGet);
                }
            // 0x18 = 0x10 | 0x8. The commands are plain fields rather than observables, so they
            // are re-read only when the view model is replaced or on a full refresh.
            if ((dirtyFlags & 0x18L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.miletusType
                        miletusType = viewModel.miletusType;
                        // read viewModel.existObject
                        existObject = viewModel.existObject;
                        // read viewModel.cubitType
                        cubitType = viewModel.cubitType;
                        // read viewModel.back
                        back = viewModel.back;
                        // read viewModel.photoObject
                        photoObject = viewModel.photoObject;
                    }
            }
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // ViewBindingAdapter.clickCommand ties each view to its command; when there is no view
            // model, each command passed is null.
            v2.bindingadapter.view.ViewBindingAdapter.clickCommand(this.ivStartProject, existObject);
            // The back command goes to the title bar binding instead of to a view in this layout.
            this.titleBar.setBack(back);
            v2.bindingadapter.view.ViewBindingAdapter.clickCommand(this.cubitTypeButton, cubitType);
            v2.bindingadapter.view.ViewBindingAdapter.clickCommand(this.miletusTypeButton, miletusType);
            v2.bindingadapter.view.ViewBindingAdapter.clickCommand(this.tvPhotoObject, photoObject);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            this.titleBar.setToolTitle(viewModelToolTitleGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // cubitTypeLayout gets the value mapped by showItemView, while cubitTypeContainer gets
            // the raw int from cubitTypePageShow.
            this.cubitTypeLayout.setVisibility(viewModelCubitTypePageShowDatabindingMethodShowItemView);
            this.cubitTypeContainer.setVisibility(viewModelCubitTypePageShowGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // The existObjectShow int is applied as existObjectLayout's visibility.
            this.existObjectLayout.setVisibility(viewModelExistObjectShowGet);
        }
        // Applies the title bar's pending values, including the title and back command just set,
        // in this same pass.
        executeBindingsOn(titleBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.existObjectShow
        flag 1 (0x2L): viewModel.toolTitle
        flag 2 (0x4L): viewModel.cubitTypePageShow
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
