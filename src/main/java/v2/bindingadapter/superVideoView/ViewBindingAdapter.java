/*
 * Forwards progress reports from SuperVideoView's progress listener to a bound command as a Long.
 */
package v2.bindingadapter.superVideoView;

import androidx.databinding.BindingAdapter;

import v2.command.ReplyCommand;
import v2.weight.videoview.SuperVideoView;

public class ViewBindingAdapter {
    /**
     * 播放进度变化时回调当前进度
     */
    @BindingAdapter(value = "superCurrentProgressChanged",requireAll = false)
    public static void currentProgressChangeCommand(SuperVideoView videoView, final ReplyCommand<Long> currentProgressChanged){
        // With no command bound, no listener is set, so any listener set earlier stays in place.
        if (currentProgressChanged!=null){
            videoView.setOnProgressListener(new SuperVideoView.OnProgressListener() {
                @Override
                public void getProgress(long currentProgress) {
                    currentProgressChanged.execute(currentProgress);
                }
            });
        }
    }
}
