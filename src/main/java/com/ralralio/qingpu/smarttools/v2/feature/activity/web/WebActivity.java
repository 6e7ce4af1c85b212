/*
 * Shows a web page in its own screen. The static launchers start the activity, optionally putting
 * a bundle in the intent under the key "data". Before the views are bound, the activity builds its
 * Dagger component and injects itself. The bundle is read back by WebViewModel, the activity's
 * view model type, which loads that bundle's "url" entry.
 */
package com.ralralio.qingpu.smarttools.v2.feature.activity.web;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.databinding.ActWebBinding;
import com.ralralio.qingpu.smarttools.v2.base.BackActivity;
import com.ralralio.qingpu.smarttools.v2.di.components.DaggerWebComponent;
import com.ralralio.qingpu.smarttools.v2.di.components.WebComponent;
import com.ralralio.qingpu.smarttools.v2.di.modules.WebModule;

import v2.utils.inject.AfterViews;
import v2.utils.inject.BeforeViews;
import v2.utils.inject.RootView;

@RootView(R.layout.act_web)
public final class WebActivity extends BackActivity<WebViewModel, ActWebBinding> {
    WebComponent component;

    public static final void instance(Context context) {
        WebActivity.instance(context, null);
    }

    /**
     * Without a bundle the intent carries no "data" extra, so the view model finds no URL and
     * loads nothing.
     */
    public static final void instance(Context context, Bundle data) {
        Intent intent = new Intent(context, WebActivity.class);
        if (data != null)
            intent.putExtra("data", data);
        context.startActivity(intent);
    }

    @BeforeViews
    void beforViews() {
        // Combines the application component and activity module from the base class with a new
        // WebModule, then injects this activity.
        component = DaggerWebComponent.builder().appComponent(getApplicationComponent()).activityModule(getActivityModule()).webModule(new WebModule()).build();
        component.inject(this);
    }

    @AfterViews
    void afterViews() {

    }

    @Override
    protected Toolbar setToolBar() {
        // Clears the title so the toolbar shows no text, then hands the toolbar from the included
        // layout to the base class.
        binding.toolbar.toolbar.setTitle("");
        return binding.toolbar.toolbar;
    }
}
