/*
 * Hosts the scene view screen on top of a back-navigation base. Launchers attach an optional
 * bundle under the "data" extra. Before views are set up, a Dagger component built from the
 * application component, the activity module and a new SceneviewModule injects this activity.
 * After views are set up, the window switches to full screen. The toolbar from the included layout
 * is handed to the base with an empty title.
 */
package com.ralralio.qingpu.smarttools.v2.feature.activity.sceneView;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.databinding.ActSceneviewBinding;
import com.ralralio.qingpu.smarttools.v2.base.BackActivity;
import com.ralralio.qingpu.smarttools.v2.di.components.DaggerSceneviewComponent;
import com.ralralio.qingpu.smarttools.v2.di.components.SceneviewComponent;
import com.ralralio.qingpu.smarttools.v2.di.modules.SceneviewModule;

import v2.utils.DeviceUtil;
import v2.utils.inject.AfterViews;
import v2.utils.inject.BeforeViews;
import v2.utils.inject.RootView;

@RootView(R.layout.act_sceneview)
public final class SceneviewActivity extends BackActivity<SceneviewViewModel, ActSceneviewBinding> {
    SceneviewComponent component;

    public static final void instance(Context context) {
        instance(context, null);
    }

    public static final void instance(Context context, Bundle data) {
        Intent intent = new Intent(context, SceneviewActivity.class);
        // The extra is attached only when a bundle is given, so a launch without one carries no
        // "data" extra.
        if (data != null) intent.putExtra("data", data);
        context.startActivity(intent);
    }

    @BeforeViews
    void beforViews() {
        component = DaggerSceneviewComponent.builder()
                .appComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .sceneviewModule(new SceneviewModule())
                .build();
        component.inject(this);
    }

    @AfterViews
    void afterViews() {
        // Full screen is set after views exist, since it acts on this activity once its layout is
        // in place.
        DeviceUtil.setFullScreen(this);
    }

    @Override
    protected Toolbar setToolBar() {
        // The title is set to an empty string before the toolbar is returned, so the toolbar shows
        // no title text.
        binding.toolbar.toolbar.setTitle("");
        return binding.toolbar.toolbar;
    }
}
