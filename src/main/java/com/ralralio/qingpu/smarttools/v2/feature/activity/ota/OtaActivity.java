/*
 * Activity bound to the act_ota layout and OtaViewModel. Static launchers start it with an
 * optional bundle extra, and the pre-view hook builds and injects a per-screen component made from
 * the application component, the activity module and a new OtaModule. The post-view hook is empty.
 */
package com.ralralio.qingpu.smarttools.v2.feature.activity.ota;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.databinding.ActOtaBinding;
import com.ralralio.qingpu.smarttools.v2.base.BaseActivity;
import com.ralralio.qingpu.smarttools.v2.di.components.DaggerOtaComponent;
import com.ralralio.qingpu.smarttools.v2.di.components.OtaComponent;
import com.ralralio.qingpu.smarttools.v2.di.modules.OtaModule;

import v2.utils.inject.AfterViews;
import v2.utils.inject.BeforeViews;
import v2.utils.inject.RootView;

@RootView(R.layout.act_ota)
public final class OtaActivity extends BaseActivity<OtaViewModel, ActOtaBinding> {

   public static final void instance(Context context) {
        instance(context, null);
    }

    public static final void instance(Context context, Bundle data) {
        Intent it = new Intent(context, OtaActivity.class);
        // The bundle is added under "data" only when it is not null.
        if (null != data)
            it.putExtra("data", data);
        context.startActivity(it);
    }

    /**
     * Remains null until beforViews runs.
     */
    OtaComponent component;

    @BeforeViews
     void beforViews() {
        // Injection happens in the pre-view hook, so the view model is in place before the layout
        // binds to it.
        component = DaggerOtaComponent.builder()
                .appComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .otaModule(new OtaModule())
                .build();
        component.inject(this);
    }

    @AfterViews
     void   afterViews() {
    }

}
