/*
 * Screen for showing one picture record. The static instance methods start it, optionally carrying
 * a bundle under the "data" extra. Before the views are built, it assembles a Dagger component
 * from the application component, the activity module and a new GestureModule, and injects itself.
 * The after-views hook is empty because GestureViewModel reads the launch bundle and loads the
 * record itself.
 */
package com.ralralio.qingpu.smarttools.v2.feature.activity.gesturePic;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.databinding.ActGestureBinding;
import com.ralralio.qingpu.smarttools.v2.base.BaseActivity;
import com.ralralio.qingpu.smarttools.v2.di.components.DaggerGestureComponent;
import com.ralralio.qingpu.smarttools.v2.di.components.GestureComponent;
import com.ralralio.qingpu.smarttools.v2.di.modules.GestureModule;

import v2.utils.inject.AfterViews;
import v2.utils.inject.BeforeViews;
import v2.utils.inject.RootView;

@RootView(R.layout.act_gesture)
public final class GestureActivity
        extends BaseActivity<GestureViewModel, ActGestureBinding> {
    GestureComponent component;

    public static final void instance(Context context) {
        instance(context, null);
    }

    /**
     * The bundle is nested under the key "data", so readers call getBundleExtra("data") and then
     * read their own keys inside it. A null bundle adds no extra at all.
     */
    public static final void instance(Context context, Bundle data) {
        Intent intent = new Intent(context, GestureActivity.class);
        if (data != null) {
            intent.putExtra("data", data);
        }
        context.startActivity(intent);
    }
    
    @BeforeViews
    void beforViews() {
        // The component must exist and injection must finish before the base class uses the
        // injected view model.
        component = DaggerGestureComponent.builder()
                .appComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .gestureModule(new GestureModule())
                .build();
        component.inject(this);
    }

    @AfterViews
    void afterViews() {

    }
}
