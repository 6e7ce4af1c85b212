/*
 * Hosts the act_paint screen and passes its events on to PaintViewModel, which does the work.
 * Activity results, back presses, the DPAD_RIGHT key and stylus lifts all go to the view model.
 * instance starts the screen with an optional Bundle under the "data" extra. The Dagger
 * PaintComponent injects the activity in the @BeforeViews hook.
 */
package com.ralralio.qingpu.smarttools.v2.feature.activity.paint;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.databinding.ActPaintBinding;
import com.ralralio.qingpu.smarttools.v2.base.BaseActivity;
import com.ralralio.qingpu.smarttools.v2.di.components.DaggerPaintComponent;
import com.ralralio.qingpu.smarttools.v2.di.components.PaintComponent;
import com.ralralio.qingpu.smarttools.v2.di.modules.PaintModule;

import v2.utils.inject.BeforeViews;
import v2.utils.inject.RootView;

@RootView(R.layout.act_paint)
public final class PaintActivity extends BaseActivity<PaintViewModel, ActPaintBinding> {
    /**
     * These are plain int codes 1 and 2; onActivityResult passes every request code to the view
     * model without filtering.
     */
    public static final int TO_CONNECT_BLE = 1;
    public static final int TO_SAVE_PATH = 2;
    public static final void instance(Context context) {
        instance(context, null);
    }

    public static final void instance(Context context, Bundle data) {
        Intent intent = new Intent(context, PaintActivity.class);
        if (data != null)
            intent.putExtra("data", data);
        context.startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 注入组件
     */
    PaintComponent component;

    @BeforeViews
    void beforViews() {
        // The component is built from the application component, the activity module and a fresh
        // PaintModule each time the hook runs. Injected fields are set only after inject returns.
        component =
            DaggerPaintComponent.builder().appComponent(getApplicationComponent()).activityModule(getActivityModule()).paintModule(new PaintModule()).build();
        component.inject(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        viewModel.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        Log.v("MotionEvent", "onBackPressed:");
        viewModel.onBackPressed();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 22 is KeyEvent.KEYCODE_DPAD_RIGHT. Only this key is consumed; others go to super.
        if (keyCode == 22 && event.getAction() == KeyEvent.ACTION_DOWN) {
            Log.v("MotionEvent", "onKeyDown: testSaveMain");

            viewModel.testSaveMain();
        }
        Log.v("MotionEvent", "onKeyDown:" + event.toString());
        return keyCode == 22 || super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        Log.v("MotionEvent", "dispatchTouchEvent:" + ev);
        // Stylus events are judged by the first pointer's tool type and never reach child views.
        // Every non-up stylus event is consumed, and each stylus ACTION_UP triggers testSaveMain
        // once. KeyEvent.ACTION_UP and MotionEvent.ACTION_UP are both 1, so the comparison matches
        // a lift. Finger and mouse events go to super.
        if (ev.getAction() != KeyEvent.ACTION_UP && ev.getToolType(0) == MotionEvent.TOOL_TYPE_STYLUS) {
            Log.v("MotionEvent", "TOOL_TYPE_STYLUS  ACTION_DOWN:");
            return true;
        } else if (ev.getAction() == KeyEvent.ACTION_UP && ev.getToolType(0) == MotionEvent.TOOL_TYPE_STYLUS) {
            viewModel.testSaveMain();
            Log.v("MotionEvent", "TOOL_TYPE_STYLUS ACTION_UP :");
            return true;
        } else
            Log.v("MotionEvent", "dispatchTouchEvent");

        return super.dispatchTouchEvent(ev);
    }

}
