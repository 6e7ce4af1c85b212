/*
 * Lets the user name, describe and save the drawing record with a given id. initUI fills the name
 * and description fields from the FileModel row and shows the thumbnail bytes held by
 * SmartWheelConfig. Saving checks that the name is not blank, persists the config, writes the
 * fields to the row in an asynchronous Realm transaction, then finishes with result code 2.
 */
package com.ralralio.qingpu.smarttools.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.ralralio.qingpu.smarttools.R;

import io.realm.Realm;
import io.realm.RealmAsyncTask;

import java.util.Date;

import library.base_ui.AActivity;
import library.model.FileModel;
import library.servise.SmartWheelConfig;
import library.utils.ImageUtils;
import library.utils.StrUtil;
import library.utils.ToastUtils;
import library.view.BaseEditText;
import library.view.BaseTextView;

public class SavePaintViewActivity extends AActivity {
    private ImageView ivBack;

    private library.view.BaseTextView tvTitle;
    private library.view.BaseTextView ivOther;

    private library.view.BaseEditText tvName;
    private library.view.BaseEditText  tvDescription;
    private library.view.BaseTextView tvTime;

    /**
     * Row id from the "id" extra; both the initial load and the async update look the row up by
     * it.
     */
    String id;
    private ImageView iv_iv;
    FileModel project;
    Realm realm;
    /**
     * Handle to the pending async write, kept so onDestroy can cancel it.
     */
    RealmAsyncTask updateTask;


    private void initView() {
        ivBack = (ImageView) findViewById(R.id.iv_back);
        tvTitle = (library.view.BaseTextView) findViewById(R.id.tv_title);
        ivOther = (library.view.BaseTextView) findViewById(R.id.iv_other);
        tvName = (BaseEditText) findViewById(R.id.tv_name);
        tvDescription = (BaseEditText) findViewById(R.id.tv_description);
        tvTime = (library.view.BaseTextView) findViewById(R.id.tv_time);
        iv_iv = (ImageView) findViewById(R.id.iv_iv);

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ivBackClick();
            }
        });
        ivOther.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ivOtherLick();
            }
        });
    }

    @Override
    public int getRootViewId() {
        return R.layout.act_save_paint_view;
    }

    @Override
    public void initUI() {
        // Views are bound first, because the code below writes into them.
        initView();
        if (getIntent() != null && getIntent().getExtras() != null) {
            Bundle bundle = getIntent().getExtras();
            id = bundle.getString("id");

        }
        realm = Realm.getDefaultInstance();
        // Pre-fills the form only when a row exists; otherwise the fields stay empty.
        project = realm.where(FileModel.class).equalTo("id", id).findFirst();
        if (project != null) {
            tvName.setText(project.getName());
            tvDescription.setText(project.getDesc());
        }
        tvTitle.setText(getString(R.string.saveFile));
        ivOther.setText(getString(R.string.save));
        ivOther.setTextColor( getResources().getColor(R.color.help_blue));
        // Shows the same thumbnail bytes that update later stores in thumb_image.
        iv_iv.setImageBitmap(ImageUtils.byteToBitmap(SmartWheelConfig.getInstance().getThumb_image()));

    }


    private void ivBackClick() {
        finish();
    }

    /**
     * Order matters: validate, persist the config, queue the Realm write, then report result 2 to
     * the caller and close.
     */
    private void ivOtherLick() {
        if(check()){
            SmartWheelConfig.getInstance().saveAll();
            update();
            setResult(2);
            finish();
        }

    }

    public void update() {
        // The transaction re-queries by id inside the background Realm, because Realm objects from
        // the UI thread's instance cannot be used on another thread.
        updateTask = realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                project = realm.where(FileModel.class).equalTo("id", id).findFirst();
                // With no row for this id, as initUI allows, there is nothing to update.
                if (project == null) {
                    return;
                }
                project.setName(tvName.getText().toString().trim());
                project.setDesc(tvDescription.getText().toString().trim());
                // update_time is stored as epoch milliseconds at the moment the transaction runs.
                project.setUpdate_time((new Date()).getTime());
                project.setScale(SmartWheelConfig.getInstance().getZoomeRate());
                project.setThumb_image(SmartWheelConfig.getInstance().getThumb_image());
            }
        });
    }


    public boolean check(){
        // The name is trimmed before the check, so an input of only spaces counts as blank and
        // blocks the save with a toast.
        if(StrUtil.isBlank(tvName.getText().toString().trim())){
            ToastUtils.ShowToast(getResources().getString(R.string.save_remind1));
            return  false;
        }
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // updateTask is null when saving never ran. A transaction still pending at destroy is
        // cancelled only when the screen is not finishing; the save, which finishes the screen,
        // runs on after it.
        if (updateTask != null && !isFinishing()) {
            updateTask.cancel();
        }
    }
}
