/*
 * Holds state and key commands for the calculation dialog. Keyboard keys are sent to both editors,
 * cal combines the two editor values under the chosen operator, and save posts the result through
 * Messenger. saveEnable and calEnable hold the button states and calValue the shown result.
 * setData, the key commands and cal all reach the views through binding, so the dialog's views
 * must be bound first.
 */
package com.ralralio.qingpu.smarttools.v2.feature.dialog.calMeasurement;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.ralralio.qingpu.smarttools.databinding.DlgCalmeasurementBinding;
import com.ralralio.qingpu.smarttools.v2.model.CalPathData;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.util.List;

import javax.inject.Inject;

import library.messenger.Messenger;

import v2.base.BDViewModel;
import v2.command.ReplyCommand;
import v2.di.PerActivity;
import v2.utils.DistanceUtil;

@PerActivity
public class CalmeasurementViewModel extends BDViewModel<DlgCalmeasurementBinding> {
    public ObservableBoolean saveEnable = new ObservableBoolean(false);
    public ObservableBoolean calEnable = new ObservableBoolean(false);
    public ObservableField<String> calValue = new ObservableField<>("");
    /**
     * Last result from cal, and the value save sends, so before any calculation save sends "0.0".
     */
    private double tmpCalValue = 0.00;

    @Inject
    public CalmeasurementViewModel(RxAppCompatActivity activity) {
        super(activity);
    }

    public void setData(List<CalPathData> list) {
        binding.editWheelView.setData(list);
    }

    public void complete(boolean viewComplete, boolean wheelComplete) {
        // Only ever turns calculation on; init turns it back off, so calEnable stays true until
        // init runs on the next show.
        if (viewComplete && wheelComplete)
            calEnable.set(true);
    }

    public void init() {
        saveEnable.set(false);
        calEnable.set(false);
    }

    public ReplyCommand rootRlClick = new ReplyCommand<>(() -> {

    });


    /**
     * Each digit key sends the same text to both editors.
     */
    public ReplyCommand num0 = new ReplyCommand<>(() -> {
        binding.editWheelView.setEditText("0");
        binding.editTv.setEditText("0");
    });

    public ReplyCommand num1 = new ReplyCommand<>(() -> {
        binding.editWheelView.setEditText("1");
        binding.editTv.setEditText("1");
    });

    public ReplyCommand num2 = new ReplyCommand<>(() -> {
        binding.editWheelView.setEditText("2");
        binding.editTv.setEditText("2");
    });

    public ReplyCommand num3 = new ReplyCommand<>(() -> {
        binding.editWheelView.setEditText("3");
        binding.editTv.setEditText("3");
    });

    public ReplyCommand num4 = new ReplyCommand<>(() -> {
        binding.editWheelView.setEditText("4");
        binding.editTv.setEditText("4");
    });

    public ReplyCommand num5 = new ReplyCommand<>(() -> {
        binding.editWheelView.setEditText("5");
        binding.editTv.setEditText("5");
    });

    public ReplyCommand num6 = new ReplyCommand<>(() -> {
        binding.editWheelView.setEditText("6");
        binding.editTv.setEditText("6");
    });

    public ReplyCommand num7 = new ReplyCommand<>(() -> {
        binding.editWheelView.setEditText("7");
        binding.editTv.setEditText("7");
    });

    public ReplyCommand num8 = new ReplyCommand<>(() -> {
        binding.editWheelView.setEditText("8");
        binding.editTv.setEditText("8");
    });

    public ReplyCommand num9 = new ReplyCommand<>(() -> {
        binding.editWheelView.setEditText("9");
        binding.editTv.setEditText("9");
    });

    public ReplyCommand dot = new ReplyCommand<>(() -> {
        binding.editWheelView.setEditText(".");
        binding.editTv.setEditText(".");
    });

    public ReplyCommand del = new ReplyCommand<>(() -> {
        // Delete reaches both editors as the text "-1" rather than a digit.
        binding.editWheelView.setEditText("-1");
        binding.editTv.setEditText("-1");
    });

    public ReplyCommand input = new ReplyCommand<>(() -> {
        // Switches both editors to preview, which cal requires, then slides the keyboard out; the
        // cast assumes the owning dialog is a CalmeasurementDialog.
        binding.editWheelView.showPreView();
        binding.editTv.showPreView();
        ((CalmeasurementDialog) dialog).showKeyBoard(false);
    });

    public ReplyCommand rootClick = new ReplyCommand<>(() -> {

    });

    public ReplyCommand save = new ReplyCommand<>(() -> {
      // The value goes out as text under the "ENTER_CAL_NAME" token; for example 12.5 is sent as
      // "12.5".
      Messenger.getDefault().send(tmpCalValue+"","ENTER_CAL_NAME");
    });

    public ReplyCommand cal = new ReplyCommand<>(() -> {
        // Nothing happens unless both editors are in preview; saveEnable is set before the result
        // is computed.
        if (binding.editWheelView.isShowPreView() && binding.editTv.isShowPreView()) {
            saveEnable.set(true);
            // Symbols 1 to 4 select +, -, * and /, and any other symbol gives 0.0; with wheel 2.5,
            // text 4 and symbol 3 the raw result is 10.0.
            switch (binding.symbolView.getSymbol()) {
                case 1:
                    tmpCalValue = binding.editWheelView.getValue() + binding.editTv.getValue();
                    break;
                case 2:
                    tmpCalValue = binding.editWheelView.getValue() - binding.editTv.getValue();
                    break;
                case 3:
                    tmpCalValue = binding.editWheelView.getValue() * binding.editTv.getValue();
                    break;
                case 4:
                    // Double division, so a zero divisor yields Infinity or NaN rather than
                    // throwing.
                    tmpCalValue = binding.editWheelView.getValue() / binding.editTv.getValue();
                    break;
                default:
                    tmpCalValue = 0.0;
            }
            // The result is passed through DistanceUtil.getThreeBitNum and parsed back, so
            // calValue and save both use that processed value.
            tmpCalValue=Double.valueOf(DistanceUtil.getThreeBitNum(tmpCalValue));
            calValue.set(tmpCalValue + "");
        }
    });
}
