/*
 * Opens the AR viewing screen and injects its view model through a Dagger component before the
 * views are built. The static instance helpers build an explicit Intent, optionally nesting a
 * Bundle under the "data" extra, and start it from any Context. The bound layout is act_viewar.
 */
package com.ralralio.qingpu.smarttools.v2.feature.activity.viewAr;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.databinding.ActViewarBinding;
import com.ralralio.qingpu.smarttools.v2.base.BaseActivity;
import com.ralralio.qingpu.smarttools.v2.di.components.DaggerViewarComponent;
import com.ralralio.qingpu.smarttools.v2.di.components.ViewarComponent;
import com.ralralio.qingpu.smarttools.v2.di.modules.ViewarModule;

import v2.utils.inject.AfterViews;
import v2.utils.inject.BeforeViews;
import v2.utils.inject.RootView;

@RootView(R.layout.act_viewar)
public final class ViewarActivity extends BaseActivity<ViewarViewModel, ActViewarBinding> {


    public final static void instance(Context context){
        instance(context, null);
    }

    public final static void instance(Context context, Bundle data){
        Intent intent = new Intent(context, ViewarActivity.class);
        if(data!=null){
            intent.putExtra("data", data);
        }
        context.startActivity(intent);
    }

    ViewarComponent component;

    @BeforeViews
    void beforViews() {

        // Combines the inherited application component and activity module with a new
        // ViewarModule; inject(this) then fills this activity's injected fields.
        component = DaggerViewarComponent.builder()
                .appComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .viewarModule(new ViewarModule())
                .build();
        component.inject(this);
    }

    @AfterViews
    void afterViews(){

    }
}
