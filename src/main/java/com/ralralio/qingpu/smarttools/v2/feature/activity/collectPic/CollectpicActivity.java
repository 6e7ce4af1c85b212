/*
 * Starts the screen for saving a shared picture, laid out from act_collectpic and backed by
 * CollectpicViewModel with its generated binding. Static launchers start it from any Context. The
 * method marked @BeforeViews builds the dependency component and injects the activity with it.
 */
package com.ralralio.qingpu.smarttools.v2.feature.activity.collectPic;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.databinding.ActCollectpicBinding;
import com.ralralio.qingpu.smarttools.v2.base.BaseActivity;
import com.ralralio.qingpu.smarttools.v2.di.components.CollectpicComponent;
import com.ralralio.qingpu.smarttools.v2.di.components.DaggerCollectpicComponent;
import com.ralralio.qingpu.smarttools.v2.di.modules.CollectpicModule;

import v2.utils.inject.AfterViews;
import v2.utils.inject.BeforeViews;
import v2.utils.inject.RootView;

@RootView(R.layout.act_collectpic)
public final class CollectpicActivity extends BaseActivity<CollectpicViewModel, ActCollectpicBinding> {
    CollectpicComponent component;

    public static final void instance(Context context) {
        CollectpicActivity.instance(context, null);
    }

    /**
     * The optional bundle is nested under the single extra key "data". A null bundle leaves the
     * intent with no extras.
     */
    public static final void instance(Context context, Bundle b) {
        Intent intent = new Intent(context, CollectpicActivity.class);
        if (b != null) intent.putExtra("data", b);
        context.startActivity(intent);
    }

    @BeforeViews
    void beforViews() {
        // The component joins the application component and activity module from BaseActivity with
        // a new CollectpicModule. inject then fills this activity's injectable members.
        component = DaggerCollectpicComponent.builder()
                .appComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .collectpicModule(new CollectpicModule())
                .build();
        component.inject(this);
    }

    @AfterViews
    void afterViews() {
    }

}
