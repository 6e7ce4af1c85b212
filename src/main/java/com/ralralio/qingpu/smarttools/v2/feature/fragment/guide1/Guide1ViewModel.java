/*
 * View model for the first guide page: after views exist it points the binding's video player at
 * the "mov1" file and shows a preview frame taken from the raw resource of the same name. The
 * progress command updates the bound info text as playback time is reported. Thumbnail loading
 * runs in two steps: resource name to URI, then URI to a decoded frame.
 */
package com.ralralio.qingpu.smarttools.v2.feature.fragment.guide1;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.net.Uri;

import androidx.databinding.ObservableField;

import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.databinding.FrgGuide1Binding;
import com.ralralio.qingpu.smarttools.utils.FileUtil;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.io.File;

import javax.inject.Inject;

import library.utils.Static;

import v2.base.BFViewModel;
import v2.command.ReplyCommand;
import v2.di.PerActivity;

@PerActivity
public class Guide1ViewModel extends BFViewModel<FrgGuide1Binding> {

    public ObservableField<String> info = new ObservableField<>();
    public ReplyCommand<Long> progress =
            new ReplyCommand<>(data -> {
                // Integer division turns the reported value into whole seconds, for example 1999
                // gives 1 and 999 gives 0.
                Long secs = data / 1000;
                // Once the value reaches one second the text is set; nothing here ever clears or
                // changes it afterwards.
                if (secs >= 1) info.set(Static.CONTEXT.getString(R.string.guide_info1));
            });

    @Inject
    public Guide1ViewModel(RxAppCompatActivity activity) {
        super(activity);
    }

    @Override
    public void afterViews() {
        // The player reads the video from the files directory named by FileUtil.VIDEO_PATH, while
        // the thumbnail below comes from the packaged raw resource.
        binding.videoplayer.setUp(FileUtil.VIDEO_PATH + File.separator + "mov1", 0, "");
        binding.videoplayer.thumbImageView.setImageDrawable(getThumbnail("mov1"));
    }

    private Drawable getThumbnail(String name) {
        try {
            // Looks up the generated R.raw field by name through reflection; because the field is
            // static, the instance passed to getInt is ignored.
            int id = R.raw.class.getDeclaredField(name).getInt(this);
            return getThumbnail(Uri.parse("android.resource://" + activity.getPackageName() + "/" + id));
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
        // Reached only when the lookup failed, so the thumbnail view receives null.
        return null;
    }

    private Drawable getThumbnail(Uri path) {
        MediaMetadataRetriever mMMRetriever = new MediaMetadataRetriever();
        try {
            mMMRetriever.setDataSource(activity, path);
            // 1000000 microseconds is one second; OPTION_PREVIOUS_SYNC takes the nearest sync
            // frame at or before that time.
            Bitmap bitmap = mMMRetriever.getFrameAtTime(1000000, MediaMetadataRetriever.OPTION_PREVIOUS_SYNC);
            return new BitmapDrawable(activity.getResources(), bitmap);
        } finally {
            try {
                // Runs in finally so the retriever is freed even when setDataSource or frame
                // extraction throws; errors from release are printed and swallowed.
                mMMRetriever.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }
}
