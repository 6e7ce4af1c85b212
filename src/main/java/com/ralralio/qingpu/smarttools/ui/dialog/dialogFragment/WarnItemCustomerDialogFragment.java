/*
 * Shows a message above a vertical list of strings and reports the tapped string to a listener
 * before closing. The caller sets the list and the OnItemClick listener on the instance, while the
 * message travels through the arguments. initUI hands the same list object to a WarnItemAdapter,
 * and the click handler later indexes that list.
 */
package com.ralralio.qingpu.smarttools.ui.dialog.dialogFragment;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.ui.adapter.WarnItemAdapter;
import com.ralralio.qingpu.smarttools.ui.view.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

import library.base_ui.BaseDialogFeagment;
import library.view.BaseTextView;

public class WarnItemCustomerDialogFragment extends BaseDialogFeagment{


    private OnItemClick onItemClick;
    private BaseTextView tvWranInfo;
    private RecyclerView rvList;

    private String warnInfo;

    /**
     * Starts empty, so a dialog shown without a call to setList displays no rows.
     */
    List<String> list = new ArrayList<>();

    WarnItemAdapter adapter;

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    public interface OnItemClick{
        void itemClick(String path);
    }

    public static WarnItemCustomerDialogFragment newInstanse(String warnInfo){
        WarnItemCustomerDialogFragment warnItemCustomerDialogFragment = new WarnItemCustomerDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("warnInfo",warnInfo);
        warnItemCustomerDialogFragment.setArguments(bundle);
        return warnItemCustomerDialogFragment;
    }

    private void initView(){
        tvWranInfo = getContentView().findViewById(R.id.tv_wran_info);
        rvList = getContentView().findViewById(R.id.rv_list);

    }

    /**
     * Keeps the caller's list by reference. It must be set before initUI runs, because initUI
     * passes it to the adapter only once.
     */
    public void setList(List<String> list) {
        this.list = list;
    }

    @Override
    public void initUI() {
        initView();
        Bundle arguments = getArguments();
        if (arguments!=null) {
            this.warnInfo = arguments.getString("warnInfo");
        }
        tvWranInfo.setText(warnInfo);
        rvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvList.addItemDecoration(new SpaceItemDecoration(8));
        adapter = new WarnItemAdapter();
        rvList.setAdapter(adapter);
        adapter.setList(list);
        // The adapter reports a position, which is looked up in this fragment's list, so this
        // relies on the adapter showing that same list; tapping the third row sends list.get(2).
        // The listener runs before dismiss, and with no listener the tap only closes the dialog.
        adapter.setItemSelectedListener(position -> {
            String path = list.get(position);
            if (onItemClick!=null){
                onItemClick.itemClick(path);
            }
            dismiss();
        });
    }

    @Override
    public int getRootViewId() {
        return R.layout.dialog_warn_item_customer;
    }
}
