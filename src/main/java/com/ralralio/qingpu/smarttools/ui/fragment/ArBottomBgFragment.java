/*
 * Bottom bar for the AR background mode. Its single layout area posts "AR_EXIST_BG" through the
 * default Messenger when clicked, and clicks within 200 ms of an accepted one are dropped. Unlike
 * the other bars, it sends no "STOP_HAND" first.
 */
package com.ralralio.qingpu.smarttools.ui.fragment;

import android.os.Bundle;
import android.widget.RelativeLayout;

import com.jakewharton.rxbinding2.view.RxView;
import com.ralralio.qingpu.smarttools.R;

import java.util.concurrent.TimeUnit;

import library.base_ui.BaseFragment;
import library.messenger.Messenger;

public class ArBottomBgFragment extends BaseFragment {

    private RelativeLayout llBg;

    public static ArBottomBgFragment newInstance() {
        ArBottomBgFragment fragment = new ArBottomBgFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initUI() {
        llBg = (RelativeLayout) getContentView().findViewById(R.id.rl_bg);

        RxView.clicks(llBg).throttleFirst(200, TimeUnit.MILLISECONDS).subscribe(obj -> {
            Messenger.getDefault().sendNoMsg("AR_EXIST_BG");
        });
    }

    @Override
    public int getRootViewId() {
        return R.layout.ar_bottom_bg;
    }
}
