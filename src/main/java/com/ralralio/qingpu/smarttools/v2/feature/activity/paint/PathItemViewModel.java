/*
 * Backs one row of a path list. It holds the row's PathModel and exposes observable text, colour
 * and visibility fields, plus click commands for the item_path layout. Edits to the name, hide
 * state and colour are written into the shared PathModel first, then broadcast through Messenger
 * with the tokens CHANGE_TEXT, HIDE_PATH and CHANGE_COLOR. ADD_PATH and DELETE_PATH are also only
 * sent as messages, so the row never changes the list itself. A row whose model is the
 * add-new-path entry shows addPathView and refuses name commits.
 */
package com.ralralio.qingpu.smarttools.v2.feature.activity.paint;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.View;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.databinding.ItemPathBinding;
import com.ralralio.qingpu.smarttools.utils.DatabindingMethod;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

import library.messenger.Messenger;
import library.model.PathModel;
import library.utils.Static;

import v2.base.BViewModel;
import v2.command.ReplyCommand;
import v2.di.PerActivity;
import v2.utils.DeviceUtil;

@PerActivity
public class PathItemViewModel extends BViewModel<ItemPathBinding> {

    public ObservableField<PathModel> getData() {
        return data;
    }

    public void setData(ObservableField<PathModel> data) {
        this.data = data;
    }

    public ObservableField<PathModel> data = new ObservableField<>();

    /**
     * The default swatch comes from path_color_1; the constructor replaces it with the model's
     * colour except on the add-new-path row. Color.parseColor throws IllegalArgumentException if
     * the converted string is not a colour.
     */
    public ObservableField<ColorDrawable>currentColor = new ObservableField<>(new ColorDrawable(Color.parseColor(DatabindingMethod.getColor(Static.CONTEXT.getString(R.string.path_color_1)))));

    public ObservableField<String> name = new ObservableField<>();

    /**
     * tvShow and edShow are always set as an opposite pair, so the name shows either as text or as
     * an editor, never both.
     */
    public ObservableInt tvShow = new ObservableInt(View.VISIBLE);

    public ObservableInt addPathView = new ObservableInt(View.GONE);

    public ObservableInt colorShow = new ObservableInt(View.GONE);

    public ObservableInt edShow = new ObservableInt(View.GONE);

    /**
     * -1 means no row is selected, so the name stays dark; the highlight colour goes only to the
     * row whose model index equals index. data must hold a model whenever index is not -1.
     */
    public void changeTextColor(int index) {
        if (index==-1) {
            binding.etName.setTextColor(Static.CONTEXT.getResources().getColor(R.color.app_text_black333));
            binding.tvName.setTextColor(Static.CONTEXT.getResources().getColor(R.color.app_text_black333));
        }else if (index==data.get().getIndex()) {
            binding.etName.setTextColor(Static.CONTEXT.getResources().getColor(R.color.blue_5000efec));
            binding.tvName.setTextColor(Static.CONTEXT.getResources().getColor(R.color.blue_5000efec));
        }else {
            binding.etName.setTextColor(Static.CONTEXT.getResources().getColor(R.color.app_text_black333));
            binding.tvName.setTextColor(Static.CONTEXT.getResources().getColor(R.color.app_text_black333));
        }
    }

    public void changeText() {

        // The add-new-path row keeps its label; nothing is committed or sent for it.
        if (data.get().isAddNewPath()) {
            return;
        }

        // Commits only while the editor is open, so repeated calls send CHANGE_TEXT once per edit.
        // The model is renamed before the message, so receivers read the new name.
        if (edShow.get()==View.VISIBLE) {
            binding.etName.clearFocus();
            tvShow.set(View.VISIBLE);
            edShow.set(View.GONE);
            data.get().setName(name.get());
            Messenger.getDefault().send(data.get(),"CHANGE_TEXT");
        }

    }

    public ReplyCommand tvCLick = new ReplyCommand(()->{
        tvShow.set(View.GONE);
        edShow.set(View.VISIBLE);
        // Focus and the soft keyboard wait 200 ms after switching to the editor. They run on the
        // main thread because they touch views.
        Observable.timer(200, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(t->{
                    binding.etName.setFocusable(true);
                    binding.etName.setFocusableInTouchMode(true);
                    binding.etName.requestFocus();
                    DeviceUtil.showSoftInput(activity,binding.etName);
                });
    });

    /**
     * Holds the last value hidePath wrote. Toggling reads the state from the model, not from this
     * field.
     */
    boolean isHide = false;

    /**
     * Returns to text mode without copying name into the model, unlike changeText.
     */
    public void show() {
        tvShow.set(View.VISIBLE);
        edShow.set(View.GONE);
    }

    public PathItemViewModel(PathModel data) {
        this.data.set(data);
        name.set(data.getName());
        if (!data.isAddNewPath())
            currentColor.set(new ColorDrawable(Color.parseColor(DatabindingMethod.getColor(data.getColor()))));
        else
            addPathView.set(View.VISIBLE);

    }

    public ReplyCommand hidePath = new ReplyCommand(()->{
        // isHide is toggled from the hide state the model holds. The icon alpha
        // is 100 of 255 when hidden and 255 when shown.
        isHide = !data.get().isHide();
        if (isHide) {
            Log.v("hidePath","hidePath:"+isHide);
            binding.ivHide.setAlpha(100);
        }else {
            binding.ivHide.setAlpha(255);
        }
        // The model is updated before HIDE_PATH is sent, so listeners see the new state.
        data.get().setHide(isHide);
        Messenger.getDefault().send(data.get(),"HIDE_PATH");
    });

    /**
     * Toggles the palette. Picking a colour does not close it; only another tap here does.
     */
    public ReplyCommand changeColor = new ReplyCommand(()->{
        if (colorShow.get()==View.VISIBLE)
            colorShow.set(View.GONE);
        else
            colorShow.set(View.VISIBLE);
    });

    /**
     * changeColor1 to changeColor5 differ only in the resource they read. The raw resource string
     * is stored in the model and sent, while the swatch uses it only after
     * DatabindingMethod.getColor converts it.
     */
    public ReplyCommand changeColor1 = new ReplyCommand(()->{
        String colorStr = Static.CONTEXT.getString(R.string.path_color_1);
        data.get().setColor(colorStr);
        Messenger.getDefault().send(data.get(),"CHANGE_COLOR");
        currentColor.set(new ColorDrawable(Color.parseColor(DatabindingMethod.getColor(colorStr))));
    });

    public ReplyCommand changeColor2 = new ReplyCommand(()->{
        String colorStr = Static.CONTEXT.getString(R.string.path_color_2);
        data.get().setColor(colorStr);
        Messenger.getDefault().send(data.get(),"CHANGE_COLOR");
        currentColor.set(new ColorDrawable(Color.parseColor(DatabindingMethod.getColor(colorStr))));
    });

    public ReplyCommand changeColor3 = new ReplyCommand(()->{
        String colorStr = Static.CONTEXT.getString(R.string.path_color_3);
        data.get().setColor(colorStr);
        Messenger.getDefault().send(data.get(),"CHANGE_COLOR");
        currentColor.set(new ColorDrawable(Color.parseColor(DatabindingMethod.getColor(colorStr))));
    });

    public ReplyCommand changeColor4 = new ReplyCommand(()->{
        String colorStr = Static.CONTEXT.getString(R.string.path_color_4);
        data.get().setColor(colorStr);
        Messenger.getDefault().send(data.get(),"CHANGE_COLOR");
        currentColor.set(new ColorDrawable(Color.parseColor(DatabindingMethod.getColor(colorStr))));
    });

    public ReplyCommand changeColor5 = new ReplyCommand(()->{
        String colorStr = Static.CONTEXT.getString(R.string.path_color_5);
        data.get().setColor(colorStr);
        Messenger.getDefault().send(data.get(),"CHANGE_COLOR");
        currentColor.set(new ColorDrawable(Color.parseColor(DatabindingMethod.getColor(colorStr))));
    });

    /**
     * The token is sent with no payload, so receivers cannot tell which row asked.
     */
    public ReplyCommand addPath = new ReplyCommand(()->{
       Messenger.getDefault().sendNoMsg("ADD_PATH");
    });

    public ReplyCommand deletePath = new ReplyCommand(()->{
        Messenger.getDefault().send(data.get(),"DELETE_PATH");
    });

    /**
     * These view getters return null until a binding is attached, so callers must check for null.
     */
    public View getFirstColorView() {
        return binding==null?null:binding.flColor;
    }

    public View getEyeView() {
        return binding==null?null:binding.flHide;
    }

    public View getEdView() {
        return binding==null?null:binding.etName;
    }
    public View getCloseView() {
        return binding==null?null:binding.flDelete;
    }
    public View getAddNewPathView() {
        return binding==null?null:binding.flAddPath;
    }
}
