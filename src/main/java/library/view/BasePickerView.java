package library.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import com.example.baseble.R;

import v2.weight.picker.view.DialogBuilder;

/**
 * Dialog drawn inside the activity rather than in a window of its own: {@link #rootView}, a
 * full-screen layer (dimmed unless the builder says otherwise), is added over the activity's
 * content on {@link #show()} and removed on {@link #dismiss()}. The content sits in
 * {@link #contentContainer}, placed by the builder's gravity, margins (px) and size; a bottom
 * dialog slides up from the bottom edge, any other one scales in at its place. When cancelable, a
 * tap beside the content or Back closes it; otherwise Back is swallowed while it shows.
 */
public class BasePickerView {
    private static final int DIM_COLOR = 0x80000000;

    protected ViewGroup decorView;
    protected ViewGroup rootView;
    protected ViewGroup contentContainer;
    /**
     * True from the start of the closing animation until the layer is removed.
     */
    protected boolean isDismissing = false;

    private View contentView;
    private boolean cancelable;
    private Animation inAnim;
    private Animation outAnim;

    /**
     * A bottom dialog, cancelable, on a dimmed layer; the subclass inflates its content into
     * {@link #contentContainer}.
     */
    public BasePickerView(Context context) {
        init(new DialogBuilder(context).setGravity(Gravity.BOTTOM));
    }

    public BasePickerView(DialogBuilder builder) {
        init(builder);
    }

    private void init(DialogBuilder builder) {
        Context context = builder.getContext();
        Activity activity = findActivity(context);
        if (activity != null) {
            decorView = activity.findViewById(android.R.id.content);
        }
        cancelable = builder.isCancelable();

        FrameLayout root = new FrameLayout(context);
        root.setLayoutParams(new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        root.setBackground(new ColorDrawable(builder.isBackground() ? DIM_COLOR : Color.TRANSPARENT));
        // the layer takes every touch, so nothing below reacts while the dialog shows
        root.setClickable(true);
        root.setOnClickListener(v -> {
            if (cancelable) {
                dismiss();
            }
        });
        root.setFocusable(true);
        root.setFocusableInTouchMode(true);
        root.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK && isShowing()) {
                if (event.getAction() == KeyEvent.ACTION_UP && cancelable) {
                    dismiss();
                }
                return true;
            }
            return false;
        });
        rootView = root;

        FrameLayout container = new FrameLayout(context);
        // taps on the content stay there; only taps beside it reach the layer
        container.setClickable(true);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = builder.getGravity();
        if (builder.isMarginSet()) {
            params.setMargins(builder.getMarginLeft(), builder.getMarginTop(), builder.getMarginRight(), builder.getMarginBottom());
        }
        if (builder.getWidth() != DialogBuilder.SIZE_UNSET) {
            params.width = builder.getWidth();
        }
        if (builder.getHeight() != DialogBuilder.SIZE_UNSET) {
            params.height = builder.getHeight();
        }
        root.addView(container, params);
        contentContainer = container;

        if (builder.getLayoutId() != 0) {
            contentView = LayoutInflater.from(context).inflate(builder.getLayoutId(), container, false);
            container.addView(contentView);
        }

        boolean bottom = (builder.getGravity() & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.BOTTOM;
        inAnim = AnimationUtils.loadAnimation(context, bottom ? R.anim.picker_trans_in : R.anim.pop_center_in);
        outAnim = AnimationUtils.loadAnimation(context, bottom ? R.anim.picker_trans_out : R.anim.pop_center_out);
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * The inflated layout of the builder, or {@link #contentContainer} when there is none.
     */
    public View getContentView() {
        return contentView != null ? contentView : contentContainer;
    }

    public Animation getInAnimation() {
        return inAnim;
    }

    public Animation getOutAnimation() {
        return outAnim;
    }

    public void show() {
        if (isShowing() || decorView == null) {
            return;
        }
        if (rootView.getParent() != null) {
            // still closing: keep the layer and bring the content back
            isDismissing = false;
            contentContainer.clearAnimation();
            contentContainer.startAnimation(inAnim);
            return;
        }
        isDismissing = false;
        decorView.addView(rootView);
        rootView.startAnimation(AnimationUtils.loadAnimation(rootView.getContext(), R.anim.picker_alpha_in));
        contentContainer.startAnimation(inAnim);
        rootView.requestFocus();
    }

    /**
     * Plays the closing animation, then removes the layer; does nothing when not showing.
     */
    public void dismiss() {
        if (isDismissing || rootView.getParent() == null) {
            return;
        }
        isDismissing = true;
        outAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // removed on the next frame: a view may not leave its parent while it draws
                rootView.post(() -> {
                    if (isDismissing && rootView.getParent() != null) {
                        ((ViewGroup) rootView.getParent()).removeView(rootView);
                    }
                    isDismissing = false;
                });
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        contentContainer.startAnimation(outAnim);
    }

    /**
     * True while the layer is over the activity and not closing.
     */
    public boolean isShowing() {
        return rootView.getParent() != null && !isDismissing;
    }
}
