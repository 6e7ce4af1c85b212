/*
 * Full-screen popup of project actions (delete, duplicate, rename, and either share or move) that
 * forwards each tap to one registered LongClickLinstener. The constructor stores moreType before
 * it calls initView, because initView reads that value to decide whether the share entry or the
 * move entry is visible, and exactly one of the two is shown. Taps made before setLinstener is
 * called are ignored, and tapping the transparent backdrop only dismisses the window.
 */
package com.ralralio.qingpu.smarttools.ui.dialog.pop;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ralralio.qingpu.smarttools.R;

import library.base_ui.BasePopupWindow;
import library.view.BaseTextView;

/**
 * 编程项目更多操作
 */

public class MoreOperatorProjectPop extends BasePopupWindow {

    ImageView iv_delete;
    BaseTextView iv_duplicate;
    BaseTextView iv_rename;
    BaseTextView iv_share;
    BaseTextView iv_move;
    /**
     * Value for moreType: MORE_SHARE shows the share entry, and any other value, MORE_MOVE
     * included, shows the move entry instead.
     */
    public static final String MORE_MOVE="more_move";

    public static final String MORE_SHARE = "more_share";

    /**
     * Replaces any earlier listener; it may be called after construction, because each click
     * handler reads the field at tap time.
     */
    public void setLinstener(LongClickLinstener linstener) {
        this.linstener = linstener;
    }

    private LongClickLinstener linstener;
    String moreType;


    public MoreOperatorProjectPop(View locationView,
                                  View anchorView, Context context, int anims, String moreType) {
        super(locationView, anchorView, context, anims);
        // Must be assigned before initView below, which calls equals on it, so moreType must be
        // non-null.
        this.moreType = moreType;
        /**更多操作窗口长宽*/
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);


        initView();
    }

    /**
     * 初始化View
     */
    @Override
    public void initView() {
        iv_delete = contentView.findViewById(R.id.iv_delete);
        iv_duplicate = contentView.findViewById(R.id.iv_duplicate);
        iv_rename = contentView.findViewById(R.id.iv_rename);
        iv_share = contentView.findViewById(R.id.iv_share);
        iv_move = contentView.findViewById(R.id.iv_move);

        if (moreType.equals(MORE_SHARE)) {
            iv_share.setVisibility(View.VISIBLE);
            iv_move.setVisibility(View.GONE);
        } else {
            iv_share.setVisibility(View.GONE);
            iv_move.setVisibility(View.VISIBLE);
        }

        // 点击外部区域 -----> 取消更多操作窗口
        contentView.findViewById(R.id.view_transparency)
                .setOnClickListener(v -> dismiss());

        // Action taps do not dismiss the popup themselves; closing it is left to the listener.
        iv_delete.setOnClickListener(v -> {
            if (linstener!= null){
                linstener.delete();
            }
        });
        iv_duplicate.setOnClickListener(v -> {
            if (linstener!= null){
                linstener.duplicate();
            }
        });
        iv_rename.setOnClickListener(v -> {
            if (linstener!= null){
                linstener.rename();
            }
        });
        iv_share.setOnClickListener(v -> {
            if (linstener!= null){
                linstener.share();
            }
        });
        iv_move.setOnClickListener(v -> {
            if (linstener!= null){
                linstener.move();
            }
        });
    }

    /**
     * Callbacks for the five actions; in any one popup only one of share and move can be reached.
     */
    public interface LongClickLinstener {
        void move();

        void delete();

        void duplicate();

        void rename();

        void share();

    }

}
