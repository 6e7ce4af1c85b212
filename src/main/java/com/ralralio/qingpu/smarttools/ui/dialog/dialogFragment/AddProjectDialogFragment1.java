/*
 * Shows a one-field name-entry dialog whose title, hint and prefilled text depend on a type string
 * passed in through the arguments Bundle by newInstanse. initUI reads that type and an optional
 * current name, matches the type against localized string resources to set the labels, and adds a
 * watcher that upper-cases a leading lowercase ASCII letter. Pressing OK runs setBtnOk, which
 * shakes the content layout on bad input and otherwise hands the trimmed name to the
 * CreateListener. onResume and onDismiss switch the input's focusability on and off, and onResume
 * opens the soft keyboard 300 ms later.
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

public class AddProjectDialogFragment1 extends BaseDialogFeagment {

    BaseEditText etProjectName;
    BaseButton btnOk;
    LinearLayout linearLayout;
    BaseTextView tvEnterName,tvDialogTitle;
    /**
     * Compared with resource strings resolved at runtime, so a caller must pass the same localized
     * string (for example getString(R.string.folder)) for a branch in initUI to match; an
     * unmatched value keeps the layout's default title and hint.
     */
    private String newType;
    /**
     * Set through setCollectName and applied in initUI after the type branches, so a non-empty
     * value replaces any rename or alias prefill; it only takes effect if set before initUI runs.
     */
    private String contentName;
    private CreateListener listener;
    private OnDismissListener onDismissListener;
    /**
     * The current name for the rename and ChangeAlise types; those branches call
     * parameter.length(), so they need the two-argument newInstanse.
     */
    private String parameter;

    public void setListener(CreateListener listener) {
        this.listener = listener;
    }

    public void setDismissListener(OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }

    public static AddProjectDialogFragment1 newInstanse(String newType,String parameter){
        AddProjectDialogFragment1 fragment = new AddProjectDialogFragment1();
        Bundle bundle = new Bundle();
        bundle.putString("newType",newType);
        bundle.putString("parameter",parameter);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Leaves parameter unset, which suits the types that only show a hint.
     */
    public static AddProjectDialogFragment1 newInstanse(String newType){
        AddProjectDialogFragment1 fragment = new AddProjectDialogFragment1();
        Bundle bundle = new Bundle();
        bundle.putString("newType",newType);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void initView() {
        etProjectName = getContentView().findViewById(R.id.et_projectName);
        btnOk = getContentView().findViewById(R.id.btn_ok);
        linearLayout = getContentView().findViewById(R.id.content_layout);
        tvEnterName = getContentView().findViewById(R.id.tv_enter_name);
        tvDialogTitle = getContentView().findViewById(R.id.tv_dialog_title);

        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setBtnOk();
            }
        });
    }

    @Override
    public int getRootViewId() {
        return R.layout.dialogfragmen_add_project1;
    }

    @Override
    public void initUI() {
        initView();
        etProjectName.setFocusable(true);
        tvEnterName.setText(getString(R.string.enter_name));

        Bundle bundle = getArguments();
        if (bundle!=null){
            newType = bundle.getString("newType");
            parameter  = bundle.getString("parameter");
        }
        if (newType.equals(Static.CONTEXT.getString(R.string.folder))) {
            tvDialogTitle.setText(getString(R.string.enter_folder_name));
            etProjectName.setHint(Static.CONTEXT.getString(R.string.enter_folder_name_hint));
        }else if(newType.equals(Static.CONTEXT.getString(R.string.project))){
            tvDialogTitle.setText(getString(R.string.project_title_name));
            etProjectName.setHint(Static.CONTEXT.getString(R.string.project_hit));
        }else if(newType.equals(Static.CONTEXT.getString(R.string.file))){
            tvDialogTitle.setText(getString(R.string.enter_project_name));
            etProjectName.setHint(Static.CONTEXT.getString(R.string.enter_project_name_hint));
        }else if(newType.equals(Static.CONTEXT.getString(R.string.rename))){
            tvDialogTitle.setText(getString(R.string.change_name));
            // Moving the cursor to the end of the prefilled name lets the user append or delete
            // from the end straight away.
            etProjectName.setText(parameter);
            etProjectName.setSelection(parameter.length());
        }else if (newType.equals(getString(R.string.ChangeAlise))){
            tvEnterName.setText(getString(R.string.enter_alise));
            tvDialogTitle.setText(getString(R.string.enter_custom_name));
            etProjectName.setText(parameter);
            etProjectName.setSelection(parameter.length());
        } else if (newType.equals(Static.CONTEXT.getString(R.string.object))){
            tvDialogTitle.setText(getString(R.string.object_title_name));
            etProjectName.setHint(Static.CONTEXT.getString(R.string.object_hit));
        }
        // Runs after the branches above, so a collected name wins over the parameter prefill.
        if(!StrUtil.isEmpty(contentName)){
            etProjectName.setText(contentName);
        }

        etProjectName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {//限定编辑框首字母为大写字母
                String temp =  "qwertyuiopasdfghjklzxcvbnm";
                if (s.length() > 0 && temp.contains(s.toString().substring(0,1))){
                    s.replace(0,1, s.toString().substring(0,1).toUpperCase());
                }
            }
        });

    }

    public void setBtnOk(){
        String name = etProjectName.getText().toString().trim();
        // A non-blank name containing a special character is rejected here; a blank name is
        // rejected in the else branch below, so both cases shake the layout and keep the dialog
        // open.
        if (library.utils.StrUtil.isNotBlank(name)&&DeviceUtil.isContainSpecialChar(name)) {
            AnimationUtil.nope(linearLayout);
            return;
        }
        if (library.utils.StrUtil.isNotBlank(name)){
            // The dialog closes before the alias length check, so an alias of 7 or more characters
            // shows the toast after the dialog is gone, and the listener is not called.
            dismissAllowingStateLoss();
            if (newType.equals(getString(R.string.ChangeAlise))&&name.length()>6){
                ToastUtils.ShowToast(getString(R.string.New_name_is_too_long));
                return;
            }
            if (listener!=null) listener.back(name);
        }else {
            AnimationUtil.nope(linearLayout);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Dropping focus before the base dismiss keeps the field from holding focus while the
        // dialog closes.
        if (etProjectName!=null) {
            etProjectName.setFocusable(false);
            etProjectName.setFocusableInTouchMode(false);
        }
        super.onDismiss(dialog);
        if (onDismissListener!=null) onDismissListener.onDismiss();
    }

    @Override
    public void onResume() {
        // Null until the content view is built, so focus and keyboard are only requested once
        // initView has run.
        if (etProjectName!=null){
            etProjectName.setFocusable(true);
            etProjectName.setFocusableInTouchMode(true);
            etProjectName.requestFocus();

            // The keyboard request is posted 300 ms after focus is requested above, not made at
            // once.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    DeviceUtil.showSoftInput(getActivity(),etProjectName);
                }
            },300);
        }
        super.onResume();
    }

    /**
     * Must be called before the dialog is shown for the name to appear, since initUI reads it.
     */
    public void setCollectName(String name) {
        contentName = name;
    }

    public interface CreateListener{
        void back(String str);
    }
    public interface OnDismissListener{
        void onDismiss();
    }
}
