/*
 * Drives the fourth guide screen. After views are bound it loads the "mov4" video from
 * FileUtil.VIDEO_PATH into the player and sets the player thumbnail to a frame taken from the raw
 * resource of the same name. The raw resource is found by reflection on R.raw and then read
 * through MediaMetadataRetriever. The progress command gets the playback time from the player and
 * updates the bound info text.
 */
package com.ralralio.qingpu.smarttools.v2.feature.fragment.guide4;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.net.Uri;

import androidx.databinding.ObservableField;

import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.databinding.FrgGuide4Binding;
import com.ralralio.qingpu.smarttools.utils.FileUtil;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.io.File;
import java.lang.reflect.Field;

import javax.inject.Inject;

import library.utils.Static;

import v2.base.BFViewModel;
import v2.command.ReplyCommand;
import v2.di.PerActivity;

@PerActivity
public class Guide4ViewModel extends BFViewModel<FrgGuide4Binding> {

    public ObservableField<String> info = new ObservableField<>();

    public ReplyCommand<Long> progress = new ReplyCommand<>(time -> {
        // The time is in milliseconds and integer division truncates, so 999 gives 0 and 12999
        // gives 12. The text is therefore set from 1000 through 12999 ms, and info keeps its last
        // value outside that range.
        Long _time = time / 1000;
        if (_time >= 1 && _time <= 12) {
            info.set(Static.CONTEXT.getString(R.string.guide_info11));
        }
    });

    @Inject
    public Guide4ViewModel(RxAppCompatActivity activity) {
        super(activity);
    }

    @Override
    public void afterViews() {
        binding.videoplayer.setUp(FileUtil.VIDEO_PATH + File.separator + "mov4", 0, "");
        // Uses the same name as the video file so the thumbnail matches the clip.
        binding.videoplayer.thumbImageView.setImageDrawable(getThumbnail("mov4"));
    }

    /**
     * Looks up the raw resource id by field name. It returns null when R.raw has no such field or
     * the field can't be read.
     */
    private Drawable getThumbnail(String name) {
        try {
            Class video_class = R.raw.class;
            Field field = video_class.getDeclaredField(name);
            // R.raw fields are static, so the receiver passed to getInt is ignored.
            int videoid = field.getInt(this);
            return getThumbnail(Uri.parse("android.resource://" + activity.getPackageName() + "/" + videoid));
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
        return null;
    }

    private Drawable getThumbnail(Uri uri) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(activity, uri);
            // The time is in microseconds, so 1000 * 1000 is 1 second. OPTION_PREVIOUS_SYNC takes
            // the nearest sync frame at or before that point.
            Bitmap bitmap = retriever.getFrameAtTime(1000 * 1000, MediaMetadataRetriever.OPTION_PREVIOUS_SYNC);
            return new BitmapDrawable(activity.getResources(), bitmap);
        } finally {
            // Release runs even when reading fails, and its own exception is caught so it can't
            // replace the returned drawable or the original error.
            try {
                retriever.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }
}
