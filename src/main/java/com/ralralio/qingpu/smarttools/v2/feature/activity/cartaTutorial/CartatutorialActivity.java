/*
 * Starts a tutorial screen laid out from act_cartatutorial and backed by CartatutorialViewModel
 * with its generated binding. Two static launchers start it from any Context. The method marked
 * @BeforeViews builds this screen's dependency component and injects the activity with it.
 */
package com.ralralio.qingpu.smarttools.v2.feature.activity.cartaTutorial;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.databinding.ActCartatutorialBinding;
import com.ralralio.qingpu.smarttools.v2.base.BaseActivity;
import com.ralralio.qingpu.smarttools.v2.di.components.CartatutorialComponent;
import com.ralralio.qingpu.smarttools.v2.di.components.DaggerCartatutorialComponent;
import com.ralralio.qingpu.smarttools.v2.di.modules.CartatutorialModule;

import v2.utils.inject.AfterViews;
import v2.utils.inject.BeforeViews;
import v2.utils.inject.RootView;

@RootView(R.layout.act_cartatutorial)
public final class CartatutorialActivity extends BaseActivity<CartatutorialViewModel, ActCartatutorialBinding> {
    CartatutorialComponent component;

    public static final void instance(Context context) {
        CartatutorialActivity.instance(context, null);
    }

    /**
     * The optional bundle is nested under the single extra key "data", so a receiver reads it back
     * as one Bundle and not as separate extras. A null bundle leaves the intent with no extras.
     */
    public static final void instance(Context context, Bundle b) {
        Intent intent = new Intent(context, CartatutorialActivity.class);
        if (b != null) intent.putExtra("data", b);
        context.startActivity(intent);
    }

    @BeforeViews
    void beforViews() {
        // The component combines the application component and activity module from BaseActivity
        // with a new CartatutorialModule. inject then fills this activity's injectable members
        // from that graph.
        component = DaggerCartatutorialComponent.builder()
                .appComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .cartatutorialModule(new CartatutorialModule())
                .build();
        component.inject(this);
    }

    @AfterViews
    void afterViews() {
    }

}
