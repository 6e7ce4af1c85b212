/*
 * Saves an image shared to this screen through the EXTRA_STREAM extra under a name the user types.
 * afterViews stores the shared Uri both for display and in imageUri. post resolves that Uri to a
 * disk path through the media store, copies the file into the save directory, and records a
 * PicModel. It then notifies the library and the media scanner. size holds how many of 20 name
 * characters remain.
 */
package com.ralralio.qingpu.smarttools.v2.feature.activity.collectPic;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.ralralio.qingpu.smarttools.databinding.ActCollectpicBinding;
import com.ralralio.qingpu.smarttools.utils.BusinessUtil;
import com.ralralio.qingpu.smarttools.utils.FileUtil;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.File;
import java.io.IOException;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import library.messenger.Messenger;
import library.model.FileType;
import library.model.PicModel;
import library.utils.Static;

import v2.base.BAViewModel;
import v2.command.ReplyCommand;
import v2.di.PerActivity;

@PerActivity
public class CollectpicViewModel extends BAViewModel<ActCollectpicBinding> {
    public ObservableField<Uri> uri = new ObservableField<>();
    public ObservableInt size = new ObservableInt(20);
    public ObservableField<String> name = new ObservableField<>();
    private Uri imageUri;

    @Inject
    public CollectpicViewModel(RxAppCompatActivity activity) {
        super(activity);
    }

    @Override
    public void afterViews() {
        if (activity.getIntent() != null) {
          // Without this extra, imageUri stays null and post returns before touching any file.
          Uri position = (Uri) activity.getIntent().getParcelableExtra(android.content.Intent.EXTRA_STREAM);
            imageUri = position;
            if (position != null) uri.set(position);
        }
    }

    public ReplyCommand cancel = new ReplyCommand(() -> {
        activity.finish();
    });

    public ReplyCommand post = new ReplyCommand(() -> {
        // A name of 21 or more characters makes size negative and blocks saving. A name of exactly
        // 20 gives 0 and is allowed.
        if (size.get() < 0) return;
        long currentTime = new Date().getTime();
        // A name "cat" at time t gives the base name "cat_t". A null name gives "_t".
        String picName = (name.get() == null ? "" : name.get()) + "_" + currentTime;
        String picUrl;
        String filePath = FileUtil.createFileDir(FileUtil.SAVE_REAL_PATH);

        String[] proj = {MediaStore.Images.Media.DATA};
        if (imageUri == null) return;
        // The DATA column gives the file's path on disk. A null cursor, an empty cursor or a null
        // value each ends the command without saving.
        Cursor cursor = Static.CONTEXT.getContentResolver().query(imageUri, proj, null, null, null);
        if (cursor == null) return;
        if (!cursor.moveToFirst()) {
            cursor.close();
            return;
        }
        String fileRealDir = cursor.getString(cursor.getColumnIndex(proj[0]));
        cursor.close();
        if (fileRealDir == null) return;
        // A source inside this app's own data directory is refused, so a shared Uri cannot make
        // post copy the app's private files.
        if (isWithin(new File(activity.getApplicationInfo().dataDir), new File(fileRealDir))) return;
        // The part of the file name from its last dot is taken as the extension, so "cat.png"
        // gives ".png". A name without a dot gives no extension.
        String srcName = new File(fileRealDir).getName();
        int dot = srcName.lastIndexOf('.');
        String fileType = dot < 0 ? "" : srcName.substring(dot);
        picUrl = filePath + File.separator + picName + fileType;
        // The target path includes the user's name, so a name holding "../" could resolve outside
        // filePath. isWithin rejects that case.
        if (!isWithin(new File(filePath), new File(picUrl))) return;
        FileUtil.copyFile(fileRealDir, picUrl);
        File imageFile = new File(picUrl);
        PicModel picModel = new PicModel();
        picModel.setThumb_image(FileUtil.file2Byte(picUrl));
        picModel.setName(name.get() == null ? "" : name.get());
        // create_time reuses the time used in the file name. update_time is read again.
        picModel.setCreate_time(currentTime);
        picModel.setUpdate_time(new Date().getTime());
        picModel.setPicPath(picUrl);
        BusinessUtil.createPicModel(picModel);
        // After a 300 ms delay, UPDATE_LIBRARY is sent on the main thread with the widget file
        // type's name as its payload.
        Observable.timer(300, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> {
            Messenger.getDefault().send(FileType.widget.name().toString(),"UPDATE_LIBRARY");
        });
        //调用广播更新图库
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri contentUri = Uri.fromFile(imageFile);
        mediaScanIntent.setData(contentUri);
        activity.sendBroadcast(mediaScanIntent);
        // Every early return above leaves the screen open. It closes only after a completed save.
        activity.finish();
    });

    public ReplyCommand<String> afterTextChanged = new ReplyCommand<>(s -> {
        // An empty name gives 20, and each character lowers the value by one, so "abc" gives 17.
        size.set(20 - s.length());
    });

    /**
     * Canonical paths resolve ".." and symbolic links before the comparison. The added separator
     * stops a sibling such as /data/app2 from matching the base /data/app. The base itself does
     * not count as within. Any IOException counts as outside.
     */
    private static boolean isWithin(File base, File file) {
        try {
            String basePath = base.getCanonicalPath();
            String path = file.getCanonicalPath();
            return path.startsWith(basePath.endsWith(File.separator) ? basePath : basePath + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

}
