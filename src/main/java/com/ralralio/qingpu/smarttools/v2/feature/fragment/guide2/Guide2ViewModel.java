/*
 * View model for the second guide page: it loads the "mov2" video into the bound player, shows a
 * one-second preview frame decoded from the matching raw resource, and switches the bound info
 * text through five captions as playback progress is reported. Thumbnail loading resolves the
 * resource name by reflection, builds an android.resource URI and decodes a frame from it.
 */
package com.ralralio.qingpu.smarttools.v2.feature.fragment.guide2;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.util.Log;

import androidx.databinding.ObservableField;

import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.databinding.FrgGuide2Binding;
import com.ralralio.qingpu.smarttools.utils.FileUtil;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.io.File;

import javax.inject.Inject;

import library.utils.Static;

import v2.base.BFViewModel;
import v2.command.ReplyCommand;
import v2.di.PerActivity;

@PerActivity
public class Guide2ViewModel extends BFViewModel<FrgGuide2Binding> {
    public ObservableField<String> info = new ObservableField<>();

    public ReplyCommand<Long> progress =
            new ReplyCommand<>(data -> {
                // Integer division turns the reported value into whole seconds, for example 8500
                // gives 8.
                Long secs = data / 1000;
                // Values under one second leave the current text untouched.
                if (secs >= 1) {
                    Log.v("data2", secs + "");
                    // Because secs is whole, the ranges are disjoint: 1 to 7 gives info2, 8 and 9
                    // give info3, 10 and 11 give info4, 12 to 30 give info5, and 31 gives info6.
                    if (secs >= 1 && secs <= 7)
                        info.set(Static.CONTEXT.getString(R.string.guide_info2));
                    if (secs > 7 && secs <= 9) {
                        Log.v("data2", "2");
                        info.set(Static.CONTEXT.getString(R.string.guide_info3));
                    }
                    if (secs > 9 && secs <= 11) {
                        Log.v("data2", "3");
                        info.set(Static.CONTEXT.getString(R.string.guide_info4));
                    }
                    if (secs > 11 && secs <= 30) {
                        Log.v("data2", "4");
                        info.set(Static.CONTEXT.getString(R.string.guide_info5));
                    }
                    // Beyond 31 seconds no branch matches, so the last caption stays on screen.
                    if (secs > 30 && secs <= 31) {
                        Log.v("data2", "5");
                        info.set(Static.CONTEXT.getString(R.string.guide_info6));
                    }
                }
            });

    @Inject
    public Guide2ViewModel(RxAppCompatActivity activity) {
        super(activity);
    }

    @Override
    public void afterViews() {

        // The video comes from the FileUtil.VIDEO_PATH directory, while the preview frame comes
        // from the packaged raw resource of the same name.
        binding.videoplayer.setUp(FileUtil.VIDEO_PATH + File.separator + "mov2", 0, "");
        binding.videoplayer.thumbImageView.setImageDrawable(getThumbnail("mov2"));
    }

    private Drawable getThumbnail(String name) {
        try {
            // Reads the static R.raw field by name; the instance argument is ignored for a static
            // field.
            int id = R.raw.class.getDeclaredField(name).getInt(this);
            return getThumbnail(Uri.parse("android.resource://" + activity.getPackageName() + "/" + id));
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
        // Reached only when the lookup failed, leaving the thumbnail view with a null drawable.
        return null;
    }

    private Drawable getThumbnail(Uri path) {
        MediaMetadataRetriever mMMRetriever = new MediaMetadataRetriever();
        try {
            mMMRetriever.setDataSource(activity, path);
            // Takes the sync frame at or before one second (1000000 microseconds).
            Bitmap bitmap = mMMRetriever.getFrameAtTime(1000000, MediaMetadataRetriever.OPTION_PREVIOUS_SYNC);
            return new BitmapDrawable(activity.getResources(), bitmap);
        } finally {
            try {
                // Kept in finally so the retriever is released even when decoding throws; release
                // errors are only printed.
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
