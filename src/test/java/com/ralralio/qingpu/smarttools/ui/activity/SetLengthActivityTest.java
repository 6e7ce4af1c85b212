/*
 * Checks how SetLengthActivity edits a width. It writes a small PNG into the cache directory and
 * starts the screen with that picture's path and a width and height. It then reads the shown
 * width, taps it, presses the 5 key and expects the typed digit to replace the value rather than
 * append to it.
 */
package com.ralralio.qingpu.smarttools.ui.activity;

import static com.ralralio.qingpu.smarttools.v2.feature.activity.paint.PaintScreen.*;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.TextView;

import com.ralralio.qingpu.smarttools.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;

/** Setting an object's width and height: the object's picture above, the length entry below. */
@RunWith(RobolectricTestRunner.class)
public class SetLengthActivityTest {

    @Before
    public void setUp() throws Exception {
        settings("METER");
    }

    @Test
    public void aDigitTypedOverTheShownWidthReplacesIt() throws Exception {
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "object.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // The bitmap is 40 by 30 pixels, the same 4:3 ratio as the width and height extras
            // passed below.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SetLengthActivity.class);
        // The screen gets a command tag, the picture's path, and the width and height as doubles,
        // which is why the extras are 4.0 and 3.0 rather than ints.
        intent.putExtra("commandTag", "command_set_object_lenght");
        intent.putExtra("path", picture.getPath());
        intent.putExtra("width", 4.0);
        intent.putExtra("height", 3.0);
        // setup() takes the activity through create, start and resume, so its views exist before
        // the lookups below.
        ActivityController<SetLengthActivity> screen = Robolectric.buildActivity(SetLengthActivity.class, intent).setup();
        SetLengthActivity act = screen.get();
        idle(100);
        // The value field sits inside the tv_one_distance layout, so the lookup goes through that
        // view first.
        TextView value = act.findViewById(R.id.tv_one_distance).findViewById(R.id.textView1);
        assertEquals("4.000", value.getText().toString());

        // the user picks the shown width and types 5
        value.performClick();
        act.findViewById(R.id.iv_key5).performClick();
        idle(100);
        // A single 5 replaces the whole value, so 4.000 becomes 5.000 and not 4.0005.
        assertEquals("5.000", value.getText().toString());
        // closed before its one-second hint comes up
        screen.pause().stop().destroy();
    }
}
