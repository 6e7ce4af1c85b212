/*
 * A collapsible tool menu: it inflates the pop_menu layout, measures the item panel once, and
 * animates the panel's height between 0 and that height each time the toggle row is tapped. Most
 * item taps are forwarded as named messages through Messenger's default instance. The
 * distance-alert and add-radius items also read or keep state, in the SmartWheelConfig singleton
 * or in this view. Public methods let the host enable or dim items, ask whether the panel is open,
 * and replay item taps to switch toggled states back off.
 */
package com.ralralio.qingpu.smarttools.v2.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralralio.qingpu.smarttools.R;

import library.messenger.Messenger;
import library.servise.SmartWheelConfig;

public class Menu extends LinearLayout {

    private View contentView;
    private ImageView ivMenu;
    private TextView tvMenu;
    private LinearLayout llMenu;
    private LinearLayout flMenu;
    private ViewWrapper wrapper;
    private LinearLayout llAddRadius;
    private ImageView ivAddRadius;
    private ImageView ivAddPath;
    private ImageView ivSetPath;
    private ImageView ivLine;
    private TextView tvPath;
    private LinearLayout llPath;
    private LinearLayout llLineBreak;
    private LinearLayout llLineModel;
    private LinearLayout llBg;
    private LinearLayout llGuide;
    private LinearLayout llSetDis;

    boolean isLineMode = true;

    private Context context;

    public Menu(Context context) { this(context, null); }

    public Menu(Context context, AttributeSet attrs) { this(context, attrs, 0); }

    public Menu(Context context, AttributeSet attrs, int defStyleAttr) { this(context, attrs, defStyleAttr, 0); }

    public Menu(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
        initView();
    }


    /**
     * Add-radius toggle state, flipped by each tap on llAddRadius and sent as the payload of the
     * ADD_RADIUS message.
     */
    private boolean isAddRadiusShow = false;
    /**
     * Full panel height in pixels, captured on the first global layout; it stays 0 until then, so
     * a toggle tap before that animates from 0 to 0.
     */
    private int menuHeight = 0;
    /**
     * True while a height animation runs; the toggle listener ignores taps during that time.
     */
    private boolean isPlay = false;

    /**
     * While the panel is closing it stays VISIBLE until the animation ends, so this still returns
     * true mid-collapse.
     */
    public boolean isOpen() {
        return llMenu.getVisibility() == VISIBLE;
    }

    private void initView() {
        // Inflated without a parent and then added as this layout's single child.
        contentView = LayoutInflater.from(context).inflate(R.layout.pop_menu, null);
        addView(contentView);
        ivMenu = contentView.findViewById(R.id.iv_menu);
        tvMenu = contentView.findViewById(R.id.tvMenu);
        llMenu = contentView.findViewById(R.id.ll_menu);
        // The wrapper gives ObjectAnimator a "height" property to drive through its setter for
        // llMenu.
        wrapper = new ViewWrapper(llMenu);
        flMenu = contentView.findViewById(R.id.fl_menu);
        llAddRadius = contentView.findViewById(R.id.ll_add_radius);
        ivSetPath = contentView.findViewById(R.id.iv_set_path);
        ivAddRadius = contentView.findViewById(R.id.iv_add_radius);
        ivAddPath = contentView.findViewById(R.id.iv_addPath);
        tvPath = contentView.findViewById(R.id.tv_path);
        llPath = contentView.findViewById(R.id.ll_addPath);
        llLineModel = contentView.findViewById(R.id.ll_line_model);
        // The line-model row starts hidden, but its click listener is still attached below.
        llLineModel.setVisibility(View.GONE);
        ivLine = contentView.findViewById(R.id.iv_line);
        llSetDis = contentView.findViewById(R.id.ll_set_dis);
        llBg = contentView.findViewById(R.id.ll_bg);
        llGuide = contentView.findViewById(R.id.ll_guide);
        llLineBreak = contentView.findViewById(R.id.ll_line_break);
        // Measure the menu once, then hide it until it is opened
        llMenu.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                menuHeight = llMenu.getHeight();
                // Removing the listener keeps later layouts, including those during the height
                // animation, from overwriting menuHeight with an in-between value or hiding the
                // panel again.
                llMenu.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                llMenu.setVisibility(GONE);
            }
        });

        flMenu.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blocking taps mid-animation stops a second animator from starting, because the
                // panel is always VISIBLE during the animation and the new animator would read the
                // wrong direction.
                if (isPlay) {
                    return;
                }
                // The host callback runs before the direction is chosen, on every tap that is not
                // blocked.
                if (null != Menu.this.menuClick) {
                    Menu.this.menuClick.menuClick();
                }
                // The direction comes from visibility. VISIBLE collapses from menuHeight to 0 and
                // shows the tool icon; otherwise the panel expands. For example, with menuHeight
                // 480 an expand runs 0 to 480 over 300 ms.
                final boolean isExpand = llMenu.getVisibility() == VISIBLE;
                int start, end;
                if (isExpand) {
                    start = menuHeight;
                    end = 0;
                    ivMenu.setImageDrawable(context.getDrawable(R.drawable.tool_icon));
                } else {
                    start = 0;
                    end = menuHeight;
                    ivMenu.setImageDrawable(context.getDrawable(R.drawable.ucrop_ic_reset));
                }
                ObjectAnimator animator = ObjectAnimator.ofInt(wrapper, "height", start, end);
                animator.setDuration(300);
                animator.setInterpolator(new AccelerateDecelerateInterpolator());
                // The panel must be visible before the animation starts so that an expand is seen;
                // when collapsing it is already visible.
                llMenu.setVisibility(VISIBLE);
                animator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        super.onAnimationStart(animation);
                        isPlay = true;
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        isPlay = false;
                        // isExpand is captured as final, so after a collapse the panel becomes
                        // GONE and isOpen turns false; after an expand it stays VISIBLE.
                        llMenu.setVisibility(isExpand ? GONE : VISIBLE);
                    }
                });
                animator.start();
            }
        });
        llPath.setOnClickListener(view -> Messenger.getDefault().sendNoMsg("CLICK_PATH"));
        llLineBreak.setOnClickListener(view -> {
            Messenger.getDefault().sendNoMsg("CLICK_LINE_BREAK");
        });
        llLineModel.setOnClickListener(view -> {
            setLineMode();
        });
        llBg.setOnClickListener(view -> {
            background();
        });
        llGuide.setOnClickListener(view -> Messenger.getDefault().sendNoMsg("GUIDE"));
        // If the alert is on, a tap turns it off, zeroes the distance and refreshes the icon here.
        // If it is off, the tap only sends SET_DIS_ALERT and leaves the config and icon to whoever
        // handles that message.
        llSetDis.setOnClickListener(view -> {
            if (SmartWheelConfig.getInstance().isAlertDistanceON()) {
                SmartWheelConfig.getInstance().setAlertDistanceON(false);
                SmartWheelConfig.getInstance().setAlertDistance(0);
                updateSetDis();
            } else {
                Messenger.getDefault().sendNoMsg("SET_DIS_ALERT");
            }
        });
        // Each tap flips the flag, swaps the selected or normal icon, and broadcasts the new
        // state.
        llAddRadius.setOnClickListener(view -> {
            if (isAddRadiusShow) {
                isAddRadiusShow = false;
                ivAddRadius.setImageDrawable(context.getDrawable(R.drawable.plt_add_radius_nor));
            } else {
                isAddRadiusShow = true;
                ivAddRadius.setImageDrawable(context.getDrawable(R.drawable.plt_add_radius_sel));
            }
            Messenger.getDefault().send(isAddRadiusShow, "ADD_RADIUS");
        });
    }
    /**
     * Only toggles enabled state; unlike enablePath and enableMenu, it leaves alpha unchanged.
     */
    public void enableAll (boolean isEnable) {
        flMenu.setEnabled(isEnable);
        llPath.setEnabled(isEnable);
        llPath.setEnabled(isEnable);
        llLineModel.setEnabled(isEnable);
        llBg.setEnabled(isEnable);
        llGuide.setEnabled(isEnable);
        llSetDis.setEnabled(isEnable);
        llAddRadius.setEnabled(isEnable);
    }
    /**
     * When add-radius is on, the replayed tap turns it off and broadcasts false; the following
     * send then broadcasts false again. When it is off, nothing happens.
     */
    public void setAddRadiusClick () {
        if (isAddRadiusShow) {
            llAddRadius.performClick();
            Messenger.getDefault().send(isAddRadiusShow, "ADD_RADIUS");
        }
    }
    /**
     * Replays the tap only when the alert is on, which turns it off, zeroes the distance and
     * refreshes the icon without sending a message.
     */
    public void setDisClick () {
        if (SmartWheelConfig.getInstance().isAlertDistanceON()) {
            llSetDis.performClick();
        }
    }
    /**
     * The icon follows the config flag, so call this after the alert state has changed outside
     * this view.
     */
    public void updateSetDis() {
        if (SmartWheelConfig.getInstance().isAlertDistanceON()) {
            ivSetPath.setImageDrawable(context.getDrawable(R.drawable.set_dis_select));
        } else {
            ivSetPath.setImageDrawable(context.getDrawable(R.drawable.set_path));
        }
    }

    private void background() {
        Messenger.getDefault().sendNoMsg("CLICK_WHEEL_BG");
    }

    /**
     * A disabled path row is also dimmed to 0.3 alpha on its icon and text; enabling restores full
     * alpha.
     */
    public void enablePath(boolean isEnable) {
        if (isEnable) {
            llPath.setEnabled(true);
            ivAddPath.setAlpha(1.0f);
            tvPath.setAlpha(1.0f);
        } else {
            llPath.setEnabled(false);
            ivAddPath.setAlpha(0.3f);
            tvPath.setAlpha(0.3f);
        }
    }

    /**
     * Reflects the toggle row's enabled state, as set by enableMenu or enableAll.
     */
    public boolean isMenuEnable() {
        return flMenu.isEnabled();
    }
    /**
     * Dims only the icon; setMenuGrey dims both the icon and the label.
     */
    public void enableMenu(boolean isEnable) {
        if (isEnable) {
            ivMenu.setEnabled(true);
            flMenu.setEnabled(true);
            ivMenu.setAlpha(1.0f);
        } else {
            flMenu.setEnabled(false);
            ivMenu.setEnabled(false);
            ivMenu.setAlpha(0.3f);
        }
    }

    /**
     * Reads isLineModel: when it is false, it shows the straight-line icon and sets regulate mode
     * 0; when it is true, it shows the curve icon and sets mode 1.
     */
    private void setLineMode() {
        if (!SmartWheelConfig.getInstance().isLineModel()) {
            ivLine.setImageDrawable(context.getDrawable(R.drawable.straight_line));
            SmartWheelConfig.getInstance().setRegulateMode(0);
        } else {
            ivLine.setImageDrawable(context.getDrawable(R.drawable.curve_line));
            SmartWheelConfig.getInstance().setRegulateMode(1);
        }
    }

    /**
     * Optional host callback; while it is null, toggle taps only animate.
     */
    private Menu.menuClick menuClick;

    public void setMenuClick(Menu.menuClick menuClick) {
        this.menuClick = menuClick;
    }

    public void setMenuGrey() {
        ivMenu.setAlpha(0.3f);
        tvMenu.setAlpha(0.3f);
    }

    public void setMenuNormal() {
        ivMenu.setAlpha(1.0f);
        tvMenu.setAlpha(1.0f);
    }

    public LinearLayout getFlMenu() {
        return flMenu;
    }

    public LinearLayout getLlBg() {
        return llBg;
    }

    /**
     * Invoked on each toggle tap that is not blocked by a running animation, before the open or
     * close animation starts.
     */
    public interface menuClick {
        void menuClick();
    }
}
