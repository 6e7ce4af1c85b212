/*
 * Full-screen popup that lists ObjectModel items in a three-column grid. It closes when the
 * backdrop or the header strip is tapped, or when the content panel is dragged down far enough.
 * The constructor runs initView first to look up views and wire the drag gesture, then copies the
 * given list and builds the adapter in initUI. The panel's geometry is captured after the first
 * layout; the drag handler and show both use it, and show restores the panel position and backdrop
 * opacity each time. dismiss also notifies an optional OnDismissListener.
 */
package com.ralralio.qingpu.smarttools.ui.dialog.pop;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nineoldandroids.animation.ValueAnimator;
import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.ui.adapter.LibraryArAdapter;

import java.util.ArrayList;
import java.util.List;

import library.base_ui.BasePopupWindow;
import library.model.ObjectModel;
import library.view.BaseTextView;

import v2.utils.DeviceUtil;

public class LibraryArPop extends BasePopupWindow {

    private RelativeLayout rlContainer;
    private LinearLayout ll_content;
    /**
     * Panel height, top and bottom as laid out at rest. All three stay zero until the runnable
     * posted in initView runs, and they serve as the baseline for the drag fade, the snap-back
     * target and the release threshold.
     */
    private float viewH;
    private float initTopMargin;
    private float initBottomMargin;
    /**
     * Backdrop alpha from the last move event, in the range 0 to 255; the snap-back animation
     * starts from this value.
     */
    private int alpha;
    private RelativeLayout rlTop;
    private RecyclerView llList;
    private BaseTextView tv_title;
    private LibraryArAdapter libraryAdapter;
    private List<ObjectModel> data = new ArrayList<>();
    private int lastX=0;
    private int lastY=0;
    /**
     * Raw screen coordinates of the finger at ACTION_DOWN, compared on ACTION_UP to tell a tap
     * from a drag.
     */
    private float downRawX, downRawY;
    private Context context;
    private boolean isDismissing=false;
    private library.listener.OnDismissListener onDismissListener;

    public LibraryArPop(View outerView, View contentView, Context pContext,int type, boolean shadow,List<ObjectModel> list) {
        super(outerView, contentView, pContext,type,shadow);
        initView();
        this.context = pContext;
        // Items are copied one by one into the owned list, so adding or removing items in the
        // caller's list afterwards does not change the grid.
        data.clear();
        for(ObjectModel model:list){
            data.add(model);
        }
        initUI();
    }

    public void setOnDismissListener(library.listener.OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }

    private void initUI() {
        setClippingEnabled(false);
        llList = getContentView().findViewById(R.id.ll_list);
        GridLayoutManager layoutManager = new GridLayoutManager(context,3,LinearLayoutManager.VERTICAL,false);
        llList.setLayoutManager(layoutManager);
        libraryAdapter = new LibraryArAdapter(data);
        llList.setAdapter(libraryAdapter);
        libraryAdapter.notifyDataSetChanged();
    }

    public void setData(List<ObjectModel> list){
        data.clear();
        data.addAll(list);
        libraryAdapter.setData(data);
    }

    @Override
    public void initView() {
        rlContainer = contentView.findViewById(R.id.rl_container);
        llList = contentView.findViewById(R.id.ll_list);
        tv_title = contentView.findViewById(R.id.tv_title);
        ll_content = contentView.findViewById(R.id.ll_content);
        rlTop = contentView.findViewById(R.id.rl_top);
        // Measurements are taken in a posted runnable because sizes and positions are only known
        // after layout; before it runs they read zero.
        ll_content.post(new Runnable() {
            @Override
            public void run() {
                viewH = ll_content.getMeasuredHeight();
                initTopMargin = ll_content.getTop();
                initBottomMargin = ll_content.getBottom();
            }
        });
        rlContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        rlTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        rlTop.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //获取到手指处的横坐标和纵坐标
                switch(event.getAction())
                {
                    case MotionEvent.ACTION_DOWN:
                        lastX = (int) event.getX();
                        lastY = (int) event.getY();
                        downRawX = event.getRawX();
                        downRawY = event.getRawY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // dy is the finger's offset from where it went down, in rlTop's
                        // coordinates. It is added to the panel's current top to become the new
                        // top margin.
                        int dy = (int) (event.getY() - lastY);
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)
                                ll_content.getLayoutParams();
                        layoutParams.topMargin = Math.abs(dy);
                        layoutParams.topMargin = ll_content.getTop() + dy;
                        ll_content.setLayoutParams(layoutParams);
                        // The backdrop fades linearly to zero as the panel drops by half its
                        // height. With viewH 800 and the panel 200 below rest, 255 - 200*2*255/800
                        // = 127.5, cast to 127. A drop of 400 or more clamps to 0, and any
                        // position above rest clamps to 255.
                        alpha = (int) (255-(ll_content.getTop()-initTopMargin)*2*255/viewH);
                        if(alpha<0){
                            alpha = 0;
                        }else if(alpha>255){
                            alpha = 255;
                        }
                        rlContainer.getBackground().setAlpha(alpha);
                        break;
                    case MotionEvent.ACTION_UP:
                        int slop = ViewConfiguration.get(v.getContext()).getScaledTouchSlop();
                        // Raw coordinates, because the strip moves with the finger while dragged.
                        if(Math.abs(event.getRawX()-downRawX)<slop && Math.abs(event.getRawY()-downRawY)<slop){
                            v.performClick();
                            break;
                        }
                        // The release threshold is the midpoint of the resting top and bottom,
                        // which is half the panel height below rest. With top 400 and bottom 1200,
                        // the panel snaps back while its top is 800 or less, and the popup closes
                        // once the top passes 800.
                        if(ll_content.getTop()<=(initTopMargin+initBottomMargin)/2) {

                            // Both 200 ms animators run together: one moves the top margin back to
                            // its resting value, and the other raises the backdrop from the last
                            // drag alpha to fully opaque.
                            ValueAnimator valueAnimator1 = ValueAnimator.ofInt(ll_content.getTop(),(int)initTopMargin);
                            valueAnimator1.setDuration(200);
                            valueAnimator1.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                                @Override
                                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)
                                            ll_content.getLayoutParams();
                                    layoutParams.topMargin = (int) valueAnimator.getAnimatedValue();
                                    ll_content.setLayoutParams(layoutParams);
                                }
                            });
                            ValueAnimator valueAnimator2 = ValueAnimator.ofInt(alpha,255);
                            valueAnimator2.setDuration(200);
                            valueAnimator2.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                                @Override
                                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                                    rlContainer.getBackground().setAlpha((int) valueAnimator.getAnimatedValue());
                                }
                            });
                            valueAnimator1.start();
                            valueAnimator2.start();
                        }else{
                            dismiss();
                        }
                        break;

                }
                // Returning true consumes every event, so the move and up events keep arriving
                // here, and the strip's click listener runs only through the explicit
                // performClick.
                return true;

            }
        });
    }



    @Override
    public void show(int pWindowGravity) {
        // Each show resets the panel to its resting margin and the backdrop to opaque, undoing any
        // drag left from the last showing. It then sizes the window to full width and to the
        // screen height.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ll_content
                .getLayoutParams();
        layoutParams.topMargin = (int)initTopMargin;
        ll_content.setLayoutParams(layoutParams);
        rlContainer.getBackground().setAlpha(255);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(DeviceUtil.getScreenH());
        super.show(pWindowGravity);
    }

    @Override
    public void dismiss() {
        // The listener receives null instead of a view. It runs on each path that reaches dismiss,
        // including the backdrop tap, the strip tap and a drag released past the threshold.
        super.dismiss();
        if(onDismissListener!=null){
            onDismissListener.onDismiss(null);
        }
    }


}
