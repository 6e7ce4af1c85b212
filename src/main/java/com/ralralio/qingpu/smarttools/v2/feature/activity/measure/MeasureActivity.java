/*
 * Activity bound to the act_measure layout and MeasureViewModel. Two static launchers start it,
 * with an optional bundle passed as an extra. The pre-view hook builds a per-screen component from
 * BaseActivity's application component and activity module, then injects this instance. The
 * permission callback closes the screen with a long toast when camera permission is still missing
 * once the request returns.
 */
package com.ralralio.qingpu.smarttools.v2.feature.activity.measure;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.databinding.ActMeasureBinding;
import com.ralralio.qingpu.smarttools.v2.base.BaseActivity;
import com.ralralio.qingpu.smarttools.v2.di.components.DaggerMeasureComponent;
import com.ralralio.qingpu.smarttools.v2.di.components.MeasureComponent;
import com.ralralio.qingpu.smarttools.v2.di.modules.MeasureModule;
import com.ralralio.qingpu.smarttools.v2.util.CameraPermissionHelper;

import v2.utils.inject.AfterViews;
import v2.utils.inject.BeforeViews;
import v2.utils.inject.RootView;

@RootView(R.layout.act_measure)
public final class MeasureActivity extends BaseActivity<MeasureViewModel, ActMeasureBinding> {

   /**
    * Launcher with no extras; delegates to the two-argument form with a null bundle.
    */
   public static final void instance(Context context) {
        instance(context, null);
    }

    public static final void instance(Context context, Bundle data) {
        Intent it = new Intent(context, MeasureActivity.class);
        // The bundle is attached under the "data" key only when non-null, so the receiving screen
        // must treat that extra as optional.
        if (null != data)
            it.putExtra("data", data);
        context.startActivity(it);
    }

    /**
     * Null until beforViews has run, since it is assigned only there.
     */
    MeasureComponent component;

    @BeforeViews
     void beforViews() {
        // Combines the application component, the activity module and a fresh MeasureModule;
        // inject must come after build so the injected members exist before any view code uses
        // them.
        component = DaggerMeasureComponent.builder()
                .appComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .measureModule(new MeasureModule())
                .build();
        component.inject(this);
    }

    @AfterViews
     void   afterViews() {
    }


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        // The result arrays and request code are ignored; the permission is checked again
        // directly, so any request that ends without camera access finishes the screen.
        if (!CameraPermissionHelper.hasCameraPermission(this)) {
            Toast.makeText(this, "Camera permission is needed to run this application", Toast.LENGTH_LONG)
                    .show();
            finish();
        }
    }



}
