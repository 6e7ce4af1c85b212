package com.v3.plott.ui.fragment.rotary900Setting;

import static com.v3.plott.ui.activity.Rotatry900.Rotary900Screen.idle;
import static com.v3.plott.ui.activity.Rotatry900.Rotary900Screen.settle;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Vibrator;
import android.view.View;

import com.letsplott.plott.R;
import com.ralralio.qingpu.smarttools.databinding.FragRotary900SettingBinding;
import com.v3.plott.ui.activity.Rotatry900.Rotary900Screen;
import com.v3.plott.ui.fragment.rotary900.Rotary900Frag;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import library.utils.SharedUtil;

@RunWith(RobolectricTestRunner.class)
public class Rotary900SettingFragTest {

    private Rotary900Screen screen;

    @After
    public void tearDown() throws Exception {
        if (screen != null) {
            screen.close();
        }
    }

    private FragRotary900SettingBinding openSettings() throws Exception {
        screen = Rotary900Screen.open();
        Rotary900SettingFrag settings = screen.openFromDrawer(R.id.ll_setting);
        return settings.getBinding();
    }

    @Test
    public void theSuccessAlertIsSwitchedOnAndSetToRing() throws Exception {
        FragRotary900SettingBinding view = openSettings();
        assertEquals(View.GONE, view.llOperate.getVisibility());

        view.switchOperate.performClick();
        idle(400);
        assertTrue(SharedUtil.getPreferBool("OPERATE_SET_UP_OFF", false));
        assertEquals(View.VISIBLE, view.llOperate.getVisibility());

        view.lcOperateRing.performClick();
        assertEquals(1, SharedUtil.getPreferInt("OPERATE_SET_UP", 0));
        assertNotNull(view.ivRingCheck.getDrawable());
        assertNull(view.ivVibrateCheck.getDrawable());
        assertEquals(View.VISIBLE, view.llOperateRing.getVisibility());
        // the phone's first notification sound, kept as the default when the remote opened
        assertEquals("Ding", view.tvOperateRing.getText().toString());
    }

    @Test
    public void shakeAndTheQueryIntervalAreSaved() throws Exception {
        FragRotary900SettingBinding view = openSettings();
        view.switchShake.performClick();
        assertTrue(SharedUtil.getPreferBool("SHAKE_REFRESH_DATA_OFF", false));

        assertEquals(View.GONE, view.llAutoQueryInterrval.getVisibility());
        view.ivAutoQueryInterval.performClick();
        idle(400);
        assertEquals(View.VISIBLE, view.llAutoQueryInterrval.getVisibility());
        view.cl5Min.performClick();
        assertEquals(1, SharedUtil.getPreferInt("AUTO_QUERY_INTERVAL", 0));
        assertNotNull(view.iv5MinCheck.getDrawable());
        assertNull(view.iv1MinCheck.getDrawable());
    }

    @Test
    public void withTheSuccessAlertOnASuccessfulCommandVibrates() throws Exception {
        FragRotary900SettingBinding view = openSettings();
        view.switchOperate.performClick();
        idle(400);
        screen.back(view.toolbar);
        Rotary900Frag remote = screen.shown();

        remote.getBinding().ivExpand.performClick();
        settle(300);
        remote.getBinding().ivAngel15.performClick();
        settle(300);

        assertEquals("15", remote.getBinding().rotaryAngel.getText().toString());
        Vibrator vibrator = (Vibrator) RuntimeEnvironment.getApplication().getSystemService(Context.VIBRATOR_SERVICE);
        assertArrayEquals(new long[]{300, 200}, shadowOf(vibrator).getPattern());
    }

    @Test
    public void withTheSuccessAlertSetToRingASuccessfulCommandPlaysTheChosenSound() throws Exception {
        FragRotary900SettingBinding view = openSettings();
        view.switchOperate.performClick();
        idle(400);
        view.lcOperateRing.performClick();
        screen.back(view.toolbar);
        Rotary900Frag remote = screen.shown();
        android.net.Uri chosen = android.net.Uri.parse(Rotary900Screen.soundUri(0));
        // the phone's ringer is audible: a ringtone stays silent at volume 0, where the shadow's volumes start
        ((android.media.AudioManager) screen.activity.getSystemService(Context.AUDIO_SERVICE))
                .setStreamVolume(android.media.AudioManager.STREAM_RING, 5, 0);
        // a sound long enough to be still playing when looked at
        org.robolectric.shadows.ShadowMediaPlayer.addMediaInfo(org.robolectric.shadows.util.DataSource.toDataSource(
                RuntimeEnvironment.getApplication(), chosen), new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(10_000, 0));
        java.util.List<android.media.MediaPlayer> players = new java.util.ArrayList<>();
        org.robolectric.shadows.ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));

        remote.getBinding().ivExpand.performClick();
        settle(300);
        remote.getBinding().ivAngel15.performClick();
        settle(300);

        assertEquals("15", remote.getBinding().rotaryAngel.getText().toString());
        assertEquals(1, players.size());
        assertEquals(org.robolectric.shadows.util.DataSource.toDataSource(RuntimeEnvironment.getApplication(), chosen),
                shadowOf(players.get(0)).getDataSource());
        assertEquals(org.robolectric.shadows.ShadowMediaPlayer.State.STARTED, shadowOf(players.get(0)).getState());
    }

    @Test
    public void withTheAlertOffNothingVibrates() throws Exception {
        FragRotary900SettingBinding view = openSettings();
        screen.back(view.toolbar);
        Rotary900Frag remote = screen.shown();
        remote.getBinding().ivExpand.performClick();
        settle(300);
        remote.getBinding().ivAngel15.performClick();
        settle(300);

        assertEquals("15", remote.getBinding().rotaryAngel.getText().toString());
        Vibrator vibrator = (Vibrator) RuntimeEnvironment.getApplication().getSystemService(Context.VIBRATOR_SERVICE);
        assertFalse(shadowOf(vibrator).isVibrating());
    }
}
