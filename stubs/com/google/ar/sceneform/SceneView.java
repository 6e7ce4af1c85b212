// Stand-in for Sceneform's com.google.ar.sceneform.SceneView: a SurfaceView that owns a Scene and,
// while resumed, runs its frame loop (about 30 frames a second on the main thread) calling the
// nodes' onUpdate and the Scene.OnUpdateListeners. It draws nothing. Tests can run one frame by
// hand with doFrame(long). Written for this project.
package com.google.ar.sceneform;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.SurfaceView;

import com.google.ar.core.exceptions.CameraNotAvailableException;

public class SceneView extends SurfaceView {
    /** The frame interval of the loop, in milliseconds. */
    public static final long FRAME_INTERVAL_MILLIS = 33L;

    private final Scene scene;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable frameRunnable = new Runnable() {
        @Override
        public void run() {
            if (resumed) {
                doFrame(SystemClock.uptimeMillis() * 1000000L);
                handler.postDelayed(this, FRAME_INTERVAL_MILLIS);
            }
        }
    };
    private boolean resumed;
    private long lastFrameNanos = -1L;

    public SceneView(Context context) {
        super(context);
        scene = new Scene(this);
    }

    public SceneView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scene = new Scene(this);
    }

    public Scene getScene() {
        return scene;
    }

    /** Starts the frame loop. */
    public void resume() throws CameraNotAvailableException {
        if (!resumed) {
            resumed = true;
            handler.removeCallbacks(frameRunnable);
            handler.postDelayed(frameRunnable, FRAME_INTERVAL_MILLIS);
        }
    }

    /** Stops the frame loop. */
    public void pause() {
        resumed = false;
        handler.removeCallbacks(frameRunnable);
    }

    public void destroy() {
        pause();
    }

    /** Runs one frame now: the subclass's frame work, then the scene update. */
    public void doFrame(long frameTimeNanos) {
        long delta = lastFrameNanos < 0L ? 0L : Math.max(0L, frameTimeNanos - lastFrameNanos);
        lastFrameNanos = frameTimeNanos;
        if (onBeginFrame(frameTimeNanos)) {
            scene.dispatchUpdate(new FrameTime(frameTimeNanos, delta));
        }
    }

    /** Stand-in hook: work done before the scene update; false skips the update. */
    boolean onBeginFrame(long frameTimeNanos) {
        return true;
    }
}
