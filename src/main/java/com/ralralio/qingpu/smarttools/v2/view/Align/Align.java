/*
 * A FrameLayout panel with a close button and three alignment options: top, horizontal centre and
 * vertical centre, inflated from its own layout. Each option click logs a tracking event, hides
 * the panel through dismiss, and then forwards to the DrawPositionPop.PositionListener if one is
 * set.
 */
package com.ralralio.qingpu.smarttools.v2.view.Align;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.ui.dialog.pop.DrawPositionPop;

import java.util.HashMap;
import java.util.Map;

import library.messenger.Messenger;
import library.utils.TrackEvent;
import library.view.BaseTextView;

public class Align extends FrameLayout {
    private Context context;
    /**
     * Null until setLinstener is called; the click handlers check for null, so without a listener
     * the options only log and hide.
     */
    private DrawPositionPop.PositionListener linstener;
    BaseTextView close;

    public void setLinstener(DrawPositionPop.PositionListener linstener) {
        this.linstener = linstener;
    }

    BaseTextView llPostionCenter;
    BaseTextView llPostionVertical;

    public BaseTextView getLlPostionTop() {
        return llPostionTop;
    }

    /**
     * Replaces only the field; the click listener set in initViews stays on the original view, not
     * on the one passed here.
     */
    public void setLlPostionTop(BaseTextView llPostionTop) {
        this.llPostionTop = llPostionTop;
    }

    private BaseTextView llPostionTop;

    public Align(Context context) {
        this(context, null);
    }

    public Align(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Align(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public Align(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
        initViews();
    }

    private void initViews() {
        LayoutInflater.from(context).inflate(R.layout.pop_more_position, this);
        llPostionTop = findViewById(R.id.ll_position_top);
        llPostionCenter = findViewById(R.id.ll_position_center);
        llPostionVertical = findViewById(R.id.ll_position_vertical);
        close = findViewById(R.id.tv_close);
        close.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        llPostionTop.setOnClickListener(view -> {
            Map<String, String> map = new HashMap<>();
            map.put("clickAlignTop", TrackEvent.geTypeFolderProjectName());
            TrackEvent.EVENT_TRACK("Cubit Main Menu", map);
            // dismiss runs before the callback, so when the panel was visible ALIGN_DISMISS is
            // posted before positionTop is called; the other two options follow the same order.
            dismiss();
            if (linstener != null) {
                linstener.positionTop();
            }

        });
        llPostionCenter.setOnClickListener(view -> {
            Map<String, String> map = new HashMap<>();
            map.put("clickAlignCenterH", TrackEvent.geTypeFolderProjectName());
            TrackEvent.EVENT_TRACK("Cubit Main Menu", map);
            dismiss();
            if (linstener != null) {
                linstener.positionCenter();
            }


        });
        llPostionVertical.setOnClickListener(view -> {
            Map<String, String> map = new HashMap<>();
            map.put("clickAlignCenterV", TrackEvent.geTypeFolderProjectName());
            TrackEvent.EVENT_TRACK("Cubit Main Menu", map);
            dismiss();
            if (linstener != null) {
                linstener.positionVertical();
            }
        });

    }

    public void dismiss() {
        // Only a visible panel is hidden and posts ALIGN_DISMISS, so repeated calls send the
        // message once until the panel is shown again.
        if (isShowing()) {
            setVisibility(GONE);
            Messenger.getDefault().sendNoMsg("ALIGN_DISMISS");
        }
    }

    public boolean isShowing() {
        return getVisibility() == VISIBLE;
    }

    /**
     * Declares the same three callback names that the click handlers call on
     * DrawPositionPop.PositionListener.
     */
    public interface PositionListener {
        void positionTop();

        void positionCenter();

        void positionVertical();

    }
}
