/*
 * Management screen, started through the static instance methods with an optional bundle placed
 * under the "data" extra. Before its views are built, it creates a ManageComponent from the
 * application component, the activity module and a new ManageModule, then injects itself. The
 * after-views hook does nothing.
 */
package com.ralralio.qingpu.smarttools.v2.feature.activity.manage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.databinding.ActManageBinding;
import com.ralralio.qingpu.smarttools.v2.base.BaseActivity;
import com.ralralio.qingpu.smarttools.v2.di.components.DaggerManageComponent;
import com.ralralio.qingpu.smarttools.v2.di.components.ManageComponent;
import com.ralralio.qingpu.smarttools.v2.di.modules.ManageModule;

import v2.utils.inject.AfterViews;
import v2.utils.inject.BeforeViews;
import v2.utils.inject.RootView;

@RootView(R.layout.act_manage)
public final class ManageActivity
        extends BaseActivity<ManageViewModel, ActManageBinding> {
    ManageComponent component;

    public static final void instance(Context context) {
        instance(context, null);
    }

    /**
     * Callers that need arguments must put them inside the bundle, which travels nested under the
     * key "data".
     */
    public static final void instance(Context context, Bundle data) {
        Intent intent = new Intent(context, ManageActivity.class);
        if (data != null) {
            intent.putExtra("data", data);
        }
        context.startActivity(intent);
    }
    
    @BeforeViews
    void beforViews() {
        component = DaggerManageComponent.builder()
                .appComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .manageModule(new ManageModule())
                .build();
        component.inject(this);
    }

    @AfterViews
    void afterViews() {

    }
}
