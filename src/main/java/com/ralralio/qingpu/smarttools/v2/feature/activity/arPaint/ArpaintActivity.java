/*
 * Hosts the ArpaintActivity screen: a static launcher starts it with an optional bundle, the
 * before-views hook builds and injects its Dagger component, and the activity forwards two events
 * to its view model, an image URI returned for request code 300 and the back press.
 */
package com.ralralio.qingpu.smarttools.v2.feature.activity.arPaint;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.databinding.ActArpaintBinding;
import com.ralralio.qingpu.smarttools.v2.base.BaseActivity;
import com.ralralio.qingpu.smarttools.v2.di.components.ArpaintComponent;
import com.ralralio.qingpu.smarttools.v2.di.components.DaggerArpaintComponent;
import com.ralralio.qingpu.smarttools.v2.di.modules.ArpaintModule;

import v2.utils.inject.AfterViews;
import v2.utils.inject.BeforeViews;
import v2.utils.inject.RootView;

@RootView(R.layout.act_arpaint)
public final class ArpaintActivity extends BaseActivity<ArpaintViewModel,ActArpaintBinding> {


    public static final void instance(Context context){
        instance(context,null);
    }

    /**
     * A non-null bundle travels under the extra key "data"; with null the intent carries no extra.
     */
    public static final void instance(Context context, Bundle data){
        Intent intent = new Intent(context,ArpaintActivity.class);
        if(data!=null){
            intent.putExtra("data",data);
        }
        context.startActivity(intent);
    }

    ArpaintComponent component;
    @BeforeViews
    void beforViews() {
        component = DaggerArpaintComponent.builder()
                .appComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .arpaintModule(new ArpaintModule())
                .build();
        component.inject(this);

    }


    @AfterViews
    void afterViews(){

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for request code 300 are handled and the result code is not checked; a null
        // intent is ignored, otherwise getData() is passed on as is and may itself be null.
        if (requestCode == 300) {
            if(data!=null) {
                Uri imageUri = data.getData();
                viewModel.addArBg(imageUri);
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The view model is told after the superclass has handled the back press, which may
        // already have begun finishing the activity.
        viewModel.onBackPressed();
    }
}
