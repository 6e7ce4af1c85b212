/*
 * Base popup window that wraps a given content view. The window is wrap-content sized, not
 * focusable and not closed by outside touches, and its enter and exit animation style is chosen
 * from aniType. show(locationType) places the popup relative to an anchor, using the anchor's
 * screen position and the content's measured size. When shadow is set, showing dims the host
 * activity window to 0.6 alpha and dismiss restores it to 1. aniType 7 gets no style; instead it
 * runs code-built animations, in show case 17 and in dismiss. Its dismiss waits until the out
 * animation ends before closing the window and then notifies PopWindowStatus. Subclasses implement
 * initView.
 */
package library.base_ui;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.PopupWindow;

import androidx.appcompat.app.AppCompatActivity;

import com.example.baseble.R;

import library.utils.Static;

import v2.utils.AnimationUtil;

public abstract class BasePopupWindow extends PopupWindow {
    /**
     * Stays null with the (anchor, contentView, aniType) constructor; shadow is then false, so
     * show and dismiss never cast it.
     */
    protected Context context;
    /**
     * Negative means no animation style, 0 to 6 select a style, and 7 selects the code-driven
     * animations in show and dismiss.
     */
    protected int aniType;

    protected View contentView, anchor;
    protected WindowManager windowManager;
    private PopWindowStatus popWindowStatus;
    /**
     * When true, context must be an AppCompatActivity, because show and dismiss cast it to dim or
     * restore the window.
     */
    private boolean shadow=false;

    /**
     * True while the aniType 7 out animation runs, so extra dismiss calls in that time return
     * early.
     */
    private boolean isDismissing=false;

    public BasePopupWindow(View anchor, View contentView, Context context,int aniType, boolean shadow) {
        super();
        this.anchor = anchor;
        this.contentView = contentView;
        this.context = context;
        this.aniType = aniType;
        this.shadow =shadow;
        iniPopupWindow();
    }
    /**
     * Leaves context null; the window manager comes from Static.CONTEXT, so setup still works.
     */
    public BasePopupWindow(View anchor, View contentView, int aniType) {
        super();
        this.anchor = anchor;
        this.contentView = contentView;
        this.aniType = aniType;
        iniPopupWindow();
    }

    public BasePopupWindow(View anchor, View contentView, Context context,int aniType) {
        super();
        this.anchor = anchor;
        this.contentView = contentView;
        this.context = context;
        this.aniType = aniType;
        iniPopupWindow();
    }

    /**
     * With no anchor the popup is placed in the activity's window: its decor view is the anchor.
     */
    public BasePopupWindow(View contentView, Context context, int aniType) {
        super();
        // The context must be an Activity or this cast throws; the popup is then placed relative
        // to the whole window.
        this.anchor = ((Activity) context).getWindow().getDecorView();
        this.contentView = contentView;
        this.context = context;
        this.aniType = aniType;
        iniPopupWindow();
    }

    /**
     * 需要定位的view，不使用动画
     */
    public BasePopupWindow(View anchor, View contentView, Context context) {
        super();
        // Set to -1 before iniPopupWindow runs, so the animation setup is skipped.
        this.aniType = -1;
        this.anchor = anchor;
        this.contentView = contentView;
        this.context = context;
        iniPopupWindow();
    }

    /**
     * Every constructor calls this last, because it reads contentView and aniType, which must
     * already be assigned.
     */
    private void iniPopupWindow() {
        setContentView(contentView);
        setFocusable(false);
        setOutsideTouchable(false);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        update();
        windowManager = (WindowManager) Static.CONTEXT.getSystemService(Context.WINDOW_SERVICE);
        if(aniType<0){ //-1表示没有动画
            return;
        }
        iniAnimation(aniType);
    }

    /**
     * 初始化popwindow的动画
     *
     * @param aniType
     */
    private void iniAnimation(int aniType) {
        // Values 0 and 3 both give PopFadeRightUp; 7 and any other unlisted value leave the
        // default style.
        switch (aniType) {
            case 0://右上角从无到有
                setAnimationStyle(R.style.PopFadeRightUp);
                break;
            case 1://左上角从无到有
                setAnimationStyle(R.style.PopFadeLeftUp);
                break;
            case 2://右下角从无到有
                setAnimationStyle(R.style.PopFadeRightDown);
                break;
            case 3:
                setAnimationStyle(R.style.PopFadeRightUp);
                break;
            case 4://从左上到右下
                setAnimationStyle(R.style.PopFadeSuspendLeftUp);
                break;
            case 5:
                // 指定显示/隐藏动画
                setAnimationStyle(R.style.PopFadeCenter);
                break;
            case 6:
                setAnimationStyle(R.style.PopFadeBottomUp);
                break;
            default:
                break;
        }
    }

    /**
     * Changes the alpha of the activity's whole window, from 0 (transparent) to 1 (opaque), not
     * just its background.
     */
    public void setBackgroundAlpha(AppCompatActivity activity, float alpha) {
        WindowManager.LayoutParams layoutParams = activity.getWindow().getAttributes();
        layoutParams.alpha=alpha;
        activity.getWindow().setAttributes(layoutParams);

    }

    /**
     * 初始化弹出的view
     */
    public abstract void initView();

    /**
     * @param locationType 需要显示的位置（参照父view）
     */

    public  void show(int locationType){
         if (shadow){
            setBackgroundAlpha((AppCompatActivity) context,0.6f);
         }
        // Filled with the anchor's top-left corner in screen pixels; the offsets in the cases
        // below are built from it.
        int[] location = new int[2];
        if (anchor != null) {
            anchor.getLocationOnScreen(location);
        }
        //获取屏幕宽度
        DisplayMetrics metrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(metrics);
        int screenWidth = metrics.widthPixels;
        int screenHeigh = metrics.heightPixels;
        //主动测量，测量出自己组件的宽高
        contentView.measure(0, 0);
        switch (locationType){
            case 0://anchor下方，水平居中
                // Centers the popup under the anchor: an anchor 200 wide and content 120 wide give
                // 100 - 60 = 40.
                int xoff = anchor.getWidth() / 2 - contentView.getMeasuredWidth() / 2;
                showAsDropDown(anchor, xoff, 0);
                break;
            case 1://anchor上方，左对齐
                int halfAnchorWidth = anchor.getWidth() / 2;
                int halfContentWidth = contentView.getMeasuredWidth() / 2;
                int px=location[0];
                // Places the popup's bottom edge on the anchor's top edge: an anchor top at 500
                // and content 150 high give 350. Case 2 places it the same way.
                int py=location[1]-contentView.getMeasuredHeight();
                showAtLocation(anchor,Gravity.NO_GRAVITY,px,py);
                break;
            case 2://anchor上方，左对齐
                showAtLocation(anchor,Gravity.NO_GRAVITY,location[0],location[1]-contentView.getMeasuredHeight());
                break;
            case 3://anchor上方，右对齐
                // Aligns right edges: an anchor at x 300 that is 100 wide, with content 250 wide,
                // gives 300 - 250 + 100 = 150, and both right edges end at 400.
                showAtLocation(anchor,Gravity.NO_GRAVITY,location[0]-contentView.getMeasuredWidth()+anchor.getWidth(),location[1]-contentView.getMeasuredHeight());
                break;
            case 4://anchor下方，左对齐
                showAsDropDown(anchor);
                break;
            case 5://anchor下方，右对齐
                // Becomes negative when the content is wider than the anchor, which shifts the
                // popup left so the right edges line up.
                xoff = anchor.getWidth() - contentView.getMeasuredWidth();
                showAsDropDown(anchor,xoff,0);
                break;
            case 6://屏幕中间
                showAtLocation(anchor,Gravity.CENTER,0,0);
                break;
            case 7://屏幕顶部水平居中
                // Centered horizontally, 70 px down from the top of the window.
                showAtLocation(anchor, Gravity.CENTER_HORIZONTAL, 0, 70);
                break;
            case 8://与anchor左上角重合
                showAtLocation(anchor,Gravity.NO_GRAVITY,location[0],location[1]);
                break;
            case 9:
                showAsDropDown(anchor,0,-20);
                break;
            case 10://不作为上下文，而是作为绝对的左上角
                // The drop-down position is the anchor's bottom-left corner; subtracting the width
                // and height moves the popup's top-left to one anchor width left of the anchor's
                // top-left corner.
                showAsDropDown(anchor,-anchor.getWidth(),-anchor.getHeight());
                break;
            case 11:
                // Overlaps the anchor's top-left corner, raised by 5 px.
                showAtLocation(anchor,Gravity.NO_GRAVITY,location[0],location[1]-5);
                break;
            case 13://屏幕最top显示
                showAtLocation(anchor,Gravity.TOP,0,0);
                break;
            case 14://屏幕最bottom显示
                showAtLocation(anchor,Gravity.BOTTOM,0,0);
                break;
            case 15://anchor左侧
                showAtLocation(anchor,Gravity.NO_GRAVITY,location[0]-contentView.getMeasuredWidth(),location[1]);
                break;
            case 16://anchor左侧（按测量宽度）
                int measuredWidth = contentView.getMeasuredWidth();
                contentView.getMeasuredHeight();
                // Gives the same position as case 15.
                showAtLocation(anchor,Gravity.NO_GRAVITY,location[0]-measuredWidth,location[1]);
                break;
            case 17:{//anchor上方，动画显示

                int yoff = location[1]-contentView.getMeasuredHeight();
                int xoff1 = location[0];
                // Only aniType 7 animates the content in; the animation is built from the measured
                // height and started before the window is shown.
                if (aniType==7){
                    Animation animation = AnimationUtil.createInAnimation(contentView.getMeasuredHeight());
                    getContentView().startAnimation(animation);
                    showAtLocation(anchor,Gravity.NO_GRAVITY,xoff1,yoff);
                    Log.v("showPopUpWin:", "xoffset:" + xoff1 + "yoffset:" + yoff);
                    animation.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            Log.v("getMeasuredHeight()"," show2: "+contentView.getMeasuredHeight());
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    });

                    Log.v("getMeasuredHeight()"," show: "+contentView.getMeasuredHeight());
                }else {
                    showAtLocation(anchor,Gravity.NO_GRAVITY,xoff1,yoff);

                }
                showAsDropDown(anchor);

                break;}
            default:
                // Also handles unlisted values such as 12: the popup drops down from the anchor's
                // bottom-left corner.
                showAsDropDown(anchor);
                break;
        }

    }
    @Override
    public void showAsDropDown(View anchor, int xOff, int yOff) {
        super.showAsDropDown(anchor, xOff, yOff);
    }

    @Override
    public void dismiss() {
        // Restores full alpha on every call, including a repeated call that the check below
        // ignores.
        if (shadow){
            setBackgroundAlpha((AppCompatActivity) context,1f);
        }
        Log.v("dismiss"," dismiss: "+isDismissing);
        if (aniType==7&&isDismissing){

            return;
        }
        if (aniType==7&&!isDismissing){
            isDismissing=true;
            Log.v("getMeasuredHeight()"," dismiss: "+contentView.getMeasuredHeight());
            // The out animation uses the same measured height as the in animation, so it moves the
            // content back over the same distance.
            Animation animation = AnimationUtil.createOutAnimation(contentView.getMeasuredHeight());
            getContentView().startAnimation(animation);

            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    Log.v("dismiss"," onAnimationEnd: "+isDismissing);

                    // Calls PopupWindow's dismiss directly and skips this override, so it does not
                    // start the animation again.
                    BasePopupWindow.super.dismiss();
                    // Cleared only after the window closes, so later dismiss calls work again once
                    // the popup is reshown.
                    isDismissing=false;

                    // The listener is notified only on this animated path; the immediate dismiss
                    // below does not call it.
                    if (popWindowStatus != null) {
                        popWindowStatus.disMiss();
                    }
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        }else {
            // Any aniType other than 7 closes at once with no animation.
            super.dismiss();
        }


    }

    public PopWindowStatus getPopWindowStatus() {
        return popWindowStatus;
    }

    public void setPopWindowStatus(PopWindowStatus popWindowStatus) {
        this.popWindowStatus = popWindowStatus;
    }


    /**
     * 窗口显示与隐藏监听
     */
    public interface PopWindowStatus {
        /**
         * 窗口显示
         */
        void show();

        /**
         * 窗口隐藏
         */
        void disMiss();
    }
}
