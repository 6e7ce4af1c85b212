package library.weight.showcaseview;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import library.view.BaseTextView;
import library.weight.showcaseview.animation.AlphaAnimationFactory;
import library.weight.showcaseview.target.DataModel;

/**
 * Guide overlay: a full-screen layer added over the activity's decor view that dims the screen
 * with the mask colour and leaves holes over its targets, with a text, a content layout or views
 * of the caller's own on it. Built with {@link Builder}, shown with {@link #show()} and taken
 * away with {@link #removeFromWindow()}; a step-by-step guide either builds the next overlay and
 * removes the current one, or swaps the targets of one overlay (getmTargets().clear(),
 * addTarget, invalidate).
 * <p>
 * Touches: clickable views of the content layout and of the added views work as usual (and go to
 * the ViewClickListener when one is given). A tap on a target goes to the ShowcaseTargetListener
 * and then, with targetDismiss (the default), closes the overlay; a tap on the mask closes it
 * only with dismissOnTouch. With touchResponse neither tap closes it: only the views act. A
 * touchable target, and the touch rect, let their touches through to the screen below. Whenever
 * the overlay closes itself on a tap, the ShowcaseListener hears onDismiss; removeFromWindow
 * called by the code tells nobody. While it fades out, taps on a target or the mask do nothing.
 * setOnTouchListener(null) lets every touch through.
 * <p>
 * Targets are found in window coordinates: an attached view by its place on screen, a view that
 * is not attached (a stand-in laid out with layout(l, t, r, b)) by its layout bounds, or the rect
 * given with it.
 */
public class ShowcaseView extends FrameLayout {

    /**
     * Shapes of the hole over a target.
     */
    public static final int SHAPE_CIRCLE = 0;
    public static final int SHAPE_RECTANGLE = 1;
    public static final int SHAPE_ROUND_RECT = 3;
    public static final int SHAPE_OVAL = 4;

    private static final int DEFAULT_MASK_COLOR = 0xB3000000;
    private static final int NO_TOUCH = -2;
    private static final int MASK_TOUCH = -1;

    /**
     * A highlighted view: the hole's shape, whether touches on it reach the screen below, and the
     * area in window coordinates when the view itself does not give it (null otherwise).
     */
    public static class Target {
        final View view;
        final int shape;
        final boolean touchable;
        final Rect rect;

        Target(View view, int shape, boolean touchable, Rect rect) {
            this.view = view;
            this.shape = shape;
            this.touchable = touchable;
            this.rect = rect;
        }
    }

    public interface ShowcaseListener {
        void onDisplay(ShowcaseView showcaseView);

        void onDismiss(ShowcaseView showcaseView);
    }

    /**
     * A target was tapped; view is the target's view (or its stand-in), so its id tells which.
     */
    public interface ShowcaseTargetListener {
        void onDismiss(View view, MotionEvent event);
    }

    /**
     * A clickable view of the content layout or of the added views was clicked.
     */
    public interface ViewClickListener {
        void click(View view);
    }

    private final Activity activity;
    private final List<Target> mTargets = new ArrayList<>();
    private final List<TextView> labelViews = new ArrayList<>();
    private final List<DataModel> dataModels = new ArrayList<>();
    private final AlphaAnimationFactory animationFactory = new AlphaAnimationFactory();
    private final Paint clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private View mContentView;
    private TextView contentText;
    private int maskColor = DEFAULT_MASK_COLOR;
    private int targetPadding = 0;
    private boolean dismissOnTouch = false;
    private boolean targetDismiss = true;
    private boolean touchResponse = false;
    private Rect touchRect;
    private int fadeInDuration = 300;
    private int fadeOutDuration = 200;
    private ShowcaseListener showcaseListener;
    private ShowcaseTargetListener targetListener;
    private boolean removing = false;
    private int downTarget = NO_TOUCH;

    private ShowcaseView(Activity activity) {
        super(activity);
        this.activity = activity;
        setWillNotDraw(false);
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        setOnTouchListener((v, event) -> handleTouch(event));
    }

    /**
     * Adds the overlay over the activity and fades it in; does nothing while it shows.
     */
    public void show() {
        if (getParent() != null) {
            if (removing) {
                removing = false;
                animationFactory.fadeInView(this, fadeInDuration, () -> {
                    if (showcaseListener != null) {
                        showcaseListener.onDisplay(ShowcaseView.this);
                    }
                });
            }
            return;
        }
        removing = false;
        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        decorView.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        animationFactory.fadeInView(this, fadeInDuration, () -> {
            if (showcaseListener != null) {
                showcaseListener.onDisplay(ShowcaseView.this);
            }
        });
    }

    /**
     * Fades the overlay out and takes it off the window; does nothing when it is not shown.
     */
    public void removeFromWindow() {
        if (getParent() == null || removing) {
            return;
        }
        removing = true;
        animationFactory.fadeOutView(this, fadeOutDuration, () -> {
            if (removing && getParent() != null) {
                ((ViewGroup) getParent()).removeView(ShowcaseView.this);
            }
            removing = false;
        });
    }

    private void dismiss() {
        if (getParent() == null || removing) {
            return;
        }
        removeFromWindow();
        if (showcaseListener != null) {
            showcaseListener.onDismiss(this);
        }
    }

    /**
     * The content layout given to the builder, or null.
     */
    public View getContentView() {
        return mContentView;
    }

    public View getmContentView() {
        return mContentView;
    }

    /**
     * The targets, live: clear it and add others to move the highlight, then invalidate().
     */
    public List<Target> getmTargets() {
        return mTargets;
    }

    /**
     * Adds a round target.
     */
    public void addTarget(View view, boolean touchable) {
        addTarget(view, SHAPE_CIRCLE, touchable, null);
    }

    public void addTarget(View view, int shape, boolean touchable) {
        addTarget(view, shape, touchable, null);
    }

    /**
     * @param rect the area in window coordinates, or null to take the view's
     */
    public void addTarget(View view, int shape, boolean touchable, Rect rect) {
        mTargets.add(new Target(view, shape, touchable, rect));
    }

    /**
     * Touches inside this area (window coordinates) reach the screen below; null ends that.
     */
    public void setTouchRect(Rect touchRect) {
        this.touchRect = touchRect;
    }

    private boolean handleTouch(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (touchRect != null && toLocal(new Rect(touchRect)).contains((int) x, (int) y)) {
                    downTarget = NO_TOUCH;
                    return false;
                }
                downTarget = targetAt(x, y);
                if (downTarget >= 0 && mTargets.get(downTarget).touchable) {
                    downTarget = NO_TOUCH;
                    return false;
                }
                return true;
            case MotionEvent.ACTION_UP:
                int upTarget = targetAt(x, y);
                if (downTarget >= 0 && upTarget == downTarget && !removing) {
                    Target target = mTargets.get(downTarget);
                    downTarget = NO_TOUCH;
                    if (targetListener != null) {
                        targetListener.onDismiss(target.view, event);
                    }
                    if (targetDismiss && !touchResponse) {
                        dismiss();
                    }
                } else if (downTarget == MASK_TOUCH && upTarget == MASK_TOUCH) {
                    downTarget = NO_TOUCH;
                    if (dismissOnTouch && !touchResponse) {
                        dismiss();
                    }
                }
                downTarget = NO_TOUCH;
                return true;
            case MotionEvent.ACTION_CANCEL:
                downTarget = NO_TOUCH;
                return true;
            default:
                return true;
        }
    }

    /**
     * Index of the last target whose area holds the point, or MASK_TOUCH.
     */
    private int targetAt(float x, float y) {
        for (int i = mTargets.size() - 1; i >= 0; i--) {
            if (targetBounds(mTargets.get(i)).contains((int) x, (int) y)) {
                return i;
            }
        }
        return MASK_TOUCH;
    }

    /**
     * The target's area in this view's coordinates, grown by the target padding.
     */
    private Rect targetBounds(Target target) {
        Rect bounds;
        View view = target.view;
        if (target.rect != null) {
            bounds = toLocal(new Rect(target.rect));
        } else if (view.isAttachedToWindow()) {
            // by screen position: the target may sit in another window (a dialog) than the overlay
            int[] location = new int[2];
            view.getLocationOnScreen(location);
            int[] own = new int[2];
            getLocationOnScreen(own);
            bounds = new Rect(location[0] - own[0], location[1] - own[1],
                    location[0] - own[0] + view.getWidth(), location[1] - own[1] + view.getHeight());
        } else {
            bounds = toLocal(new Rect(view.getLeft(), view.getTop(), view.getRight(), view.getBottom()));
        }
        bounds.inset(-targetPadding, -targetPadding);
        return bounds;
    }

    /**
     * Moves a rect from window coordinates into this view's.
     */
    private Rect toLocal(Rect rect) {
        int[] own = new int[2];
        getLocationInWindow(own);
        rect.offset(-own[0], -own[1]);
        return rect;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        placeTexts();
        int layer = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        canvas.drawColor(maskColor);
        for (Target target : mTargets) {
            Rect bounds = targetBounds(target);
            switch (target.shape) {
                case SHAPE_CIRCLE:
                    float radius = (float) Math.hypot(bounds.width(), bounds.height()) / 2f;
                    canvas.drawCircle(bounds.exactCenterX(), bounds.exactCenterY(), radius, clearPaint);
                    break;
                case SHAPE_ROUND_RECT:
                    float corner = Math.min(dp(8), bounds.height() / 2f);
                    canvas.drawRoundRect(new RectF(bounds), corner, corner, clearPaint);
                    break;
                case SHAPE_OVAL:
                    canvas.drawOval(new RectF(bounds), clearPaint);
                    break;
                case SHAPE_RECTANGLE:
                default:
                    canvas.drawRect(bounds, clearPaint);
                    break;
            }
        }
        canvas.restoreToCount(layer);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        placeTexts();
    }

    /**
     * Puts the labels and the text beside their targets; run on layout and on draw, as the targets may change.
     */
    private void placeTexts() {
        int gap = dp(12);
        // each data model's label goes beside the target of the same index
        for (int i = 0; i < labelViews.size() && i < mTargets.size(); i++) {
            TextView label = labelViews.get(i);
            Rect bounds = targetBounds(mTargets.get(i));
            float labelX = bounds.exactCenterX() - label.getWidth() / 2f;
            label.setX(Math.max(0, Math.min(labelX, getWidth() - label.getWidth())));
            label.setY(dataModels.get(i).isTop()
                    ? bounds.top - gap - label.getHeight() : bounds.bottom + gap);
        }
        // the text goes below the first target when it sits in the upper half, else above it
        if (contentText != null && !mTargets.isEmpty()) {
            Rect bounds = targetBounds(mTargets.get(0));
            contentText.setY(bounds.centerY() < getHeight() / 2
                    ? bounds.bottom + gap : bounds.top - gap - contentText.getHeight());
        }
    }

    private TextView newText(String text) {
        TextView textView = new BaseTextView(activity);
        textView.setText(text);
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        textView.setGravity(Gravity.CENTER);
        int padding = dp(24);
        textView.setPadding(padding, 0, padding, 0);
        return textView;
    }

    private int dp(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    private static void setClickListener(View view, ViewClickListener listener) {
        if (view.isClickable()) {
            view.setOnClickListener(listener::click);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                setClickListener(group.getChildAt(i), listener);
            }
        }
    }

    private static void detach(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    /**
     * Collects the options; every build() makes a new overlay from them.
     */
    public static class Builder {
        private final Activity activity;
        private final List<Target> targets = new ArrayList<>();
        private final List<View> showViews = new ArrayList<>();
        private final List<LayoutParams> showParams = new ArrayList<>();
        private final List<DataModel> dataModels = new ArrayList<>();
        private int contentLayoutId = 0;
        private View contentView;
        private int maskColor = DEFAULT_MASK_COLOR;
        private int targetPadding = 0;
        private boolean dismissOnTouch = false;
        private boolean targetDismiss = true;
        private boolean touchResponse = false;
        private Rect touchRect;
        private String content;
        private String topContent;
        private String bottomContent;
        private int fadeInDuration = 300;
        private int fadeOutDuration = 200;
        private ShowcaseListener showcaseListener;
        private ShowcaseTargetListener targetListener;
        private ViewClickListener viewClickListener;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        /**
         * A layout that fills the overlay, inflated on build.
         */
        public Builder setContentView(int layoutId) {
            this.contentLayoutId = layoutId;
            this.contentView = null;
            return this;
        }

        public Builder setContentView(View contentView) {
            this.contentView = contentView;
            this.contentLayoutId = 0;
            return this;
        }

        /**
         * "#AARRGGBB" or "#RRGGBB".
         */
        public Builder setMaskColor(String maskColor) {
            this.maskColor = Color.parseColor(maskColor);
            return this;
        }

        /**
         * Px the holes reach beyond their targets.
         */
        public Builder setTargetPadding(int targetPadding) {
            this.targetPadding = targetPadding;
            return this;
        }

        /**
         * A view of the caller's, placed on the overlay with these params.
         */
        public Builder addShowView(View view, LayoutParams params) {
            showViews.add(view);
            showParams.add(params);
            return this;
        }

        public Builder addTarget(View view, int shape) {
            return addTarget(view, shape, false);
        }

        public Builder addTarget(View view, int shape, boolean touchable) {
            targets.add(new Target(view, shape, touchable, null));
            return this;
        }

        /**
         * @param rect the area to highlight in window coordinates; the view only gives the id
         */
        public Builder addTarget(View view, int shape, Rect rect) {
            targets.add(new Target(view, shape, false, rect));
            return this;
        }

        /**
         * Touches inside this area (window coordinates) reach the screen below.
         */
        public Builder setTouchRect(Rect touchRect) {
            this.touchRect = touchRect;
            return this;
        }

        /**
         * true: taps on the mask or a target close nothing; only the views act.
         */
        public Builder setTouchResponse(boolean touchResponse) {
            this.touchResponse = touchResponse;
            return this;
        }

        /**
         * Whether a tap on a target closes the overlay (default true).
         */
        public Builder setTargetDismiss(boolean targetDismiss) {
            this.targetDismiss = targetDismiss;
            return this;
        }

        /**
         * Whether a tap on the mask closes the overlay (default false).
         */
        public Builder setDismissOnTouch(boolean dismissOnTouch) {
            this.dismissOnTouch = dismissOnTouch;
            return this;
        }

        /**
         * A text beside the first target (in the middle without targets).
         */
        public Builder setContent(String content) {
            this.content = content;
            return this;
        }

        /**
         * A text near the top of the screen.
         */
        public Builder setTopContent(String topContent) {
            this.topContent = topContent;
            return this;
        }

        /**
         * A text near the bottom of the screen.
         */
        public Builder setBottomContent(String bottomContent) {
            this.bottomContent = bottomContent;
            return this;
        }

        /**
         * Labels of the targets, by index.
         */
        public Builder setDataModels(List<DataModel> dataModels) {
            this.dataModels.clear();
            this.dataModels.addAll(dataModels);
            return this;
        }

        /**
         * Fade-in and fade-out times in ms.
         */
        public Builder setDuration(int fadeInDuration, int fadeOutDuration) {
            this.fadeInDuration = fadeInDuration;
            this.fadeOutDuration = fadeOutDuration;
            return this;
        }

        public Builder addShowcaseListener(ShowcaseListener showcaseListener) {
            this.showcaseListener = showcaseListener;
            return this;
        }

        public Builder addShowcaseTargetListener(ShowcaseTargetListener targetListener) {
            this.targetListener = targetListener;
            return this;
        }

        /**
         * Set on build on every clickable view of the content layout and of the added views.
         */
        public Builder addViewClickListener(ViewClickListener viewClickListener) {
            this.viewClickListener = viewClickListener;
            return this;
        }

        public ShowcaseView build() {
            ShowcaseView view = new ShowcaseView(activity);
            view.mTargets.addAll(targets);
            view.maskColor = maskColor;
            view.targetPadding = targetPadding;
            view.dismissOnTouch = dismissOnTouch;
            view.targetDismiss = targetDismiss;
            view.touchResponse = touchResponse;
            view.touchRect = touchRect;
            view.fadeInDuration = fadeInDuration;
            view.fadeOutDuration = fadeOutDuration;
            view.showcaseListener = showcaseListener;
            view.targetListener = targetListener;

            if (contentLayoutId != 0) {
                view.mContentView = LayoutInflater.from(activity).inflate(contentLayoutId, view, false);
            } else if (contentView != null) {
                detach(contentView);
                view.mContentView = contentView;
            }
            if (view.mContentView != null) {
                view.addView(view.mContentView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
                if (viewClickListener != null) {
                    setClickListener(view.mContentView, viewClickListener);
                }
            }
            for (int i = 0; i < showViews.size(); i++) {
                View showView = showViews.get(i);
                detach(showView);
                view.addView(showView, showParams.get(i));
                if (viewClickListener != null) {
                    setClickListener(showView, viewClickListener);
                }
            }

            int margin = view.dp(96);
            if (content != null) {
                view.contentText = view.newText(content);
                LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                params.gravity = Gravity.CENTER_VERTICAL;
                view.addView(view.contentText, params);
            }
            if (topContent != null) {
                LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                params.gravity = Gravity.TOP;
                params.topMargin = margin;
                view.addView(view.newText(topContent), params);
            }
            if (bottomContent != null) {
                LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                params.gravity = Gravity.BOTTOM;
                params.bottomMargin = margin;
                view.addView(view.newText(bottomContent), params);
            }
            for (DataModel dataModel : dataModels) {
                TextView label = view.newText(dataModel.getContent());
                view.labelViews.add(label);
                view.dataModels.add(dataModel);
                view.addView(label, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            }
            return view;
        }
    }
}
