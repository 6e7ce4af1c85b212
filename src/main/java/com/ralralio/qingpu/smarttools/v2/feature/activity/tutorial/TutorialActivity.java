/*
 * Opens the tutorial screen and injects its view model through a Dagger component before the views
 * are built. The static instance helpers build an explicit Intent, optionally nesting a Bundle
 * under the "data" extra, and start it from any Context. The @BeforeViews step must run first so
 * that the injected view model exists when the layout named in @RootView is bound.
 */
package com.ralralio.qingpu.smarttools.v2.feature.activity.tutorial;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.databinding.ActTutorialBinding;
import com.ralralio.qingpu.smarttools.v2.base.BaseActivity;
import com.ralralio.qingpu.smarttools.v2.di.components.DaggerTutorialComponent;
import com.ralralio.qingpu.smarttools.v2.di.components.TutorialComponent;
import com.ralralio.qingpu.smarttools.v2.di.modules.TutorialModule;

import v2.utils.inject.AfterViews;
import v2.utils.inject.BeforeViews;
import v2.utils.inject.RootView;

@RootView(R.layout.act_tutorial)
public final class TutorialActivity extends BaseActivity<TutorialViewModel, ActTutorialBinding> {

    public final static void instance(Context context){
        instance(context, null);
    }

    public final static void instance(Context context, Bundle data){
        Intent intent = new Intent(context, TutorialActivity.class);
        if(data!=null){
            // The whole Bundle sits under the single key "data", so a receiver reads it with
            // getBundleExtra("data") and then looks inside it.
            intent.putExtra("data", data);
        }
        context.startActivity(intent);
    }

    TutorialComponent component;

    @BeforeViews
    void beforViews() {

        // Combines the inherited application component and activity module with a new
        // TutorialModule; inject(this) then fills this activity's injected fields.
        component = DaggerTutorialComponent.builder()
                .appComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .tutorialModule(new TutorialModule())
                .build();
        component.inject(this);
    }

    @AfterViews
    void afterViews(){

    }
}
