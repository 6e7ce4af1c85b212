package com.ralralio.qingpu.smarttools.v2.base;

import androidx.databinding.ViewDataBinding;

import com.ralralio.qingpu.smarttools.AApplication;
import com.ralralio.qingpu.smarttools.v2.di.components.AppComponent;
import com.ralralio.qingpu.smarttools.v2.di.modules.ActivityModule;

import v2.base.BAViewModel;
import v2.base.BActivity;

/**
 * Base activity that binds its view model to the layout and builds the activity's dependency
 * graph from the application's.
 */
public class BaseActivity<VM extends BAViewModel, B extends ViewDataBinding> extends BActivity<VM, B> {

    /**
     * The layout must declare a variable with this id, otherwise setVariable returns false and the
     * view model is not bound.
     */
    @Override
    protected void bindViewModel() {
        // 17: data binding variable id of the view model
        binding.setVariable(17, viewModel);
    }

    /** 获取application级别的Component */
    protected AppComponent getApplicationComponent() {
        return ((AApplication) getApplication()).getAppComponent();
    }

    /** 获取Activity级别的Module */
    protected ActivityModule getActivityModule() {
        return new ActivityModule(this);
    }
}
