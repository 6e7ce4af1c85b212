/*
 * Loads one PicModel from the default Realm, using the id stored under "data" inside the launch
 * bundle, and publishes it through data. Once an id is present, the background switches from white
 * to black.
 */
package com.ralralio.qingpu.smarttools.v2.feature.activity.gesturePic;

import android.graphics.drawable.Drawable;

import androidx.databinding.ObservableField;

import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.databinding.ActGestureBinding;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import io.realm.Realm;

import javax.inject.Inject;

import library.model.PicModel;
import library.utils.Static;
import library.utils.StrUtil;

import v2.base.BAViewModel;
import v2.command.ReplyCommand;
import v2.di.PerActivity;

@PerActivity
public class GestureViewModel extends BAViewModel<ActGestureBinding> {

    public ObservableField<PicModel> data = new ObservableField<>();
    public ObservableField<Drawable> bg = new ObservableField<>(Static.CONTEXT.getDrawable(R.color.white));

    @Inject
    public GestureViewModel( RxAppCompatActivity activity) {
        super(activity);
    }

    public ReplyCommand finish = new ReplyCommand<>(() -> activity.finish());

    @Override
    public void afterViews() {
        // With no extras, or with a blank id string inside the "data" bundle, data stays empty and
        // the background stays white.
        if (activity.getIntent() == null || activity.getIntent().getExtras() == null || !StrUtil.isNotBlank(activity.getIntent().getBundleExtra("data").getString("data"))) {
            return;
        }
        String id = activity.getIntent().getBundleExtra("data").getString("data");
        Realm realm = Realm.getDefaultInstance();
        PicModel model = realm.where(PicModel.class).equalTo("id", id).findFirst();
        if (model != null) {
            // The managed object is copied out before the Realm instance is closed, because a
            // managed Realm object cannot be read after its instance closes.
            model = realm.copyFromRealm(model);
        }
        realm.close();
        // An id with no matching record still sets data to null and turns the background black.
        data.set(model);
        bg.set(Static.CONTEXT.getDrawable(R.color.black));
    }
}
