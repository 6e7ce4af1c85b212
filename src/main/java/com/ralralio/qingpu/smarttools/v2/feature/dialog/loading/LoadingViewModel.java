/*
 * View model for the loading dialog; it passes the activity to its base class and adds no state or
 * commands of its own.
 */
package com.ralralio.qingpu.smarttools.v2.feature.dialog.loading;

import com.ralralio.qingpu.smarttools.databinding.DlgLoadingBinding;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import javax.inject.Inject;

import v2.base.BDViewModel;
import v2.di.PerActivity;

@PerActivity
public class LoadingViewModel extends BDViewModel<DlgLoadingBinding> {
    @Inject
    public LoadingViewModel(RxAppCompatActivity activity) {
        super(activity);
    }

}
