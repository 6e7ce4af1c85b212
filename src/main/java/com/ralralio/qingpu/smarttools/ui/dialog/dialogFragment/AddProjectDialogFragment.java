/*
 * Asks for a single name in one of several modes, chosen by comparing newType with the folder,
 * project, file, rename, ChangeAlise and object string resources. Each mode sets the title or
 * hint, and the rename and alias modes prefill the field with parameter. A name stored through
 * setCollectName replaces any prefill. On OK, a non-blank name without special characters closes
 * the dialog and goes to CreateListener; otherwise AnimationUtil.nope runs on the content layout
 * and the dialog stays open.
 */
package com.ralralio.qingpu.smarttools.ui.dialog.dialogFragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;

import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.utils.AnimationUtil;

import library.base_ui.BaseDialogFeagment;
import library.utils.Static;
import library.utils.ToastUtils;
import library.view.BaseButton;
import library.view.BaseEditText;
import library.view.BaseTextView;

import v2.utils.DeviceUtil;
import v2.utils.StrUtil;

public class AddProjectDialogFragment extends BaseDialogFeagment {

    BaseEditText etProjectName;
    BaseButton btnOk;
    LinearLayout linearLayout;
    BaseTextView tvEnterName;
    BaseTextView tvDialogTitle;
    private String newType;
    private String parameter;
    /**
     * Set through setCollectName and applied once in initUI, after the mode prefill.
     */
    private String contentName;
    private CreateListener listener;
    private OnDismissListener onDismissListener;

    private void initView() {
        etProjectName = (BaseEditText) getContentView().findViewById(R.id.et_projectName);
        btnOk = (BaseButton) getContentView().findViewById(R.id.btn_ok);
        linearLayout = (LinearLayout) getContentView().findViewById(R.id.content_layout);
        tvEnterName = (BaseTextView) getContentView().findViewById(R.id.tv_enter_name);
        tvDialogTitle = (BaseTextView) getContentView().findViewById(R.id.tv_dialog_title);
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setBtnOk();
            }
        });
    }

    public void setListener(CreateListener listener) {
        this.listener = listener;
    }

    public void setDismissListener(OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }

    public interface CreateListener {
        void back(String name);
    }


    public interface OnDismissListener {
        void onDismiss();
    }

    /**
     * parameter is the current name shown in the rename and alias modes; those modes call
     * parameter.length(), so they need this factory.
     */
    public static AddProjectDialogFragment newInstanse(String newType, String parameter) {
        AddProjectDialogFragment addFolderFragment = new AddProjectDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("newType", newType);
        bundle.putString("parameter", parameter);
        addFolderFragment.setArguments(bundle);
        return addFolderFragment;
    }

    /**
     * For modes that do not prefill; parameter reads back as null.
     */
    public static AddProjectDialogFragment newInstanse(String newType) {
        AddProjectDialogFragment addFolderFragment = new AddProjectDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("newType", newType);
        addFolderFragment.setArguments(bundle);
        return addFolderFragment;
    }

    @Override
    public void initUI() {
        initView();
        etProjectName.setFocusable(true);
        // The default prompt set here is replaced only in alias mode.
        tvEnterName.setText(getString(R.string.enter_name));
        Bundle bundle = getArguments();
        if (bundle != null) {
            newType = bundle.getString("newType");
            parameter = bundle.getString("parameter");
        }
        if (newType.equals(Static.CONTEXT.getString(R.string.folder))) {
            tvDialogTitle.setText(getString(R.string.enter_folder_name));
            etProjectName.setHint(Static.CONTEXT.getString(R.string.enter_folder_name_hint));
        } else if (newType.equals(Static.CONTEXT.getString(R.string.project))) {
            tvDialogTitle.setText(getString(R.string.project_title_name));
            etProjectName.setHint(Static.CONTEXT.getString(R.string.project_hit));
        } else if (newType.equals(Static.CONTEXT.getString(R.string.file))) {
            tvDialogTitle.setText(getString(R.string.enter_project_name));
            etProjectName.setHint(Static.CONTEXT.getString(R.string.enter_project_name_hint));
        } else if (newType.equals(Static.CONTEXT.getString(R.string.rename))) {
            tvDialogTitle.setText(getString(R.string.change_name));
            etProjectName.setText(parameter);
            // setSelection puts the cursor after the prefilled text, so "Lamp" leaves it at index
            // 4.
            etProjectName.setSelection(parameter.length());
        }else if (newType.equals(getString(R.string.ChangeAlise))){
            tvEnterName.setText(getString(R.string.enter_alise));
            tvDialogTitle.setText(getString(R.string.enter_custom_name));
            etProjectName.setText(parameter);
            etProjectName.setSelection(parameter.length());
        }else if (newType.equals(Static.CONTEXT.getString(R.string.object))) {
            tvDialogTitle.setText(getString(R.string.object_title_name));
            etProjectName.setHint(Static.CONTEXT.getString(R.string.object_hit));
        }
        // Runs after the mode branch, so a collected name replaces the rename or alias prefill.
        if (!StrUtil.isEmpty(contentName)) {
            etProjectName.setText(contentName);
        }
        // The watcher is added after every setText call, so prefilled text is not capitalized;
        // only later edits are.
        etProjectName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Capitalizes a leading ASCII lowercase letter, so "desk" becomes "Desk"; the
                // re-entrant call sees an uppercase letter and does nothing.
                if (editable.length() > 0 && "qwertyuiopasdfghjklzxcvbnm".contains(editable.toString().substring(0, 1)))
                    editable.replace(0, 1, editable.toString().substring(0, 1).toUpperCase());
            }
        });
    }

    /**
     * A blank name, or one with special characters, runs nope and keeps the dialog open. Otherwise
     * the dialog is dismissed first; then, in alias mode, a name longer than six characters shows
     * a toast and skips the listener. For example, "Kitchen1" (8 characters) is rejected after the
     * dialog has closed, while "Lamp" (4) reaches the listener.
     */
    public void setBtnOk() {
        String name = etProjectName.getText().toString().trim();
        if (library.utils.StrUtil.isNotBlank(name) && DeviceUtil.isContainSpecialChar(name)) {
            AnimationUtil.nope(linearLayout);
        } else {
            if (library.utils.StrUtil.isNotBlank(name)) {
                dismissAllowingStateLoss();
                if (newType.equals(getString(R.string.ChangeAlise))){
                    if (name.length()>6){
                        ToastUtils.ShowToast(getString(R.string.New_name_is_too_long));
                        return;
                    }
                }
                if (listener != null) {
                    listener.back(name);
                }
            } else {
                AnimationUtil.nope(linearLayout);
            }
        }
    }


    @Override
    public void onDismiss(DialogInterface dialog) {
        // Turns off the input's focusability before the base dismissal, then notifies the dismiss
        // listener.
        if (etProjectName != null) {
            etProjectName.setFocusable(false);
            etProjectName.setFocusableInTouchMode(false);
        }
        super.onDismiss(dialog);
        if (onDismissListener != null) {
            onDismissListener.onDismiss();
        }
    }

    @Override
    public void onResume() {
        // The null check skips focus handling while the input is not yet bound.
        if (etProjectName != null) {
            etProjectName.setFocusable(true);
            etProjectName.setFocusableInTouchMode(true);
            etProjectName.requestFocus();
            // The keyboard is shown 300 ms after focus is requested, through a Handler on the
            // current thread.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    DeviceUtil.showSoftInput(getActivity(), etProjectName);
                }
            }, 300);
        }
        super.onResume();
    }

    /**
     * Must be called before the UI is built, because contentName is read only in initUI.
     */
    public void setCollectName(String name) {
        contentName = name;
    }

    @Override
    public int getRootViewId() {
        return R.layout.dialogfragmen_add_project;
    }
}
