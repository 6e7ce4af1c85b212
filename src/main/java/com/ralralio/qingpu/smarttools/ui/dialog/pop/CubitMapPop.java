/*
 * Cancelable dialog that shows CubitMapModel items in a gallery, with left and right arrow images
 * beside it. The models are copied into the dialog's own list, which both the adapter and the
 * selection listener read. When the gallery selects an item, the listener updates the arrows, and
 * setData can refill the list after construction.
 */
package com.ralralio.qingpu.smarttools.ui.dialog.pop;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.model.CubitMapModel;
import com.ralralio.qingpu.smarttools.ui.adapter.CubitMapAdapter;

import java.util.ArrayList;
import java.util.List;

import library.base.BDialog;

import v2.bindingadapter.common.GalleryLayoutManager;
import v2.bindingadapter.common.ScaleTransformer;

public class CubitMapPop extends BDialog {
    private Context context;
    private RecyclerView llList;
    private ImageView      ivLeft,
                            ivRight;
    private CubitMapAdapter cubitMapAdapter;
    /**
     * Owned by the dialog: both constructors and setData replace its contents, not the reference,
     * so the adapter and the listener keep reading the same object.
     */
    private List<CubitMapModel> data = new ArrayList<>();
    public CubitMapPop(Context context) {
        super(
                BDialog.newDialog(context)
                        .setGravity(Gravity.CENTER)
                        .setCancelable(true)
                        .setLayoutId(R.layout.dialog_cubit_map)
        );
        this.context = context;
        initUI();
    }
    public CubitMapPop(Context context, List<CubitMapModel> models) {
        super(
                BDialog.newDialog(context)
                        .setGravity(Gravity.CENTER)
                        .setCancelable(true)
                        .setLayoutId(R.layout.dialog_cubit_map)
        );
        this.context = context;
        // Copies the caller's models before initUI runs, so the adapter starts with them while the
        // caller's list stays separate.
        data.clear();
        data.addAll(models);
        initUI();
    }

    private void initUI() {
        llList = getContentView().findViewById(R.id.ll_list);
        ivLeft = getContentView().findViewById(R.id.iv_left);
        ivRight = getContentView().findViewById(R.id.iv_right);

        // Both arrows start hidden and change only when a selection event arrives.
        showIv(View.INVISIBLE, View.INVISIBLE);

        GalleryLayoutManager manager = new GalleryLayoutManager(0);
        manager.attach(llList, 0);
        manager.setItemTransformer(new ScaleTransformer());
        // show the arrows only towards the sides that still have items
        manager.setOnItemSelectedListener(new GalleryLayoutManager.OnItemSelectedListener() {
            @Override
            public void onItemSelected(RecyclerView recyclerView, View item, int position) {
                // With 3 items, position 2 shows only the left arrow, position 0 only the right
                // arrow, and position 1 both. A single item matches no branch, so both arrows stay
                // hidden.
                if (position == data.size() - 1 && data.size() > 1) {
                    showIv(View.VISIBLE, View.INVISIBLE);
                } else if (position == 0 && data.size() > 1) {
                    showIv(View.INVISIBLE, View.VISIBLE);
                } else if (data.size() > 1){
                    showIv(View.VISIBLE, View.VISIBLE);
                }
            }
        });
        cubitMapAdapter = new CubitMapAdapter(data);
        llList.setAdapter(cubitMapAdapter);
        cubitMapAdapter.notifyDataSetChanged();
    }


    /**
     * Call this only after construction, because it uses the adapter built in initUI. The list is
     * cleared and refilled in place, and the arrows update only at the gallery's next selection.
     */
    public void setData(List<CubitMapModel> models) {
        data.clear();
        data.addAll(models);
        cubitMapAdapter.setData(data);
    }

    private void showIv(int left, int right) {
        ivLeft.setVisibility(left);
        ivRight.setVisibility(right);
    }
}
