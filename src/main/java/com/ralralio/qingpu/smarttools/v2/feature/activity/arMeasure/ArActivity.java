/*
 * Launches the AR measuring screen and sets up its dependencies. The static instance methods build
 * an explicit intent and nest an optional bundle under the "data" extra. The BeforeViews hook
 * assembles a Dagger component from the application component, the activity module and a new
 * ArModule, then injects this activity.
 */
package com.ralralio.qingpu.smarttools.v2.feature.activity.arMeasure;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.databinding.ActArBinding;
import com.ralralio.qingpu.smarttools.v2.base.BaseActivity;
import com.ralralio.qingpu.smarttools.v2.di.components.ArComponent;
import com.ralralio.qingpu.smarttools.v2.di.components.DaggerArComponent;
import com.ralralio.qingpu.smarttools.v2.di.modules.ArModule;

import v2.utils.inject.AfterViews;
import v2.utils.inject.BeforeViews;
import v2.utils.inject.RootView;

@RootView(R.layout.act_ar)
public final class ArActivity extends BaseActivity<ArViewModel, ActArBinding> {

    /**
     * Assigned in beforViews and stays null until that hook has run.
     */
    ArComponent component;

    public static final void instance(final Context context) {
        instance(context, null);
    }

    public static final void instance(final Context context, final Bundle bundle) {
        final Intent intent = new Intent(context, ArActivity.class);
        // A null bundle leaves the intent with no extra at all.
        if (bundle != null) {
            intent.putExtra("data", bundle);
        }
        context.startActivity(intent);
    }

    @BeforeViews
    void beforViews() {
        this.component = DaggerArComponent.builder()
                .appComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .arModule(new ArModule())
                .build();
        this.component.inject(this);
    }

    @AfterViews
    void afterViews() {
    }
}
