/*
 * Guide screen, launched with an optional bundle stored under the "data" extra. Before its views
 * are inflated, it builds a VideoguideComponent from the application component, the activity
 * module and a new VideoguideModule, then injects itself. It keeps the component so other code can
 * obtain it through getComponent. The after-views hook is empty; page setup happens in
 * VideoguideViewModel.
 */
package com.ralralio.qingpu.smarttools.v2.feature.activity.guide;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.databinding.ActVideoguideBinding;
import com.ralralio.qingpu.smarttools.v2.base.BaseActivity;
import com.ralralio.qingpu.smarttools.v2.di.components.DaggerVideoguideComponent;
import com.ralralio.qingpu.smarttools.v2.di.components.VideoguideComponent;
import com.ralralio.qingpu.smarttools.v2.di.modules.VideoguideModule;

import v2.di.HasComponent;
import v2.utils.inject.AfterViews;
import v2.utils.inject.BeforeViews;
import v2.utils.inject.RootView;

@RootView(R.layout.act_videoguide)
public final class VideoguideActivity
        extends BaseActivity<VideoguideViewModel, ActVideoguideBinding>
        implements HasComponent<VideoguideComponent> {
    VideoguideComponent component;

    public static final void instance(Context context) {
        instance(context, null);
    }

    /**
     * A null bundle leaves the intent with no "data" extra.
     */
    public static final void instance(Context context, Bundle data) {
        Intent intent = new Intent(context, VideoguideActivity.class);
        if (data != null) {
            intent.putExtra("data", data);
        }
        context.startActivity(intent);
    }
    
    @BeforeViews
    void beforViews() {
        component = DaggerVideoguideComponent.builder()
                .appComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .videoguideModule(new VideoguideModule())
                .build();
        component.inject(this);
    }

    /**
     * Returns null if called before the before-views hook has run, because the component is only
     * assigned there.
     */
    @Override
    public VideoguideComponent getComponent() {
        return component;
    }

    @AfterViews
    void afterViews() {

    }
}
