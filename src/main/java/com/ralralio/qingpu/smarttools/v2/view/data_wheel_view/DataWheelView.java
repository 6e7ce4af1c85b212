/*
 * Dropdown-style selector: a header text shows the selected item's label, and tapping it slides a
 * RecyclerView list in or out. updateData copies the given items, shows the label of the last
 * selected one, and sizes the list to at most three rows. Picking a row clears every flag and
 * marks that item. It then updates the header, refreshes the adapter, collapses the list and posts
 * "SUB_X_Y_CHANGE". The adapter keeps its own list of the same item objects, so flags set here
 * show up there once it is notified.
 */
package com.ralralio.qingpu.smarttools.v2.view.data_wheel_view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralralio.qingpu.smarttools.R;

import java.util.ArrayList;
import java.util.List;

import library.messenger.Messenger;

public class DataWheelView extends LinearLayout {
    private TextView preView;
    private ImageView imageView;
    private RecyclerView rlList;
    /**
     * Row height in pixels from the view's styled attribute; 0 when the attribute is absent, which
     * gives the header and list zero height.
     */
    private int itemHeight;
    private Animation inAnim;
    private Animation outAnim;
    private DataWheelViewAdapter adapter;
    /**
     * Working copy of the items; it holds the same objects as the adapter's list.
     */
    private List<DataWheelItemData> data = new ArrayList<DataWheelItemData>();
    private List<DataWheelItemData> initializeData = new ArrayList<DataWheelItemData>();
    private Context context;
    private PreWheelViewItemClickListener listener;
    /**
     * Only stored and returned by this class; nothing here reads it.
     */
    private boolean isUpdate = false;

    public boolean isUpdate() {
        return isUpdate;
    }

    public void setUpdate(boolean update) {
        isUpdate = update;
    }

    public DataWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inAnim = AnimationUtils.loadAnimation(context, R.anim.add_view_top_in);
        outAnim = AnimationUtils.loadAnimation(context, R.anim.add_view_top_out);
        LayoutInflater.from(context).inflate(R.layout.data_wheel_view, this);
        preView = (TextView) findViewById(R.id.pre_view);
        imageView = (ImageView) findViewById(R.id.iv_down_triangle);
        rlList = (RecyclerView) findViewById(R.id.rl_list);
        this.context = context;
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.DataWheelView);
        // Index 0 is the first attribute in the DataWheelView styleable; the cast truncates
        // fractional pixels.
        itemHeight = (int) typedArray.getDimension(0, 0);
        typedArray.recycle();
        // The header must already have layout params from the inflated XML, because
        // setViewLayoutParams edits them in place.
        setViewLayoutParams(preView, itemHeight);
        // The list starts hidden; showView is what toggles it.
        rlList.setVisibility(View.GONE);
        adapter = new DataWheelViewAdapter(context);
        rlList.setAdapter(adapter);
        rlList.setLayoutManager(new LinearLayoutManager(context));
        init();
    }

    public void updateData(List<DataWheelItemData> data) {
        this.data.clear();
        this.data.addAll(data);
        // Cleared first so the header stays empty when no item is selected; if several are
        // selected, the last one wins.
        preView.setText("");
        for (DataWheelItemData datum : this.data) {
            if (datum.isSelect()) {
                preView.setText(datum.getValueStr());
            }
        }
        // Caps the list at three rows: with itemHeight 40, five items give 120 px and two items
        // give 80 px.
        int size = this.data.size() < 3 ? this.data.size() : 3;
        setViewLayoutParams(rlList, itemHeight * size);
        // The adapter copies the references into its own list, so this must come before the notify
        // call or the old rows would be drawn.
        adapter.setData(this.data);
        if (rlList.getAdapter() != null)
            rlList.getAdapter().notifyDataSetChanged();
    }

    public void close() {
        if (rlList != null)
            rlList.setVisibility(View.GONE);
    }

    /**
     * Called from the constructor while data is still empty, so the height set below is 0 until
     * updateData sizes the list.
     */
    public void init() {

        listener = new PreWheelViewItemClickListener() {
            @Override
            public void itemClick(int position) {
                // A row can only be tapped while the list is visible, so this toggle starts the
                // collapse animation.
                showView(rlList);
                DataWheelItemData info = data.get(position);
                info.setSelect(true);
                for (DataWheelItemData infoItem : data) {
                    infoItem.setSelect(false);
                }
                preView.setText(info.getValueStr());
                // Set after the loop has cleared every flag, so exactly this item ends up
                // selected.
                info.setSelect(true);
                if (rlList.getAdapter() != null)
                    rlList.getAdapter().notifyDataSetChanged();
                // Tells listeners the selection changed; receivers read the new value themselves,
                // since no payload is sent.
                Messenger.getDefault().sendNoMsg("SUB_X_Y_CHANGE");
            }
        };
        adapter.setListener(listener);

        preView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showView(rlList);
            }
        });
        setViewLayoutParams(rlList, (itemHeight + 9) * data.size());
        adapter.setData(data);
        if (rlList.getAdapter() != null)
            rlList.getAdapter().notifyDataSetChanged();
    }


    /**
     * Mutates the view's existing layout params, so the view must already have them or this
     * throws.
     */
    private static void setViewLayoutParams(View view, int height) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.height = height;
        view.setLayoutParams(layoutParams);
    }

    /**
     * Toggles the view: from GONE it becomes visible and slides in; otherwise it slides out and
     * becomes GONE when the animation ends. The listener is set after startAnimation but before
     * the next frame, when the animation actually begins.
     */
    private void showView(View view) {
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
            // The view stays visible during the slide-out, so a tap mid-animation sees VISIBLE and
            // restarts the slide-out instead of reopening.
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

}
