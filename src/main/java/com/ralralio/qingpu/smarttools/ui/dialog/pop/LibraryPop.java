/*
 * Bottom dialog that shows ObjectModel items in a three-column grid and manages its own
 * attachment. show adds the dialog's root view to a caller-supplied ViewGroup, and dismiss removes
 * it once the out animation starts. The content panel follows a vertical drag on the header strip
 * and fades the backdrop as it goes. On release it either springs back or dismisses, using
 * geometry measured after the first layout. isDismissing keeps dismiss calls from overlapping
 * while the out animation runs, and the end of that animation restores the panel for the next
 * show.
 */
package com.ralralio.qingpu.smarttools.ui.dialog.pop;

import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Scroller;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nineoldandroids.animation.ValueAnimator;
import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.ui.adapter.LibraryAdapter;

import java.util.ArrayList;
import java.util.List;

import library.base.BDialog;
import library.model.ObjectModel;
import library.view.BaseTextView;

public class LibraryPop extends BDialog {
    private ImageView ivLeft;
    private ImageView ivRight;
    private LinearLayout ll_content;
    /**
     * Panel height, top and bottom at rest, recorded once after layout and zero before that. They
     * drive the fade, the snap-back target and the release threshold.
     */
    private float viewH;
    private float initTopMargin;
    private float initBottomMargin;
    private int alpha = 0;
    private RelativeLayout rlTop;
    private RecyclerView llList;
    private BaseTextView tv_title;
    private LibraryAdapter libraryAdapter;
    private List<ObjectModel> data=new ArrayList<>();
    private int lastX=0;
    private int lastY=0;
    /**
     * Raw screen coordinates at ACTION_DOWN. They are compared on ACTION_UP so that a drag does
     * not count as a tap, even though the strip moves with the finger.
     */
    private float downRawX, downRawY;
    private Context context;
    /**
     * The container that show attaches the root view to; only the three-argument constructor sets
     * it.
     */
    private ViewGroup viewGroup;
    private int moveDistance=0;
    private Scroller scroll = null;
    /**
     * construct the dialog.
     */
    public LibraryPop(Context context) {
        super(newDialog(context)
                .setGravity(Gravity.BOTTOM)
                .setCancelable(true)
                .setLayoutId(R.layout.dialog_library));
        this.context = context;
        initUI();
    }
    /**
     * Only items whose widget model is non-null are kept, so the grid can hold fewer entries than
     * the list passed in; setData applies no such filter.
     */
    public LibraryPop(Context context, List<ObjectModel> list, ViewGroup ROOT) {
        super(newDialog(context)
                .setGravity(Gravity.BOTTOM)
                .setCancelable(true)
                .setLayoutId(R.layout.dialog_library));
        this.context = context;
        data.clear();
        viewGroup = ROOT;
        for(ObjectModel model:list){
            if(model.getWidgetModel()!=null) {
                data.add(model);
            }
        }
        initUI();
    }

    private void initUI() {
        llList = getContentView().findViewById(R.id.ll_list);
        tv_title = getContentView().findViewById(R.id.tv_title);
        ll_content = getContentView().findViewById(R.id.ll_content);
        rlTop = getContentView().findViewById(R.id.rl_top);
        GridLayoutManager layoutManager = new GridLayoutManager(context,3,LinearLayoutManager.VERTICAL,false);
        llList.setLayoutManager(layoutManager);
        libraryAdapter = new LibraryAdapter(data);
        llList.setAdapter(libraryAdapter);
        libraryAdapter.notifyDataSetChanged();

        // Geometry is read in a posted runnable because the panel has no size or position until it
        // has been laid out.
        ll_content.post(new Runnable() {
            @Override
            public void run() {
                viewH = ll_content.getMeasuredHeight();
                initTopMargin = ll_content.getTop();
                initBottomMargin = ll_content.getBottom();
            }
        });

        // Returning true consumes every touch on the title, so none of them falls through to its
        // parent views.
        tv_title.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }

        });
        rlTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.v("LibraryTop:","dismiss3:");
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
                        // dy is the finger's offset from its down position, in the strip's
                        // coordinates. It is added to the panel's current top to give the new top
                        // margin.
                        int dy = (int) (event.getY() - lastY);
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)
                                ll_content.getLayoutParams();
                        layoutParams.topMargin = Math.abs(dy);
                        layoutParams.topMargin = ll_content.getTop() + dy;
                        ll_content.setLayoutParams(layoutParams);
                        // Backdrop alpha falls linearly to zero over half the panel height. With
                        // viewH 600 and the panel 150 below rest, 255 - 150*510/600 = 127.5,
                        // stored as 127. Positions above rest clamp to 255.
                        alpha = (int) (255-(ll_content.getTop()- initTopMargin)*2*255/viewH);
                        if(alpha<0){
                            alpha = 0;
                        }else if(alpha>255){
                            alpha = 255;
                        }
                        rootView.getBackground().setAlpha(alpha);
                        break;
                    case MotionEvent.ACTION_UP:
                        // A tap without a drag is passed to the strip's click listener.
                        int slop = ViewConfiguration.get(v.getContext()).getScaledTouchSlop();
                        if(Math.abs(event.getRawX()-downRawX)<slop && Math.abs(event.getRawY()-downRawY)<slop){
                            v.performClick();
                            break;
                        }
                        Log.v("LibraryTop:","top:"+ll_content.getTop());
                        Log.v("LibraryTop:","initTopMargin:"+initTopMargin+":initBottomMargin:"+initBottomMargin);
                        Log.v("LibraryTop:","1/2:"+(initTopMargin+initBottomMargin)/2);
                        // The release threshold is the midpoint of the resting top and bottom,
                        // half the panel height below rest. With top 300 and bottom 900, a top of
                        // 600 or less springs back, and anything lower on screen dismisses.
                        if(ll_content.getTop()<=(initTopMargin+initBottomMargin)/2) {
                            Log.v("LibraryTop:","show:");
                            // Two 200 ms animators run together: one returns the top margin to its
                            // rest value, and the other raises the backdrop from the last drag
                            // alpha to 255.
                            ValueAnimator valueAnimator1 = ValueAnimator.ofInt(ll_content.getTop(), (int) initTopMargin);
                            valueAnimator1.setDuration(200);
                            valueAnimator1.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                                @Override
                                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)
                                            ll_content.getLayoutParams();
                                    layoutParams.topMargin = (int) valueAnimator.getAnimatedValue();
                                    Log.v("LibraryTop:","topMargin:"+layoutParams.topMargin);
                                    ll_content.setLayoutParams(layoutParams);
                                }
                            });
                            ValueAnimator valueAnimator2 = ValueAnimator.ofInt(alpha,255);
                            valueAnimator2.setDuration(200);
                            valueAnimator2.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                                @Override
                                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                                    rootView.getBackground().setAlpha((int) valueAnimator.getAnimatedValue());
                                }
                            });
                            valueAnimator1.start();
                            valueAnimator2.start();
                        }else{
                            Log.v("LibraryTop:","dismiss1:");
                            dismiss();
                        }
                        break;

                }
                // Consuming every event keeps the move and up events coming here, and the strip's
                // click listener runs only through performClick.
                return true;

            }
        });
    }

    public void setData(List<ObjectModel> list){
        data.clear();
        data.addAll(list);
        libraryAdapter.setData(data);
    }




    @Override
    public void show() {
        // A call made while isShowing reports true returns without attaching the root view again.
        if (isShowing()) {
            return;
        }
        isDismissing = false;
        onAttached(rootView);



    }

    /**
     * The root fades in with an alpha animation while the content container plays the dialog's
     * in-animation and then takes focus.
     */
    private void onAttached(View view) {
        viewGroup.addView(view);
        view.setAnimation(AnimationUtils.loadAnimation(context, R.anim.picker_alpha_in));
        contentContainer.startAnimation(getInAnimation());
        contentContainer.requestFocus();
    }



    @Override
    public void dismiss() {
        Log.v("LibraryTop:","dismiss2:");
        // A second dismiss while the out animation is pending is ignored. The flag is set right
        // after the animation starts and is cleared once the root view has been removed.
        if (isDismissing)
            return;

        getOutAnimation().setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // The removal is posted when the animation starts rather than done when it ends,
                // and the posted runnable also clears isDismissing so that the next dismiss can
                // run.
                rootView.post(new Runnable() {
                    @Override
                    public void run() {
                        rootView.setAnimation(AnimationUtils.loadAnimation(context, R.anim.pop_alpha_out));
                        viewGroup.removeView(rootView);
                        isDismissing = false;
                    }
                });
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // When the out animation ends, the panel is put back at its resting margin and the
                // backdrop is made opaque, so the next show starts undragged.
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)
                        ll_content.getLayoutParams();
                layoutParams.topMargin = (int)initTopMargin;
                ll_content.setLayoutParams(layoutParams);
                rootView.getBackground().setAlpha(255);
            }
        });


        contentContainer.startAnimation(getOutAnimation());
        isDismissing = true;
    }
}
