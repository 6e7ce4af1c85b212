/*
 * Picker that offers either "new project" or "new file"/"new folder", depending on isNewProject,
 * and broadcasts the choice on the default EventBus instead of through a callback. Each event
 * carries the simple class name of usedFor as its tag and the localized label string as its
 * payload, so subscribers can filter by the opening screen and by which label arrived. The picker
 * dismisses itself after posting.
 */
package com.ralralio.qingpu.smarttools.ui.dialog.pop;

import android.content.Context;
import android.view.View;

import com.ralralio.qingpu.smarttools.R;

import library.base.enentbus.CommonEvent;
import library.utils.Static;
import library.view.BasePickerView;
import library.view.BaseTextView;

import org.greenrobot.eventbus.EventBus;

/**
 *
 * 新建项目、文件、文件夹
 */

public class NewProjectPop extends BasePickerView {


    View view;

    BaseTextView tvAddProject, tvAddFile, tvAddFolder;
    boolean isNewProject;
    /**
     * Only its simple name is used, as the event tag, so it must be non-null.
     */
    Class usedFor;

    public NewProjectPop(Context context, boolean isNewProject, Class usedFor) {
        super(context);
        this.isNewProject = isNewProject;
        this.usedFor = usedFor;
        initUI();
    }

    private void initUI(){
        // Inflates into contentContainer from BasePickerView, so this runs only after the super
        // constructor has finished.
        View view = Static.INFLATER.inflate(R.layout.dialog_add_project, contentContainer);
        tvAddProject = (BaseTextView) view.findViewById(R.id.tv_addProject);
        tvAddFile = (BaseTextView) view.findViewById(R.id.tv_addFile);
        tvAddFolder = (BaseTextView) view.findViewById(R.id.tv_addFolder);

        // true shows only the project entry; false shows only the file and folder entries.
        if (isNewProject){
            tvAddFile.setVisibility(View.GONE);
            tvAddFolder.setVisibility(View.GONE);
        }else {
            tvAddProject.setVisibility(View.GONE);
        }
        tvAddProject.setOnClickListener(v ->{
            // For example, usedFor = MainActivity.class posts the tag "MainActivity" together with
            // the localized project label.
            EventBus.getDefault().post(new CommonEvent(usedFor.getSimpleName(), Static.CONTEXT.getString(R.string.project)));
            dismiss();
        });
        tvAddFolder.setOnClickListener(v ->{
            EventBus.getDefault().post(new CommonEvent(usedFor.getSimpleName(), Static.CONTEXT.getString(R.string.folder)));
            dismiss();
        });
        tvAddFile.setOnClickListener(v ->{
            EventBus.getDefault().post(new CommonEvent(usedFor.getSimpleName(), Static.CONTEXT.getString(R.string.file)));
            dismiss();
        });

    }

}
