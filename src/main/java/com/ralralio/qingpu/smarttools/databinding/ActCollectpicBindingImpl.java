/*
 * Binds a CollectpicViewModel to a six-view layout. Two text views run the post and cancel
 * commands when clicked, and an edit text is two-way bound to viewModel.name. An image view shows
 * viewModel.uri, and a text view shows viewModel.size as text, coloured by whether it is positive.
 * setViewModel and the observable callbacks only OR bits into mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the lock and refreshes only the views
 * whose bits are set. Listener slots 0 to 3 (uri, size, name, view model) map to bits 0x1, 0x2,
 * 0x4 and 0x8, and the same mapping is used by updateRegistration and onFieldChange.
 */
package com.ralralio.qingpu.smarttools.databinding;

import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.utils.DatabindingMethod;
import com.ralralio.qingpu.smarttools.v2.feature.activity.collectPic.CollectpicViewModel;

import library.view.BaseEditText;
import library.view.BaseTextView;

import v2.bindingadapter.view.ViewBindingAdapter;
import v2.command.ReplyCommand;

public class ActCollectpicBindingImpl extends ActCollectpicBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Every bound view is found by its binding tag alone, so mapBindings gets neither an
        // include table nor an id-only view table.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final BaseTextView mboundView1;
    @NonNull
    private final BaseTextView mboundView2;
    @NonNull
    private final BaseEditText mboundView3;
    @NonNull
    private final ImageView mboundView4;
    @NonNull
    private final BaseTextView mboundView5;
    // listeners
    private InverseBindingListener mboundView3androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.name.get()
            //         is viewModel.name.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView3);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.name
            ObservableField<String> viewModelName = null;
            // viewModel
            CollectpicViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelName = viewModel.name;

                if (viewModelName != null) {
                    viewModelName.set(((String) (callbackArg_0)));
                }
            }
        }
    };

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.uri
        flag 1 (0x2L): viewModel.size
        flag 2 (0x4L): viewModel.name
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): invalidate all
        flag 5 (0x20L): viewModel.size.get() > 0 ? @color/grey_white : @color/red_bb505d == false
        flag 6 (0x40L): viewModel.size.get() > 0 ? @color/grey_white : @color/red_bb505d == true
    flag mapping end*/

    public ActCollectpicBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 is the size of the bindings array: indexes 0 to 5 are the root layout and the five
        // tagged child views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActCollectpicBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of listener slots (0 to 3) that updateRegistration and onFieldChange
        // use.
        super(bindingComponent, root, 4
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the binding tag once the view is captured keeps the tag from being matched
        // again by a later lookup.
        this.mboundView0.setTag(null);
        this.mboundView1 = (BaseTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (BaseTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (BaseEditText) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (BaseTextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // Schedules the first complete bind, so the views are filled and the text watcher is
        // attached even before a view model arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed, because bit 0x10 alone is enough: every mask tested
                // in executeBindings includes 0x10.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own bits are checked, since this layout has no included
            // bindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 17: variable id of viewModel
        if (17 == variableId) {
            setViewModel((CollectpicViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CollectpicViewModel ViewModel) {
        // Moves the slot 3 listener onto the new view model, or drops it when null is passed,
        // before the field is replaced.
        updateRegistration(3, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // Tells observers of this binding itself that its viewModel property changed; the views
        // are refreshed separately by the rebind request.
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number that was given to updateRegistration when the observable
        // was registered. Unknown slots return false, so no rebind is triggered.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUri((ObservableField<Uri>) object, fieldId);
            case 1 :
                return onChangeViewModelSize((ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelName((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeViewModel((CollectpicViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelUri(ObservableField<Uri> ViewModelUri, int fieldId) {
        // Only a whole-object change (field id 0, the id an ObservableField reports from set)
        // marks the uri bit. Any other property id returns false and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSize(ObservableInt ViewModelSize, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelName(ObservableField<String> ViewModelName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(CollectpicViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means any change that arrives during the bind
            // sets fresh bits and schedules a new pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewModel.uri.get()
        Uri viewModelUriGet = null;
        // viewModel.post
        ReplyCommand viewModelPost = null;
        // viewModel.size
        ObservableInt viewModelSize = null;
        // viewModel.size.get()
        int viewModelSizeGet = 0;
        // viewModel.afterTextChanged
        ReplyCommand<String> viewModelAfterTextChanged = null;
        // viewModel
        CollectpicViewModel viewModel = mViewModel;
        // viewModel.name.get()
        String viewModelNameGet = null;
        // viewModel.uri
        ObservableField<Uri> viewModelUri = null;
        // viewModel.cancel
        ReplyCommand viewModelCancel = null;
        // viewModel.name
        ObservableField<String> viewModelName = null;
        // viewModel.size.get() > 0
        boolean viewModelSizeGetInt0 = false;
        String viewModelSizeGetStr = null;
        // (viewModel.size.get() > 0) ? @color/grey_white : @color/red_bb505d
        int viewModelSizeGetInt0GreyWhiteRedBb505d = 0;



        // 0x1f covers all five stored bits. The block below reads values only for the groups whose
        // bits are set.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is uri, view model or invalidate-all. For example, a change to name alone (0x4)
            // skips this block and leaves the image untouched.
            if ((dirtyFlags & 0x19L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.uri
                            viewModelUri = viewModel.uri;
                        }
                        // The slot is re-registered on each read, so a uri field that has been
                        // replaced is observed; a null field unregisters slot 0.
                        updateRegistration(0, viewModelUri);


                        if (viewModelUri != null) {
                            // read viewModel.uri.get()
                            viewModelUriGet = viewModelUri.get();
                        }
            }
            // The three commands have no bit of their own. They are re-read only when the view
            // model is replaced or everything is invalidated (0x18).
            if ((dirtyFlags & 0x18L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.post
                            viewModelPost = viewModel.post;
                            // read viewModel.afterTextChanged
                            viewModelAfterTextChanged = viewModel.afterTextChanged;
                            // read viewModel.cancel
                            viewModelCancel = viewModel.cancel;
                        }
            }
            // 0x1a is size, view model or invalidate-all. When the view model or its size field is
            // null, viewModelSizeGet stays 0, which picks the red colour.
            if ((dirtyFlags & 0x1aL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.size
                            viewModelSize = viewModel.size;
                        }
                        updateRegistration(1, viewModelSize);


                        if (viewModelSize != null) {
                            // read viewModel.size.get()
                            viewModelSizeGet = viewModelSize.get();
                        }


                        // read DatabindingMethod.intToStr(viewModel.size.get())
                        viewModelSizeGetStr = DatabindingMethod.intToStr(viewModelSizeGet);
                        // read viewModel.size.get() > 0
                        viewModelSizeGetInt0 = (viewModelSizeGet) > (0);
                    // Records which colour branch was taken, in the local copy only: 0x40 when
                    // size is positive, 0x20 otherwise. For example, size 3 sets 0x40 and uses
                    // grey_white, while size 0 sets 0x20 and uses red_bb505d.
                    if((dirtyFlags & 0x1aL) != 0) {
                        if(viewModelSizeGetInt0) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                    }

                    // read (viewModel.size.get() > 0) ? @color/grey_white : @color/red_bb505d
                    viewModelSizeGetInt0GreyWhiteRedBb505d = getColorFromResource(mboundView5, viewModelSizeGetInt0 ? R.color.grey_white : R.color.red_bb505d);
            }
            // 0x1c is name, view model or invalidate-all. When the view model or its name is null,
            // null is passed as the text.
            if ((dirtyFlags & 0x1cL) != 0) {


                        if (viewModel != null) {
                            // read viewModel.name
                            viewModelName = viewModel.name;
                        }
                        updateRegistration(2, viewModelName);


                        if (viewModelName != null) {
                            // read viewModel.name.get()
                            viewModelNameGet = viewModelName.get();
                        }
            }
        }
        // Wires the click and after-text-changed commands. Only the afterTextChanged slot of
        // editTextCommand is filled; the other three command slots get null.
        if ((dirtyFlags & 0x18L) != 0) {

            ViewBindingAdapter.clickCommand(this.mboundView1, viewModelPost);
            ViewBindingAdapter.clickCommand(this.mboundView2, viewModelCancel);
            v2.bindingadapter.edittext.ViewBindingAdapter.editTextCommand(this.mboundView3, null, null, viewModelAfterTextChanged, null);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // The androidx adapter leaves the view alone when the new text equals the current
            // text. This stops the inverse listener's set on name from looping back into the edit
            // text.
            TextViewBindingAdapter.setText(this.mboundView3, viewModelNameGet);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // The watcher is only attached on a full invalidation, normally the first bind, and it
            // stays attached across later passes.
            TextViewBindingAdapter.setTextWatcher(this.mboundView3, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView3androidTextAttrChanged);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // The image adapter's third argument is always null here.
            v2.bindingadapter.image.ViewBindingAdapter.setImageUri(this.mboundView4, viewModelUriGet, null);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            TextViewBindingAdapter.setText(this.mboundView5, viewModelSizeGetStr);
            // The colour was resolved earlier through getColorFromResource, using mboundView5's
            // resources, inside the same 0x1a block.
            this.mboundView5.setTextColor(viewModelSizeGetInt0GreyWhiteRedBb505d);
        }
    }
}
