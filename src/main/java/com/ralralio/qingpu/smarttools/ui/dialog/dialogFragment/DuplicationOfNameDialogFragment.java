package com.ralralio.qingpu.smarttools.ui.dialog.dialogFragment;

import com.ralralio.qingpu.smarttools.R;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

import library.base_ui.BaseDialogFeagment;

/**
 * Notice dialog that closes itself three seconds after initUI.
 */
public class DuplicationOfNameDialogFragment extends BaseDialogFeagment {

    public static DuplicationOfNameDialogFragment  newInstance(){
        return new DuplicationOfNameDialogFragment();
    }

    @Override
    public void initUI() {
        // The timer emits off the main thread, so dismiss is moved onto it.
        Flowable.timer(3, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    dismiss();
                });

    }

    @Override
    public int getRootViewId() {
        return R.layout.dialog_duplication_of_name;
    }
}
