/*
 * Shows a short message with an optional icon and closes itself after three seconds. The text and
 * the icon resource arrive through arguments built by one of the newInstance overloads. initUI
 * fills the views and starts an RxJava timer, and onDestroyView disposes that timer so it cannot
 * call dismiss after the view is gone.
 */
package com.ralralio.qingpu.smarttools.ui.dialog.dialogFragment;

import android.os.Bundle;
import android.widget.ImageView;

import com.ralralio.qingpu.smarttools.R;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import library.base_ui.BaseDialogFeagment;
import library.view.BaseTextView;

public class WarnInfoDialogFragment extends BaseDialogFeagment {

    private ImageView ivWarn;
    private BaseTextView tvInfo;
    private Disposable autoCloseDisposable;

    public static WarnInfoDialogFragment newInstance(String info){
        WarnInfoDialogFragment warnInfoDialogFragment = new WarnInfoDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("info",info);
        warnInfoDialogFragment.setArguments(bundle);
        return warnInfoDialogFragment;
    }

    public static WarnInfoDialogFragment newInstance(String info,int iconId){
        WarnInfoDialogFragment warnInfoDialogFragment = new WarnInfoDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("info",info);
        bundle.putInt("icon",iconId);
        warnInfoDialogFragment.setArguments(bundle);
        return warnInfoDialogFragment;
    }

    @Override
    public void initUI() {
        ivWarn=getContentView().findViewById(R.id.iv_warn);
        tvInfo=getContentView().findViewById(R.id.tv_info);
        // Arguments are read without a null check, so the fragment must be created through one of
        // the newInstance overloads.
        Bundle arguments = getArguments();
        String info = arguments.getString("info");
        // Bundle.getInt returns 0 for a missing key, so the one-argument overload keeps the
        // layout's own image. Any nonzero id is set as the image's background.
        if (arguments.getInt("icon")!=0){
            int iconId = arguments.getInt("icon");
            ivWarn.setBackgroundResource(iconId);
        }
        tvInfo.setText(info);
        // close automatically after three seconds
        autoCloseDisposable = Flowable.timer(3, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(l -> dismiss());



    }

    @Override
    public void onDestroyView() {
        // Disposing here stops a pending timer from calling dismiss on a torn-down fragment, for
        // example when the user closes the dialog after one second. The field is cleared so a
        // second call does nothing.
        if (autoCloseDisposable != null) {
            autoCloseDisposable.dispose();
            autoCloseDisposable = null;
        }
        super.onDestroyView();
    }

    @Override
    public int getRootViewId() {
        return R.layout.dialog_warn_info;
    }
}
