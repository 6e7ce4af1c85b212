/*
 * Shows a one-row preview of the chosen arithmetic operator and, on tap, an animated list of all
 * four operators. The constructor reads the row height from attributes, inflates the layout, wires
 * the adapter and calls init, which builds the four items and installs the click handling. Picking
 * a list item moves it to the front of the shared data list, resizes and refreshes the list, and
 * hides it again. getSymbol reads the operator code back from that front entry.
 */
package com.ralralio.qingpu.smarttools.v2.view.pre_wheel_view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.ui.view.BottomSpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

import library.utils.Static;

public class PreWheelView  extends FrameLayout {
    /**
     * Current display order; index 0 is the chosen operator after init and after every pick, which
     * getSymbol relies on.
     */
    private List<PreWheelItemData> data = new ArrayList<>();
    /**
     * Fixed order of the same four item objects, used to rebuild data after each pick, so both
     * lists share instances and selection flags.
     */
    private List<PreWheelItemData> initializeData = new ArrayList<>();
    private int itemHeight;
    private Context context ;
    private PreWheelViewAdapter adapter;
    private PreWheelViewItemClickListener listener ;

    private TextView preView;
    private RecyclerView rlList;
    private Animation inAnim ;
    private Animation outAnim ;

    public void updateData(List<PreWheelItemData> drawables){
        // Each row takes itemHeight plus 9 px; e.g. itemHeight 40 with four items sets the list to
        // 196 px.
        setViewLayoutParams(rlList, (itemHeight+9)*(drawables.size()));

        // The adapter copies the list, so later changes to data reach it only when setData runs
        // again.
        adapter.setData(drawables);
        if (rlList.getAdapter() != null){
            rlList.getAdapter().notifyDataSetChanged();
            // Scrolls back so the chosen item at position 0 is in view.
            rlList.scrollToPosition(0);
        }
    }
    /**
     * Builds the four items with codes 1 to 4, marks add as selected and shows it in the preview.
     * Both lists are cleared first, so a repeat call doesn't duplicate entries. It needs preView,
     * rlList and adapter to be set already.
     */
    public void init(){
        PreWheelItemData one = new PreWheelItemData(Static.CONTEXT.getDrawable(R.drawable.selector_math_add),1);
        one.setSelect(true);
        PreWheelItemData two = new PreWheelItemData(Static.CONTEXT.getDrawable(R.drawable.selector_math_sub),2);
        PreWheelItemData three = new PreWheelItemData(Static.CONTEXT.getDrawable(R.drawable.selector_math_mul),3);
        PreWheelItemData four = new PreWheelItemData(Static.CONTEXT.getDrawable(R.drawable.selector_math_div),4);
        data.clear();
        initializeData.clear();
        data.add(one);
        data.add(two);
        data.add(three);
        data.add(four);
        initializeData.add(one);
        initializeData.add(two);
        initializeData.add(three);
        initializeData.add(four);
        preView.setBackground(one.getDrawable());

        listener = new PreWheelViewItemClickListener() {
            @Override
            public void itemClick(int position) {
                // The list was visible when a row was tapped, so this plays the out animation and
                // hides it.
                showView(rlList);
                preView.setVisibility(View.VISIBLE);
                // The item is looked up before data is rebuilt, because position refers to the
                // current order.
                PreWheelItemData data1 = data.get(position);
                data1.setSelect(true);
                preView.setBackground(data1.getDrawable());
                // Rebuilds from initializeData with every flag cleared, then moves the pick to the
                // front; e.g. picking position 2 in [+,-,*,/] yields [*,+,-,/].
                data.clear();
                for (PreWheelItemData i: initializeData
                ) {
                    i.setSelect(false);
                    data.add(i);
                }
                data.remove(data1);
                data1.setSelect(true);
                data.add(0,data1);
                // Passes data itself; the adapter copies it and the list height is recomputed for
                // its size.
                updateData(data);
            }
        };
        adapter.setListener(listener);
        // Tapping the preview hides it and slides the list in where it was.
        preView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showView(rlList);
                preView.setVisibility(View.GONE);
            }
        });

        setViewLayoutParams(rlList, (itemHeight+9)*(data.size()));
        adapter.setData(data);
        if (rlList.getAdapter() != null){
            rlList.getAdapter().notifyDataSetChanged();
        }
    }

    /**
     * Writes layout params only when the height differs, so no extra relayout is requested. The
     * view must already have layout params, as inflated children do.
     */
    private static void setViewLayoutParams(View view, int height) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp.height != height) {
            lp.height = height;
            view.setLayoutParams(lp);
        }
    }


    public PreWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inAnim = AnimationUtils.loadAnimation(context, R.anim.add_view_top_in);
        outAnim = AnimationUtils.loadAnimation(context, R.anim.add_view_top_out);
        LayoutInflater.from(context).inflate(R.layout.pre_wheel_view,this);

        preView = (TextView) findViewById(R.id.pre_view);
        rlList = (RecyclerView) findViewById(R.id.rl_list);
        this.context = context;


        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.PreWheelView);
        // Reads the first PreWheelView attribute as a pixel size; it is 0 when absent, which gives
        // zero-height rows.
        itemHeight = (int) array.getDimension(0, 0);
        array.recycle();

        setViewLayoutParams(preView,itemHeight);

        // The list starts GONE, so the first showView call takes the show branch.
        rlList.setVisibility(View.GONE);
        adapter = new PreWheelViewAdapter(context);
        rlList.setAdapter(adapter);

        rlList.setLayoutManager(new LinearLayoutManager(context));
        rlList.addItemDecoration(new BottomSpaceItemDecoration(8));
        // Runs last because init uses the views and adapter set up above.
        init();

    }

    /**
     * Only GONE counts as hidden: a GONE view is shown and animates in. Any other state animates
     * out and is set GONE when the out animation ends.
     */
    private void showView(final View view) {
        if (view.getVisibility() == View.GONE) {

            view.setVisibility(View.VISIBLE);
            view.startAnimation(inAnim);
            inAnim.setAnimationListener(new Animation.AnimationListener() {

                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    view.setVisibility(View.VISIBLE);
                }
            });
        } else {
            view.startAnimation(outAnim);
            outAnim.setAnimationListener(new Animation.AnimationListener() {

                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    view.setVisibility(View.GONE);
                }
            });

        }
    }

    /**
     * Returns the operator code, 1 to 4, of the item at the front of data.
     */
    public int getSymbol(){
        return data.get(0).getDataType();
    }

}
