/*
 * Formats one measurement entry as a list row and decides which parts of the row are shown. The
 * constructor runs once and reads the entry's type and dataType. Type 2 shows its own value text
 * and the calculation-path views. Types 0 and 1 format the value through DistanceUtil, as an area
 * when dataType is 0 (which also shows the cubic control) and as a distance otherwise. Type 0 with
 * dataType 4 also picks a line-break drawable. The two commands post the entry to Messenger under
 * string keys, and updateUnit re-formats the text after the unit setting changes.
 */
package com.ralralio.qingpu.smarttools.v2.feature.dialog.measurePath;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.databinding.ItemMeasurementPathCalBinding;
import com.ralralio.qingpu.smarttools.v2.model.MeasurementData;

import library.messenger.Messenger;
import library.model.LineBreakStyle;
import library.utils.Static;

import v2.base.BViewModel;
import v2.command.ReplyCommand;
import v2.di.PerActivity;
import v2.utils.DistanceUtil;

@PerActivity
public class PathMeasurementItemCalViewModel extends BViewModel<ItemMeasurementPathCalBinding> {
    /**
     * Set once by the constructor; every other observable below is derived from this entry.
     */
    public ObservableField<MeasurementData> data = new ObservableField<>();
    public ObservableField<String> value = new ObservableField<>();
    public ObservableBoolean checked = new ObservableBoolean(false);
    /**
     * VISIBLE only for type 2 entries.
     */
    public ObservableInt calPathVis = new ObservableInt(View.GONE);
    /**
     * VISIBLE only for type 0 or 1 entries whose dataType is 0, the area case.
     */
    public ObservableInt cubicShow = new ObservableInt(View.GONE);
    /**
     * VISIBLE only for type 0, dataType 4 entries whose break style is one of the three drawn
     * styles.
     */
    public ObservableInt showLineBreak = new ObservableInt(View.GONE);
    public ObservableField<Drawable> lineBreak = new ObservableField<>();
    public boolean notShow = true;

    public boolean isNotShow() {
        return notShow;
    }

    public void setNotShow(boolean notShow) {
        this.notShow = notShow;
    }

    /**
     * Needs a non-null entry with a non-null value. value stays null for any type other than 0, 1
     * or 2. Example: type 1, dataType 3 gives distance text in lower case with cubicShow GONE.
     */
    public PathMeasurementItemCalViewModel(MeasurementData data) {
        this.data.set(data);
        if (this.data.get().getType() == 2) {
            calPathVis.set(View.VISIBLE);
        } else {
            calPathVis.set(View.GONE);
        }
        // Reset before the branch so that only the area case below turns it on.
        cubicShow.set(View.GONE);
        if (this.data.get().getType() == 2) {
            value.set(data.getValue().toLowerCase());
        } else if (this.data.get().getType() == 0
                || this.data.get().getType() == 1) {
            if (this.data.get().getDataType() == 0) {
                cubicShow.set(View.VISIBLE);
                value.set(DistanceUtil.getAreaWithMFeetYardUnit(data.getValue()).toLowerCase());
            } else {
                value.set(DistanceUtil.getDistanceMFeetYardUnit(data.getValue()).toLowerCase());
            }
        }
        // A dataType 4 entry was already formatted as a distance above. The drawables are loaded
        // through Static.CONTEXT, not through the binding's context.
        if (this.data.get().getType() == 0 && this.data.get().getDataType() == 4) {
            // There is no default case, so any style not listed keeps showLineBreak GONE and
            // lineBreak null.
            switch (LineBreakStyle.getBreakStyle(this.data.get().getLineBreakStyle())) {
                case LineBreakStyleNone:
                    showLineBreak.set(View.GONE);
                    break;
                case LineBreakStyleShortDot:
                    showLineBreak.set(View.VISIBLE);
                    lineBreak.set(Static.CONTEXT.getDrawable(R.drawable.line_break_style_dot));
                    break;
                case LineBreakStyleLongDot:
                    showLineBreak.set(View.VISIBLE);
                    lineBreak.set(Static.CONTEXT.getDrawable(R.drawable.line_break_style_bold_dot));
                    break;
                case LineBreakStyleLine:
                    showLineBreak.set(View.VISIBLE);
                    lineBreak.set(Static.CONTEXT.getDrawable(R.drawable.line_break_style_line));
                    break;
            }
        }
    }

    public void setChecked(boolean checked) {
        this.checked.set(checked);
    }


    /**
     * Uses the same key as the history row's delete command, so one receiver handles deletes from
     * both lists.
     */
    public ReplyCommand delCalPath = new ReplyCommand(() -> {
        Messenger.getDefault().send(data.get(), "DEL_CALCULATION_DATA");
    });

    public ReplyCommand cubicClick = new ReplyCommand(() -> {
        Messenger.getDefault().send(data.get(), "CUBIC_CLICK");
    });

    /**
     * Chooses the format from dataType alone: 0 formats as an area, anything else as a distance.
     * The visibility fields keep the values the constructor gave them.
     */
    public void updateUnit() {
        if (data.get().getDataType() == 0) {
            value.set(DistanceUtil.getAreaWithMFeetYardUnit(data.get().getValue()).toLowerCase());
        } else {
            value.set(DistanceUtil.getDistanceMFeetYardUnit(data.get().getValue()).toLowerCase());
        }
    }

}
