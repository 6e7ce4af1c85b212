/*
 * Opens the cubit tutorial screen and sets up its dependencies. Both instance overloads build an
 * explicit Intent for this activity, attach a non-null Bundle under the "data" extra, and start it
 * from the given context. The @BeforeViews method builds a Dagger component from the application
 * component, the activity module and a new CubittutorialModule, then injects this activity; the
 * @AfterViews method is empty.
 */
package com.ralralio.qingpu.smarttools.v2.feature.activity.cubitTutorial;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.databinding.ActCubittutorialBinding;
import com.ralralio.qingpu.smarttools.v2.base.BaseActivity;
import com.ralralio.qingpu.smarttools.v2.di.components.CubittutorialComponent;
import com.ralralio.qingpu.smarttools.v2.di.components.DaggerCubittutorialComponent;
import com.ralralio.qingpu.smarttools.v2.di.modules.CubittutorialModule;

import v2.utils.inject.AfterViews;
import v2.utils.inject.BeforeViews;
import v2.utils.inject.RootView;

@RootView(R.layout.act_cubittutorial)
public final class CubittutorialActivity extends BaseActivity<CubittutorialViewModel, ActCubittutorialBinding> {

    /**
     * Holds the built component; it stays null until beforViews has run.
     */
    CubittutorialComponent component;

    public static final void instance(Context context) {
        instance(context, null);
    }

    public static final void instance(Context context, Bundle bundle) {
        Intent intent = new Intent(context, CubittutorialActivity.class);
        // With a null bundle no extra is set, so the started screen must cope with a missing
        // "data" entry.
        if (bundle != null) {
            intent.putExtra("data", bundle);
        }
        context.startActivity(intent);
    }

    @BeforeViews
    void beforViews() {
        component = DaggerCubittutorialComponent.builder()
                .appComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .cubittutorialModule(new CubittutorialModule())
                .build();
        component.inject(this);
    }

    @AfterViews
    void afterViews() {

    }
}
