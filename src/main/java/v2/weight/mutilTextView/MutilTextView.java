/*
 * Shows a measurement as up to three text pieces in a row, with an animated highlight rectangle
 * that slides to whichever piece is tapped. A tap sets currentIndex, passes the piece's text
 * (without quote marks) to the ChooseListener, and animates the highlight's two corners from the
 * start points to the tapped view's bounds. The measurement unit from SmartWheelConfig is read in
 * init, in the first onLayout and in every setData; it decides which pieces are shown and which
 * one starts selected. Each layout pass re-places the highlight over the view chosen by
 * currentIndex, overriding where RelativeLayout put it.
 */
package v2.weight.mutilTextView;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.os.Message;
import android.text.Layout;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.baseble.R;

import java.text.DecimalFormat;

import library.model.FeetAndInch;
import library.model.Point;
import library.servise.SmartWheelConfig;
import library.utils.MeasureUnit;

public class MutilTextView extends RelativeLayout {

    /**
     * Taken from the background view's drawable in addBackGroundView, so it is non-null once init
     * has run; stopped in removeBackGroundView.
     */
    private AnimationDrawable backGroundAnimationDrawable;
    private View backGroundView;
    /**
     * Placed left to right: textView2 and textView3 use RIGHT_OF rules pointing at the view before
     * them.
     */
    private TextView textView1, textView2, textView3;
    private Context context;
    private float tvSize;
    private int tvColor;

    /**
     * Always three decimals, e.g. 2.5 becomes "2.500"; used only for the single-value units (feet,
     * meter, yard).
     */
    private final DecimalFormat decimalFormat = new DecimalFormat("0.000");

    /**
     * Index values kept in currentIndex and reported to ChooseListener.getIndex.
     */
    public static final int TV1 = 1;
    public static final int TV2 = 2;
    public static final int TV3 = 3;

    /**
     * Top-left and bottom-right corners of the highlight as last placed; they are the animation's
     * starting values and the bounds onLayout gives the background view.
     */
    private Point startFirPoint = new Point();
    private Point startSecPoint = new Point();
    /**
     * Corners the highlight animates toward, copied from the tapped text view's bounds.
     */
    private Point targetFirPoint = new Point();
    private Point targetSecPoint = new Point();

    /**
     * Written frame by frame by the animator listeners and applied in moveBackGroundView.
     */
    private Point currentFirPoint = new Point();
    private Point currentSecPoint = new Point();
    /**
     * Lets onLayout read the unit and notify the listener only on the first layout pass.
     */
    private boolean isFirst = true;

    private int currentIndex = TV1;
    private ChooseListener chooseListener;

    public MutilTextView(Context context) {
        this(context, null);
    }

    public MutilTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MutilTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public MutilTextView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        this.context = context;
        setGravity(Gravity.CENTER_VERTICAL);
        // Must be recycled once the attributes are read; that happens after the child views are
        // built.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MutilTextView);
        // Read as a dimension in pixels and later passed to setTextSize in pixel units.
        tvSize = typedArray.getDimension(R.styleable.MutilTextView_tv_size,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, context.getResources().getDisplayMetrics()));
        tvColor = typedArray.getColor(R.styleable.MutilTextView_tv_color, Color.WHITE);
        backGroundView = new View(context);
        textView1 = new TextView(context);
        textView2 = new TextView(context);
        textView3 = new TextView(context);

        // The IDs must be set before the layout rules below, because RIGHT_OF refers to textView1
        // and textView2 by ID.
        backGroundView.setId(R.id.backGround);
        textView1.setId(R.id.textView1);
        textView2.setId(R.id.textView2);
        textView3.setId(R.id.textView3);

        textView1.setTextSize(TypedValue.COMPLEX_UNIT_PX, tvSize);
        textView2.setTextSize(TypedValue.COMPLEX_UNIT_PX, tvSize);
        textView3.setTextSize(TypedValue.COMPLEX_UNIT_PX, tvSize);

        textView1.setTextColor(tvColor);
        textView2.setTextColor(tvColor);
        textView3.setTextColor(tvColor);

        textView1.setGravity(Gravity.CENTER_VERTICAL);
        textView2.setGravity(Gravity.CENTER_VERTICAL);
        textView3.setGravity(Gravity.CENTER_VERTICAL);

        LayoutParams layoutParams1 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams1.addRule(RelativeLayout.CENTER_VERTICAL);
        LayoutParams layoutParams2 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams2.addRule(RelativeLayout.RIGHT_OF, R.id.textView1);
        layoutParams2.addRule(RelativeLayout.CENTER_VERTICAL);
        LayoutParams layoutParams3 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams3.addRule(RelativeLayout.RIGHT_OF, R.id.textView2);
        layoutParams3.addRule(RelativeLayout.CENTER_VERTICAL);

        // Added before the text views, so the background is the first child and is drawn beneath
        // them.
        addBackGroundView();
        addView(textView1, layoutParams1);
        addView(textView2, layoutParams2);
        addView(textView3, layoutParams3);

        textView1.setOnClickListener(tv1ClickListener);
        textView2.setOnClickListener(tv2ClickListener);
        textView3.setOnClickListener(tv3ClickListener);

        typedArray.recycle();

        // At this point the views have not been laid out, so the click reads zero bounds, and no
        // listener can be set yet. What the click does change is currentIndex. For any unit other
        // than these two, currentIndex keeps its TV1 default without a click.
        String currentUnit = SmartWheelConfig.getInstance().getCurrentUnit();
        if (currentUnit.equals(
                MeasureUnit.INCHANDFRACTION.name().toString())) {

            currentIndex = TV2;
            textView2.performClick();

        } else if (currentUnit.equals(MeasureUnit.FEETANDINCH.name().toString())) {
            currentIndex = TV1;
            textView1.performClick();
        }
    }

    /**
     * Four separate 700 ms animators, one per coordinate, started back to back so they run
     * together. Three of the four update listeners call moveBackGroundView; the first-corner X
     * listener only stores its value, which is applied on the next update from another animator.
     * Example: moving from textView1 (0..100) to textView2 (100..180), the left edge goes 0→100
     * and the right edge goes 100→180 at the same time.
     */
    private void calRectCoordinate() {
        ValueAnimator valeXS = ValueAnimator.ofFloat(startFirPoint.getX(), targetFirPoint.getX());
        ValueAnimator valueYS = ValueAnimator.ofFloat(startFirPoint.getY(), targetFirPoint.getY());
        ValueAnimator valueXE = ValueAnimator.ofFloat(startSecPoint.getX(), targetSecPoint.getX());
        ValueAnimator valueYE = ValueAnimator.ofFloat(startSecPoint.getY(), targetSecPoint.getY());
        valeXS.setDuration(700);
        valueYS.setDuration(700);
        valueXE.setDuration(700);
        valueYE.setDuration(700);
        valeXS.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // ofFloat animators yield Float values, so the cast holds.
                Float value = (Float) animation.getAnimatedValue();
                currentFirPoint.setX(value);
            }
        });
        valueYS.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Float value = (Float) animation.getAnimatedValue();
                currentFirPoint.setY(value);
                moveBackGroundView();
            }
        });
        valueXE.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Float value = (Float) animation.getAnimatedValue();
                currentSecPoint.setX(value);
                moveBackGroundView();
            }
        });
        valueYE.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Float value = (Float) animation.getAnimatedValue();
                currentSecPoint.setY(value);
                moveBackGroundView();
            }
        });
        valeXS.start();
        valueYS.start();
        valueXE.start();
        valueYE.start();
    }

    /**
     * Uses the loaded fade-in resource with its duration replaced by BREATH_INTERVAL_TIME (500 ms)
     * and a 100 ms start delay; handler message 1 uses it.
     */
    private Animation getFadeIn() {
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.alpha_fade_in);
        animation.setDuration(BREATH_INTERVAL_TIME);
        animation.setStartOffset(100);
        return animation;
    }

    /**
     * Same timing as getFadeIn, for the fade-out resource; handler message 2 uses it.
     */
    private Animation getFadeOut() {
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.alpha_fade_out);
        animation.setDuration(BREATH_INTERVAL_TIME);
        animation.setStartOffset(100);
        return animation;
    }

    /**
     * Calls layout on the background directly with the animated corners, without a new measure
     * pass. It then copies the current corners into the start points, so a tap that comes
     * mid-animation starts from the rectangle shown on screen.
     */
    private void moveBackGroundView() {
        backGroundView.layout((int) currentFirPoint.getX(),
                (int) currentFirPoint.getY(), (int) currentSecPoint.getX(),
                (int) currentSecPoint.getY());
        backGroundView.invalidate();
        invalidate();
        startFirPoint.setX(currentFirPoint.getX());
        startFirPoint.setY(currentFirPoint.getY());
        startSecPoint.setX(currentSecPoint.getX());
        startSecPoint.setY(currentSecPoint.getY());
        Log.v("moveBackGV", "sx：" + backGroundView.getLeft() + "sy:" + backGroundView.getTop() + "ex:" + backGroundView.getRight() + "ey:" + backGroundView.getBottom());
    }

    /**
     * For AT_MOST or UNSPECIFIED widths, the size comes from the text. Width is the sum of the
     * three desired text widths, each truncated to int. Height is twice the tallest text-bounds
     * height. Both are forced EXACTLY. Example: widths 40.6, 30.2 and 25.9 give 40 + 30 + 25 = 95;
     * bound heights 20, 18 and 14 give 40. An EXACTLY width passes both specs through unchanged.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);

        if (widthMode == MeasureSpec.AT_MOST || widthMode
                == MeasureSpec.UNSPECIFIED) {
            int width = (int) Layout.getDesiredWidth(textView1.getText(), textView1.getPaint()) + (int)
                    Layout.getDesiredWidth(textView2.getText(), textView2.getPaint()) + (int)
                    Layout.getDesiredWidth(textView3.getText(), textView3.getPaint());

            Rect bounds1 = new Rect();
            Paint textPaint1 = textView1.getPaint();
            String txt1 = textView1.getText().toString();
            textPaint1.getTextBounds(txt1, 0, txt1.length(), bounds1);
            int txtHeight1 = bounds1.height();

            Rect bounds2 = new Rect();
            Paint textPaint2 = textView2.getPaint();
            String txt2 = textView2.getText().toString();
            textPaint2.getTextBounds(txt2, 0, txt2.length(), bounds2);
            int txtHeight2 = bounds2.height();

            Rect bounds3 = new Rect();
            Paint textPaint3 = textView3.getPaint();
            String txt3 = textView3.getText().toString();
            textPaint3.getTextBounds(txt3, 0, txt3.length(), bounds3);
            int txtHeight3 = bounds3.height();

            int height = Math.max(Math.max(bounds1.height(), bounds2.height())
                    , bounds3.height());
            height = height * 2;

            super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        int backGroundHeight = backGroundView.getHeight();
        int backGroundWidth = backGroundView.getWidth();
    }

    /**
     * Runs the RelativeLayout layout first, then replaces the background view's position with the
     * start points.
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The first layout is the earliest point where a listener set after construction can hear
        // the initial selection. The init click fired before any listener could exist.
        if (isFirst) {
            isFirst = false;
            String currentUnit = SmartWheelConfig.getInstance().getCurrentUnit();

            if (currentUnit.equals(MeasureUnit.FEETANDINCH.name().toString())) {
                startFirPoint.setX(textView1.getLeft());
                startFirPoint.setY(textView1.getTop());
                startSecPoint.setX(textView1.getRight());
                startSecPoint.setY(textView1.getBottom());
                if (chooseListener != null) {
                    chooseListener.getIndex(currentIndex, removeSymbol(textView1.getText().toString()));
                }
            } else if (currentUnit.equals(MeasureUnit.INCHANDFRACTION.name().toString())) {
                startFirPoint.setX(textView2.getLeft());
                startFirPoint.setY(textView2.getTop());
                startSecPoint.setX(textView2.getRight());
                startSecPoint.setY(textView2.getBottom());
                if (chooseListener != null) {
                    chooseListener.getIndex(currentIndex, removeSymbol(textView2.getText().toString()));
                }
            }

        }
        // Runs on every pass and overwrites the start points with the selected view's bounds. For
        // the two units above, this is the same view picked on the first pass.
        switch (currentIndex) {
            case TV1:
                layoutBackground(textView1);
                break;
            case TV2:
                layoutBackground(textView2);
                break;
            case TV3:
                layoutBackground(textView3);
                break;
            default:
                break;
        }
        // Without this call, the background keeps the wrap-content position RelativeLayout gave it
        // rather than covering the selected text.
        backGroundView.layout((int) startFirPoint.getX(), (int) startFirPoint.getY(),
                (int) startSecPoint.getX(), (int) startSecPoint.getY());
    }

    /**
     * removeView first means a repeated call still leaves one background child. A later call
     * appends it after the text views, so it then draws above them. The drawable resource is cast
     * to AnimationDrawable, so it must be an animation-list or the cast throws.
     */
    public void addBackGroundView() {
        Log.v("addBackGroundView:", Thread.currentThread().getName());
        removeView(backGroundView);
        LayoutParams layoutParams1 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        backGroundView.setLayoutParams(layoutParams1);
        addView(backGroundView, layoutParams1);
        backGroundView.setBackgroundResource(R.drawable.shape_border_animation);
        backGroundAnimationDrawable = (AnimationDrawable) backGroundView.getBackground();
        backGroundAnimationDrawable.start();
    }

    /**
     * Stops the frame animation before detaching; addBackGroundView sets the drawable again and
     * restarts it.
     */
    public void removeBackGroundView() {
        backGroundAnimationDrawable.stop();
        removeView(backGroundView);
    }

    /**
     * Fills and shows the pieces for the current unit. Feet, meter and yard put one three-decimal
     * value in textView1 and hide the rest, including the highlight. Feet-and-inch fills all three
     * pieces. Inch-and-fraction hides textView1. Any other unit leaves the view unchanged.
     */
    public void setData(FeetAndInch data) {
        String currentUnit = SmartWheelConfig.getInstance().getCurrentUnit();

        if (currentUnit.equals(MeasureUnit.FEET.name().toString())) {
            textView1.setVisibility(VISIBLE);
            textView2.setVisibility(GONE);
            textView3.setVisibility(GONE);
            backGroundView.setVisibility(GONE);
            // Example: a feet value of 2.5 is shown as "2.500".
            textView1.setText(decimalFormat.format(Double.valueOf(data.getNum_ft())));
        } else if (currentUnit.equals(MeasureUnit.FEETANDINCH.name().toString())) {
            // Example: 5 ft, 3 in, 1/4 gives "5'", "3\"" and "1/4".
            textView1.setText(data.getNum_ft() + "'");
            textView2.setText(data.getNum_inch() + "\"");
            textView3.setText(data.getNum_numerator() + "/" + data.getNum_denominator());
            textView1.setVisibility(VISIBLE);
            textView2.setVisibility(VISIBLE);
            textView3.setVisibility(VISIBLE);
            backGroundView.setVisibility(VISIBLE);

            // Only a TV2 selection is re-reported, so the listener gets the fresh inch value, e.g.
            // "3" from "3\"". The other selections are not re-reported when the data changes.
            if (currentIndex == TV2 && chooseListener != null) {
                chooseListener.getIndex(currentIndex, removeSymbol(textView2.getText().toString()));

            }
        } else if (currentUnit.equals(MeasureUnit.INCHANDFRACTION.name().toString())) {
            textView2.setText(data.getNum_inch() + "\"");
            textView3.setText(data.getNum_numerator() + "/" + data.getNum_denominator());
            textView1.setVisibility(GONE);
            textView2.setVisibility(VISIBLE);
            textView3.setVisibility(VISIBLE);
            backGroundView.setVisibility(VISIBLE);
        } else if (currentUnit.equals(MeasureUnit.METER.name().toString())) {
            textView1.setVisibility(VISIBLE);
            backGroundView.setVisibility(GONE);
            textView2.setVisibility(GONE);
            textView3.setVisibility(GONE);
            textView1.setText(decimalFormat.format(Double.valueOf(data.getNum_m())));
        } else if (currentUnit.equals(MeasureUnit.YARD.name().toString())) {
            textView1.setVisibility(VISIBLE);
            textView2.setVisibility(GONE);
            textView3.setVisibility(GONE);
            backGroundView.setVisibility(GONE);
            textView1.setText(decimalFormat.format(Double.valueOf(data.getNum_yard())));
        }
    }

    /**
     * Only stores the view's bounds as the start corners and moves nothing itself; onLayout
     * applies them. A null view leaves the corners as they were.
     */
    public void layoutBackground(TextView textView) {
        if (textView != null) {
            int left = textView.getLeft();
            int top = textView.getTop();
            int right = textView.getRight();
            int bottom = textView.getBottom();

            startFirPoint.setX(left);
            startFirPoint.setY(top);
            startSecPoint.setX(right);
            startSecPoint.setY(bottom);
        }
    }

    /**
     * The listener is told before the animation starts. The target is read from the view's current
     * bounds, so the view must already be laid out for the highlight to land on it.
     */
    private View.OnClickListener tv1ClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            currentIndex = TV1;
            if (chooseListener != null) {
                chooseListener.getIndex(currentIndex, removeSymbol(textView1.getText().toString()));
            }
            targetFirPoint.setX(textView1.getLeft());
            targetFirPoint.setY(textView1.getTop());
            targetSecPoint.setX(textView1.getRight());
            targetSecPoint.setY(textView1.getBottom());
            calRectCoordinate();
        }
    };

    public ChooseListener getChooseListener() {
        return chooseListener;
    }

    public void setChooseListener(ChooseListener chooseListener) {
        this.chooseListener = chooseListener;
    }

    /**
     * Same sequence as tv1ClickListener, selecting textView2 as TV2.
     */
    private View.OnClickListener tv2ClickListener = new OnClickListener() {

        @Override
        public void onClick(View v) {
            currentIndex = TV2;
            if (chooseListener != null) {
                chooseListener.getIndex(currentIndex, removeSymbol(textView2.getText().toString()));
            }
            targetFirPoint.setX(textView2.getLeft());
            targetFirPoint.setY(textView2.getTop());
            targetSecPoint.setX(textView2.getRight());
            targetSecPoint.setY(textView2.getBottom());
            calRectCoordinate();
        }
    };
    /**
     * Same sequence, selecting textView3 as TV3; its fraction text such as "1/4" reaches the
     * listener unchanged.
     */
    private View.OnClickListener tv3ClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            currentIndex = TV3;
            if (chooseListener != null) {
                chooseListener.getIndex(currentIndex, removeSymbol(textView3.getText().toString()));
            }
            targetFirPoint.setX(textView3.getLeft());
            targetFirPoint.setY(textView3.getTop());
            targetSecPoint.setX(textView3.getRight());
            targetSecPoint.setY(textView3.getBottom());
            calRectCoordinate();
        }
    };

    /**
     * Created with the no-argument constructor while the view is being built, so it runs on the
     * looper of the constructing thread. Message 1 fades the background in, 2 fades it out, and
     * any other code only reaches the superclass.
     */
    public Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    if (backGroundView != null) {   //淡入
                        // Clearing first drops any fade still attached, so a new message replaces
                        // it instead of stacking.
                        backGroundView.clearAnimation();
                        backGroundView.setAnimation(getFadeIn());
                    }
                    break;
                case 2:
                    if (backGroundView != null) {   //淡出
                        backGroundView.clearAnimation();
                        backGroundView.setAnimation(getFadeOut());
                    }
                    break;
            }
            super.handleMessage(msg);
        }

        ;
    };

    private final int BREATH_INTERVAL_TIME = 500;  //淡入淡出时间

    /**
     * index is one of TV1, TV2 or TV3; value is that piece's text with single and double quote
     * marks removed.
     */
    public static interface ChooseListener {
        void getIndex(int index, String value);
    }

    /**
     * Removes every single and double quote mark: "5'" becomes "5" and "3\"" becomes "3". Text
     * without quotes, such as "1/4" or "2.500", comes back unchanged.
     */
    private String removeSymbol(String number) {
        number = number.replace("\'", "");
        number = number.replace("\"", "");
        return number;
    }
}
