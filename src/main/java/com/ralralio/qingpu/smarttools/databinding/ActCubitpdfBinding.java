/*
 * Declares the public face of the act_cubitpdf layout binding: a PDF view, the included
 * alpha-toolbar binding and a bindable CubitpdfViewModel. Every static inflate and bind overload
 * passes through ViewDataBinding with R.layout.act_cubitpdf. The overloads without a component
 * argument use DataBindingUtil's default component. A concrete subclass supplies setViewModel and
 * the actual view wiring.
 */
package com.ralralio.qingpu.smarttools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.joanzapata.pdfview.PDFView;
import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.v2.feature.activity.cubitpdf.CubitpdfViewModel;

public abstract class ActCubitpdfBinding extends ViewDataBinding {

    @NonNull
    public final PDFView pdfview;
    @NonNull
    public final IncludeToolbarAlphaBinding toolbar;

    /**
     * localFieldCount is the number of observable listener slots the subclass uses. The two views
     * are handed over already resolved from the layout.
     */
    protected ActCubitpdfBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , PDFView pdfview
        , IncludeToolbarAlphaBinding toolbar
    ) {
        super(bindingComponent, root, localFieldCount);
        this.pdfview = pdfview;
        this.toolbar = toolbar;
    }

    /**
     * Written only through the subclass's setViewModel; the getter returns it as is, which may be
     * null.
     */
    @Bindable
    protected CubitpdfViewModel mViewModel;
    public abstract void setViewModel(@Nullable CubitpdfViewModel ViewModel);
    @Nullable
    public CubitpdfViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static ActCubitpdfBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActCubitpdfBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Whether the new root view is added to root follows attachToRoot.
        return ViewDataBinding.<ActCubitpdfBinding>inflateInternal(inflater, R.layout.act_cubitpdf, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActCubitpdfBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActCubitpdfBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent, so the root is not attached anywhere and no parent layout
        // params apply.
        return ViewDataBinding.<ActCubitpdfBinding>inflateInternal(inflater, R.layout.act_cubitpdf, null, false, bindingComponent);
    }
    @NonNull
    public static ActCubitpdfBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActCubitpdfBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must be the root of an act_cubitpdf layout for the cast to this type to hold.
        return (ActCubitpdfBinding)bind(bindingComponent, view, R.layout.act_cubitpdf);
    }
}
