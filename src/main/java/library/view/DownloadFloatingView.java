/*
 * Shows a small floating overlay window near the top-right of the screen, holding a progress image
 * and using the shared Static.CONTEXT. showProgressView builds the window and adds it, and
 * touching the image removes the window and sends the SHORE_PROGRESS_DIALOG message through
 * Messenger. The saved download progress decides whether the image animates or shows its finished
 * drawable. complete, hide and show act only on the image that showProgressView stored, and they
 * do nothing before that method has run.
 */
package library.view;

import android.content.Context;
import android.graphics.PixelFormat;
import android.graphics.drawable.AnimationDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.example.baseble.R;

import library.messenger.Messenger;
import library.utils.SharedKey;
import library.utils.SharedUtil;
import library.utils.Static;

public class DownloadFloatingView {

    private Context context;

    private WindowManager wm;

    private View contentView;

    private ImageView progressView;

    public DownloadFloatingView() {
        init();
    }

    private void init() {

    }

    public void showProgressView() {
        wm = (WindowManager) Static.CONTEXT.getSystemService(Context.WINDOW_SERVICE);
        final WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        // 设置FLAG
        params.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        // 设置格式
        params.format = PixelFormat.RGBA_8888;
        // 设置起始位置
        params.gravity = Gravity.TOP | Gravity.RIGHT;
        // 相对于屏幕右上角的x、y偏移
        params.x = 50;
        // Because gravity is TOP and RIGHT, the offsets count inward from the top-right corner: 50
        // px in from the right edge and 200 px down from the top.
        params.y = 200;
        // 设置类型
        params.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        // 加载悬浮布局
        View contentView = LayoutInflater.from(Static.CONTEXT).inflate(R.layout.download_float, null);
        // The image is kept in a field so that complete, hide and show can reach it after this
        // method returns.
        progressView = contentView.findViewById(R.id.iv_progress);
        progressView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Every touch event, starting with ACTION_DOWN, removes the whole overlay and
                // sends the message, and returning false leaves the event unconsumed.
                wm.removeView(contentView);
                Messenger.getDefault().sendNoMsg("SHORE_PROGRESS_DIALOG");
                return false;
            }
        });
        // A stored progress of 100 means the download has finished, so the finished drawable
        // replaces the animation. The default of 0 starts the animation instead.
        if (SharedUtil.getPreferInt(SharedKey.PROJECT_DOWNLOAD_PROGRESS, 0) == 100) {
            complete();
        } else {
            // The background of iv_progress in download_float must be an AnimationDrawable, or
            // this cast throws.
            AnimationDrawable animationDrawable = (AnimationDrawable) progressView.getBackground();
            animationDrawable.start();
        }
        // TYPE_APPLICATION_OVERLAY windows need the draw-over-other-apps permission to be granted,
        // or addView throws.
        wm.addView(contentView, params);
    }


    /**
     * This must run while the background is still the AnimationDrawable, because it swaps in
     * group_5 and a later call would then fail the cast.
     */
    public void complete() {
        if (progressView != null) {
            AnimationDrawable animationDrawable = (AnimationDrawable) progressView.getBackground();
            animationDrawable.stop();
            progressView.setBackground(Static.CONTEXT.getDrawable(R.drawable.group_5));
        }
    }

    /**
     * INVISIBLE keeps the image's space, and the overlay window stays attached to the window
     * manager.
     */
    public void hide() {
        if (progressView != null) {
            progressView.setVisibility(View.INVISIBLE);
        }
    }

    public void show() {
        if (progressView != null) {
            progressView.setVisibility(View.VISIBLE);
        }
    }
}
