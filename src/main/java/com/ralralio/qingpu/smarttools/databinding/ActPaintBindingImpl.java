/*
 * Binds the paint screen's layout to a PaintViewModel with the androidx data binding library,
 * keeping its views, click commands and two included sub-layouts in step with the view model's
 * observable fields. The constructor looks up every view once through mapBindings and the static
 * tables, then calls invalidateAll so the first pass writes every value. Each observable change
 * flows through onFieldChange into one bit of the shared mDirtyFlags mask, which also requests a
 * rebind. executeBindings takes and clears that mask under a lock, rereads only the fields whose
 * bits are set, applies them to the views, and then runs the bindings of the two included layouts.
 */
package com.ralralio.qingpu.smarttools.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Concrete binding for the paint layout; the fields it sets through super belong to
 * ActPaintBinding, while the five mboundView fields are views that carry bound expressions but get
 * no public field there.
 */
public class ActPaintBindingImpl extends ActPaintBinding  {

    /**
     * Describes the two included layouts: the index of the container view that holds each include,
     * its layout tag, the slot its child binding fills, and its layout resource.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps resource ids to binding slots for views that carry an id but no bound expression, so
     * mapBindings can find them by id alone.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 87 slots match the array size passed to mapBindings: slots 0 to 25 hold tagged
        // views, 26 and 27 the two included bindings, and 28 to 86 the views found by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(87);
        // The paint_title layout sits inside the view in slot 1, and its binding fills slot 26,
        // which the constructor casts to PaintTitleBinding and keeps as titleLayout.
        sIncludes.setIncludes(1, 
            new String[] {"paint_title"},
            new int[] {26},
            new int[] { com.ralralio.qingpu.smarttools.R.layout.paint_title});
        // The common_setting layout sits inside the view in slot 25 (the NavigationView), and its
        // binding fills slot 27, which becomes the setting field as a CommonSettingBinding.
        sIncludes.setIncludes(25, 
            new String[] {"common_setting"},
            new int[] {27},
            new int[] { com.ralralio.qingpu.smarttools.R.layout.common_setting});
        // Each put pairs a view id with the slot its view fills. Slots run in order from 28 to 86,
        // so a new id-only view must take the next free slot and the 87 in two places must grow
        // with it.
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 28 becomes the DrawerLayout that ActPaintBinding receives. These id-only views get
        // no binding logic here, only a reference.
        sViewsWithIds.put(com.ralralio.qingpu.smarttools.R.id.drawer_layout, 28);
        sViewsWithIds.put(com.ralralio.qingpu.smarttools.R.id.fl, 29);
        sViewsWithIds.put(com.ralralio.qingpu.smarttools.R.id.rl_paint, 30);
        sViewsWithIds.put(com.ralralio.qingpu.smarttools.R.id.fl_cvpaint, 31);
        sViewsWithIds.put(com.ralralio.qingpu.smarttools.R.id.cv_paint, 32);
        sViewsWithIds.put(com.ralralio.qingpu.smarttools.R.id.ll_plottingScale, 33);
        sViewsWithIds.put(com.ralralio.qingpu.smarttools.R.id.iv_device_type, 34);
        sViewsWithIds.put(com.ralralio.qingpu.smarttools.R.id.recycler_view, 35);
        sViewsWithIds.put(com.ralralio.qingpu.smarttools.R.id.angle, 36);
        sViewsWithIds.put(com.ralralio.qingpu.smarttools.R.id.ll_distance, 37);
        sViewsWithIds.put(com.ralralio.qingpu.smarttools.R.id.ll_tvChangeDistance, 38);
        sViewsWithIds.put(com.ralralio.qingpu.smarttools.R.id.tv_changeDistance, 39);
        sViewsWithIds.put(com.ralralio.qingpu.smarttools.R.id.ll_shrink, 40);
        sViewsWithIds.put(com.ralralio.qingpu.smarttools.R.id.tv_totlaDistance, 41);
        sViewsWithIds.put(com.ralralio.qingpu.smarttools.R.id.tv_area, 42);
        sViewsWithIds.put(com.ralralio.qingpu.smarttools.R.id.tvAngel, 43);
        sViewsWithIds.put(com.ralralio.qingpu.smarttools.R.id.ll_compass, 44);
        sViewsWithIds.put(com.ralralio.qingpu.smarttools.R.id.tv_degree, 45);
        sViewsWithIds.put(com.ralralio.qingpu.smarttools.R.id.scaleView, 46);
        sViewsWithIds.put(com.ralralio.qingpu.smarttools.R.id.test, 47);
        sViewsWithIds.put(com.ralralio.qingpu.smarttools.R.id.pdf, 48);
        sViewsWithIds.put(com.ralralio.qingpu.smarttools.R.id.text, 49);
        sViewsWithIds.put(com.ralralio.qingpu.smarttools.R.id.rl_content, 50);
        sViewsWithIds.put(com.ralralio.qingpu.smarttools.R.id.tv_gps, 51);
        sViewsWithIds.put(com.ralralio.qingpu.smarttools.R.id.ll_markview, 52);
        sViewsWithIds.put(com.ralralio.qingpu.smarttools.R.id.starMarkView, 53);
        sViewsWithIds.put(com.ralralio.qingpu.smarttools.R.id.pentagonMarkView, 54);
        sViewsWithIds.put(com.ralralio.qingpu.smarttools.R.id.squareMarkView, 55);
        sViewsWithIds.put(com.ralralio.qingpu.smarttools.R.id.triangleMarkView, 56);
        sViewsWithIds.put(com.ralralio.qingpu.smarttools.R.id.circleMarkView, 57);
        sViewsWithIds.put(com.ralralio.qingpu.smarttools.R.id.iv_mark, 58);
        sViewsWithIds.put(com.ralralio.qingpu.smarttools.R.id.tv_mark1, 59);
        sViewsWithIds.put(com.ralralio.qingpu.smarttools.R.id.iv_start, 60);
        sViewsWithIds.put(com.ralralio.qingpu.smarttools.R.id.tv_start, 61);
        sViewsWithIds.put(com.ralralio.qingpu.smarttools.R.id.cv_export, 62);
        sViewsWithIds.put(com.ralralio.qingpu.smarttools.R.id.iv_export, 63);
        sViewsWithIds.put(com.ralralio.qingpu.smarttools.R.id.tv_export, 64);
        sViewsWithIds.put(com.ralralio.qingpu.smarttools.R.id.rlMarkEdit, 65);
        sViewsWithIds.put(com.ralralio.qingpu.smarttools.R.id.changeMarkStyleTv, 66);
        sViewsWithIds.put(com.ralralio.qingpu.smarttools.R.id.ll_change_mark_style, 67);
        sViewsWithIds.put(com.ralralio.qingpu.smarttools.R.id.starMarkViewChange, 68);
        sViewsWithIds.put(com.ralralio.qingpu.smarttools.R.id.pentagonMarkViewChange, 69);
        sViewsWithIds.put(com.ralralio.qingpu.smarttools.R.id.squareMarkViewChange, 70);
        sViewsWithIds.put(com.ralralio.qingpu.smarttools.R.id.triangleMarkViewChange, 71);
        sViewsWithIds.put(com.ralralio.qingpu.smarttools.R.id.circleMarkViewChange, 72);
        sViewsWithIds.put(com.ralralio.qingpu.smarttools.R.id.ivMarkEditDel, 73);
        sViewsWithIds.put(com.ralralio.qingpu.smarttools.R.id.ivMarkEditComplete, 74);
        sViewsWithIds.put(com.ralralio.qingpu.smarttools.R.id.ivMarkAdd, 75);
        sViewsWithIds.put(com.ralralio.qingpu.smarttools.R.id.rlLineBreak, 76);
        sViewsWithIds.put(com.ralralio.qingpu.smarttools.R.id.ivLineBreakDel, 77);
        sViewsWithIds.put(com.ralralio.qingpu.smarttools.R.id.ivLineBreakComplete, 78);
        sViewsWithIds.put(com.ralralio.qingpu.smarttools.R.id.cvLineBreak, 79);
        sViewsWithIds.put(com.ralralio.qingpu.smarttools.R.id.ivLineBreak, 80);
        sViewsWithIds.put(com.ralralio.qingpu.smarttools.R.id.tvLineBreak, 81);
        sViewsWithIds.put(com.ralralio.qingpu.smarttools.R.id.ll_line_break_panel, 82);
        sViewsWithIds.put(com.ralralio.qingpu.smarttools.R.id.line_break_panel, 83);
        sViewsWithIds.put(com.ralralio.qingpu.smarttools.R.id.line_break_style_dot, 84);
        sViewsWithIds.put(com.ralralio.qingpu.smarttools.R.id.line_break_style_bold_dot, 85);
        // Last id-only slot; 86 + 1 equals the 87 slots allocated above.
        sViewsWithIds.put(com.ralralio.qingpu.smarttools.R.id.line_break_style_line, 86);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView1;
    /**
     * Shown only when guideModel equals 8, so it is the opposite of llBottom and menu, which take
     * guideModel itself as their visibility.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView11;
    /**
     * Card whose click is wired to the view model's nextMark command.
     */
    @NonNull
    private final androidx.cardview.widget.CardView mboundView12;
    /**
     * Its visibility is the raw bgModel value, so bgModel must hold a View visibility constant.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView19;
    /**
     * Shares the adjustObstrcutionAddIv visibility with ivAdjustAdd, so the two always show and
     * hide together.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView6;

    /**
     * Public entry used when a layout inflates this binding. root must be the inflated root view,
     * whose tree mapBindings walks.
     */
    public ActPaintBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns an 87-slot array of views and included
        // bindings, found through the include table, the id map and the views' binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 87, sIncludes, sViewsWithIds));
    }
    /**
     * Takes the slot array and casts each slot to its declared type. A slot whose view does not
     * match the cast type fails here with a ClassCastException.
     */
    private ActPaintBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 15 is the number of local observable ids this binding registers, 0 through 14, matching
        // the cases in onFieldChange. The casts that follow must stay in the order of
        // ActPaintBinding's constructor parameters, not slot order.
        super(bindingComponent, root, 15
            , (library.view.BaseTextView) bindings[36]
            , (library.view.BaseTextView) bindings[66]
            , (com.ralralio.qingpu.smarttools.v2.view.MarkView) bindings[57]
            , (com.ralralio.qingpu.smarttools.v2.view.MarkView) bindings[72]
            , (androidx.cardview.widget.CardView) bindings[62]
            , (androidx.cardview.widget.CardView) bindings[13]
            , (androidx.cardview.widget.CardView) bindings[79]
            , (androidx.cardview.widget.CardView) bindings[9]
            , (library.view.SmartWheelRenderView) bindings[32]
            , (androidx.cardview.widget.CardView) bindings[16]
            , (androidx.cardview.widget.CardView) bindings[10]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[28]
            , (android.widget.FrameLayout) bindings[29]
            , (android.widget.FrameLayout) bindings[31]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.ImageView) bindings[63]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[80]
            , (android.widget.ImageView) bindings[78]
            , (android.widget.ImageView) bindings[77]
            , (android.widget.ImageView) bindings[58]
            , (com.ralralio.qingpu.smarttools.v2.view.MaskImageView) bindings[75]
            , (android.widget.ImageView) bindings[74]
            , (android.widget.ImageView) bindings[73]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[60]
            , (com.google.android.material.navigation.NavigationView) bindings[25]
            , (android.view.View) bindings[83]
            , (android.widget.FrameLayout) bindings[85]
            , (android.widget.FrameLayout) bindings[84]
            , (android.widget.FrameLayout) bindings[86]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[67]
            , (android.widget.LinearLayout) bindings[44]
            , (android.widget.LinearLayout) bindings[37]
            , (android.widget.LinearLayout) bindings[82]
            , (android.widget.LinearLayout) bindings[52]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[40]
            , (android.widget.LinearLayout) bindings[38]
            , (com.ralralio.qingpu.smarttools.v2.view.Menu) bindings[23]
            , (android.widget.LinearLayout) bindings[48]
            , (com.ralralio.qingpu.smarttools.v2.view.MarkView) bindings[54]
            , (com.ralralio.qingpu.smarttools.v2.view.MarkView) bindings[69]
            , (androidx.recyclerview.widget.RecyclerView) bindings[35]
            , (android.widget.RelativeLayout) bindings[50]
            , (android.widget.RelativeLayout) bindings[76]
            , (android.widget.RelativeLayout) bindings[65]
            , (android.widget.RelativeLayout) bindings[30]
            , (com.ralralio.qingpu.smarttools.v2.view.CompassView) bindings[46]
            , (com.ralralio.qingpu.smarttools.databinding.CommonSettingBinding) bindings[27]
            , (com.ralralio.qingpu.smarttools.v2.view.MarkView) bindings[55]
            , (com.ralralio.qingpu.smarttools.v2.view.MarkView) bindings[70]
            , (com.ralralio.qingpu.smarttools.v2.view.MarkView) bindings[53]
            , (com.ralralio.qingpu.smarttools.v2.view.MarkView) bindings[68]
            , (android.widget.FrameLayout) bindings[24]
            , (android.widget.ImageView) bindings[47]
            , (android.widget.ImageView) bindings[49]
            , (com.ralralio.qingpu.smarttools.databinding.PaintTitleBinding) bindings[26]
            , (com.ralralio.qingpu.smarttools.v2.view.MarkView) bindings[56]
            , (com.ralralio.qingpu.smarttools.v2.view.MarkView) bindings[71]
            , (library.view.BaseTextView) bindings[43]
            , (library.view.BaseTextView) bindings[42]
            , (library.view.BaseTextView) bindings[39]
            , (library.view.BaseTextView) bindings[45]
            , (library.view.BaseTextView) bindings[64]
            , (android.widget.TextView) bindings[51]
            , (library.view.BaseTextView) bindings[15]
            , (library.view.BaseTextView) bindings[81]
            , (android.widget.TextView) bindings[5]
            , (library.view.BaseTextView) bindings[59]
            , (library.view.BaseTextView) bindings[2]
            , (library.view.BaseTextView) bindings[18]
            , (library.view.BaseTextView) bindings[61]
            , (library.view.BaseTextView) bindings[41]
            );
        // Bound views carry tags that mapBindings uses to find them; clearing the tags afterwards
        // leaves each view's tag free for other code.
        this.cvGuide.setTag(null);
        this.cvMark.setTag(null);
        this.cvSelectMark.setTag(null);
        this.cvStart.setTag(null);
        this.distanceBg.setTag(null);
        this.ivAdjustAdd.setTag(null);
        this.ivBgComplete.setTag(null);
        this.ivBgDel.setTag(null);
        this.ivBgRotate.setTag(null);
        this.ivGuide.setTag(null);
        this.ivSelectMark.setTag(null);
        this.ivShrink.setTag(null);
        this.leftDrawer.setTag(null);
        this.llBottom.setTag(null);
        this.llRoot.setTag(null);
        // These five views are stored only here, not in the base class, because only this class
        // binds them.
        this.mboundView1 = (androidx.cardview.widget.CardView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (android.widget.RelativeLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (androidx.cardview.widget.CardView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView19 = (android.widget.RelativeLayout) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.menu.setTag(null);
        // Registers the included binding as a child, so that its changes reach onChangeSetting
        // through local id 7.
        setContainedBinding(this.setting);
        this.stopCustomWidget.setTag(null);
        setContainedBinding(this.titleLayout);
        this.tvGuide.setTag(null);
        this.tvMark.setTag(null);
        this.tvPlottingScale.setTag(null);
        this.tvSelectMark.setTag(null);
        // Tags the root with this binding so the library can later look the binding up from the
        // view.
        setRootTag(root);
        // Marks everything dirty and schedules the first pass, so views show view model values, or
        // defaults while the view model is null, without a set call.
        invalidateAll();
    }

    /**
     * Forces a full rebind of this layout and both included layouts.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8000 is the catch-all bit; every mask in executeBindings includes it, so all
                // values get reread. Assigning instead of OR-ing drops any single bits, which that
                // catch-all already covers.
                mDirtyFlags = 0x8000L;
        }
        // Included bindings keep their own dirty masks, so they must be invalidated separately,
        // before the rebind request below runs them.
        titleLayout.invalidateAll();
        setting.invalidateAll();
        requestRebind();
    }

    /**
     * Reports whether a rebind is still owed here or in either included layout. It checks its own
     * mask under the lock, then asks each child.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        if (setting.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Generic setter the library uses by variable id. Only id 17 is known; any other id is ignored
     * and reported back as false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (17 == variableId) {
            // The cast throws ClassCastException if a non-null value of another type is passed
            // with id 17.
            setViewModel((com.ralralio.qingpu.smarttools.v2.feature.activity.paint.PaintViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Replaces the bound view model and schedules a full reread of its fields. Null is allowed and
     * makes every bound value fall back to its default (null text, null drawables, visibility 0).
     */
    @Override
    public void setViewModel(@Nullable com.ralralio.qingpu.smarttools.v2.feature.activity.paint.PaintViewModel ViewModel) {
        // Observes the view model under local id 14, dropping any listener on the previous
        // instance, so whole-object change notices from it set bit 0x4000.
        updateRegistration(14, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4000 is part of every mask in executeBindings, so a new view model causes
            // every field to be reread and every observable to be registered again on the new
            // instance.
            mDirtyFlags |= 0x4000L;
        }
        // Notifies anything that observes this binding itself that the variable with id 17
        // changed.
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    /**
     * Passes the same lifecycle owner to both included bindings so that lifecycle-aware values in
     * them follow the same owner.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleLayout.setLifecycleOwner(lifecycleOwner);
        setting.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called when a registered observable reports a change; localFieldId is the id given to
     * updateRegistration. It sends the call to the handler that sets that field's dirty bit, and a
     * true result tells the base class a rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The casts hold because the same local id is always registered with the same
                // field type in executeBindings.
                return onChangeViewModelVersion((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelAdjustObstrcutionAddIv((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelSelectMarkBg((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 3 :
                return onChangeViewModelBgModel((androidx.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onChangeViewModelGuideModel((androidx.databinding.ObservableInt) object, fieldId);
            case 5 :
                return onChangeViewModelDisBgVis((androidx.databinding.ObservableInt) object, fieldId);
            case 6 :
                return onChangeViewModelSelectMarksContent((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeSetting((com.ralralio.qingpu.smarttools.databinding.CommonSettingBinding) object, fieldId);
            case 8 :
                return onChangeViewModelWheelGuideBg((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 9 :
                return onChangeViewModelSelectMarksShow((androidx.databinding.ObservableInt) object, fieldId);
            case 10 :
                return onChangeViewModelWheelGuideContent((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeTitleLayout((com.ralralio.qingpu.smarttools.databinding.PaintTitleBinding) object, fieldId);
            case 12 :
                return onChangeViewModelTvScale((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 13 :
                return onChangeViewModelStopCustomWidgetShow((androidx.databinding.ObservableInt) object, fieldId);
            case 14 :
                return onChangeViewModel((com.ralralio.qingpu.smarttools.v2.feature.activity.paint.PaintViewModel) object, fieldId);
        }
        // An id outside 0 to 14 was never registered, so it causes no rebind.
        return false;
    }
    /**
     * Marks the version text dirty (bit 0x1), which is then copied into the settings layout. Only
     * fieldId 0, a change of the whole observable, counts; any other property id returns false and
     * causes no rebind.
     */
    private boolean onChangeViewModelVersion(androidx.databinding.ObservableField<java.lang.String> ViewModelVersion, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 covers the shared visibility of ivAdjustAdd and mboundView6.
     */
    private boolean onChangeViewModelAdjustObstrcutionAddIv(androidx.databinding.ObservableInt ViewModelAdjustObstrcutionAddIv, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 reloads the drawable shown by ivSelectMark.
     */
    private boolean onChangeViewModelSelectMarkBg(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> ViewModelSelectMarkBg, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 rereads bgModel, the visibility of mboundView19.
     */
    private boolean onChangeViewModelBgModel(androidx.databinding.ObservableInt ViewModelBgModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 drives three views at once: llBottom, menu and mboundView11.
     */
    private boolean onChangeViewModelGuideModel(androidx.databinding.ObservableInt ViewModelGuideModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 rereads the distanceBg visibility.
     */
    private boolean onChangeViewModelDisBgVis(androidx.databinding.ObservableInt ViewModelDisBgVis, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 updates the same text on tvMark and tvSelectMark.
     */
    private boolean onChangeViewModelSelectMarksContent(androidx.databinding.ObservableField<java.lang.String> ViewModelSelectMarksContent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x80 for the included settings binding. The masks in executeBindings leave this bit
     * out, so such a change skips the view model reads and only reaches the child through
     * executeBindingsOn.
     */
    private boolean onChangeSetting(com.ralralio.qingpu.smarttools.databinding.CommonSettingBinding Setting, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 reloads the guide image on ivGuide.
     */
    private boolean onChangeViewModelWheelGuideBg(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> ViewModelWheelGuideBg, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 rereads the visibility of tvMark.
     */
    private boolean onChangeViewModelSelectMarksShow(androidx.databinding.ObservableInt ViewModelSelectMarksShow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400 updates the guide text on tvGuide.
     */
    private boolean onChangeViewModelWheelGuideContent(androidx.databinding.ObservableField<java.lang.String> ViewModelWheelGuideContent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x800 for the included title binding, which is also left out of the reread masks, like
     * bit 0x80.
     */
    private boolean onChangeTitleLayout(com.ralralio.qingpu.smarttools.databinding.PaintTitleBinding TitleLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1000, tested by mask 0xd000 (the catch-all, the view model and this bit), updates
     * tvPlottingScale.
     */
    private boolean onChangeViewModelTvScale(androidx.databinding.ObservableField<java.lang.String> ViewModelTvScale, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2000, tested by mask 0xe000, updates the visibility of the stopCustomWidget view.
     */
    private boolean onChangeViewModelStopCustomWidgetShow(androidx.databinding.ObservableInt ViewModelStopCustomWidgetShow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Only a whole-object change notice from the view model (fieldId 0) triggers a full reread; a
     * notice for a single property id of the view model is ignored here.
     */
    private boolean onChangeViewModel(com.ralralio.qingpu.smarttools.v2.feature.activity.paint.PaintViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Writes current view model values to the views. It snapshots the dirty mask, reads and
     * registers only the observables whose bits are set, applies only the matching views, and
     * finally runs both included bindings.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the mask under one lock means a change that arrives during this pass
        // sets a fresh bit and is handled in the next pass, not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so that one pass uses a single view model even if setViewModel
        // runs again meanwhile.
        com.ralralio.qingpu.smarttools.v2.feature.activity.paint.PaintViewModel viewModel = mViewModel;
        java.lang.String viewModelVersion = null;
        java.lang.String viewModelWheelGuideContent = null;
        android.graphics.drawable.Drawable viewModelSelectMarkBg = null;
        android.graphics.drawable.Drawable viewModelWheelGuideBg = null;
        v2.command.ReplyCommand viewModelStartWheel = null;
        v2.command.ReplyCommand viewModelSelectMarks = null;
        int viewModelAdjustObstrcutionAddIvInt0 = 0;
        v2.command.ReplyCommand viewModelNextMark = null;
        boolean viewModelGuideModelInt8 = false;
        v2.command.ReplyCommand viewModelStartGuide = null;
        int viewModelStopCustomWidgetShowInt = 0;
        v2.command.ReplyCommand viewModelSettingCubitManual = null;
        int viewModelGuideModel = 0;
        v2.command.ReplyCommand viewModelSettingDevice = null;
        v2.command.ReplyCommand viewModelCompleteBg = null;
        int viewModelSelectMarksShowInt = 0;
        v2.command.ReplyCommand viewModelRotateBg = null;
        v2.command.ReplyCommand viewModelShrink = null;
        v2.command.ReplyCommand viewModelSettingCartaManual = null;
        int viewModelGuideModelInt0 = 0;
        int viewModelBgModel = 0;
        v2.command.ReplyCommand viewModelSettingUnit = null;
        java.lang.String viewModelTvScaleGet = null;
        java.lang.String viewModelSelectMarksContentGet = null;
        int viewModelDisBgVisInt = 0;
        v2.command.ReplyCommand viewModelSettingTutorial = null;
        v2.command.ReplyCommand viewModelAddMark = null;
        v2.command.ReplyCommand viewModelStopCustomWidget = null;
        v2.command.ReplyCommand viewModelCenter = null;
        v2.command.ReplyCommand viewModelDelBg = null;
        v2.command.ReplyCommand viewModelBack = null;
        v2.command.ReplyCommand viewModelOther = null;

        // 0xf77f holds every bit except 0x80 and 0x800, the two child-layout bits, so a change
        // only in an included layout skips all the view model reads below.
        if ((dirtyFlags & 0xf77fL) != 0) {


            // Each mask has the form 0xc000 plus one field bit: the field is reread when that
            // field changed, the view model was replaced (0x4000) or everything was invalidated
            // (0x8000).
            if ((dirtyFlags & 0xc001L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> viewModelVersionField = null;

                    if (viewModel != null) {
                        // read viewModel.version
                        viewModelVersionField = viewModel.version;
                    }
                    // Registering again on each read keeps the listener on whatever observable the
                    // current view model holds. A null field unregisters id 0, so a null view
                    // model leaves nothing observed.
                    updateRegistration(0, viewModelVersionField);

                    // If the field or the view model is null, the local keeps its default, here a
                    // null string.
                    if (viewModelVersionField != null) {
                        viewModelVersion = viewModelVersionField.get();
                    }
            }
            if ((dirtyFlags & 0xc002L) != 0) {
                    androidx.databinding.ObservableInt viewModelAdjustObstrcutionAddIvField = null;

                    if (viewModel != null) {
                        // read viewModel.adjustObstrcutionAddIv
                        viewModelAdjustObstrcutionAddIvField = viewModel.adjustObstrcutionAddIv;
                    }
                    updateRegistration(1, viewModelAdjustObstrcutionAddIvField);

                    if (viewModelAdjustObstrcutionAddIvField != null) {
                        viewModelAdjustObstrcutionAddIvInt0 = viewModelAdjustObstrcutionAddIvField.get();
                    }
            }
            if ((dirtyFlags & 0xc004L) != 0) {
                    androidx.databinding.ObservableField<android.graphics.drawable.Drawable> viewModelSelectMarkBgField = null;

                    if (viewModel != null) {
                        // read viewModel.selectMarkBg
                        viewModelSelectMarkBgField = viewModel.selectMarkBg;
                    }
                    updateRegistration(2, viewModelSelectMarkBgField);

                    if (viewModelSelectMarkBgField != null) {
                        viewModelSelectMarkBg = viewModelSelectMarkBgField.get();
                    }
            }
            if ((dirtyFlags & 0xc008L) != 0) {
                    androidx.databinding.ObservableInt viewModelBgModelField = null;

                    if (viewModel != null) {
                        // read viewModel.bgModel
                        viewModelBgModelField = viewModel.bgModel;
                    }
                    updateRegistration(3, viewModelBgModelField);

                    if (viewModelBgModelField != null) {
                        viewModelBgModel = viewModelBgModelField.get();
                    }
            }
            // guideModel is used directly as a View visibility. For example, 8 (View.GONE) hides
            // llBottom and menu and makes mboundView11 VISIBLE; 0 shows llBottom and menu and
            // hides mboundView11; 4 makes them INVISIBLE and still hides mboundView11.
            if ((dirtyFlags & 0xc010L) != 0) {
                    androidx.databinding.ObservableInt viewModelGuideModelField = null;

                    if (viewModel != null) {
                        // read viewModel.guideModel
                        viewModelGuideModelField = viewModel.guideModel;
                    }
                    updateRegistration(4, viewModelGuideModelField);

                    if (viewModelGuideModelField != null) {
                        // With no view model or no field, guideModel stays 0, which is
                        // View.VISIBLE, so llBottom and menu show and mboundView11 hides.
                        viewModelGuideModel = viewModelGuideModelField.get();
                    }


                    // read viewModel.guideModel == 8
                    viewModelGuideModelInt8 = (viewModelGuideModel) == (8);
                if((dirtyFlags & 0xc010L) != 0) {
                    if(viewModelGuideModelInt8) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }


                    // read viewModel.guideModel == 8 ? View.VISIBLE : View.GONE
                    viewModelGuideModelInt0 = ((viewModelGuideModelInt8) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0xc020L) != 0) {
                    androidx.databinding.ObservableInt viewModelDisBgVisField = null;

                    if (viewModel != null) {
                        // read viewModel.disBgVis
                        viewModelDisBgVisField = viewModel.disBgVis;
                    }
                    updateRegistration(5, viewModelDisBgVisField);

                    if (viewModelDisBgVisField != null) {
                        viewModelDisBgVisInt = viewModelDisBgVisField.get();
                    }
            }
            if ((dirtyFlags & 0xc040L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> viewModelSelectMarksContentField = null;

                    if (viewModel != null) {
                        // read viewModel.selectMarksContent
                        viewModelSelectMarksContentField = viewModel.selectMarksContent;
                    }
                    updateRegistration(6, viewModelSelectMarksContentField);

                    if (viewModelSelectMarksContentField != null) {
                        viewModelSelectMarksContentGet = viewModelSelectMarksContentField.get();
                    }
            }
            if ((dirtyFlags & 0xc100L) != 0) {
                    androidx.databinding.ObservableField<android.graphics.drawable.Drawable> viewModelWheelGuideBgField = null;

                    if (viewModel != null) {
                        // read viewModel.wheelGuideBg
                        viewModelWheelGuideBgField = viewModel.wheelGuideBg;
                    }
                    updateRegistration(8, viewModelWheelGuideBgField);

                    if (viewModelWheelGuideBgField != null) {
                        viewModelWheelGuideBg = viewModelWheelGuideBgField.get();
                    }
            }
            if ((dirtyFlags & 0xc200L) != 0) {
                    androidx.databinding.ObservableInt viewModelSelectMarksShowField = null;

                    if (viewModel != null) {
                        // read viewModel.selectMarksShow
                        viewModelSelectMarksShowField = viewModel.selectMarksShow;
                    }
                    updateRegistration(9, viewModelSelectMarksShowField);

                    if (viewModelSelectMarksShowField != null) {
                        viewModelSelectMarksShowInt = viewModelSelectMarksShowField.get();
                    }
            }
            if ((dirtyFlags & 0xc400L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> viewModelWheelGuideContentField = null;

                    if (viewModel != null) {
                        // read viewModel.wheelGuideContent
                        viewModelWheelGuideContentField = viewModel.wheelGuideContent;
                    }
                    updateRegistration(10, viewModelWheelGuideContentField);

                    if (viewModelWheelGuideContentField != null) {
                        viewModelWheelGuideContent = viewModelWheelGuideContentField.get();
                    }
            }
            // Uses its own bit 0x1000 rather than the 0xc0xx pattern because the last two field
            // bits, 0x1000 and 0x2000, sit in the same hex digit as 0x4000 and 0x8000.
            if ((dirtyFlags & 0xd000L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> viewModelTvScaleField = null;

                    if (viewModel != null) {
                        // read viewModel.tvScale
                        viewModelTvScaleField = viewModel.tvScale;
                    }
                    updateRegistration(12, viewModelTvScaleField);

                    if (viewModelTvScaleField != null) {
                        viewModelTvScaleGet = viewModelTvScaleField.get();
                    }
            }
            if ((dirtyFlags & 0xe000L) != 0) {
                    androidx.databinding.ObservableInt viewModelStopCustomWidgetShowField = null;

                    if (viewModel != null) {
                        // read viewModel.stopCustomWidgetShow
                        viewModelStopCustomWidgetShowField = viewModel.stopCustomWidgetShow;
                    }
                    updateRegistration(13, viewModelStopCustomWidgetShowField);

                    if (viewModelStopCustomWidgetShowField != null) {
                        viewModelStopCustomWidgetShowInt = viewModelStopCustomWidgetShowField.get();
                    }
            }
            // The click commands are plain fields, not observables, so they are read again only
            // when the view model is replaced or everything is invalidated; assigning a new
            // command to the same view model alone is not picked up.
            if ((dirtyFlags & 0xc000L) != 0) {


                    // With a null view model every command stays null and is passed to the
                    // adapters as null.
                    if (viewModel != null) {
                        // read viewModel.settingCubitManual
                        viewModelSettingCubitManual = viewModel.settingCubitManual;
                        // read viewModel.delBg
                        viewModelDelBg = viewModel.delBg;
                        // read viewModel.completeBg
                        viewModelCompleteBg = viewModel.completeBg;
                        // read viewModel.other
                        viewModelOther = viewModel.other;
                        // read viewModel.back
                        viewModelBack = viewModel.back;
                        // read viewModel.shrink
                        viewModelShrink = viewModel.shrink;
                        // read viewModel.startGuide
                        viewModelStartGuide = viewModel.startGuide;
                        // read viewModel.center
                        viewModelCenter = viewModel.center;
                        // read viewModel.addMark
                        viewModelAddMark = viewModel.addMark;
                        // read viewModel.settingUnit
                        viewModelSettingUnit = viewModel.settingUnit;
                        // read viewModel.rotateBg
                        viewModelRotateBg = viewModel.rotateBg;
                        // read viewModel.settingCartaManual
                        viewModelSettingCartaManual = viewModel.settingCartaManual;
                        // read viewModel.stopCustomWidget
                        viewModelStopCustomWidget = viewModel.stopCustomWidget;
                        // read viewModel.settingDevice
                        viewModelSettingDevice = viewModel.settingDevice;
                        // read viewModel.settingTutorial
                        viewModelSettingTutorial = viewModel.settingTutorial;
                        // read viewModel.selectMarks
                        viewModelSelectMarks = viewModel.selectMarks;
                        // read viewModel.nextMark
                        viewModelNextMark = viewModel.nextMark;
                        // read viewModel.startWheel
                        viewModelStartWheel = viewModel.startWheel;
                    }
            }
        }
        // Applies the commands read above. It runs under the same 0xc000 condition, so the
        // commands are always set together.
        if ((dirtyFlags & 0xc000L) != 0) {

            v2.bindingadapter.view.ViewBindingAdapter.clickCommand(this.cvGuide, viewModelStartGuide);
            // Both cvMark and tvMark are wired to a command here; cvMark gets addMark, while
            // tvMark, below, shares selectMarks with cvSelectMark.
            v2.bindingadapter.view.ViewBindingAdapter.clickCommand(this.cvMark, viewModelAddMark);
            v2.bindingadapter.view.ViewBindingAdapter.clickCommand(this.cvSelectMark, viewModelSelectMarks);
            v2.bindingadapter.view.ViewBindingAdapter.clickCommand(this.cvStart, viewModelStartWheel);
            v2.bindingadapter.view.ViewBindingAdapter.clickCommand(this.ivBgComplete, viewModelCompleteBg);
            v2.bindingadapter.view.ViewBindingAdapter.clickCommand(this.ivBgDel, viewModelDelBg);
            v2.bindingadapter.view.ViewBindingAdapter.clickCommand(this.ivBgRotate, viewModelRotateBg);
            v2.bindingadapter.view.ViewBindingAdapter.clickCommand(this.ivShrink, viewModelShrink);
            v2.bindingadapter.view.ViewBindingAdapter.clickCommand(this.mboundView12, viewModelNextMark);
            // The settings and title layouts get their commands through their own setters, which
            // mark them dirty; executeBindingsOn at the end then applies the values in this same
            // pass.
            setting.setSettingCartaManual(viewModelSettingCartaManual);
            setting.setSettingCubitManual(viewModelSettingCubitManual);
            setting.setSettingDevice(viewModelSettingDevice);
            setting.setSettingTutorial(viewModelSettingTutorial);
            setting.setSettingUnit(viewModelSettingUnit);
            v2.bindingadapter.view.ViewBindingAdapter.clickCommand(this.stopCustomWidget, viewModelStopCustomWidget);
            titleLayout.setBack(viewModelBack);
            titleLayout.setCenter(viewModelCenter);
            titleLayout.setOther(viewModelOther);
            v2.bindingadapter.view.ViewBindingAdapter.clickCommand(this.tvMark, viewModelSelectMarks);
        }
        // Each block below applies only the view values whose fields were reread, using the same
        // mask as the read, so a value is never written from a default that was not loaded.
        if ((dirtyFlags & 0xc020L) != 0) {

            this.distanceBg.setVisibility(viewModelDisBgVisInt);
        }
        // One value drives two views, ivAdjustAdd and mboundView6, so they cannot differ.
        if ((dirtyFlags & 0xc002L) != 0) {

            this.ivAdjustAdd.setVisibility(viewModelAdjustObstrcutionAddIvInt0);
            this.mboundView6.setVisibility(viewModelAdjustObstrcutionAddIvInt0);
        }
        if ((dirtyFlags & 0xc100L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivGuide, viewModelWheelGuideBg);
        }
        if ((dirtyFlags & 0xc004L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivSelectMark, viewModelSelectMarkBg);
        }
        // The raw guideModel goes to llBottom and menu, and the derived VISIBLE or GONE value goes
        // to mboundView11; see the worked example at the guideModel read.
        if ((dirtyFlags & 0xc010L) != 0) {

            this.llBottom.setVisibility(viewModelGuideModel);
            this.mboundView11.setVisibility(viewModelGuideModelInt0);
            this.menu.setVisibility(viewModelGuideModel);
        }
        if ((dirtyFlags & 0xc008L) != 0) {

            this.mboundView19.setVisibility(viewModelBgModel);
        }
        // The version string is passed to the settings layout, which shows it through its own
        // binding.
        if ((dirtyFlags & 0xc001L) != 0) {

            this.setting.setVersion(viewModelVersion);
        }
        // Stays in step with mask 0xe000 above; a visibility of 0 (the default when there is no
        // view model) shows the view.
        if ((dirtyFlags & 0xe000L) != 0) {

            this.stopCustomWidget.setVisibility(viewModelStopCustomWidgetShowInt);
        }
        if ((dirtyFlags & 0xc400L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGuide, viewModelWheelGuideContent);
        }
        // One string from selectMarksContent feeds both text views.
        if ((dirtyFlags & 0xc040L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMark, viewModelSelectMarksContentGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSelectMark, viewModelSelectMarksContentGet);
        }
        // This visibility belongs to tvMark, whose text is set by the block above under a
        // different bit.
        if ((dirtyFlags & 0xc200L) != 0) {

            this.tvMark.setVisibility(viewModelSelectMarksShowInt);
        }
        if ((dirtyFlags & 0xd000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPlottingScale, viewModelTvScaleGet);
        }
        // Runs the child bindings last so that values set on them in this pass, such as commands
        // and the version, reach their views right away.
        executeBindingsOn(titleLayout);
        executeBindingsOn(setting);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.version
        flag 1 (0x2L): viewModel.adjustObstrcutionAddIv
        flag 2 (0x4L): viewModel.selectMarkBg
        flag 3 (0x8L): viewModel.bgModel
        flag 4 (0x10L): viewModel.guideModel
        flag 5 (0x20L): viewModel.disBgVis
        flag 6 (0x40L): viewModel.selectMarksContent
        flag 7 (0x80L): setting
        flag 8 (0x100L): viewModel.wheelGuideBg
        flag 9 (0x200L): viewModel.selectMarksShow
        flag 10 (0x400L): viewModel.wheelGuideContent
        flag 11 (0x800L): titleLayout
        flag 12 (0x1000L): viewModel.tvScale
        flag 13 (0x2000L): viewModel.stopCustomWidgetShow
        flag 14 (0x4000L): viewModel
        flag 15 (0x8000L): null
        flag 16 (0x10000L): viewModel.guideModel == 8 ? View.VISIBLE : View.GONE
        flag 17 (0x20000L): viewModel.guideModel == 8 ? View.VISIBLE : View.GONE
    flag mapping end*/
}
