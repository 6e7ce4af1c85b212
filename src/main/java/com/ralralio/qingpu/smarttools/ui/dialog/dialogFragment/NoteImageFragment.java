/*
 * Shows a bitmap full-screen over a transparent window and closes on any touch. A caller passes
 * the image with updateData; onResume then shows it and arms the touch-to-dismiss listener, and
 * onDismiss drops the bitmap reference. updateData must come before the fragment resumes for the
 * image to appear on that showing.
 */
package com.ralralio.qingpu.smarttools.ui.dialog.dialogFragment;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.databinding.DlgNoteImageBinding;

import v2.utils.DeviceUtil;

public class NoteImageFragment extends DialogFragment {

    DlgNoteImageBinding binding;
    private Bitmap bitmap = null;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.dlg_note_image, container, false);
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        //获取当前窗体
        Window dialogWindow = getDialog().getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();// 布局参数
        lp.gravity = Gravity.CENTER;
        // Width and height are both set to the screen size, so the dialog covers the whole
        // display.
        lp.width = DeviceUtil.getScreenW();// 这里设置了宽
        lp.height = DeviceUtil.getScreenH();// 这里设置了高
        dialogWindow.setAttributes(lp);// 将属性应用到窗口
        // ColorDrawable(0) is fully transparent, so only the image and layout contents are visible
        // around the picture.
        dialogWindow.setBackgroundDrawable(new ColorDrawable(0));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }



    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        bitmap = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.root.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Any touch event, including the first down, closes the dialog; returning false
                // leaves the event unconsumed.
                dismiss();
                return false;
            }
        });
        // A null bitmap leaves whatever the layout shows by default.
        if (bitmap!=null) {
            binding.noteImage.setImageBitmap(bitmap);
        }
    }



    public void updateData(Bitmap bitmap) {
        this.bitmap = bitmap;

    }
}
