/*
 * Empty view model for the save dialog that only passes the injected activity to its base class.
 */
package com.ralralio.qingpu.smarttools.v2.feature.dialog.save;

import com.ralralio.qingpu.smarttools.databinding.DlgSaveBinding;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import javax.inject.Inject;

import v2.base.BDViewModel;
import v2.di.PerActivity;

@PerActivity
public class SaveViewModel extends BDViewModel<DlgSaveBinding> {

    @Inject
    public SaveViewModel(RxAppCompatActivity mContext) {
        super(mContext);
    }
}
