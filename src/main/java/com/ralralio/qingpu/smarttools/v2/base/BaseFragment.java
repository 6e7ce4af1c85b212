/*
 * Fragment base that binds its view model into the data binding layout and lets subclasses reach
 * dependency-injection objects through the host activity: its component, the application-wide
 * AppComponent, and a new ActivityModule.
 */
package com.ralralio.qingpu.smarttools.v2.base;

import androidx.databinding.ViewDataBinding;

import com.ralralio.qingpu.smarttools.AApplication;
import com.ralralio.qingpu.smarttools.v2.di.components.AppComponent;
import com.ralralio.qingpu.smarttools.v2.di.modules.ActivityModule;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import v2.base.BFViewModel;
import v2.base.BFragment;
import v2.di.HasComponent;

public class BaseFragment<V extends BFViewModel, T extends ViewDataBinding> extends BFragment<V, T> {

    /**
     * The host activity must implement HasComponent and its component must be of componentType, or
     * a ClassCastException is thrown.
     */
    protected <C> C getComponent(Class<C> componentType) {
        return componentType.cast(((HasComponent) getActivity()).getComponent());
    }

    @Override
    protected void bindViewModel() {
        // 17: data binding variable id of the view model
        binding.setVariable(17, viewModel);
    }

    /** 获取application级别的Component */
    protected AppComponent getApplicationComponent() {
        return ((AApplication) (getActivity().getApplication())).getAppComponent();
    }

    /** 获取Activity级别的Module */
    protected ActivityModule getActivityModule() {
        // A new module is made on each call, and the host activity must be an RxAppCompatActivity.
        return new ActivityModule((RxAppCompatActivity) getActivity());
    }

}
