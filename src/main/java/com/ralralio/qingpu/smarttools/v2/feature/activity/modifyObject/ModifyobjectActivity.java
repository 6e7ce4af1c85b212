/*
 * Activity bound to the act_modifyobject layout and ModifyobjectViewModel. Two static launchers
 * start it with an optional bundle. The pre-view hook builds a per-screen component from the
 * application component, the activity module and a new ModifyobjectModule, then injects this
 * instance. The post-view hook does nothing.
 */
package com.ralralio.qingpu.smarttools.v2.feature.activity.modifyObject;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.databinding.ActModifyobjectBinding;
import com.ralralio.qingpu.smarttools.v2.base.BaseActivity;
import com.ralralio.qingpu.smarttools.v2.di.components.DaggerModifyobjectComponent;
import com.ralralio.qingpu.smarttools.v2.di.components.ModifyobjectComponent;
import com.ralralio.qingpu.smarttools.v2.di.modules.ModifyobjectModule;

import v2.utils.inject.AfterViews;
import v2.utils.inject.BeforeViews;
import v2.utils.inject.RootView;

@RootView(R.layout.act_modifyobject)
public final class ModifyobjectActivity extends BaseActivity<ModifyobjectViewModel, ActModifyobjectBinding> {

   public static final void instance(Context context) {
        instance(context, null);
    }

    public static final void instance(Context context, Bundle data) {
        Intent it = new Intent(context, ModifyobjectActivity.class);
        // The extra is stored under "data" only when a bundle is given; the one-argument launcher
        // never adds it.
        if (null != data)
            it.putExtra("data", data);
        context.startActivity(it);
    }

    /**
     * Null until beforViews assigns it.
     */
    ModifyobjectComponent component;

    @BeforeViews
     void beforViews() {
        // The component must be built and injected before the layout is used, or the injected view
        // model would still be missing.
        component = DaggerModifyobjectComponent.builder()
                .appComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .modifyobjectModule(new ModifyobjectModule())
                .build();
        component.inject(this);
    }

    @AfterViews
     void   afterViews() {
    }

}
