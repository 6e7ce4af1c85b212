/*
 * Finds every view of the dlg_note layout, hands them to DlgNoteBinding, and keeps a dirty flag
 * that drives ViewDataBinding's rebind cycle. The static sViewsWithIds table gives each view id a
 * slot in the array that mapBindings fills. The private constructor then casts each slot to its
 * field's type. The constructor ends with invalidateAll, which marks a pass as pending.
 * executeBindings only clears that flag, so hasPendingBindings is true from construction until the
 * first pass runs.
 */
package com.ralralio.qingpu.smarttools.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralralio.qingpu.smarttools.R;

public class DlgNoteBindingImpl extends DlgNoteBinding  {

    /**
     * A null table tells mapBindings there are no included binding layouts to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots run from 1 to 30, and slot 0 holds the root view. For example, R.id.back maps to
        // 2, so bindings[2] becomes the back FrameLayout, the first view passed to the parent
        // constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.note_bar, 1);
        sViewsWithIds.put(R.id.back, 2);
        sViewsWithIds.put(R.id.noteTitleEdit, 3);
        sViewsWithIds.put(R.id.noteTitle, 4);
        sViewsWithIds.put(R.id.delete, 5);
        sViewsWithIds.put(R.id.time, 6);
        sViewsWithIds.put(R.id.sl, 7);
        sViewsWithIds.put(R.id.richTextEditor, 8);
        sViewsWithIds.put(R.id.showColor, 9);
        sViewsWithIds.put(R.id.takePic, 10);
        sViewsWithIds.put(R.id.content, 11);
        sViewsWithIds.put(R.id.contentIvFl, 12);
        sViewsWithIds.put(R.id.contentIv, 13);
        sViewsWithIds.put(R.id.ll_color, 14);
        sViewsWithIds.put(R.id.fl1, 15);
        sViewsWithIds.put(R.id.fl2, 16);
        sViewsWithIds.put(R.id.fl3, 17);
        sViewsWithIds.put(R.id.fl4, 18);
        sViewsWithIds.put(R.id.fl5, 19);
        sViewsWithIds.put(R.id.fl6, 20);
        sViewsWithIds.put(R.id.fl7, 21);
        sViewsWithIds.put(R.id.voice_fl, 22);
        sViewsWithIds.put(R.id.voiceView, 23);
        sViewsWithIds.put(R.id.saveRecord, 24);
        sViewsWithIds.put(R.id.flRecord, 25);
        sViewsWithIds.put(R.id.record, 26);
        sViewsWithIds.put(R.id.hideVoice, 27);
        sViewsWithIds.put(R.id.tvSelectPath, 28);
        sViewsWithIds.put(R.id.openListView, 29);
        sViewsWithIds.put(R.id.pathList, 30);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    /**
     * mapBindings walks root's view tree and returns an array of 31 slots: the root plus the 30
     * ids in the table.
     */
    public DlgNoteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    /**
     * The array is computed in the this(...) call because Java requires super to come first. This
     * constructor therefore receives the finished array before the parent fields are assigned.
     */
    private DlgNoteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are registered. The casts must
        // follow DlgNoteBinding's parameter order, so bindings[11] goes to content and bindings[3]
        // to noteTitleEdit.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.EditText) bindings[11]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.FrameLayout) bindings[15]
            , (android.widget.FrameLayout) bindings[16]
            , (android.widget.FrameLayout) bindings[17]
            , (android.widget.FrameLayout) bindings[18]
            , (android.widget.FrameLayout) bindings[19]
            , (android.widget.FrameLayout) bindings[20]
            , (android.widget.FrameLayout) bindings[21]
            , (android.widget.FrameLayout) bindings[25]
            , (android.widget.FrameLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.EditText) bindings[3]
            , (android.widget.ImageView) bindings[29]
            , (androidx.recyclerview.widget.RecyclerView) bindings[30]
            , (android.widget.ImageView) bindings[26]
            , (com.ralralio.qingpu.smarttools.v2.view.RichEdittext) bindings[8]
            , (android.widget.FrameLayout) bindings[24]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ScrollView) bindings[7]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (library.view.BaseTextView) bindings[28]
            , (android.widget.FrameLayout) bindings[22]
            , (com.ralralio.qingpu.smarttools.ui.view.VoiceView) bindings[23]
            );
        // Slot 0 is the layout's root RelativeLayout. It is kept only here because the parent
        // declares no field for it.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The root's layout tag is cleared first, so the setRootTag call that follows can record
        // this binding on the root without the old tag remaining.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This replaces the all-ones initial flag with a single pending bit and schedules the
        // first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is written under the same lock that executeBindings uses to clear it, so a
        // concurrent invalidate is not lost between the two.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind asks ViewDataBinding to run executeBindings later rather than immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * With no observable fields registered, there is never a change to report, so a rebind is
     * never requested from here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // This is the only step a pass performs, because the binding has no expressions to
            // evaluate.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
