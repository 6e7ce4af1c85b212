/*
 * Shows a short notice that closes itself: initUI starts a three-second RxJava timer whose single
 * tick, delivered on the main thread, calls dismiss. onDestroyView disposes that timer so the tick
 * cannot fire after the view is gone, and clears the reference so a second teardown does nothing.
 */
package com.ralralio.qingpu.smarttools.ui.dialog.dialogFragment;

import com.ralralio.qingpu.smarttools.R;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import library.base_ui.BaseDialogFeagment;

public class DuplicationOfNameDialogFragment extends BaseDialogFeagment {

    private Disposable mTimerDisposable;

    public static DuplicationOfNameDialogFragment  newInstance(){
        return new DuplicationOfNameDialogFragment();
    }

    @Override
    public void initUI() {
        // Assigned on every initUI call, so each view creation gets its own timer, which
        // onDestroyView cancels.
        mTimerDisposable = Flowable.timer(3, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    dismiss();
                });

    }

    @Override
    public void onDestroyView() {
        if (mTimerDisposable != null) {
            mTimerDisposable.dispose();
            mTimerDisposable = null;
        }
        super.onDestroyView();
    }

    @Override
    public int getRootViewId() {
        return R.layout.dialog_duplication_of_name;
    }
}
