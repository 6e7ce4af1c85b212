/*
 * Shows read-only properties of a stored item chosen by id and a type string. The type picks which
 * Realm model is queried: "projects" reads FileModel, "paperFile" reads GroupModel and "workspace"
 * reads ProjectModel. The matching record fills the name, type, created and modified times,
 * location and description views. The Realm instance opened in initUI stays open until onDestroy
 * closes it.
 */
package com.ralralio.qingpu.smarttools.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.utils.DateUtil;

import io.realm.Realm;

import java.util.Date;

import library.base_ui.AActivity;
import library.model.FileModel;
import library.model.FileType;
import library.model.GroupModel;
import library.model.ProjectModel;
import library.view.BaseTextView;

public class ProjectInfoActivity extends AActivity {
    BaseTextView  tvName, tvFileType, tvFileLocation, tvFileCreate, tvFileModified, tvFileDescription ;
    ImageView ivCancel;
    FileModel fileModel;
    ProjectModel projectModel;
    GroupModel groupModel;
    /**
     * id and ParentType come from the launch extras and together choose the record to show.
     */
    String  id, ParentType,path;
    Realm realm;
    boolean  isFromCollect;
    BaseTextView desLb;

    @Override
    public int getRootViewId() {
        return R.layout.act_file_info;
    }

    @Override
    public void initUI() {
        // Views are bound before the extras are read, because every branch below writes into them.
        init();

        if (getIntent() != null && getIntent().getExtras() != null) {
            Bundle bundle = getIntent().getExtras();
            id = bundle.getString("id");
            ParentType = bundle.getString("type");
            // Bundle.getBoolean returns false when the isFromCollect key is absent.
            isFromCollect = bundle.getBoolean("isFromCollect");

        }
        // This instance is closed in onDestroy, so it stays open while the screen is shown.
        realm = Realm.getDefaultInstance();
        // Types are compared by enum constant name; for example, FileType.projects gives
        // "projects".
        if (ParentType.equals(FileType.projects.name().toString())) {
            // findFirst returns null when no row matches; the views then keep their layout
            // defaults.
            fileModel = realm.where(FileModel.class).equalTo("id", id).findFirst();
            if (fileModel != null) {
                tvName.setText(fileModel.getName());
                tvFileType.setText(FileType.projects.name().toString());
                // Timestamps are epoch milliseconds, shown as 12-hour time with an AM/PM marker.
                tvFileCreate.setText(DateUtil.dateToString(new Date(fileModel.getCreate_time()), "MM dd,yyyy hh:mm a"));
                tvFileModified.setText(DateUtil.dateToString(new Date(fileModel.getUpdate_time()), "MM dd,yyyy hh:mm a"));
                tvFileDescription.setText(fileModel.getDesc());
                // Items opened from the collected list show a fixed "Files&Pictures" label instead
                // of their stored location.
                tvFileLocation.setText(isFromCollect ? "Files&Pictures" : fileModel.getLocation());
                // The description label is visible only for FileModel records; the other two types
                // blank the description and hide the label.
                desLb.setVisibility(View.VISIBLE);
                return;
            }

        } else if ( ParentType.equals(FileType.paperFile.name().toString())) {
            // paperFile items are stored as GroupModel rows.
            groupModel = realm.where(GroupModel.class).equalTo("id", id).findFirst();
            if (groupModel!= null) {
                tvName.setText(groupModel.getName());
                tvFileType.setText(FileType.paperFile.name().toString());
                tvFileCreate.setText(DateUtil.dateToString(new Date(groupModel.getCreate_time()), "MM dd,yyyy hh:mm a"));
                tvFileModified.setText(DateUtil.dateToString(new Date(groupModel.getUpdate_time()), "MM dd,yyyy hh:mm a"));
                tvFileDescription.setText("");
                tvFileLocation.setText(groupModel.getLocation());
                desLb.setVisibility(View.INVISIBLE);
                return;
            }
        } else if (ParentType .equals(FileType.workspace.name().toString())) {
            // workspace items are stored as ProjectModel rows.
            projectModel = realm.where(ProjectModel.class).equalTo("id", id).findFirst();
            if (projectModel != null) {
                tvName.setText(projectModel.getName());
                tvFileType.setText(FileType.workspace.name().toString());
                tvFileCreate.setText(DateUtil.dateToString(new Date(projectModel.getCreate_time()), "MM dd,yyyy hh:mm a"));
                tvFileModified.setText(DateUtil.dateToString(new Date(projectModel.getUpdate_time()), "MM dd,yyyy hh:mm a"));
                tvFileDescription.setText("");
                tvFileLocation.setText(projectModel.getLocation());
                desLb.setVisibility(View.INVISIBLE);
            }
        }
    }

    private void init() {
        tvName = (BaseTextView) findViewById(R.id.tv_name);
        tvFileType = (library.view.BaseTextView) findViewById(R.id.tv_fileType);
        tvFileLocation = (library.view.BaseTextView) findViewById(R.id.tv_fileLocation);
        tvFileCreate = (library.view.BaseTextView) findViewById(R.id.tv_fileCreate);
        tvFileModified = (library.view.BaseTextView) findViewById(R.id.tv_fileModified);
        tvFileDescription = (library.view.BaseTextView) findViewById(R.id.tv_fileDescription);
        ivCancel = (ImageView) findViewById(R.id.iv_cancel);
        desLb=(BaseTextView) findViewById(R.id.tv_des_lb);
        ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // realm is null only if initUI never reached getDefaultInstance.
        if (realm != null) {
            realm.close();
        }
    }


}
