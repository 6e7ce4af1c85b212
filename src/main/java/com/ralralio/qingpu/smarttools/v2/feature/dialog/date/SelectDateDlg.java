/*
 * Shows a DatePicker in a DialogFragment whose layout is inflated through data binding in
 * onCreateView, while the window setup and all listeners are applied each time the fragment
 * resumes. The picker's current day is kept in curDate as text and refreshed on every picker
 * change. The confirm button dismisses the dialog, parses that text back into a Date and hands the
 * same day to the listener reformatted as "MM/dd/yy". A caller must register a TimeListener
 * through setTimeListener to get the result; without one, confirming only closes the dialog.
 */
package com.ralralio.qingpu.smarttools.v2.feature.dialog.date;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.DatePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.databinding.DlgSelectDateBinding;
import com.ralralio.qingpu.smarttools.utils.DateUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import v2.utils.DeviceUtil;

public class SelectDateDlg extends DialogFragment {

    /**
     * Receives the confirmed day; when it is null, confirming delivers nothing.
     */
    private TimeListener timeListener;
    /**
     * Chosen day as unpadded "year-month-day" text. It is reseeded at each resume, rewritten on
     * every picker change, and read only by the confirm handler.
     */
    private String curDate = "";

    public void setTimeListener(TimeListener timeListener) {
        this.timeListener = timeListener;
    }

    /**
     * Assigned in onCreateView, which the fragment lifecycle runs before onResume, so
     * initDialogParams can rely on it.
     */
    private DlgSelectDateBinding dlgSelectDateBinding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        dlgSelectDateBinding = DataBindingUtil.inflate(inflater, R.layout.dlg_select_date, container, false);
        return dlgSelectDateBinding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not once, so the window layout and the listeners are reapplied and
        // curDate is reset from the picker each time the dialog returns to the foreground.
        initDialogParams();
    }

    private void initDialogParams() {
        Window dialogWindow = getDialog().getWindow();
        WindowManager windowManager = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);

        if (dialogWindow != null && windowManager != null) {
            dialogWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNSPECIFIED);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            // The transparent background lets only the layout's own drawing show, and a dimAmount
            // of 0.5 darkens the screen behind by half.
            dialogWindow.setBackgroundDrawable(new ColorDrawable(0));
            lp.dimAmount = 0.5f;
            // Width is the screen width minus the pixel value that DeviceUtil gives for 60 dp.
            lp.width = DeviceUtil.getScreenW() - DeviceUtil.dip2px(60);
            dialogWindow.setAttributes(lp);
        }
        setCancelable(true);
        // DatePicker months are zero-based, hence the +1, and no field is zero-padded. Month index
        // 2 and day 5 give "Y-3-5", which the "yyyy-MM-dd" parser still reads because each field
        // is delimited by dashes.
        curDate = dlgSelectDateBinding.datePicker.getYear() + "-" + (dlgSelectDateBinding.datePicker.getMonth() + 1) + "-" + dlgSelectDateBinding.datePicker.getDayOfMonth();
        // Keeps curDate in step with the picker so that confirm reads the last day shown.
        dlgSelectDateBinding.datePicker.setOnDateChangedListener(new DatePicker.OnDateChangedListener() {
            @Override
            public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                curDate = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
            }
        });
        dlgSelectDateBinding.cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        dlgSelectDateBinding.sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // Turns the stored text back into a Date so that DateUtil can reformat it. For
                // example, "Y-3-5" comes out as "03/05/" followed by the last two digits of the
                // year.
                SimpleDateFormat sdr = new SimpleDateFormat("yyyy-MM-dd");
                Date date = null;
                try {
                    date = sdr.parse(curDate);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                long l = date.getTime();
                if (timeListener != null) {
                    timeListener.sure(DateUtil.dateToString(new Date(l), "MM/dd/yy"));
                }
            }
        });
    }

    /**
     * Callback for a confirmed choice: sure receives the day as "MM/dd/yy" text.
     */
    public interface TimeListener {
        void sure(String start);
    }
}
