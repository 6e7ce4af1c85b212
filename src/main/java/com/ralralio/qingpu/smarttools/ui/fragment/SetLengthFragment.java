/*
 * Lets the user set the real width and height of an object shown in a photo and hands them to
 * SetLengthActivity. newInstance packs the image path, starting sizes and oval flag into the
 * arguments, and initUI decodes the image, draws it in ShowCropView and wires the width, height
 * and aspect-lock taps. A width or height tap records which side is being edited and asks the
 * activity to scroll to that side's current value; setLength then applies a new value to that side
 * and redraws. The done button, the BG_PHOTO_COMPLETE message and dismissing the completion guide
 * all lead to setSideLength, while back and BG_PHOTO_COMPLETE_NO finish the activity.
 */
package com.ralralio.qingpu.smarttools.ui.fragment;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.ui.activity.SetLengthActivity;
import com.ralralio.qingpu.smarttools.ui.view.ShowCropView;

import java.util.HashMap;
import java.util.Map;

import library.base_ui.BaseFragment;
import library.messenger.Messenger;
import library.utils.SharedKey;
import library.utils.SharedUtil;
import library.utils.Static;
import library.utils.TrackEvent;
import library.view.BaseTextView;
import library.weight.showcaseview.ShowcaseView;

public class SetLengthFragment extends BaseFragment {
    private ImageView ivBack;
    private BaseTextView tvTitle;
    private ImageView ivOther;
    private ShowCropView showCropView;
    private RelativeLayout rlTitle;
    /**
     * Current object sizes: they start from the arguments, change only in setLength, and are
     * narrowed to float when handed to the activity.
     */
    double width;
    double height;
    String path;
    /**
     * Chooses which side setLength writes; it stays true until a height tap.
     */
    boolean isSettingWidth = true;
    boolean isOval = false;
    View contentView;
    Bitmap bitmap;

    /**
     * Stays null unless showcase built it, which is why the SCROLL_TOP handler checks for null.
     */
    private ShowcaseView completeShowcaseView;

    private void initView() {
        ivBack = (ImageView) getContentView().findViewById(R.id.iv_back);
        tvTitle = (BaseTextView) getContentView().findViewById(R.id.tv_title);
        ivOther = (ImageView) getContentView().findViewById(R.id.iv_other);
        rlTitle = (RelativeLayout) getContentView().findViewById(R.id.rl_title);
        showCropView = (ShowCropView) getContentView().findViewById(R.id.view);

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onIvBackClicked();
            }
        });
        ivOther.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onIvOtherClicked();
            }
        });

    }


    @Override
    public int getRootViewId() {
        return R.layout.frag_set_length;
    }


    /**
     * The values travel in the arguments Bundle so that they are restored if the fragment is
     * recreated.
     */
    public static SetLengthFragment newInstance(String path, double width, double height, boolean isOval) {
        SetLengthFragment acrossFragment = new SetLengthFragment();
        Bundle bundle = new Bundle();
        bundle.putString("path", path);
        bundle.putBoolean("isOval", isOval);
        bundle.putDouble("width", width);
        bundle.putDouble("height", height);
        acrossFragment.setArguments(bundle);
        return acrossFragment;
    }

    @Override
    public void initUI() {
        contentView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_warn_info, null);
        initView();

        Bundle arguments = getArguments();
        // Assumes getArguments is non-null, which holds when the fragment was made through
        // newInstance.
        isOval = arguments.getBoolean("isOval");
        width = arguments.getDouble("width");
        height = arguments.getDouble("height");
        path = arguments.getString("path");
        // decodeFile returns null when the file cannot be decoded, and that null is then passed to
        // initData.
        bitmap = BitmapFactory.decodeFile(path);


        showCropView.initData(width, height, bitmap, false);
        ivBack.setImageResource(R.drawable.iv_back_balck);
        tvTitle.setText(getString(R.string.measurement));
        tvTitle.setTextColor(getResources().getColor(R.color.balck));
        ivOther.setImageResource(R.drawable.icon_check);
        rlTitle.setBackgroundColor(getResources().getColor(R.color.grey_EAEDEE));


        showCropView.setLinstener(new ShowCropView.OnClickLinstener() {

            @Override
            public void widthClick() {
                Map<String, String> map = new HashMap<>();
                map.put("clickObjectWidth", TrackEvent.geTypeFolderProjectName() + ":" + width + "");
                TrackEvent.EVENT_TRACK("Set Object Dimensions", map);

                // Set before scrolling so that the next setLength call targets the width.
                isSettingWidth = true;
                ((SetLengthActivity) getActivity()).scrollToBottom(width);
            }

            @Override
            public void heightClick() {
                Map<String, String> map = new HashMap<>();
                map.put("clickObjectHeight", TrackEvent.geTypeFolderProjectName() + ":" + height + "");
                TrackEvent.EVENT_TRACK("Set Object Dimensions", map);

                isSettingWidth = false;
                ((SetLengthActivity) getActivity()).scrollToBottom(height);
            }

            @Override
            public void lockClick() {
                Map<String, String> map = new HashMap<>();
                map.put("clickLinkAspectRatio", TrackEvent.geTypeFolderProjectName());
                TrackEvent.EVENT_TRACK("Set Object Dimensions", map);

                // Toggles the lock that setLength reads to decide whether the aspect ratio is
                // kept.
                showCropView.setLock(!showCropView.isLock());
            }
        });


        //页面滑动到顶部显示引导
        Messenger.getDefault().register(this, "SCROLL_TOP", () -> {
            // Guide handling runs only when MASK_HIDDLE is false; every flag here defaults to
            // true, so a missing key counts as hidden or still pending.
            if (!SharedUtil.getPreferBool(SharedKey.MASK_HIDDLE, true)) {
                // The completion guide appears only after the connect-device and measure-height
                // guides are done (false) and while the completion guide is still pending (true).
                if (completeShowcaseView != null && !SharedUtil.getPreferBool(SharedKey.MASK_CONNECT_DEVICE, true) && !SharedUtil.getPreferBool(SharedKey.MASK_MEASURE_HEIGHT, true) && SharedUtil.getPreferBool(SharedKey.MASK_COMPLETE, true)) {
                    completeShowcaseView.show();
                }

                // The height guide is shown for as long as its flag is still pending.
                if (SharedUtil.getPreferBool(SharedKey.MASK_MEASURE_HEIGHT, true)) {
                    showCropView.showHeightCase();
                }


            }

        });
        //测量页面，完成测量按钮的点击
        Messenger.getDefault().register(this, "MEASURE_FRG_COMPLETE_CLICK", () -> {

        });
        // Gives the same result as the done button but sends no tracking event.
        Messenger.getDefault().register(this, "BG_PHOTO_COMPLETE", () -> {
            ((SetLengthActivity) getActivity()).setSideLength((float) width, (float) height, isOval);

        });
        //点击跳过，不设置边长
        Messenger.getDefault().register(this, "BG_PHOTO_COMPLETE_NO", () -> {
            getActivity().finish();
        });

        // Posted so that it runs after ivOther has been laid out, when its window location and
        // measured size are valid.
        ivOther.post(new Runnable() {
            @Override
            public void run() {
                showcase();
            }
        });
    }

    public void onIvBackClicked() {
        Map<String, String> map = new HashMap<>();
        map.put("clickObjectDimensionsCancel", TrackEvent.geTypeFolderProjectName());
        TrackEvent.EVENT_TRACK("Set Object Dimensions", map);

        getActivity().finish();
    }

    public void onIvOtherClicked() {
        Map<String, String> map = new HashMap<>();
        map.put("clickObjectDimensionsDone", TrackEvent.geTypeFolderProjectName());
        TrackEvent.EVENT_TRACK("Set Object Dimensions", map);

        ((SetLengthActivity) getActivity()).setSideLength((float) width, (float) height, isOval);
    }


    public void setLength(String length) {
        // With the lock on, the other side is scaled to keep the ratio, using the old value before
        // it is overwritten. With width 4 and height 2, entering 6 for the width gives height
        // 2*6/4 = 3 and then width 6. A current side of zero makes the result Infinity or NaN.
        if (showCropView.isLock()) {//仅当为一字等长宽状态
            if (isSettingWidth) {//设置的为长边
                height = height * Double.parseDouble(length) / width;
                width = Double.parseDouble(length);

            } else {//设置的为宽边
                width = width * Double.parseDouble(length) / height;
                height = Double.parseDouble(length);
            }
        } else {
            if (isSettingWidth) {//设置的为长边
                width = Double.parseDouble(length);
            } else {//设置的为宽边
                height = Double.parseDouble(length);
            }

        }
        // Redraws with the updated sizes, passing true, whereas the first draw in initUI passes
        // false.
        showCropView.initData(width, height, bitmap, true);
    }


    public void showcase() {
        // The guide is built only when guides are not hidden and the completion guide is still
        // pending.
        if (!SharedUtil.getPreferBool(SharedKey.MASK_HIDDLE, true) && SharedUtil.getPreferBool(SharedKey.MASK_COMPLETE, true)) {
            int[] location = new int[2];
            ivOther.getLocationInWindow(location);
            View view = new View(getContext());
            view.setId(ivOther.getId());
            view.layout(location[0], location[1], location[0] + ivOther.getMeasuredWidth(), location[1] + ivOther.getMeasuredHeight());

            completeShowcaseView = new ShowcaseView.Builder(getActivity()).addTarget(view, 1, false)
                    .setContent(Static.CONTEXT.getString(R.string.showcase_info_2))//指引文本
                    .addShowcaseListener(new ShowcaseView.ShowcaseListener() {
                        @Override
                        public void onDisplay(ShowcaseView showcaseView) {

                        }

                        @Override
                        public void onDismiss(ShowcaseView showcaseView) {
                            // Clearing the flag keeps showcase and SCROLL_TOP from showing the
                            // guide again; the click then goes through onIvOtherClicked, which
                            // logs the tracking event and sends the sizes.
                            SharedUtil.setPreferBool(SharedKey.MASK_COMPLETE, false);

                            ivOther.performClick();
                        }
                    }).build();
        }
    }
}
