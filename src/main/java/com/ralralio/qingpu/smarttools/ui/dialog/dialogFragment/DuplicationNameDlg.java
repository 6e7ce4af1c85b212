/*
 * Renames a file entry in a dialog that cannot be cancelled, prefilled with the entry's current
 * name. The OK handler trims the input and shakes the layout instead of accepting a blank name, an
 * unchanged name, or one equal to any FileModel name that BusinessUtil.getFileModels returns for
 * id. Otherwise it sends the new name under CHANGE_FILE_MODEL_NAME and closes. show and dismiss
 * wrap the base dialog to open and hide the soft keyboard for the edit field.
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
import library.model.FileModel;
import library.utils.StrUtil;
import library.view.BaseEditText;
import library.view.BaseTextView;

import v2.utils.DeviceUtil;

public class DuplicationNameDlg extends BDialog{

    private BaseEditText tvContent;
    private BaseTextView okBtn;
    private String name;
    private String id;
    private LinearLayout llLayout;

    public DuplicationNameDlg(Context context, String name,String id) {
        super(newDialog(context)
                .setGravity(Gravity.CENTER)
                .setCancelable(false)
                .setLayoutId(R.layout.dlg_duplication_name)
                .setMargin(200,0,200,0));
        this.context = context;
        this.name = name;
        this.id = id;

        // Called last because initUI reads name to prefill the field.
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
                // Exact, case-sensitive comparison after trimming: "Doc " against "Doc" is
                // rejected, but "doc" against "Doc" passes.
                if (name.equals(newName)){
                    AnimationUtil.nope(llLayout);
                    return;
                }
                //查询重名
                Realm realm = Realm.getDefaultInstance();
                try {
                    List<FileModel> fileModels = BusinessUtil.getFileModels(id, realm);
                    for (FileModel model : fileModels) {
                        // Also exact and case-sensitive, so only an identical name within the same
                        // id scope blocks the rename.
                        if (model.getName().equals(newName)){
                            AnimationUtil.nope(llLayout);
                            return;
                        }
                    }
                } finally {
                    realm.close();
                }
                // The text is read and trimmed again, giving the same value as newName, which is
                // sent as the message payload.
                Messenger.getDefault().send(tvContent.getText().toString().trim(),"CHANGE_FILE_MODEL_NAME");

                dismiss();
            }
        });
    }

    @Override
    public void show(){
        super.show();
        // Queued on the field so the keyboard request runs after super.show has returned and the
        // view is attached.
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
        // Hides the keyboard after the base dismiss so it does not stay open over the screen
        // underneath.
        DeviceUtil.hideSoftKeyboard(context,tvContent);
    }
}
