/*
 * Hosts the guide-video screen: a static launcher starts it with an optional bundle, the
 * before-views hook builds and injects its Dagger component, and the after-views hook switches the
 * decor view to immersive full screen with status and navigation bars hidden. A private helper
 * tries to make the window translucent at runtime by reflecting on non-public Activity methods,
 * printing any failure instead of throwing.
 */
package com.ralralio.qingpu.smarttools.v2.feature.activity.arguide;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;

import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.databinding.ActArguideBinding;
import com.ralralio.qingpu.smarttools.v2.base.BaseActivity;
import com.ralralio.qingpu.smarttools.v2.di.components.ArguideComponent;
import com.ralralio.qingpu.smarttools.v2.di.components.DaggerArguideComponent;
import com.ralralio.qingpu.smarttools.v2.di.modules.ArguideModule;

import java.lang.reflect.Method;

import v2.utils.inject.AfterViews;
import v2.utils.inject.BeforeViews;
import v2.utils.inject.RootView;

@RootView(R.layout.act_arguide)
public final class ArguideActivity extends BaseActivity<ArguideViewModel,ActArguideBinding> {

    public static final void instance(Context context){
        instance(context,null);
    }

    public static final void instance(Context context, Bundle data){
        Intent intent = new Intent(context,ArguideActivity.class);
        if(data!=null){
            intent.putExtra("data",data);
        }
        context.startActivity(intent);
    }

    ArguideComponent component;
    @BeforeViews
    void beforViews() {
        component = DaggerArguideComponent.builder()
                .appComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .arguideModule(new ArguideModule())
                .build();
        component.inject(this);
    }

    @AfterViews
    void afterViews(){
        // IMMERSIVE_STICKY lets the bars reappear briefly on a swipe and hide again, while the
        // LAYOUT_* flags lay content out as if the bars were absent so it does not jump when they
        // show.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_FULLSCREEN);

    }

    /**
     * All steps share one try, so a missing method on some platform level only prints a stack
     * trace and leaves the window as the earlier steps set it.
     */
    private void translucentActivity(Activity activity) {
        try {
            //1.设置背景透明
            activity.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            //2.去掉DecorView的背景
            activity.getWindow().getDecorView().setBackground(null);
            //获取activity的ActivityOptions
            Method getActivityOptions = Activity.class.getDeclaredMethod("getActivityOptions");
            getActivityOptions.setAccessible(true);
            // The current ActivityOptions are fetched first because convertToTranslucent takes
            // them as its second argument.
            Object options = getActivityOptions.invoke(activity);

            //反射查看所有的类，找到activity的translucentConversionListener
            Class<?>[] classes = Activity.class.getDeclaredClasses();
            Class<?> translucentConversionListenerClazz = null;
            // The listener type is a nested class that cannot be named directly, so it is found by
            // a fragment of its simple name; if several classes match, the last one wins.
            for (Class clazz : classes) {
                if (clazz.getSimpleName().contains("TranslucentConversionListener")) {
                    translucentConversionListenerClazz = clazz;
                }
            }
            //反射invoke activity的convertToTranslucent，让此activity变为透明
            Method convertToTranslucent = Activity.class.getDeclaredMethod("convertToTranslucent", translucentConversionListenerClazz, ActivityOptions.class);
            convertToTranslucent.setAccessible(true);
            // Passing null as the listener asks for no callback when the conversion completes.
            convertToTranslucent.invoke(activity, null, options);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

}
