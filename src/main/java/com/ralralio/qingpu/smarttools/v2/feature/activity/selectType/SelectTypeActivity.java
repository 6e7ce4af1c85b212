/*
 * Hosts the type-selection screen. The static instance methods launch it, with an optional bundle
 * stored under the "data" extra. The BeforeViews hook builds and injects a Dagger component from
 * the application component and the activity module, and the view model does the rest of the work.
 * When any started activity returns RESULT_OK, the photo path held by the view model goes to the
 * crop screen tagged as a photo object. Back presses go first to the superclass and then to the
 * view model.
 */
package com.ralralio.qingpu.smarttools.v2.feature.activity.selectType;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.databinding.ActSelecttypeBinding;
import com.ralralio.qingpu.smarttools.ui.activity.CropImageActivity;
import com.ralralio.qingpu.smarttools.v2.base.BaseActivity;
import com.ralralio.qingpu.smarttools.v2.di.components.DaggerSelectTypeComponent;
import com.ralralio.qingpu.smarttools.v2.di.components.SelectTypeComponent;
import com.ralralio.qingpu.smarttools.v2.di.modules.SelectTypeModule;

import library.utils.IntentUtil;

import v2.utils.inject.AfterViews;
import v2.utils.inject.BeforeViews;
import v2.utils.inject.RootView;

@RootView(R.layout.act_selecttype)
public final class SelectTypeActivity extends BaseActivity<SelectTypeViewModel, ActSelecttypeBinding> {
    SelectTypeComponent component;

    public static final void instance(Context context) {
        instance(context, null);
    }

    public static final void instance(Context context, Bundle extras) {
        Intent intent = new Intent(context, SelectTypeActivity.class);
        if (extras != null)
            intent.putExtra("data", extras);
        context.startActivity(intent);
    }

    @BeforeViews
    void beforViews() {
        // Built in the BeforeViews hook so that inject(this) fills the injected fields before the
        // AfterViews hook runs.
        component =
                DaggerSelectTypeComponent.builder().appComponent(getApplicationComponent()).activityModule(getActivityModule()).selectTypeModule(new SelectTypeModule()).build();
        component.inject(this);
    }

    @AfterViews
    void afterViews() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any requestCode is accepted. The path comes from the static field that takePhoto set
        // just before it opened the system camera.
        if (resultCode == RESULT_OK) {
            Bundle bundle = new Bundle();
            bundle.putString("photo_image", viewModel.getPhoto_image());
            bundle.putString("commandTag", "COMMAND_PHOTO_OBJECT");
            bundle.putInt("arType", 5);
            IntentUtil.startActivity(this, CropImageActivity.class, bundle);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
            viewModel.onBackPressed();
    }
}
