/*
 * A FrameLayout panel of background actions: photo, resize, AR browsing, delete and close. Every
 * action except close logs a tracking event and posts Messenger messages, leaving the actual work
 * to the subscribers of those messages. Unlike the other panels, dismiss here never changes
 * visibility. It only posts BG_DISMISS while the view is visible, so the panel stays visible
 * unless something else hides it.
 */
package com.ralralio.qingpu.smarttools.v2.view.Background;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.ralralio.qingpu.smarttools.R;

import java.util.HashMap;
import java.util.Map;

import library.messenger.Messenger;
import library.utils.SharedKey;
import library.utils.SharedUtil;
import library.utils.TrackEvent;
import library.view.BaseTextView;

public class Background extends FrameLayout {
    private Context context;
    BaseTextView llPhoto;
    BaseTextView close;
    BaseTextView tvResize;
    BaseTextView llAr;
    /**
     * Container of the AR option; this container is what gets hidden when AR is unsupported,
     * rather than only llAr.
     */
    LinearLayout arLayout;
    BaseTextView llDelete;

    public Background(Context context) {
        this(context, null);
    }

    public Background(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Background(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public Background(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
        init();
    }

    /**
     * The getters expose the photo and AR option views so callers can change them; nothing in this
     * class reads their state back.
     */
    public BaseTextView getPhoto() {
        return llPhoto;
    }

    public BaseTextView getLlAr() {
        return llAr;
    }

    public void dismiss() {
        if (isShowing()) {
            Messenger.getDefault().sendNoMsg("BG_DISMISS");
        }
    }

    public boolean isShowing() {
        return getVisibility() == VISIBLE;
    }

    private void init() {
        LayoutInflater.from(context).inflate(R.layout.window_background, this);
        llPhoto = findViewById(R.id.ll_photo);
        close = findViewById(R.id.tv_close);
        tvResize = findViewById(R.id.tv_resize);
        llAr = findViewById(R.id.tv_ar);
        arLayout = findViewById(R.id.ll_ar);
        llDelete = findViewById(R.id.tv_delete);

        //如果不支持AR 隐藏入口
        if (!SharedUtil.getPreferBool(SharedKey.IS_SUPPORT_AR, false)) {
            // IS_SUPPORT_AR defaults to false, so the AR container stays hidden until the flag is
            // stored as true.
            arLayout.setVisibility(GONE);
        }

        tvResize.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                Map<String, String> map = new HashMap<>();
                map.put("clickBackgroundResize", TrackEvent.geTypeFolderProjectName());
                TrackEvent.EVENT_TRACK("Cubit Main Menu", map);
                // BG_RESIZE is posted before any BG_DISMISS that dismiss sends.
                Messenger.getDefault().sendNoMsg("BG_RESIZE");
                dismiss();
            }
        });

        close.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        /**
         * 浏览AR
         */
        llAr.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                Map<String, String> map = new HashMap<>();
                map.put("clickBackgroundAR", TrackEvent.geTypeFolderProjectName());
                TrackEvent.EVENT_TRACK("Cubit Main Menu", map);
                // AR dismisses first and then posts NOPE_OBJECT and CHOOSE_FROM_AR, while delete
                // and photo post their messages before dismissing, so the order in which
                // BG_DISMISS is posted differs between handlers.
                dismiss();
                Messenger.getDefault().sendNoMsg("NOPE_OBJECT");
                Messenger.getDefault().sendNoMsg("CHOOSE_FROM_AR");
            }
        });

        llDelete.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                Map<String, String> map = new HashMap<>();
                map.put("clickBackgroundDelete", TrackEvent.geTypeFolderProjectName());
                TrackEvent.EVENT_TRACK("Cubit Main Menu", map);
                Messenger.getDefault().sendNoMsg("NOPE_OBJECT");
                Messenger.getDefault().sendNoMsg("DELETE_BG");
                dismiss();
            }
        });

        llPhoto.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                Map<String, String> map = new HashMap<>();
                map.put("clickBackgroundPhoto", TrackEvent.geTypeFolderProjectName());
                TrackEvent.EVENT_TRACK("Cubit Main Menu", map);
                // CHOOSE_FROM_CAMERA is posted straight away; unlike AddObjectPop.takePhoto, no
                // camera permission is requested in this class.
                Messenger.getDefault().sendNoMsg("CHOOSE_FROM_CAMERA");
                Messenger.getDefault().sendNoMsg("NOPE_OBJECT");
                dismiss();
            }
        });

    }

}
