/*
 * Shows a dialog whose version view reads the version label followed by the app's version name,
 * and which closes when the OK view is clicked.
 */
package com.ralralio.qingpu.smarttools.ui.dialog.dialogFragment;

import android.view.View;

import com.ralralio.qingpu.smarttools.R;

import library.base_ui.BaseDialogFeagment;
import library.utils.PackageInfoUtils;
import library.view.BaseTextView;

/**
 * @Description: 《关于》对话框
 */
public class AboutDialogFragment extends BaseDialogFeagment {

    private BaseTextView tvVersions;
    private BaseTextView tvInfo;
    private BaseTextView tvOk;

    /**
     * Takes no arguments, so no Bundle is set; initUI reads only the layout views and the package
     * info.
     */
    public static AboutDialogFragment newInstance() {
        AboutDialogFragment fragment = new AboutDialogFragment();
        return fragment;
    }

    @Override
    public void initUI() {
        tvVersions = (BaseTextView) getContentView().findViewById(R.id.tv_versions);
        tvInfo = (BaseTextView) getContentView().findViewById(R.id.tv_info);
        tvOk = (BaseTextView) getContentView().findViewById(R.id.tv_ok);
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked();
            }
        });
        // The label string and the version name are joined with no separator, so any spacing has
        // to come from the version string resource.
        tvVersions.setText(getString(R.string.version) + PackageInfoUtils.getVersionName(getActivity()));
    }

    /**
     * Public so the anonymous click listener above can call it; it only dismisses the dialog.
     */
    public void onViewClicked() {
        dismiss();
    }

    @Override
    public int getRootViewId() {
        return R.layout.dialog_about;
    }
}
