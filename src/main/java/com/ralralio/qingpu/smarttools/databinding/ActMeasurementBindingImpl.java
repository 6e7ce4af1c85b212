/*
 * Fills the twelve view slots of act_measurement and copies MeasurementViewModel values into them,
 * tracking pending work in the bit mask mDirtyFlags. setViewModel and the onChange handlers only
 * set bits and request a rebind. Later, executeBindings takes and clears the mask under the lock,
 * reads only the model members whose bits are set, and moves its listeners onto the observable
 * fields it read. It then applies those values to the views. The included toolbar binding is
 * invalidated, given the lifecycle owner and executed together with this one, so both refresh in
 * the same pass.
 */
package com.ralralio.qingpu.smarttools.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralralio.qingpu.smarttools.R;

public class ActMeasurementBindingImpl extends ActMeasurementBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Twelve slots in all. The include inside view slot 1 (the CardView) is bound as
        // include_toolbar_alpha and its binding lands in slot 8.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(1, 
            new String[] {"include_toolbar_alpha"},
            new int[] {8},
            new int[] {R.layout.include_toolbar_alpha});
        // Views found by id rather than by binding tag go to slots 9 to 11. Every other slot comes
        // from the tags in the layout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.drawer_layout, 9);
        sViewsWithIds.put(R.id.measure_view, 10);
        sViewsWithIds.put(R.id.left_drawer, 11);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final androidx.cardview.widget.CardView mboundView1;
    @NonNull
    private final library.view.BaseTextView mboundView3;
    @NonNull
    private final library.view.BaseTextView mboundView5;
    @NonNull
    private final android.widget.ImageView mboundView6;
    @NonNull
    private final android.widget.ImageView mboundView7;

    public ActMeasurementBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns an array indexed by slot. For example, bindings[9] is the drawer
        // layout and bindings[4] is the list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActMeasurementBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observed local fields, ids 0 to 4, which match the cases in
        // onFieldChange.
        super(bindingComponent, root, 5
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[9]
            , (com.google.android.material.navigation.NavigationView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (com.ralralio.qingpu.smarttools.v2.view.MeasureView) bindings[10]
            , (com.ralralio.qingpu.smarttools.databinding.IncludeToolbarAlphaBinding) bindings[8]
            );
        // The tags were only needed to find the views while mapping, so they are cleared once each
        // view is held in a field.
        this.listView.setTag(null);
        this.llBottom.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.cardview.widget.CardView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (library.view.BaseTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (library.view.BaseTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        // Registers the toolbar binding as contained in this one.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is flag 5, which has no source. Every mask tested in executeBindings (0x3b,
                // 0x30, 0x31, 0x32, 0x38) contains it, so this one bit makes every member be read
                // and every view be set.
                mDirtyFlags = 0x20L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Bindings count as pending if this mask has any bit set or the toolbar binding still
            // has work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 17, the same id setViewModel announces, is accepted. Any other id
        // returns false and changes nothing.
        if (17 == variableId) {
            setViewModel((com.ralralio.qingpu.smarttools.v2.feature.activity.arMeasureResult.MeasurementViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.ralralio.qingpu.smarttools.v2.feature.activity.arMeasureResult.MeasurementViewModel ViewModel) {
        // Local field 4 watches the view model itself, so its changes reach onChangeViewModel.
        // Passing null drops the listener on the previous model.
        updateRegistration(4, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 is part of the masks 0x30, 0x31, 0x32 and 0x38, so a new model makes every
            // member be read again.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Sends each change to the handler for the field registered under that id. Each handler
        // returns true only for fieldId 0, the id a whole-value change reports, such as
        // ObservableField.set. Returning false means no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitleRightDrawable((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 1 :
                return onChangeViewModelToolTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeToolbar((com.ralralio.qingpu.smarttools.databinding.IncludeToolbarAlphaBinding) object, fieldId);
            case 3 :
                return onChangeViewModelMeasurementsShow((androidx.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onChangeViewModel((com.ralralio.qingpu.smarttools.v2.feature.activity.arMeasureResult.MeasurementViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTitleRightDrawable(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> ViewModelTitleRightDrawable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }
    private boolean onChangeViewModelToolTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelToolTitle, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }
    private boolean onChangeToolbar(com.ralralio.qingpu.smarttools.databinding.IncludeToolbarAlphaBinding Toolbar, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        return true;
    }
    private boolean onChangeViewModelMeasurementsShow(androidx.databinding.ObservableInt ViewModelMeasurementsShow, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        return true;
    }
    /**
     * A notification for one named property of the view model has a nonzero fieldId and is not
     * treated as a change here; only a whole-object change sets 0x10.
     */
    private boolean onChangeViewModel(com.ralralio.qingpu.smarttools.v2.feature.activity.arMeasureResult.MeasurementViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and cleared under the lock, so a change that arrives while binding
        // sets new bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelMeasurementsShowGet = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelToolTitle = null;
        // mViewModel is read once, so the whole pass uses a single model even if setViewModel runs
        // meanwhile.
        com.ralralio.qingpu.smarttools.v2.feature.activity.arMeasureResult.MeasurementViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> viewModelTitleRightDrawable = null;
        androidx.databinding.ObservableInt viewModelMeasurementsShow = null;
        java.lang.String viewModelToolTitleGet = null;
        android.graphics.drawable.Drawable viewModelTitleRightDrawableGet = null;
        v2.bindingadapter.common.ItemView viewModelItemView = null;
        java.util.List viewModelItemViewModels = null;
        v2.command.ReplyCommand viewModelDisMiss = null;
        v2.command.ReplyCommand viewModelCalMeasurements = null;
        v2.command.ReplyCommand viewModelComplete = null;
        v2.command.ReplyCommand viewModelBack = null;

        // 0x3b joins every bit that the reads below depend on. Example: a toolTitle change alone
        // sets 0x2. That passes 0x3b and 0x32 but fails 0x30, 0x31 and 0x38, so only the title is
        // read and only setToolTitle runs.
        if ((dirtyFlags & 0x3bL) != 0) {

                if ((dirtyFlags & 0x30L) != 0) {

                    // With a null model these stay null and are still passed to the adapters
                    // below.
                    if (viewModel != null) {
                        // read viewModel.itemView
                        viewModelItemView = viewModel.itemView;
                        // read viewModel.itemViewModels
                        viewModelItemViewModels = viewModel.itemViewModels;
                        // read viewModel.disMiss
                        viewModelDisMiss = viewModel.disMiss;
                        // read viewModel.calMeasurements
                        viewModelCalMeasurements = viewModel.calMeasurements;
                        // read viewModel.complete
                        viewModelComplete = viewModel.complete;
                        // read viewModel.back
                        viewModelBack = viewModel.back;
                    }
                }
                if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.titleRightDrawable
                        viewModelTitleRightDrawable = viewModel.titleRightDrawable;
                    }
                    // Moves the slot 0 listener to the field just read, or removes it when that
                    // field is null, so a later set() on titleRightDrawable marks 0x1.
                    updateRegistration(0, viewModelTitleRightDrawable);


                    if (viewModelTitleRightDrawable != null) {
                        // read viewModel.titleRightDrawable.get()
                        viewModelTitleRightDrawableGet = viewModelTitleRightDrawable.get();
                    }
                }
                if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.toolTitle
                        viewModelToolTitle = viewModel.toolTitle;
                    }
                    // The same move for slot 1, so a later change to toolTitle marks 0x2.
                    updateRegistration(1, viewModelToolTitle);


                    if (viewModelToolTitle != null) {
                        // read viewModel.toolTitle.get()
                        viewModelToolTitleGet = viewModelToolTitle.get();
                    }
                }
                if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.measurementsShow
                        viewModelMeasurementsShow = viewModel.measurementsShow;
                    }
                    // The same move for slot 3, so a later change to measurementsShow marks 0x8.
                    updateRegistration(3, viewModelMeasurementsShow);


                    if (viewModelMeasurementsShow != null) {
                        // read viewModel.measurementsShow.get()
                        viewModelMeasurementsShowGet = viewModelMeasurementsShow.get();
                    }
                }
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Runs only when flag 5 is set, that is on a full invalidation, so replacing the view
            // model does not install a new layout manager.
            v2.bindingadapter.common.BindingRecyclerViewAdapters.setLayoutManager(this.listView, v2.bindingadapter.common.LayoutManagers.linear());
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // The items, item view and commands are read as plain fields, not observables. They
            // are refreshed only when the model is replaced or everything is invalidated.
            v2.bindingadapter.common.BindingRecyclerViewAdapters.setAdapter(this.listView, 0, v2.bindingadapter.common.BindingCollectionAdapters.toItemViewArg(viewModelItemView), viewModelItemViewModels, null, null, null);
            v2.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView3, viewModelDisMiss);
            v2.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView5, viewModelCalMeasurements);
            v2.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView6, viewModelBack);
            v2.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView7, viewModelComplete);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // measurementsShow holds a visibility value that is passed straight to setVisibility.
            this.mboundView5.setVisibility(viewModelMeasurementsShowGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            this.toolbar.setTitleRightDrawable(viewModelTitleRightDrawableGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            this.toolbar.setToolTitle(viewModelToolTitleGet);
        }
        // The toolbar setters above only marked the toolbar binding as dirty; this runs its
        // bindings now, so the title and drawable appear in the same pass.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.titleRightDrawable
        flag 1 (0x2L): viewModel.toolTitle
        flag 2 (0x4L): toolbar
        flag 3 (0x8L): viewModel.measurementsShow
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
