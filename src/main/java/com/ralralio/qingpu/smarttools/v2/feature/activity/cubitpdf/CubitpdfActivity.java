/*
 * Screen that shows a PDF: the static instance() methods build and fire the launch Intent, the
 * @BeforeViews hook builds a Dagger component from the app component, the activity module and a
 * new CubitpdfModule and injects the activity, and setToolBar hands the bound toolbar to the
 * BackActivity base. CubitpdfViewModel reads the same "data" extra that instance() attaches to
 * choose which PDF to load.
 */
package com.ralralio.qingpu.smarttools.v2.feature.activity.cubitpdf;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.databinding.ActCubitpdfBinding;
import com.ralralio.qingpu.smarttools.v2.base.BackActivity;
import com.ralralio.qingpu.smarttools.v2.di.components.CubitpdfComponent;
import com.ralralio.qingpu.smarttools.v2.di.components.DaggerCubitpdfComponent;
import com.ralralio.qingpu.smarttools.v2.di.modules.CubitpdfModule;

import v2.utils.inject.AfterViews;
import v2.utils.inject.BeforeViews;
import v2.utils.inject.RootView;

@RootView(R.layout.act_cubitpdf)
public final class CubitpdfActivity extends BackActivity<CubitpdfViewModel, ActCubitpdfBinding> {

  /**
   * Kept as a field so the injector built in beforViews outlives that call.
   */
  CubitpdfComponent component;

  public static final void instance(Context context) {
    instance(context, null);
  }

  /**
   * A null Bundle adds no "data" extra, so the view model keeps its default dataType of 0.
   */
  public static final void instance(Context context, Bundle data) {
    Intent intent = new Intent(context, CubitpdfActivity.class);
    if (data != null) {
      intent.putExtra("data", data);
    }
    context.startActivity(intent);
  }

  @BeforeViews void beforViews() {
    component = DaggerCubitpdfComponent.builder()
            .appComponent(getApplicationComponent())
            .activityModule(getActivityModule())
            .cubitpdfModule(new CubitpdfModule())
            .build();
    // Injection must happen here, before the views exist, so injected members are set when the
    // layout is bound.
    component.inject(this);
  }

  @Override
  protected Toolbar setToolBar() {
    // Clears the title before the toolbar is returned to the base class.
    binding.toolbar.toolbar.setTitle("");
    return  binding.toolbar.toolbar;
  }

  @AfterViews void afterViews() {

  }
}
