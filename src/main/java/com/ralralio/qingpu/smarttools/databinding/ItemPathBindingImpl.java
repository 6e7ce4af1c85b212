/*
 * Binds one path-item row to a PathItemViewModel by pushing its values into the row's text,
 * visibility, background and click handlers, and sending typed text back into the view model. The
 * constructor finds the row's views once. Six observable fields of the view model, and the view
 * model itself, each own one bit in mDirtyFlags. A change callback sets its bit under the object
 * lock and requests a rebind; executeBindings then takes and clears the bits and refreshes only
 * the views that depend on them. Text typed into etName goes back into viewModel.name through the
 * inverse listener, and until setViewModel is called every value read falls back to null or 0.
 */
package com.ralralio.qingpu.smarttools.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import com.ralralio.qingpu.smarttools.R;

import v2.bindingadapter.view.ViewBindingAdapter;
import v2.command.ReplyCommand;

public class ItemPathBindingImpl extends ItemPathBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Registers the two views that have ids but no binding expression at slots 15 and 16 of the
     * bindings array; the constructor casts both to ImageView and passes them to the base class.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_hide, 15);
        sViewsWithIds.put(R.id.tv_delete, 16);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Each mboundViewN field holds the view from slot N of the bindings array; these views have no
     * id field in the base binding, so this class keeps them itself to set visibility, text or
     * click commands.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final library.view.BaseTextView mboundView10;
    @NonNull
    private final library.view.BaseTextView mboundView11;
    @NonNull
    private final library.view.BaseTextView mboundView12;
    @NonNull
    private final library.view.BaseTextView mboundView13;
    @NonNull
    private final android.widget.RelativeLayout mboundView8;
    @NonNull
    private final library.view.BaseTextView mboundView9;
    // Inverse Binding Event Handlers
    private InverseBindingListener etNameandroidTextAttrChanged = new InverseBindingListener() {
        // Runs when etName's text changes: it copies the current text into viewModel.name and does
        // nothing when the view model or its name field is null. Setting name then fires
        // onChangeViewModelName, so the next pass writes the same text back to etName and tvName.
        @Override
        public void onChange() {
            // Inverse of viewModel.name.get()
            //         is viewModel.name.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etName);
            // localize variables for thread safety
            // viewModel.name != null
            boolean viewModelNameJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.ralralio.qingpu.smarttools.v2.feature.activity.paint.PathItemViewModel viewModel = mViewModel;
            // viewModel.name
            androidx.databinding.ObservableField<java.lang.String> viewModelName = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelName = viewModel.name;

                viewModelNameJavaLangObjectNull = (viewModelName) != (null);
                if (viewModelNameJavaLangObjectNull) {




                    viewModelName.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the root once and fills a 17-slot array: tagged views land at their own
     * index, and the two id-only views land at 15 and 16 through sViewsWithIds.
     */
    public ItemPathBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ItemPathBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the count of local observable slots, matching ids 0 to 6 used by
        // updateRegistration and onFieldChange; the views after it are the id-backed fields of the
        // base class, in its parameter order.
        super(bindingComponent, root, 7
            , (library.view.BaseEditText) bindings[3]
            , (android.widget.FrameLayout) bindings[14]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.ImageView) bindings[15]
            , (library.view.BaseTextView) bindings[5]
            , (android.widget.ImageView) bindings[16]
            , (library.view.BaseTextView) bindings[2]
            );
        // Clearing each tag removes the layout's binding marker from that view, and setRootTag
        // then links the root view to this binding.
        this.etName.setTag(null);
        this.flAddPath.setTag(null);
        this.flColor.setTag(null);
        this.flDelete.setTag(null);
        this.flHide.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (library.view.BaseTextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (library.view.BaseTextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (library.view.BaseTextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (library.view.BaseTextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView8 = (android.widget.RelativeLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (library.view.BaseTextView) bindings[9];
        this.mboundView9.setTag(null);
        this.tvCurrentColor.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        // Ending with invalidateAll makes the first pass run with the full-refresh bit, which also
        // attaches the etName text watcher.
        invalidateAll();
    }

    /**
     * Replaces, rather than ORs into, the flags with 0x80, the full-refresh bit. The bit layout is
     * 0x1 currentColor, 0x2 colorShow, 0x4 addPathView, 0x8 edShow, 0x10 tvShow, 0x20 name, 0x40
     * view model and 0x80 full refresh. Every group mask in executeBindings contains 0x80, so this
     * one bit redraws every view.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    /**
     * Returns true from a change callback until the executeBindings pass that zeroes mDirtyFlags.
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
     * Only variable id 17 is accepted and passed to setViewModel; any other id returns false and
     * the object is ignored. If id 17 comes with an object of another type, the cast throws
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (17 == variableId) {
            setViewModel((com.ralralio.qingpu.smarttools.v2.feature.activity.paint.PathItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The order matters here. updateRegistration(6, ...) moves the change listener from the old
     * view model to the new one, or drops it for null, before the field is replaced. Bit 0x40 then
     * marks every dependent group dirty, because each group mask contains 0x40.
     * notifyPropertyChanged(17) informs observers of this binding, and finally a rebind is
     * requested.
     */
    @Override
    public void setViewModel(@Nullable com.ralralio.qingpu.smarttools.v2.feature.activity.paint.PathItemViewModel ViewModel) {
        updateRegistration(6, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    /**
     * Routes a change callback by the local id given to updateRegistration: ids 0 to 5 are the
     * observable fields read in executeBindings and 6 is the view model. Returning true makes the
     * base class request a rebind, and an unknown id returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCurrentColor((androidx.databinding.ObservableField<android.graphics.drawable.ColorDrawable>) object, fieldId);
            case 1 :
                return onChangeViewModelColorShow((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelAddPathView((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeViewModelEdShow((androidx.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onChangeViewModelTvShow((androidx.databinding.ObservableInt) object, fieldId);
            case 5 :
                return onChangeViewModelName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModel((com.ralralio.qingpu.smarttools.v2.feature.activity.paint.PathItemViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, which an observable field reports when its value is set, marks a bit. Any
     * other property id returns false and leaves the views as they are. Each onChange method below
     * follows the same rule for its own bit.
     */
    private boolean onChangeViewModelCurrentColor(androidx.databinding.ObservableField<android.graphics.drawable.ColorDrawable> ViewModelCurrentColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelColorShow(androidx.databinding.ObservableInt ViewModelColorShow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAddPathView(androidx.databinding.ObservableInt ViewModelAddPathView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEdShow(androidx.databinding.ObservableInt ViewModelEdShow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTvShow(androidx.databinding.ObservableInt ViewModelTvShow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelName(androidx.databinding.ObservableField<java.lang.String> ViewModelName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * For the view model, a notice about one named property is ignored. Its commands and plain
     * fields are therefore read again only when the view model is replaced, reports field 0, or
     * invalidateAll runs.
     */
    private boolean onChangeViewModel(com.ralralio.qingpu.smarttools.v2.feature.activity.paint.PathItemViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * The flags are copied and zeroed under the lock, so a change that arrives during the pass
     * sets fresh bits and schedules another pass instead of being lost. All values are read into
     * locals first and written to views afterwards, each block guarded by its own bit plus 0xc0.
     * For example, after viewModel.edShow.set(View.GONE) the flags are 0x8: only the 0xc8 blocks
     * run, which rereads edShow and hides etName while text, colors and clicks stay untouched.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel.currentColor
        androidx.databinding.ObservableField<android.graphics.drawable.ColorDrawable> viewModelCurrentColor = null;
        // viewModel.currentColor.get()
        android.graphics.drawable.ColorDrawable viewModelCurrentColorGet = null;
        // viewModel.colorShow
        androidx.databinding.ObservableInt viewModelColorShow = null;
        // viewModel
        com.ralralio.qingpu.smarttools.v2.feature.activity.paint.PathItemViewModel viewModel = mViewModel;
        // viewModel.addPathView
        androidx.databinding.ObservableInt viewModelAddPathView = null;
        // viewModel.name.get()
        java.lang.String viewModelNameGet = null;
        // viewModel.changeColor5
        ReplyCommand viewModelChangeColor5 = null;
        // viewModel.edShow
        androidx.databinding.ObservableInt viewModelEdShow = null;
        // viewModel.changeColor4
        ReplyCommand viewModelChangeColor4 = null;
        // viewModel.tvShow
        androidx.databinding.ObservableInt viewModelTvShow = null;
        // viewModel.changeColor3
        ReplyCommand viewModelChangeColor3 = null;
        // viewModel.addPathView.get()
        int viewModelAddPathViewGet = 0;
        // viewModel.changeColor2
        ReplyCommand viewModelChangeColor2 = null;
        // viewModel.tvShow.get()
        int viewModelTvShowGet = 0;
        // viewModel.hidePath
        ReplyCommand viewModelHidePath = null;
        // viewModel.changeColor1
        ReplyCommand viewModelChangeColor1 = null;
        // viewModel.tvCLick
        ReplyCommand viewModelTvCLick = null;
        // viewModel.deletePath
        ReplyCommand viewModelDeletePath = null;
        // viewModel.name
        androidx.databinding.ObservableField<java.lang.String> viewModelName = null;
        // viewModel.addPath
        ReplyCommand viewModelAddPath = null;
        // DatabindingMethod.showItemView(viewModel.addPathView.get())
        int viewModelAddPathGetViewDatabindingMethodShowItemView = 0;
        // viewModel.colorShow.get()
        int viewModelColorShowGet = 0;
        // viewModel.edShow.get()
        int viewModelEdShowGet = 0;
        // viewModel.changeColor
        ReplyCommand viewModelChangeColor = null;

        // 0xff covers all eight bits; when none is set, the pass writes nothing.
        if ((dirtyFlags & 0xffL) != 0) {

            // The ReplyCommand fields are not observable, so they are read only on bit 0x40 or
            // 0x80; with a null view model they all stay null and every click target below gets a
            // null command.
            if (((dirtyFlags & 0xc0L) != 0) && (viewModel != null)) {
                    // read viewModel.changeColor5
                    viewModelChangeColor5 = viewModel.changeColor5;
                    // read viewModel.changeColor4
                    viewModelChangeColor4 = viewModel.changeColor4;
                    // read viewModel.changeColor3
                    viewModelChangeColor3 = viewModel.changeColor3;
                    // read viewModel.changeColor2
                    viewModelChangeColor2 = viewModel.changeColor2;
                    // read viewModel.hidePath
                    viewModelHidePath = viewModel.hidePath;
                    // read viewModel.changeColor1
                    viewModelChangeColor1 = viewModel.changeColor1;
                    // read viewModel.tvCLick
                    viewModelTvCLick = viewModel.tvCLick;
                    // read viewModel.deletePath
                    viewModelDeletePath = viewModel.deletePath;
                    // read viewModel.addPath
                    viewModelAddPath = viewModel.addPath;
                    // read viewModel.changeColor
                    viewModelChangeColor = viewModel.changeColor;
            }
            if ((dirtyFlags & 0xc1L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.currentColor
                        viewModelCurrentColor = viewModel.currentColor;
                    }
                    // updateRegistration runs even when the field is null, so the listener follows
                    // whichever currentColor object the view model holds now and is dropped when
                    // there is none. The five blocks below do the same for their slots.
                    updateRegistration(0, viewModelCurrentColor);

                    if (viewModelCurrentColor != null) {
                        // read viewModel.currentColor.get()
                        viewModelCurrentColorGet = viewModelCurrentColor.get();
                    }
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.colorShow
                        viewModelColorShow = viewModel.colorShow;
                    }
                    updateRegistration(1, viewModelColorShow);

                    if (viewModelColorShow != null) {
                        // read viewModel.colorShow.get()
                        viewModelColorShowGet = viewModelColorShow.get();
                    }
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.addPathView
                        viewModelAddPathView = viewModel.addPathView;
                    }
                    // Registering slot 2 keeps onChangeViewModelAddPathView tied to the current
                    // addPathView, whose value drives two views below.
                    updateRegistration(2, viewModelAddPathView);

                    if (viewModelAddPathView != null) {
                        // read viewModel.addPathView.get()
                        viewModelAddPathViewGet = viewModelAddPathView.get();
                    }

                    // read DatabindingMethod.showItemView(viewModel.addPathView.get())
                    viewModelAddPathGetViewDatabindingMethodShowItemView = com.ralralio.qingpu.smarttools.utils.DatabindingMethod.showItemView(viewModelAddPathViewGet);
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.edShow
                        viewModelEdShow = viewModel.edShow;
                    }
                    updateRegistration(3, viewModelEdShow);

                    if (viewModelEdShow != null) {
                        // read viewModel.edShow.get()
                        viewModelEdShowGet = viewModelEdShow.get();
                    }
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.tvShow
                        viewModelTvShow = viewModel.tvShow;
                    }
                    updateRegistration(4, viewModelTvShow);

                    if (viewModelTvShow != null) {
                        // read viewModel.tvShow.get()
                        viewModelTvShowGet = viewModelTvShow.get();
                    }
            }
            if ((dirtyFlags & 0xe0L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.name
                        viewModelName = viewModel.name;
                    }
                    // With a null view model or name field, viewModelNameGet stays null and both
                    // etName and tvName are given null text.
                    updateRegistration(5, viewModelName);

                    if (viewModelName != null) {
                        // read viewModel.name.get()
                        viewModelNameGet = viewModelName.get();
                    }
            }
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            // etName and tvName always show the same name, and the inverse listener keeps
            // viewModel.name in step with edits to etName.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etName, viewModelNameGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, viewModelNameGet);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            // The int goes unchanged to setVisibility; when the view model or edShow is null it
            // stays 0, which is View.VISIBLE.
            this.etName.setVisibility(viewModelEdShowGet);
        }
        if ((dirtyFlags & 0x80L) != 0) {

            // The watcher is attached only on the full-refresh bit, so it is installed once per
            // invalidateAll rather than on every name change; it forwards edits to
            // etNameandroidTextAttrChanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etNameandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            this.flAddPath.setVisibility(viewModelAddPathViewGet);
            this.mboundView1.setVisibility(viewModelAddPathGetViewDatabindingMethodShowItemView);
        }
        // Ten click targets are set together: flAddPath, flColor, flDelete, flHide and tvName take
        // their own commands, and mboundView9 to mboundView13 take changeColor1 to changeColor5 in
        // that order.
        if ((dirtyFlags & 0xc0L) != 0) {

            ViewBindingAdapter.clickCommand(this.flAddPath, viewModelAddPath);
            ViewBindingAdapter.clickCommand(this.flColor, viewModelChangeColor);
            ViewBindingAdapter.clickCommand(this.flDelete, viewModelDeletePath);
            ViewBindingAdapter.clickCommand(this.flHide, viewModelHidePath);
            ViewBindingAdapter.clickCommand(this.mboundView10, viewModelChangeColor2);
            ViewBindingAdapter.clickCommand(this.mboundView11, viewModelChangeColor3);
            ViewBindingAdapter.clickCommand(this.mboundView12, viewModelChangeColor4);
            ViewBindingAdapter.clickCommand(this.mboundView13, viewModelChangeColor5);
            ViewBindingAdapter.clickCommand(this.mboundView9, viewModelChangeColor1);
            ViewBindingAdapter.clickCommand(this.tvName, viewModelTvCLick);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            // colorShow drives the visibility of mboundView8, which is 0 (View.VISIBLE) when the
            // view model or the field is null.
            this.mboundView8.setVisibility(viewModelColorShowGet);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // tvCurrentColor's background is set to the current ColorDrawable, or null when the
            // view model, the field or its value is null.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tvCurrentColor, viewModelCurrentColorGet);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            // tvShow drives tvName's visibility independently of edShow, which drives etName.
            this.tvName.setVisibility(viewModelTvShowGet);
        }
    }
}
