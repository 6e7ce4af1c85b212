/*
 * Robolectric tests that drive the library tab of HomeAct as a user would and check what it
 * starts, what it shows and what it stores in Realm. Before each test the app state is reset and
 * only the demo objects 5x7, 6x6 and 8x10 are kept. Each test opens the library, acts on rows
 * found by their visible names, and then checks the next started intent or reads the stored
 * ObjectModel back. The main looper is paused, so every step is followed by idle or Screens.settle
 * to run the work it posted. The home controller set by openLibrary is shared with the helpers and
 * torn down after each test.
 */
package com.v3.plott.ui.fragment.library;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.ui.activity.EditObjectActivity;
import com.ralralio.qingpu.smarttools.v2.feature.activity.editObject3d.Edit3dobjectActivity;
import com.ralralio.qingpu.smarttools.v2.feature.activity.sceneView.SceneviewActivity;
import com.ralralio.qingpu.smarttools.v2.feature.activity.viewAr.ViewarActivity;
import com.v3.plott.ui.activity.home.HomeAct;
import com.v3.plott.ui.dialog.addObjectDlg.AddobjectDialog;
import com.v3.plott.ui.dialog.delWarnDlg.DelWarnDlg;
import com.v3.plott.ui.dialog.objectMoreOperateDlg.ObjectOperateDlg;

import android.app.Activity;
import android.graphics.Color;
import android.provider.MediaStore;

import androidx.databinding.ViewDataBinding;

import com.ralralio.qingpu.smarttools.ui.activity.CropImageActivity;
import com.ralralio.qingpu.smarttools.v2.feature.activity.Screens;
import com.ralralio.qingpu.smarttools.v2.feature.activity.modifyObject.ModifyobjectActivity;

import org.junit.After;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import io.realm.Realm;
import library.model.BaseStructureModel;
import library.model.ObjectModel;
import library.model.WidgetModel;
import library.servise.SmartWheelConfig;

@RunWith(RobolectricTestRunner.class)
public class LibraryFrgTest {
    /**
     * Set by openLibrary and read by shown and the tests. It stays null until a test opens the
     * library, which is why tearDown checks it.
     */
    private ActivityController<HomeAct> home;

    /**
     * Runs before each test so that every test starts from the same three stored objects, whatever
     * earlier tests renamed, copied or deleted.
     */
    @org.junit.Before
    public void freshLibrary() {
        support.FreshApp.start();
        Screens.keepOnlyTheAppsDemoObjects();
    }

    @After
    public void tearDown() {
        // Walks the activity down through its lifecycle in order so its fragments and dialogs do
        // not carry into the next test.
        if (home != null) home.pause().stop().destroy();
    }

    private static void idle(long ms) {
        // Moves the paused main looper's clock forward by ms and runs every task that falls due in
        // that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** HomeAct as DeviceFrag's cubit card opens it; the user picks the library tab. */
    private LibraryFrg openLibrary() {
        home = Screens.home(1);
        idle(100);
        TabLayout tabs = home.get().findViewById(R.id.tab_layout);
        // Tab index 1 is the library tab. The 4000 ms idle gives the fragment time to load its
        // list before the rows are read.
        tabs.getTabAt(1).select();
        idle(4000);
        // Returns the first LibraryFrg among the activity's fragments and fails the test if none
        // was attached.
        for (Fragment f : home.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof LibraryFrg) return (LibraryFrg) f;
        }
        throw new AssertionError("no LibraryFrg");
    }

    private static List<View> rows(RecyclerView list) {
        // A RecyclerView only creates row views once it is measured and laid out, so it is given
        // an exact 1080 px width and up to 20000 px of height. That height is enough for the short
        // demo lists to lay out every row.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        List<View> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) out.add(list.getChildAt(i));
        return out;
    }

    private static List<String> names(RecyclerView list) {
        List<String> out = new ArrayList<>();
        // Every row is expected to hold a TextView with id tv_name. A row without one would fail
        // here with a NullPointerException.
        for (View row : rows(list)) out.add(((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        return out;
    }

    private static View row(RecyclerView list, String name) {
        for (View row : rows(list)) {
            // Returns the first row whose name matches exactly. The failure message lists the
            // names that were present, to show what the list held.
            if (((TextView) row.findViewById(R.id.tv_name)).getText().toString().equals(name)) return row;
        }
        throw new AssertionError("no row " + name + " in " + names(list));
    }

    private <T extends Fragment> T shown(Class<T> cls) {
        // The idle lets a dialog whose show was just requested finish its fragment transaction
        // before the search.
        idle(100);
        for (Fragment f : home.get().getSupportFragmentManager().getFragments()) {
            // Requires isAdded so only a fragment that is currently attached counts. The first
            // match is returned.
            if (cls.isInstance(f) && f.isAdded()) return cls.cast(f);
        }
        throw new AssertionError("no " + cls.getSimpleName() + " shown");
    }

    /** More on the object's row, then one button of ObjectOperateDlg. */
    private void operate(LibraryFrg frg, String name, int button) {
        // The row's More button opens ObjectOperateDlg, and the chosen button is then clicked
        // inside that dialog's own view tree.
        row(frg.getBinding().objectList, name).findViewById(R.id.more_operate).performClick();
        ObjectOperateDlg dlg = shown(ObjectOperateDlg.class);
        dlg.getBinding().getRoot().findViewById(button).performClick();
        idle(100);
    }

    private static ObjectModel stored(String name) {
        Realm realm = Realm.getDefaultInstance();
        // Looks up the first object with that exact name. copyFromRealm returns a detached copy,
        // and a missing name gives null, which the rename and delete tests use to prove an object
        // is gone.
        ObjectModel m = realm.where(ObjectModel.class).equalTo("name", name).findFirst();
        return m == null ? null : realm.copyFromRealm(m);
    }

    private static void touch(View v) {
        long t = android.os.SystemClock.uptimeMillis();
        // Sends a real down and up pair at (5, 5), 50 ms apart, for views that react to touch
        // events rather than to performClick.
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 5, 5, 0));
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, 5, 5, 0));
        idle(10);
    }

    private static Intent nextStarted() {
        // Pops the next plain activity start recorded on the application. The for-result requests
        // in the photo test are read from the host activity's shadow instead.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Runs the crop screen the way the library starts it: the user keeps the whole picture and taps Done. */
    private static void cropAndReturn(ShadowActivity host, ShadowActivity.IntentForResult request) {
        // The library's request must target the crop screen, otherwise the result handed back
        // would be meaningless.
        assertEquals(CropImageActivity.class.getName(), request.intent.getComponent().getClassName());
        ActivityController<CropImageActivity> crop = Robolectric.buildActivity(CropImageActivity.class, request.intent).setup();
        com.yalantis.ucrop.view.UCropView view = crop.get().findViewById(R.id.ucropView);
        // Polls for up to 100 rounds of 100 ms, about 10 s, until the photo has loaded into the
        // crop view. Tapping Done before that would have no image to crop.
        for (int i = 0; i < 100 && view.getCropImageView().getDrawable() == null; i++) Screens.settle(100);   // the photo loads
        crop.get().findViewById(R.id.ib_done).performClick();
        // The same polling bound, waiting for the crop thread to finish the activity.
        for (int i = 0; i < 100 && !crop.get().isFinishing(); i++) Screens.settle(100);   // the crop runs on its own thread
        ShadowActivity shadow = shadowOf(crop.get());
        assertTrue(crop.get().isFinishing());
        // Hands the crop screen's result code and intent back to the host as the answer to the
        // original request, which lets the library go on to its next step.
        host.receiveResult(request.intent, shadow.getResultCode(), shadow.getResultIntent());
        idle(100);
        crop.pause().stop().destroy();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aPhotoObjectIsMadeFromTwoCroppedPhotosAndATypedWidth() {
        // MEASURE_UNIT is set to METER so the typed 0.5 is read as metres. The CAMERA permission
        // is granted so tapping the None demo goes straight to the camera intent without a
        // permission prompt.
        support.FreshApp.forgetFileProviderRoots();
        library.utils.SharedUtil.setPreferStr("MEASURE_UNIT", "METER");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        LibraryFrg frg = openLibrary();
        ShadowActivity host = shadowOf(home.get());
        // The None demo starts the photo object flow: a front photo, its crop, a back photo, its
        // crop, then the size screen.
        row(frg.getBinding().rlDemo, "None").performClick();
        idle(100);

        ShadowActivity.IntentForResult camera = host.getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // Writes a 600 by 400 solid red picture to the file the library gave for the front image,
        // standing in for the camera. RESULT_OK is then returned with no data, as the camera does
        // when it writes to a given file.
        Screens.takePhoto(frg.getViewModel().getObjectFontImage(), 600, 400, Color.rgb(200, 40, 40));
        host.receiveResult(camera.intent, Activity.RESULT_OK, null);
        idle(100);
        cropAndReturn(host, host.getNextStartedActivityForResult());
        // the front crop: the part of the photo inside the crop frame, its size in pixels / 60
        android.graphics.Bitmap front = library.utils.Static.objFontbitmap;
        assertTrue(front.getWidth() <= 600 && front.getHeight() <= 400);
        int centre = front.getPixel(front.getWidth() / 2, front.getHeight() / 2);
        assertTrue(Color.red(centre) > 150 && Color.blue(centre) < 100);   // the photo's red
        // xDistance and yDistance are stored as strings. For example, a crop that keeps the whole
        // 600 by 400 photo gives 10 and about 6.667, and only x is checked against the bitmap
        // here.
        float cropX = Float.parseFloat(frg.getViewModel().getFontData().getxDistance());
        float cropY = Float.parseFloat(frg.getViewModel().getFontData().getyDistance());
        assertEquals(front.getWidth() / 60f, cropX, 1e-3);

        camera = host.getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // The back photo is the same size but blue, so it can be told apart from the front.
        Screens.takePhoto(frg.getViewModel().getObjectBackImage(), 600, 400, Color.rgb(40, 40, 200));
        host.receiveResult(camera.intent, Activity.RESULT_OK, null);
        idle(100);
        cropAndReturn(host, host.getNextStartedActivityForResult());

        // the size: width 0.5 m from the keypad, the height keeps the photo's proportions (lock on)
        Intent next = Screens.nextStarted();
        // After the back crop the library starts ModifyobjectActivity, where the width is typed on
        // a keypad.
        assertEquals(ModifyobjectActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<ModifyobjectActivity> modify = Robolectric.buildActivity(ModifyobjectActivity.class, next).setup();
        idle(100);
        ViewDataBinding mb = Screens.binding(modify.get());
        Screens.bound(mb, 5).performClick();      // keypad
        Screens.bound(mb, 24).performClick();     // 0
        modify.get().findViewById(R.id.dot).performClick();
        Screens.settle(50);
        Screens.bound(mb, 19).performClick();     // 5
        Screens.bound(mb, 26).performClick();     // input
        // The Done button sits in the nested binding named mboundView01, not in the activity's top
        // binding.
        Screens.bound((ViewDataBinding) Screens.boundBinding(mb, "mboundView01"), 3).performClick();  // done
        idle(100);

        next = Screens.nextStarted();
        // Confirming the size moves on to EditObjectActivity. Its top Done button opens the dialog
        // that asks for the object's name.
        assertEquals(EditObjectActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<EditObjectActivity> edit = Robolectric.buildActivity(EditObjectActivity.class, next).setup();
        Screens.settle(300);
        edit.get().findViewById(R.id.tv_top_done).performClick();
        androidx.fragment.app.DialogFragment name = Screens.shown(edit.get(), com.ralralio.qingpu.smarttools.ui.dialog.dialogFragment.AddProjectDialogFragment.class);
        idle(400);
        ((EditText) name.getDialog().findViewById(R.id.et_projectName)).setText("Mirror");
        name.getDialog().findViewById(R.id.btn_ok).performClick();
        idle(300);

        ObjectModel mirror = stored("Mirror");
        assertNotNull(mirror);
        // Widget type 5 is the photo object type, the same type as the 8x10 demo. Both the front
        // and back images must have been saved with it.
        assertEquals(5, mirror.getWidgetModel().getWidget_type());
        assertNotNull(mirror.getWidgetModel().getBack_foreground_image());
        assertNotNull(mirror.getWidgetModel().getBackground_image());
        edit.pause().stop().destroy();
        modify.pause().stop().destroy();
        // Pausing and resuming home brings the library back to the front. The list is then
        // expected to include Mirror.
        home.pause().resume();
        idle(100);
        assertTrue(names(frg.getBinding().objectList).contains("Mirror"));
        BaseStructureModel listed = null;
        for (BaseStructureModel m : frg.getViewModel().getObjectModels()) if (m.getName().equals("Mirror")) listed = m;
        // The typed width is kept and the height follows the crop's proportions. For example, with
        // cropX 10 and cropY 6.667, the height is 0.5 * 6.667 / 10, about 0.333 m.
        assertEquals(0.5f, listed.getWidth(), 1e-3);
        assertEquals(0.5f * cropY / cropX, listed.getHeight(), 1e-3);
    }

    @Test
    public void listsTheAppsDemoObjectsWithTheirSizesAndTheFiveDemoTypes() {
        LibraryFrg frg = openLibrary();
        // The stored objects are listed in this order, and the demo row shows exactly these five
        // types.
        assertEquals(List.of("5x7", "6x6", "8x10"), names(frg.getBinding().objectList));
        assertEquals(List.of("Frame", "TV", "Circle", "Square", "None"), names(frg.getBinding().rlDemo));
        BaseStructureModel m = frg.getViewModel().getObjectModels().get(2);
        // The sizes are stored in metres: 8 in * 0.0254 = 0.2032 m, and 10 in * 0.0254 = 0.254 m.
        assertEquals(0.2032f, m.getWidth(), 1e-4);   // 8 in
        assertEquals(0.254f, m.getHeight(), 1e-4);   // 10 in
        assertEquals(5, m.getWidgetModelType());
    }

    @Test
    public void tappingAnObjectOpensTheThreeDPreview() {
        LibraryFrg frg = openLibrary();
        // The row's content area, not its More button, opens the preview. The object's id travels
        // inside a bundle extra named data, under the key id.
        row(frg.getBinding().objectList, "6x6").findViewById(R.id.fl_content).performClick();
        idle(100);
        Intent next = nextStarted();
        assertEquals(SceneviewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(stored("6x6").getId(), next.getBundleExtra("data").getString("id"));
    }

    @Test
    public void renameStoresTheTypedName() {
        LibraryFrg frg = openLibrary();
        operate(frg, "5x7", R.id.rename);
        androidx.fragment.app.DialogFragment dlg = shown(com.ralralio.qingpu.smarttools.ui.dialog.dialogFragment.AddProjectDialogFragment1.class);
        idle(400);   // the keyboard comes up
        EditText name = dlg.getDialog().findViewById(R.id.et_projectName);
        // The rename dialog opens pre-filled with the current name.
        assertEquals("5x7", name.getText().toString());
        name.setText("Poster");
        dlg.getDialog().findViewById(R.id.btn_ok).performClick();
        idle(300);
        assertNotNull(stored("Poster"));
        assertNull(stored("5x7"));
        // The renamed object keeps its place at the top of the list.
        assertEquals(List.of("Poster", "6x6", "8x10"), names(frg.getBinding().objectList));
    }

    @Test
    public void editOpensEditObjectActivityForAPhotoObject() {
        LibraryFrg frg = openLibrary();
        operate(frg, "8x10", R.id.edit);
        Intent next = nextStarted();
        assertEquals(EditObjectActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(stored("8x10").getId(), next.getStringExtra("id"));
        // Edit also places this object first in SmartWheelConfig's widget models.
        assertEquals(stored("8x10").getId(), SmartWheelConfig.getInstance().getWidgetModels().get(0).getId());
    }

    @Test
    public void editOpensTheThreeDEditorForAThreeDObject() {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        // Every stored widget is switched to type 6 before the library loads, so 6x6 is treated as
        // a 3-D object and Edit takes the other branch.
        realm.where(WidgetModel.class).findAll().forEach(w -> w.setWidget_type(6));
        realm.commitTransaction();
        LibraryFrg frg = openLibrary();
        operate(frg, "6x6", R.id.edit);
        Intent next = nextStarted();
        assertEquals(Edit3dobjectActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(stored("6x6").getId(), next.getBundleExtra("data").getString("id"));
    }

    @Test
    public void viewInArOpensViewarActivityOnceTheCameraIsAllowed() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        LibraryFrg frg = openLibrary();
        operate(frg, "6x6", R.id.viewInAr);
        Intent next = nextStarted();
        assertEquals(ViewarActivity.class.getName(), next.getComponent().getClassName());
        // For AR, the id sits in the data bundle under the key data, not under id.
        assertEquals(stored("6x6").getId(), next.getBundleExtra("data").getString("data"));
    }

    @Test
    public void duplicateAddsACopyNamedWithUnderscoreOne() {
        LibraryFrg frg = openLibrary();
        // dulicate is the button's id as written in the dialog layout.
        operate(frg, "6x6", R.id.dulicate);
        idle(300);
        ObjectModel copy = stored("6x6_1");
        assertNotNull(copy);
        assertNotEquals(stored("6x6").getId(), copy.getId());
        // The copy gets a new id, and its widget model carries that same id.
        assertEquals(copy.getId(), copy.getWidgetModel().getId());
        assertTrue(names(frg.getBinding().objectList).contains("6x6_1"));
    }

    @Test
    public void deleteAsksFirstAndThenRemovesTheObject() throws Exception {
        LibraryFrg frg = openLibrary();
        operate(frg, "6x6", R.id.delete);
        DelWarnDlg warn = shown(DelWarnDlg.class);
        // Answering no leaves the object stored.
        warn.getBinding().no.performClick();
        idle(300);
        assertNotNull(stored("6x6"));
        // A real sleep is used to get past the More button's guard before the second attempt.
        Thread.sleep(510);   // the row's More ignores a second tap within 500 ms
        operate(frg, "6x6", R.id.delete);
        // Answering yes deletes the object from Realm and from the list.
        shown(DelWarnDlg.class).getBinding().yes.performClick();
        idle(300);
        assertNull(stored("6x6"));
        assertEquals(List.of("5x7", "8x10"), names(frg.getBinding().objectList));
    }

    @Test
    public void aThreeDObjectMadeFromTypedSizesIsStoredInTheLibraryWithThem() throws Exception {
        library.utils.SharedUtil.setPreferStr("MEASURE_UNIT", "METER");
        LibraryFrg frg = openLibrary();
        row(frg.getBinding().rlDemo, "TV").performClick();
        AddobjectDialog dlg = shown(AddobjectDialog.class);
        com.ralralio.qingpu.smarttools.databinding.DlgAddobject1Binding b = dlg.getBinding();
        // Touching a field selects it for the keypad, so the keys 1, dot, 2 go to length and 0,
        // dot, 8 go to width.
        touch(b.tvLength);
        b.num1.performClick(); idle(10);
        b.dot.performClick(); idle(10);
        b.num2.performClick(); idle(10);
        touch(b.tvWidth);
        b.num0.performClick(); idle(10);
        Thread.sleep(510);   // each key ignores a second tap within 500 ms
        b.dot.performClick(); idle(10);
        b.num8.performClick(); idle(10);
        assertEquals("1.2", b.tvLength.getText().toString());
        assertEquals("0.8", b.tvWidth.getText().toString());
        // Tapping the image confirms the sizes and starts the 3-D editor for the TV.
        b.ivImage.performClick();
        idle(600);

        // the 3-D editor opens on the TV of that size; its done button names and stores it
        Intent next = nextStarted();
        assertEquals(Edit3dobjectActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<Edit3dobjectActivity> editor = Robolectric.buildActivity(Edit3dobjectActivity.class, next).setup();
        idle(200);
        // The editor's complete button opens the same name dialog used for photo objects.
        Screens.bound(Screens.binding(editor.get()), 2).performClick();   // complete
        androidx.fragment.app.DialogFragment name = Screens.shown(editor.get(), com.ralralio.qingpu.smarttools.ui.dialog.dialogFragment.AddProjectDialogFragment.class);
        idle(400);
        ((EditText) name.getDialog().findViewById(R.id.et_projectName)).setText("Hall tv");
        name.getDialog().findViewById(R.id.btn_ok).performClick();
        idle(100);
        editor.pause().stop().destroy();
        home.pause().resume();
        idle(100);

        // The new object is added after the three demo objects.
        assertEquals(List.of("5x7", "6x6", "8x10", "Hall tv"), names(frg.getBinding().objectList));
        WidgetModel tv = stored("Hall tv").getWidgetModel();
        assertEquals(6, tv.getWidget_type());
        java.util.concurrent.CopyOnWriteArrayList<library.model.WidgetPoint> points =
                library.utils.DrawUtils.deserialization(tv.getPointsData(), library.model.WidgetPoint.class);
        library.model.Point min = library.utils.DrawUtils.getRectMinPoint(points);
        library.model.Point max = library.utils.DrawUtils.getRectMaxPoint(points);
        assertEquals(1.2f, max.getX() - min.getX(), 1e-4);
        assertEquals(0.8f, max.getY() - min.getY(), 1e-4);
    }
}
