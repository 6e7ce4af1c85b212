/*
 * View model for the third guide page: it loads the "mov3" video into the bound player, sets a
 * preview frame decoded from the raw resource with that name, and maps reported playback progress
 * to four successive captions in the bound info text. Thumbnail loading first resolves the name to
 * a resource URI by reflection, then decodes a frame through MediaMetadataRetriever.
 */
package com.ralralio.qingpu.smarttools.v2.feature.fragment.guide3;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.net.Uri;

import androidx.databinding.ObservableField;

import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.databinding.FrgGuide3Binding;
import com.ralralio.qingpu.smarttools.utils.FileUtil;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.io.File;

import javax.inject.Inject;

import library.utils.Static;

import v2.base.BFViewModel;
import v2.command.ReplyCommand;
import v2.di.PerActivity;

@PerActivity
public class Guide3ViewModel extends BFViewModel<FrgGuide3Binding> {
    public ObservableField<String> info = new ObservableField<>();

    public ReplyCommand<Long> progress =
            new ReplyCommand<>(data -> {
                // Integer division gives whole seconds, for example 6999 gives 6.
                Long secs = data / 1000;
                // The ranges are disjoint on whole seconds: 1 to 6 gives info7, 7 and 8 give
                // info8, 9 gives info9, and 10 and 11 give info10; zero and anything past 11 leave
                // the text unchanged.
                if (secs >= 1 && secs <= 6) info.set(Static.CONTEXT.getString(R.string.guide_info7));
                if (secs > 6 && secs <= 8) info.set(Static.CONTEXT.getString(R.string.guide_info8));
                if (secs > 8 && secs <= 9) info.set(Static.CONTEXT.getString(R.string.guide_info9));
                if (secs > 9 && secs <= 11) info.set(Static.CONTEXT.getString(R.string.guide_info10));
            });

    @Inject
    public Guide3ViewModel(RxAppCompatActivity activity) {
        super(activity);
    }

    @Override
    public void afterViews() {
        // The video path comes from FileUtil.VIDEO_PATH, separate from the packaged raw resource
        // used for the thumbnail.
        binding.videoplayer.setUp(FileUtil.VIDEO_PATH + File.separator + "mov3", 0, "");
        // Can be null when the raw resource name is not found.
        Drawable drawable= getThumbnail("mov3");
        binding.videoplayer.thumbImageView.setImageDrawable(drawable);
    }

    private Drawable getThumbnail(String name) {
        try {
            // Static field lookup by name; the object passed to getInt is ignored.
            int id = R.raw.class.getDeclaredField(name).getInt(this);
            return getThumbnail(Uri.parse("android.resource://" + activity.getPackageName() + "/" + id));
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
        // Reached only after a printed lookup failure.
        return null;
    }

    private Drawable getThumbnail(Uri path) {
        MediaMetadataRetriever mMMRetriever = new MediaMetadataRetriever();
        try {
            mMMRetriever.setDataSource(activity, path);
            // One second in microseconds, snapped back to the previous sync frame.
            Bitmap bitmap = mMMRetriever.getFrameAtTime(1000000, MediaMetadataRetriever.OPTION_PREVIOUS_SYNC);
            return new BitmapDrawable(activity.getResources(), bitmap);
        } finally {
            try {
                // Released in finally so the native retriever is freed on every path; errors here
                // are printed and ignored.
                mMMRetriever.release();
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
