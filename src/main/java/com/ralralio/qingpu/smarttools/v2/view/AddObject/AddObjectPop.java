/*
 * A pop-up panel inflated into this FrameLayout that offers ways to add an object: photo, library,
 * AR, rectangle and reference. Most option handlers log a tracking event, hide the panel through
 * disMiss, and then either call the registered AddObjectLinstener or post a Messenger message. The
 * photo and AR options go through takePhoto and takeAr, which request the camera permission and
 * act only after it is granted and 200 ms have passed. The panel counts as shown while its
 * visibility is VISIBLE, and disMiss is the only method here that hides it.
 */
package com.ralralio.qingpu.smarttools.v2.view.AddObject;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.v2.feature.activity.measure.MeasureActivity;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import library.messenger.Messenger;
import library.utils.SharedKey;
import library.utils.SharedUtil;
import library.utils.TrackEvent;
import library.view.BaseTextView;

public class AddObjectPop extends FrameLayout {
    /**
     * Used to inflate the layout, and in takePhoto and takeAr it is cast to Activity for
     * RxPermissions and passed to MeasureActivity, so it must be an Activity context or those
     * casts throw ClassCastException.
     */
    private Context context;
    private View rootView;
    private ViewGroup decorView;
    BaseTextView close;
    BaseTextView llPhoto;
    BaseTextView llLibrary;
    BaseTextView llAr;
    BaseTextView llReference;
    BaseTextView llRectangle;

    /**
     * Optional callback target; every call site checks it for null, so with no listener the
     * rectangle and reference options only log and hide.
     */
    private AddObjectLinstener linstener;

    public AddObjectPop(Context context) {
        this(context, null);
    }

    public AddObjectPop(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AddObjectPop(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public AddObjectPop(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
        initViews();
    }

    /**
     * 初始化
     */
    protected void initViews() {
        LayoutInflater.from(context).inflate(R.layout.pop_more_add_object, this);
        close = findViewById(R.id.tv_close);
        llPhoto = findViewById(R.id.ll_photo);
        llAr = findViewById(R.id.tv_ar);
        llLibrary = findViewById(R.id.ll_library);
        llRectangle = findViewById(R.id.ll_rectangle);
        llReference = findViewById(R.id.ll_reference);

        //如果不支持AR 隐藏入口
        if (!SharedUtil.getPreferBool(SharedKey.IS_SUPPORT_AR, false)) {
            // The preference defaults to false, so the AR option stays hidden until IS_SUPPORT_AR
            // has been stored as true.
            llAr.setVisibility(GONE);
        }

        close.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                disMiss();
            }
        });

        llPhoto.setOnClickListener(view -> {
            Map<String, String> map = new HashMap<>();
            map.put("clickObjectPhoto", TrackEvent.geTypeFolderProjectName());
            TrackEvent.EVENT_TRACK("Cubit Main Menu", map);
            disMiss();
            // MASK_OBJECT_PHOTO_VIDEO defaults to true, so the first click clears it, posts
            // VIDEO_GUIDE and returns without calling the listener or opening the camera; from the
            // second click on, photo() runs if a listener is set, then takePhoto, then ADD_PHOTO
            // is posted, which happens before the delayed CHOOSE_CAMERA_ message.
            if (SharedUtil.getPreferBool("MASK_OBJECT_PHOTO_VIDEO", true)) {
                SharedUtil.setPreferBool("MASK_OBJECT_PHOTO_VIDEO", false);
                Messenger.getDefault().send("MASK_OBJECT_PHOTO_VIDEO", "VIDEO_GUIDE");
                return;
            } else if (linstener != null) {
                linstener.photo();
            }
            takePhoto();

            Messenger.getDefault().sendNoMsg("ADD_PHOTO");
        });

        // Unlike the photo option, AR has no first-use guide and never calls the listener; it goes
        // straight to takeAr.
        llAr.setOnClickListener(view -> {

            Map<String, String> map = new HashMap<>();
            map.put("clickObjectAR", TrackEvent.geTypeFolderProjectName());
            TrackEvent.EVENT_TRACK("Cubit Main Menu", map);

            disMiss();
            takeAr();
        });

        llLibrary.setOnClickListener(view -> {
            disMiss();
            // The library option logs no tracking event and only posts ADD_LIBRARY after hiding
            // the panel.
            Messenger.getDefault().sendNoMsg("ADD_LIBRARY");
        });

        llRectangle.setOnClickListener(view -> {
            disMiss();

            Map<String, String> map = new HashMap<>();
            map.put("clickObjectRectangle", TrackEvent.geTypeFolderProjectName());
            TrackEvent.EVENT_TRACK("Cubit Main Menu", map);

            if (linstener != null) {
                linstener.rectangle();
            }
        });

        llReference.setOnClickListener(view -> {
            disMiss();


            Map<String, String> map = new HashMap<>();
            map.put("clickObjectReference", TrackEvent.geTypeFolderProjectName());
            TrackEvent.EVENT_TRACK("Cubit Main Menu", map);

            if (linstener != null) {
                linstener.reference();
            }
        });
    }

    /**
     * 隐藏
     */
    public void disMiss() {
        // The visibility guard means a call on an already hidden panel posts no further
        // ADD_OBJEZCT_DISMISS; it also resets the selected state of the photo, AR, rectangle and
        // reference options.
        if (isShow()) {
            setVisibility(GONE);
            llPhoto.setSelected(false);
            llAr.setSelected(false);
            llRectangle.setSelected(false);
            llReference.setSelected(false);
            Messenger.getDefault().sendNoMsg("ADD_OBJEZCT_DISMISS");
        }
    }

    public boolean isShow() {
        return getVisibility() == VISIBLE;
    }

    /**
     * Requests CAMERA through RxPermissions. A denial emits false and nothing more happens, while
     * a grant starts a 200 ms Rx timer and then posts CHOOSE_CAMERA_.
     */
    public void takePhoto() {
        /**
         * 拍照需要请求相机权限
         */
        RxPermissions rxPermissions = new RxPermissions((Activity) context);
        rxPermissions.request(Manifest.permission.CAMERA)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) {
                        /**
                         * 权限允许后再进行相机操作
                         */
                        if (aBoolean) {
                            Observable.timer(200, TimeUnit.MILLISECONDS)
                                    .subscribeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new Consumer<Long>() {
                                        @Override
                                        public void accept(Long aLong) throws Exception {
                                            Messenger.getDefault().sendNoMsg("CHOOSE_CAMERA_");
                                        }
                                    });
                        }
                    }
                });
    }

    /**
     * Uses the same permission and 200 ms flow as takePhoto, but on a grant it starts
     * MeasureActivity directly, passing a Bundle with commandTag command_bg_object and arType 2.
     */
    public void takeAr() {
        RxPermissions rxPermissions = new RxPermissions((Activity) context);
        rxPermissions.request(Manifest.permission.CAMERA)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) {
                        /**
                         * 权限允许后再进行相机操作
                         */
                        if (aBoolean) {
                            Observable.timer(200, TimeUnit.MILLISECONDS)
                                    .subscribeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new Consumer<Long>() {
                                        @Override
                                        public void accept(Long aLong) throws Exception {
                                            Bundle bundle = new Bundle();
                                            bundle.putString("commandTag", "command_bg_object");
                                            bundle.putInt("arType", 2);
                                            MeasureActivity.instance(context, bundle);
                                        }
                                    });
                        }
                    }
                });
    }

    public void setLinstener(AddObjectLinstener linstener) {
        this.linstener = linstener;
    }


    public BaseTextView getLlPhoto() {
        return llPhoto;
    }

    public BaseTextView getAr() {
        return llAr;
    }

    /**
     * Callbacks the host implements; photo() is reached only once the first-use guide has been
     * shown, while rectangle() and reference() are called on every click of those options.
     */
    public interface AddObjectLinstener {
        void photo();

        void line();

        void rectangle();

        void reference();
    }
}
