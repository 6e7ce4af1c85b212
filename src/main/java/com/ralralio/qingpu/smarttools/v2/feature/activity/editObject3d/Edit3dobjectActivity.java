/*
 * Screen for editing a 3D model. The static instance() methods start it, with an optional Bundle
 * under the "data" extra, and the @BeforeViews hook builds a Dagger component from the app
 * component, the activity module and a new Edit3dobjectModule and injects the activity. Unlike the
 * other screens here it extends BaseActivity rather than BackActivity and does not override
 * setToolBar.
 */
package com.ralralio.qingpu.smarttools.v2.feature.activity.editObject3d;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.databinding.ActEdit3dobjectBinding;
import com.ralralio.qingpu.smarttools.v2.base.BaseActivity;
import com.ralralio.qingpu.smarttools.v2.di.components.DaggerEdit3dobjectComponent;
import com.ralralio.qingpu.smarttools.v2.di.components.Edit3dobjectComponent;
import com.ralralio.qingpu.smarttools.v2.di.modules.Edit3dobjectModule;

import v2.utils.inject.AfterViews;
import v2.utils.inject.BeforeViews;
import v2.utils.inject.RootView;

/**
* 编辑3D模型 .
*/
@RootView(R.layout.act_edit3dobject)
public final class Edit3dobjectActivity extends BaseActivity<Edit3dobjectViewModel, ActEdit3dobjectBinding> {

  /**
   * Holds the injector built in beforViews for the life of the activity.
   */
  Edit3dobjectComponent component;

  public static final void instance(Context context) {
    instance(context, null);
  }

  /**
   * The Bundle is attached under the key "data" only when it is not null.
   */
  public static final void instance(Context context, Bundle data) {
    Intent intent = new Intent(context, Edit3dobjectActivity.class);
    if (data != null) {
      intent.putExtra("data", data);
    }
    context.startActivity(intent);
  }

  @BeforeViews void beforViews() {
    component = DaggerEdit3dobjectComponent.builder()
            .appComponent(getApplicationComponent())
            .activityModule(getActivityModule())
            .edit3dobjectModule(new Edit3dobjectModule())
            .build();
    // Injection runs in the @BeforeViews hook so injected members are set before the layout is
    // bound.
    component.inject(this);
  }

  @AfterViews void afterViews() {

  }
}
