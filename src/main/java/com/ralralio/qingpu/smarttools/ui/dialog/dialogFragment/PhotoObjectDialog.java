/*
 * Offers two choices after a photo step: create another object or start the project. Each choice
 * calls the matching DialogListener method when one is set and then dismisses. The create option
 * is disabled while the stored preference MASK_AR_DISABLE_CREATE_ANOTHER_OBJECT is true, and
 * choosing start writes it false, so later showings enable creation.
 */
package com.ralralio.qingpu.smarttools.ui.dialog.dialogFragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.ralralio.qingpu.smarttools.R;

import library.base_ui.BaseDialogFeagment;
import library.utils.SharedUtil;
import library.utils.Static;
import library.view.BaseTextView;

public class PhotoObjectDialog extends BaseDialogFeagment {

    public void setListener(DialogListener listener) {
        this.listener = listener;
    }

    private DialogListener listener;

    private BaseTextView createAnotherTv,startTv;

    /**
     * The Bundle is empty; the dialog takes no arguments.
     */
    public static PhotoObjectDialog newInstanse(){
        PhotoObjectDialog fragment = new PhotoObjectDialog();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initUI() {

        createAnotherTv = getContentView().findViewById(R.id.tv_create_object);
        startTv = getContentView().findViewById(R.id.tv_start_project);

        createAnotherTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvCreateObject();
            }
        });
        startTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvStartProject();
            }
        });
        //  是否禁用创建项目对象
        if (SharedUtil.getPreferBool("MASK_AR_DISABLE_CREATE_ANOTHER_OBJECT",true) ) {
            createAnotherTv.setEnabled(false);
            createAnotherTv.setBackground(Static.CONTEXT.getDrawable(R.drawable.shape_radius_5_grey_eoeoeo_nomal));
        }
    }

    @Override
    public int getRootViewId() {
        return R.layout.dialog_photo_project;
    }

    public void tvCreateObject() {
        if (listener!=null) listener.createObject();
        dismiss();
    }
    public void tvStartProject() {
        // The flag is written before the callback runs, so code reacting to startProject already
        // sees creation enabled.
        SharedUtil.setPreferBool("MASK_AR_DISABLE_CREATE_ANOTHER_OBJECT",false);
        if (listener!=null) listener.startProject();
        dismiss();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    public interface DialogListener{
        void createObject();
        void startProject();
    }
}
