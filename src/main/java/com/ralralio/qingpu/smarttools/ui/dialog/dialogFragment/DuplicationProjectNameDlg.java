/*
 * Renames a project in a dialog that cannot be cancelled, prefilled with the current name. On OK
 * it trims the input and shakes the layout for a blank or unchanged name, or one equal to any
 * project name from BusinessUtil.getProjectModels. Otherwise it sends the new name under
 * CHANGE_PROJECT_MODEL_NAME and closes. show and dismiss open and hide the soft keyboard around
 * the edit field.
 */
package com.ralralio.qingpu.smarttools.ui.dialog.dialogFragment;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.utils.AnimationUtil;
import com.ralralio.qingpu.smarttools.utils.BusinessUtil;

import io.realm.Realm;

import java.util.List;

import library.base.BDialog;
import library.messenger.Messenger;
import library.model.ProjectModel;
import library.utils.StrUtil;
import library.view.BaseEditText;
import library.view.BaseTextView;

import v2.utils.DeviceUtil;

public class DuplicationProjectNameDlg extends BDialog {

    private BaseEditText tvContent;
    private BaseTextView okBtn;
    private String name;
    private LinearLayout llLayout;

    public DuplicationProjectNameDlg(Context context, String name) {
        super(newDialog(context)
                .setGravity(Gravity.CENTER)
                .setCancelable(false)
                .setLayoutId(R.layout.dlg_duplication_project_name)
                .setMargin(200,0,200,0));
        this.context = context;
        // There is no parent id here: the duplicate check runs against every project that
        // getProjectModels returns.
        this.name = name;

        initUI();
    }

    private void initUI(){
        tvContent = getContentView().findViewById(R.id.et_content);
        tvContent.setText(name);
        okBtn = getContentView().findViewById(R.id.btn_ok);
        llLayout = getContentView().findViewById(R.id.ll_layout);

        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String newName = tvContent.getText().toString().trim();
                if (StrUtil.isBlank(newName)){
                    AnimationUtil.nope(llLayout);
                    return;
                }
                if (name.equals(newName)){
                    AnimationUtil.nope(llLayout);
                    return;
                }
                //查询重名
                Realm realm = Realm.getDefaultInstance();

                // The Realm instance is closed by hand on both exits below, the duplicate return
                // and the path after the loop, so any new exit from this block needs its own
                // close.
                List<ProjectModel> models = BusinessUtil.getProjectModels(realm);
                for (ProjectModel model : models) {
                    // Exact, case-sensitive match on the trimmed input; "Site" and "site" count as
                    // different names.
                    if (model.getName().equals(newName)){
                        AnimationUtil.nope(llLayout);
                        realm.close();
                        return;
                    }
                }
                realm.close();

                Messenger.getDefault().send(tvContent.getText().toString().trim(),"CHANGE_PROJECT_MODEL_NAME");
                dismiss();
            }
        });
    }


    @Override
    public void show(){
        super.show();
        // Queued on the field so the keyboard is requested after the dialog window is shown.
        tvContent.post(new Runnable() {
            @Override
            public void run() {
                DeviceUtil.showSoftInput(context,tvContent);
            }
        });

    }

    @Override
    public void dismiss(){
        super.dismiss();
        DeviceUtil.hideSoftKeyboard(context,tvContent);
    }

}
