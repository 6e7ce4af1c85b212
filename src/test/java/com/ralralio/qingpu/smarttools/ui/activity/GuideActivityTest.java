package com.ralralio.qingpu.smarttools.ui.activity;

import static com.ralralio.qingpu.smarttools.v2.feature.activity.paint.PaintScreen.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.TextView;

import com.ralralio.qingpu.smarttools.R;
import com.ralralio.qingpu.smarttools.v2.feature.activity.paint.PaintActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.UUID;

import io.realm.Realm;
import library.model.DrawingBackgroundImageModel;
import library.model.DrawingModel;
import library.model.FileModel;
import library.utils.DaoUtils;
import library.utils.ImageUtils;

/** The guide screen of a laser tape drawing, opened from the drawing screen's menu. */
@RunWith(RobolectricTestRunner.class)
public class GuideActivityTest {

    @Before
    public void setUp() throws Exception {
        settings("METER");
    }

    @After
    public void tearDown() {
        disconnect();
    }

    private static void addBackground(FileModel file) {
        Realm realm = Realm.getDefaultInstance();
        DrawingModel drawing = realm.where(DrawingModel.class).equalTo("file_id", file.getId()).findFirst();
        DrawingBackgroundImageModel background = new DrawingBackgroundImageModel();
        background.setIdentity(UUID.randomUUID().toString());
        background.setDrawing_id(drawing.getId());
        background.setImage(ImageUtils.bitmapToByte(Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888)));
        background.setLength(6);
        background.setHeight(4);
        DaoUtils.addOrUpdateRealmObject(background, realm);
    }

    @Test
    public void guideOfADrawingWithABackgroundOpensTheGuideScreen() throws Exception {
        FileModel project = storedProjectWithRectangle("Wall " + UUID.randomUUID(), 1);
        addBackground(project);
        PaintActivity paint = openStored(project).get();
        paint.findViewById(R.id.ll_guide).performClick();
        idle(100);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(GuideActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(project.getId(), next.getStringExtra("id"));

        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, next).setup().get();
        idle(300);
        assertEquals(project.getName(), ((TextView) guide.findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void guideOfADrawingWithoutBackgroundStaysOnTheDrawing() throws Exception {
        PaintActivity paint = openStored(storedProjectWithRectangle("Wall " + UUID.randomUUID(), 1)).get();
        paint.findViewById(R.id.ll_guide).performClick();
        idle(100);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
