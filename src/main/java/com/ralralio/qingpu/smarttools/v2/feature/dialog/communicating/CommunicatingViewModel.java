/*
 * View model for the communicating dialog; it adds nothing to its base class and only passes the
 * activity up.
 */
package com.ralralio.qingpu.smarttools.v2.feature.dialog.communicating;

import com.ralralio.qingpu.smarttools.databinding.DlgCommunicatingBinding;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import javax.inject.Inject;

import v2.base.BDViewModel;
import v2.di.PerActivity;

/**
 * Scoped so one instance is shared within an activity component.
 */
@PerActivity
public class CommunicatingViewModel extends BDViewModel<DlgCommunicatingBinding> {

    @Inject
    public CommunicatingViewModel(RxAppCompatActivity activity) {
        super(activity);
    }



}
