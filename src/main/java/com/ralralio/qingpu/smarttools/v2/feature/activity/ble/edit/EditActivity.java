/*
 * Hosts the BLE device edit screen laid out by act_edit, whose behaviour lives in EditViewModel.
 * Callers start it through instance, optionally passing a Bundle as an extra. Before the views are
 * built, beforViews assembles the Dagger EditComponent from the application component, the
 * activity module and a new EditModule, then injects this activity.
 */
package com.ralralio.qingpu.smarttools.v2.feature.activity.ble.edit;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.databinding.ActEditBinding;
import com.ralralio.qingpu.smarttools.v2.base.BaseActivity;
import com.ralralio.qingpu.smarttools.v2.di.components.DaggerEditComponent;
import com.ralralio.qingpu.smarttools.v2.di.components.EditComponent;
import com.ralralio.qingpu.smarttools.v2.di.modules.EditModule;

import v2.utils.inject.AfterViews;
import v2.utils.inject.BeforeViews;
import v2.utils.inject.RootView;

@RootView(R.layout.act_edit)
public final class EditActivity extends BaseActivity<EditViewModel,ActEditBinding> {

  EditComponent component;

  public static final void instance(Context context) {
    instance(context, null);
  }

  public static final void instance(Context context, Bundle data) {
    Intent intent = new Intent(context, EditActivity.class);
    if (data != null) {
      // The whole Bundle is nested under the "data" extra, so readers must call
      // getBundleExtra("data") rather than read its keys from the intent directly.
      intent.putExtra("data", data);
    }
    context.startActivity(intent);
  }

  @BeforeViews
  void beforViews() {
    this.component = DaggerEditComponent.builder().appComponent(getApplicationComponent()).activityModule(getActivityModule()).editModule(new EditModule()).build();
    this.component.inject(this);
  }

  @AfterViews
  void afterViews() {
  }
}
