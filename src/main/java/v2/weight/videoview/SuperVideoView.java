/*
 * A video player widget that inflates a layout with a video view, a control bar, a big play
 * button, a seek bar and two time labels, and wires them together. setVideoPath loads a local path
 * or an http(s) URL and shows a frame from near one second as the background until the player
 * reports info. A click listener shared by both buttons toggles play and pause; while playing, a
 * handler message repeats every 100 ms to move the seek bar, update the labels and report the
 * position, and at the end of the clip it rewinds to zero. After a start, a one-shot 300 ms timer
 * hides the controls, and taps on the widget toggle them. The host calls onPause and onResume to
 * save and restore the position.
 */
package v2.weight.videoview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.example.baseble.R;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.subscribers.DisposableSubscriber;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import library.utils.Static;

public class SuperVideoView extends RelativeLayout {
    private View videoLayout;
    private CustomVideoView videoView;
    private LinearLayout llController;
    private ImageView btnController;
    private ImageView imgController;
    private SeekBar seekbarProgress;
    private TextView tvCurrentProgress;
    private TextView tvTotalProgress;
    private Context mContext;
    private Activity mActivity;
    private String mVideoPath;
    /**
     * Position in milliseconds saved by onPause and restored by onResume.
     */
    private int videoPos;
    /**
     * 0 until the first play press and 1 from then on; onStopTrackingTouch restarts progress
     * updates only once it is non-zero.
     */
    private int state = 0;
    int viewW = 0;
    int viewH = 0;
    int bitMapW = 0;
    int bitMapH = 0;
    /**
     * This and subscriber are non-null only while the 300 ms auto-hide timer is pending;
     * onComplete clears both.
     */
    private Flowable<Long> timer;
    private DisposableSubscriber<Long> subscriber;
    public OnProgressListener getOnProgressListener() {
        return onProgressListener;
    }

    public void setOnProgressListener(OnProgressListener onProgressListener) {
        this.onProgressListener = onProgressListener;
    }

    /**
     * Receives the playback position in milliseconds on each progress tick, about every 100 ms
     * while playing.
     */
    public interface OnProgressListener{
        void getProgress(long position);
    }

    private OnProgressListener onProgressListener;
    public SuperVideoView(Context context) {
        this(context,null);
    }

    public SuperVideoView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    /**
     * initView must run before initListener, because the listeners are set on the controls that
     * initView looks up.
     */
    public SuperVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();
        initView();
        initListener();
    }



    private void init(){
    }


    public void register(Activity activity){
        mActivity = activity;
    }

    public void setVideoPath(String path){
        mVideoPath = path;
        // Any string starting with http, https included, is loaded as a URI, and every other
        // string goes to setVideoPath as a file path.
        if (mVideoPath.startsWith("http") || mVideoPath.startsWith("https")){
            videoView.setVideoURI(Uri.parse(path));
        }else {
            videoView.setVideoPath(mVideoPath);
        }

        Uri uri = Uri.parse(path);

        // A null result leaves the video view with no background; an exception from the metadata
        // retriever's setDataSource propagates to the caller.
        Drawable thumbnail = getThumbnail(uri);
        // The frame stays visible until the info listener installed by setPlaySpeed sets the
        // background to transparent.
        videoView.setBackground(thumbnail);
    }

    private void initView() {
        // Inflating with a null root ignores the layout_ attributes of the inflated root, so
        // addView gives it RelativeLayout's default wrap-content params.
        videoLayout = LayoutInflater.from(mContext).inflate(R.layout.video_layout, null);
        addView(videoLayout);

        videoView = videoLayout.findViewById(R.id.videoView);
        llController = videoLayout.findViewById(R.id.ll_controller);
        seekbarProgress = videoLayout.findViewById(R.id.seekbar_progress);
        btnController = videoLayout.findViewById(R.id.btn_controller);
        imgController = videoLayout.findViewById(R.id.img_controller);
        tvCurrentProgress = videoLayout.findViewById(R.id.tv_currentProgress);
        tvTotalProgress = videoLayout.findViewById(R.id.tv_totalProgress);
        // Registers the prepared hook before any source is set, so it is in place when the first
        // source prepares.
        setPlaySpeed();
    }

    /**
     * On prepare, installs an info listener that switches to half speed when rendering starts; the
     * click handler calls this again on every play press and replaces the hook.
     */
    private void setPlaySpeed() {
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                Log.v("setPlaySpeed","1");
            PlaybackParams myPlayBackParams = new PlaybackParams();
            myPlayBackParams.setSpeed((float)0.5);// 这里speed为1.0为正常速度、2.0则为2倍速，若为0.5则为慢放（0.5倍速）
            try {
                mp.setOnInfoListener(new MediaPlayer.OnInfoListener() {
                    @Override
                    public boolean onInfo(MediaPlayer mp, int what, int extra) {
                       if (what == 3) {  // 3 即 MEDIA_INFO_VIDEO_RENDERING_START，视频开始渲染后再设置倍速
                           mp.setPlaybackParams(myPlayBackParams);
                        }
                        Log.v("setPlaySpeed","2");
                       // Every info event, not just rendering start, sets the background to color
                       // 0, which is transparent, uncovering the video surface behind the
                       // thumbnail.
                       videoView.setBackgroundColor(0);
                       return true;
                    }
                });

            } catch (SecurityException e) {
                Log.v("Exception1", "SecurityException");
            } catch (Exception e) {
                Log.v("Exception1", "Exception");
            }
            }
        });
    }

    private void initListener() {
        btnController.setOnClickListener(onClickListener);
        imgController.setOnClickListener(onClickListener);

        //进度条监听
        seekbarProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Fires for user drags and for the handler's setProgress calls alike, so the
                // current-time label tracks either source.
                updateTextViewFormat(tvCurrentProgress, progress);
            }
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Stops the periodic ticks while the user drags, so the handler does not pull the
                // thumb back to the player's position.
                mHandler.removeMessages(UPDATE_PROGRESS);
            }
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The queued message runs only after this method returns, after seekTo has been
                // issued; before the first play press, a seek only moves the starting point.
                if (state!=0){
                    mHandler.sendEmptyMessage(UPDATE_PROGRESS);
                }
                // Progress is in milliseconds because the handler sets the bar's max and progress
                // from the player's millisecond values.
                videoView.seekTo(seekBar.getProgress());
            }
        });
    }

    /*更新textview数据源*/
    private void updateTextViewFormat(TextView textView,int progress)
    {
        // Whole seconds by truncation; 3725400 ms gives 3725 s, so hh 1, mm 2, ss 5, shown as
        // 01:02:05, while 65000 ms shows as 01:05 with no hour field.
        int second=(int) (progress/1000);
        int hh=second/3600;
        int mm=second%3600/60;
        int ss=second%60;
        String str = null;
        if(hh!=0)     {
            str=String.format("%02d:%02d:%02d", hh,mm,ss);
        }else {
            str=String.format("%02d:%02d",mm,ss);
        }
        textView.setText(str);
    }

    private static final int UPDATE_PROGRESS = 1;
    /**
     * The no-argument Handler binds to the looper of the thread that constructs the widget, so
     * handleMessage touches the views on that thread.
     */
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == UPDATE_PROGRESS){
                int currentPosition = videoView.getCurrentPosition();
                if (onProgressListener!=null){
                    onProgressListener.getProgress(currentPosition);
                }
                // The end threshold sits 100 ms before the reported duration; a 10000 ms clip
                // counts as finished once the position reaches 9900.
                int totalDuration = videoView.getDuration() - 100;


                // Without the duration check, an unprepared player reporting -1 gives a threshold
                // of -101, and position 0 would count as the end.
                if (videoView.getDuration() > 0 && currentPosition>=totalDuration){
                    videoView.pause();
                    btnController.setBackground(Static.CONTEXT.getDrawable(R.drawable.small_play));
                    imgController.setBackground(Static.CONTEXT.getDrawable(R.drawable.big_play));
                    // Rewinds, resets the bar and label, and drops any queued tick instead of
                    // rescheduling, so updates stay stopped until play is pressed again.
                    videoView.seekTo(0);
                    seekbarProgress.setProgress(0);
                    updateTextViewFormat(tvCurrentProgress,0);
                    mHandler.removeMessages(UPDATE_PROGRESS);
                    return;
                }

                // The max is the shortened duration, so the bar and the total label show 100 ms
                // less than the clip length.
                seekbarProgress.setMax(totalDuration);
                seekbarProgress.setProgress(currentPosition);

                updateTextViewFormat(tvCurrentProgress,currentPosition);
                updateTextViewFormat(tvTotalProgress,totalDuration);

                // The loop ends when pause, onPause, a drag start or the end-of-clip branch
                // removes the pending message.
                mHandler.sendEmptyMessageDelayed(UPDATE_PROGRESS,100);
            }
        }
    };

    private DisposableSubscriber<Long> newSubscriber(){
        // Only onComplete acts: Flowable.timer emits one value and then completes, so the controls
        // hide once, 300 ms after subscription.
        return new DisposableSubscriber<Long>() {
            @Override
            public void onError(Throwable t) {
            }

            @Override
            public void onNext(Long aLong) {

            }

            @Override
            public void onComplete() {
                // Flowable.timer signals on RxJava's computation scheduler by default, so the
                // visibility changes are moved to the main thread.
                Observable.just(1)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(integer -> {
                            llController.setVisibility(View.GONE);
                            imgController.setVisibility(View.GONE);
                        });
                // Clearing both fields lets the next play press start a new hide timer.
                timer = null;
                subscriber = null;
            }
        };
    }

    /**
     * Shared by the small and the big button, so both toggle the same playback and always show
     * matching icons.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (videoView.isPlaying()){
                btnController.setBackground(Static.CONTEXT.getDrawable(R.drawable.small_play));
                imgController.setBackground(Static.CONTEXT.getDrawable(R.drawable.big_play));
                videoView.pause();

                mHandler.removeMessages(UPDATE_PROGRESS);
            }else {
                btnController.setBackground(Static.CONTEXT.getDrawable(R.drawable.small_pause));
                imgController.setBackground(Static.CONTEXT.getDrawable(R.drawable.big_pause));
                videoView.start();
                setPlaySpeed();
                mHandler.sendEmptyMessage(UPDATE_PROGRESS);

                if (state == 0){
                    state = 1;
                }

                // Both fields are null only when no hide timer is pending, so repeated presses
                // inside the 300 ms window start no second timer.
                if(timer == null && subscriber == null){
                    timer = Flowable.timer(300, TimeUnit.MILLISECONDS);
                    subscriber = newSubscriber();
                    timer .subscribe(subscriber);
                }
            }
        }
    };

    /**
     * The position is read before stopPlayback, which releases the player; the icons keep whatever
     * state they had.
     */
    public void onPause(){
        videoPos = videoView.getCurrentPosition();
        videoView.stopPlayback();
        mHandler.removeMessages(UPDATE_PROGRESS);
    }

    /**
     * Progress ticks are not restarted here; they resume on the next play press.
     */
    public void onResume(){
        videoView.seekTo(videoPos);
        videoView.resume();
    }

    /**
     * Unlike the click handler, this also shows the controls, and it does nothing when the player
     * is not playing.
     */
    public void pause(){
        if (videoView.isPlaying()){
            btnController.setBackground(Static.CONTEXT.getDrawable(R.drawable.small_play));
            imgController.setBackground(Static.CONTEXT.getDrawable(R.drawable.big_play));
            llController.setVisibility(View.VISIBLE);
            imgController.setVisibility(View.VISIBLE);
            videoView.pause();
            mHandler.removeMessages(UPDATE_PROGRESS);
        }
    }


    @Override
    protected void onDraw(Canvas canvas) {
        Path path = new Path();
        // Clips this view's drawing to a rounded rectangle with 20 px corner radii over the
        // current clip bounds.
        path.addRoundRect(new RectF(canvas.getClipBounds()), 20f, 20f, Path.Direction.CW);
        canvas.clipPath(path);
        super.onDraw(canvas);
    }

    public void setProgressBg(Drawable drawable){
        seekbarProgress.setProgressDrawable(drawable);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()){
            case MotionEvent.ACTION_UP:
                // The big button's visibility decides the toggle, and the bar follows it, so both
                // are shown or hidden together on each finger lift.
                if (imgController.getVisibility() == View.VISIBLE ){
                    llController.setVisibility(View.GONE);
                    imgController.setVisibility(View.GONE);
                }else {
                    llController.setVisibility(View.VISIBLE);
                    imgController.setVisibility(View.VISIBLE);
                }
                break;
        }
        // Returning true for every action consumes the whole gesture, which is what lets ACTION_UP
        // reach this method.
        return true;
    }

    private Drawable getThumbnail(Uri uri){
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            if ("http".equals(uri.getScheme()) || "https".equals(uri.getScheme())){
                retriever.setDataSource(uri.toString(), new HashMap<String, String>());
            }else {
                retriever.setDataSource(mContext,uri);
            }
            // Takes the sync frame at or before 1000000 microseconds, which is one second, and
            // returns null when nothing can be decoded.
            Bitmap bitmap = retriever.getFrameAtTime(1000000, MediaMetadataRetriever.OPTION_PREVIOUS_SYNC);
            if (bitmap == null){
                return null;
            }
            bitMapW = bitmap.getWidth();
            bitMapH = bitmap.getHeight();
            return new BitmapDrawable(mContext.getResources(), bitmap);
        } finally {
            // The retriever is released on every path, including the null return and a thrown
            // exception; a failure while releasing is only printed.
            try {
                retriever.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
