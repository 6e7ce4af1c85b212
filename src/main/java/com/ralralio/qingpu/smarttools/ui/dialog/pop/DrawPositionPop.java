/*
 * Popup with three placement choices, which are delivered to a caller-supplied PositionListener
 * instead of being broadcast. Each option dismisses the popup first and then calls the matching
 * listener method. If setLinstener was never called, a tap only closes the popup. Like the other
 * pops here, it sizes itself to wrap content each time show is called.
 */
package com.ralralio.qingpu.smarttools.ui.dialog.pop;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;

import com.ralralio.qingpu.smarttools.R;

import library.base_ui.BasePopupWindow;
import library.view.BaseTextView;

public class DrawPositionPop extends BasePopupWindow {

    /**
     * Callback contract with one method per option; each tap calls at most one of them, after the
     * popup has been dismissed.
     */
    public interface PositionListener{
        public void positionTop();
        public void positionCenter();
        public void positionVertical();
    }

    private PositionListener linstener;

    private BaseTextView llPostionTop;
    BaseTextView llPostionCenter;
    BaseTextView llPostionVertical;

    /**
     * Exposes the top option view. The setter only replaces the field; the click listener attached
     * in initView stays on the original view.
     */
    public BaseTextView getLlPostionTop() {
        return llPostionTop;
    }

    public void setLlPostionTop(BaseTextView ll_postion_top) {
        this.llPostionTop = ll_postion_top;
    }


    public void setLinstener(PositionListener linstener) {
        this.linstener = linstener;
    }

    public DrawPositionPop(View outerView, View contentView, Context pContext,int type){
        super(outerView, contentView, pContext,type);
        initView();
    }

    @Override
    public void initView() {
        llPostionTop = contentView.findViewById(R.id.ll_position_top);
        llPostionCenter = contentView.findViewById(R.id.ll_position_center);
        llPostionVertical = contentView.findViewById(R.id.ll_position_vertical);
        llPostionTop.setOnClickListener(view -> {
            dismiss();
            if(linstener!=null){
                linstener.positionTop();
            }
        });
        llPostionCenter.setOnClickListener(view -> {
            dismiss();
            if(linstener!=null){
                linstener.positionCenter();
            }
        });
        llPostionVertical.setOnClickListener(view -> {
            dismiss();
            if(linstener!=null){
                linstener.positionVertical();
            }
        });
    }

    @Override
    public void show(int pWindowGravity) {
        setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        super.show(pWindowGravity);

    }
}
