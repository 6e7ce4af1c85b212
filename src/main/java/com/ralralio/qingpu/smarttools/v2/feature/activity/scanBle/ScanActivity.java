/*
 * Hosts the BLE scan screen. Static launchers start it and attach an optional bundle under the
 * "data" extra. Before views are set up, a Dagger component is built from the application
 * component, the activity module and a new ScanModule, and it injects this activity. A result of
 * RESULT_CANCELED closes the screen, and a back press is ignored while the view model's
 * communicating dialog is showing. Each resume asks the view model to set up its rotary showcase.
 */
package com.ralralio.qingpu.smarttools.v2.feature.activity.scanBle;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.databinding.ActScanBinding;
import com.ralralio.qingpu.smarttools.v2.base.BaseActivity;
import com.ralralio.qingpu.smarttools.v2.di.components.DaggerScanComponent;
import com.ralralio.qingpu.smarttools.v2.di.components.ScanComponent;
import com.ralralio.qingpu.smarttools.v2.di.modules.ScanModule;

import v2.utils.inject.AfterViews;
import v2.utils.inject.BeforeViews;
import v2.utils.inject.RootView;

@RootView(R.layout.act_scan)
public final class ScanActivity extends BaseActivity<ScanViewModel, ActScanBinding> {
    ScanComponent component;

    public static final void instance(Context context) {
        instance(context, null);
    }

    public static final void instance(Context context, Bundle data) {
        Intent intent = new Intent(context, ScanActivity.class);
        // The extra is attached only when a bundle is given, so a screen launched without one
        // finds no "data" extra.
        if (data != null) intent.putExtra("data", data);
        context.startActivity(intent);
    }

    /**
     * The context is cast to Activity, so only an Activity may call this. It uses request code 0
     * and passes the same bundle again as the launch options argument.
     */
    public static final void instanceForResult(Context context, Bundle data) {
        Intent intent = new Intent(context, ScanActivity.class);
        if (data != null) intent.putExtra("data", data);
        ((Activity) context).startActivityForResult(intent, 0, data);
    }

    @BeforeViews
    void beforViews() {
        component = DaggerScanComponent.builder()
                .appComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .scanModule(new ScanModule())
                .build();
        // Injection runs in the before-views hook, so viewModel and its dialogs exist before
        // onBackPressed, onResume and the result handler read them.
        component.inject(this);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == viewModel.REQUEST_ENABLE_BT) {
            }
        } else if (resultCode == Activity.RESULT_CANCELED) {
            // A cancelled result closes the screen whatever the request code was.
            finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @AfterViews
    void afterViews() {

    }

    @Override
    public void onBackPressed() {
        // While the communicating dialog is visible, the back press is consumed and the screen
        // stays open.
        if (viewModel.communicatingDialog.isShowing()) return;
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
        viewModel.initRotaryShowcase();
    }
}
