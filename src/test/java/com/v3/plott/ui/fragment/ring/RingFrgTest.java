/*
 * Checks that picking another sound in the ring list, reached from the settings panel, is stored
 * in shared preferences when the list is left and then shows on the settings label. The
 * preferences are written before Rotary900Screen.open, so the screen starts with the success alert
 * on and in mode 1, the value the settings test ties to ringing. tearDown closes the screen
 * whenever a test got as far as opening it.
 */
package com.v3.plott.ui.fragment.ring;

import static com.v3.plott.ui.activity.Rotatry900.Rotary900Screen.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.letsplott.plott.R;
import com.ralralio.qingpu.smarttools.databinding.FragRotary900SettingBinding;
import com.v3.plott.model.RingModel;
import com.v3.plott.ui.activity.Rotatry900.Rotary900Screen;
import com.v3.plott.ui.fragment.rotary900Setting.Rotary900SettingFrag;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import library.utils.SharedUtil;

@RunWith(RobolectricTestRunner.class)
public class RingFrgTest {

    private Rotary900Screen screen;

    @After
    public void tearDown() throws Exception {
        if (screen != null) {
            screen.close();
        }
    }

    @Test
    public void aRingtonePickedForSuccessIsSavedOnBack() throws Exception {
        SharedUtil.setPreferBool("OPERATE_SET_UP_OFF", true);
        SharedUtil.setPreferInt("OPERATE_SET_UP", 1);
        screen = Rotary900Screen.open();
        Rotary900SettingFrag settings = screen.openFromDrawer(R.id.ll_setting);
        settings.getBinding().llOperateRing.performClick();
        // The pause and the layout pass let the list appear and lay out its rows; getChildAt(1)
        // below needs a laid-out second row.
        idle(300);
        screen.layout();
        RingFrg rings = screen.shown();
        RecyclerView list = rings.getBinding().clRing;

        assertEquals(3, list.getAdapter().getItemCount());
        assertTrue(((RingModel) rings.getAdapter().getItem(0)).isCheck());
        // Clicking row 1 moves the single check from row 0 to row 1; nothing is saved until the
        // toolbar back.
        list.getChildAt(1).performClick();
        assertTrue(((RingModel) rings.getAdapter().getItem(1)).isCheck());
        assertFalse(((RingModel) rings.getAdapter().getItem(0)).isCheck());

        screen.back(rings.getBinding().toolbar);
        assertEquals(Rotary900Screen.soundUri(1), SharedUtil.getPreferStr("OPERATE_SET_UP_RING_URI"));
        assertEquals("Chime", SharedUtil.getPreferStr("OPERATE_SET_UP_RING_NAME"));
        FragRotary900SettingBinding back = ((Rotary900SettingFrag) screen.shown()).getBinding();
        assertEquals("Chime", back.tvOperateRing.getText().toString());
    }
}
