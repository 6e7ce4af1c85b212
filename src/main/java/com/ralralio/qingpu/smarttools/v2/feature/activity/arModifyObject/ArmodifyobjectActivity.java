/*
 * Launches this activity with an optional bundle and, before its layout is bound, builds a Dagger
 * component from the application component, the activity module and a new ArmodifyobjectModule,
 * then injects the activity so its view model and other injected fields are set.
 */
package com.ralralio.qingpu.smarttools.v2.feature.activity.arModifyObject;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.databinding.ActArmodifyobjectBinding;
import com.ralralio.qingpu.smarttools.v2.base.BaseActivity;
import com.ralralio.qingpu.smarttools.v2.di.components.ArmodifyobjectComponent;
import com.ralralio.qingpu.smarttools.v2.di.components.DaggerArmodifyobjectComponent;
import com.ralralio.qingpu.smarttools.v2.di.modules.ArmodifyobjectModule;

import v2.utils.inject.AfterViews;
import v2.utils.inject.BeforeViews;
import v2.utils.inject.RootView;

@RootView(R.layout.act_armodifyobject)
public final class ArmodifyobjectActivity extends BaseActivity<ArmodifyobjectViewModel,ActArmodifyobjectBinding> {

    public static final void instance(Context context){
        instance(context,null);
    }
    /**
     * A non-null bundle is wrapped under the extra key "data"; with null no extra is added, so the
     * started activity must cope with a missing bundle.
     */
    public static final void instance(Context context, Bundle data){
        Intent intent = new Intent(context,ArmodifyobjectActivity.class);
        if(data!=null){
            intent.putExtra("data",data);
        }
        context.startActivity(intent);
    }
    ArmodifyobjectComponent component;
    @BeforeViews
    void beforViews() {
        component = DaggerArmodifyobjectComponent.builder()
                .appComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .armodifyobjectModule(new ArmodifyobjectModule())
                .build();
        // Injection runs in the before-views hook so injected fields are already set when the
        // after-views hook and view binding run.
        component.inject(this);
    }
    @AfterViews
    void afterViews(){
    }

}
