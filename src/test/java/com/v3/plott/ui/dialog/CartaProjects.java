package com.v3.plott.ui.dialog;

import android.content.Intent;

import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.v2.feature.activity.Screens;
import com.ralralio.qingpu.smarttools.v2.feature.dialog.PaintProjects;
import com.v3.plott.ui.activity.cartaList.CartaListAct;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.UUID;

import io.realm.Realm;
import library.model.CartaListModel;
import library.model.FileModel;
import library.model.WheelActivityModel;
import library.utils.DaoUtils;
import library.utils.SharedUtil;

/**
 * List projects of the wheel's list mode (CartaListAct), stored in Realm the way the list mode
 * stores them: file (type 4), drawing, wheel activity and one CartaListModel per path with the
 * segment lengths as a JSON list, and the screen opened on them as the project list opens it.
 */
public final class CartaProjects {

    private CartaProjects() {
    }

    public static void settings(String unit) {
        PaintProjects.settings(unit);
        SharedUtil.setPreferBool("CARTA_LIST_MODE_SHOWCASE", false);
    }

    /** Path 1 walked in segments of 10, 10 and 5.5 m (25.5 m), Path 2 in one of 4 m. */
    public static FileModel twoPaths(String name) {
        Realm realm = Realm.getDefaultInstance();
        FileModel file = Screens.storedProject(name, 4);
        WheelActivityModel activity = PaintProjects.wheelActivity(file);
        String[][] paths = {{"Path 1", "[10.0,10.0,5.5]"}, {"Path 2", "[4.0]"}};
        for (int i = 0; i < paths.length; i++) {
            CartaListModel path = new CartaListModel();
            path.setId(UUID.randomUUID().toString());
            path.setActivityId(activity.getId());
            path.setName(paths[i][0]);
            path.setDistance(paths[i][1]);
            path.setTrackIndex(i);
            path.setColorHex(RuntimeEnvironment.getApplication().getString(R.string.path_color_1));
            DaoUtils.addOrUpdateRealmObject(path, realm);
        }
        return file;
    }

    public static ActivityController<CartaListAct> open(FileModel file) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CartaListAct.class);
        intent.putExtra("id", file.getId());
        ActivityController<CartaListAct> controller = Robolectric.buildActivity(CartaListAct.class, intent).setup();
        PaintProjects.idle(500);
        return controller;
    }
}
