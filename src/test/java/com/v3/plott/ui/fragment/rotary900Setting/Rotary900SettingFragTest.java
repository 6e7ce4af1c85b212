/*
 * Checks the remote's settings panel. Each switch and row writes its shared preference and moves
 * its check mark, and with the success alert on, a command the device carries out either vibrates
 * or plays the chosen sound. openSettings opens a fresh screen and then the settings from the
 * drawer. backAndTurnTo15 returns to the remote and sends the 15-degree angle, so the alert's side
 * effects can be read after it. The vibrator, audio and media player states are read through
 * Robolectric shadows.
 */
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
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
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
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;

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

    /** Back to the remote, and the 15-degree angle sent from its panel: a command the device carries out. */
    private void backAndTurnTo15(FragRotary900SettingBinding view) throws InterruptedException {
        // Back through the toolbar leaves the settings, so the remote is the shown fragment again.
        screen.back(view.toolbar);
        Rotary900Frag remote = screen.shown();
        // The angle buttons are in the expanded panel; both clicks settle so the device has
        // replied before the label is checked.
        remote.getBinding().ivExpand.performClick();
        settle(300);
        remote.getBinding().ivAngel15.performClick();
        settle(300);
        assertEquals("15", remote.getBinding().rotaryAngel.getText().toString());
    }

    @Test
    public void theSuccessAlertIsSwitchedOnAndSetToRing() throws Exception {
        FragRotary900SettingBinding view = openSettings();
        // The alert choices stay hidden until the switch is on.
        assertEquals(View.GONE, view.llOperate.getVisibility());

        view.switchOperate.performClick();
        idle(400);
        assertTrue(SharedUtil.getPreferBool("OPERATE_SET_UP_OFF", false));
        assertEquals(View.VISIBLE, view.llOperate.getVisibility());

        // Ring is stored as 1 under OPERATE_SET_UP: the ring row gets the check drawable, the
        // vibrate row gets none, and the sound row appears.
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
        // The interval rows are hidden until the arrow opens them; the 5-minute row stores 1 under
        // AUTO_QUERY_INTERVAL and takes the check off the 1-minute row.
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
        backAndTurnTo15(view);

        Vibrator vibrator = (Vibrator) RuntimeEnvironment.getApplication().getSystemService(Context.VIBRATOR_SERVICE);
        // With only the switch on, a success vibrates with the two-value pattern 300, 200.
        assertArrayEquals(new long[]{300, 200}, shadowOf(vibrator).getPattern());
    }

    @Test
    public void withTheSuccessAlertSetToRingASuccessfulCommandPlaysTheChosenSound() throws Exception {
        FragRotary900SettingBinding view = openSettings();
        view.switchOperate.performClick();
        idle(400);
        view.lcOperateRing.performClick();
        // Index 0 of soundUri, the sound the ring mode starts with.
        Uri chosen = Uri.parse(Rotary900Screen.soundUri(0));
        // the phone's ringer is audible: a ringtone stays silent at volume 0, where the shadow's volumes start
        ((AudioManager) screen.activity.getSystemService(Context.AUDIO_SERVICE)).setStreamVolume(AudioManager.STREAM_RING, 5, 0);
        // a sound long enough to be still playing when looked at
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(), chosen),
                new ShadowMediaPlayer.MediaInfo(10_000, 0));
        // Every MediaPlayer created from here on is collected, so the test can prove exactly one
        // was made for the alert.
        List<MediaPlayer> players = new ArrayList<>();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        backAndTurnTo15(view);

        // Exactly one player, fed the chosen sound and in the STARTED state.
        assertEquals(1, players.size());
        assertEquals(DataSource.toDataSource(RuntimeEnvironment.getApplication(), chosen), shadowOf(players.get(0)).getDataSource());
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(players.get(0)).getState());
    }

    @Test
    public void withTheAlertOffNothingVibrates() throws Exception {
        // The switch is never touched, so the alert stays off and the vibrator never starts.
        backAndTurnTo15(openSettings());

        Vibrator vibrator = (Vibrator) RuntimeEnvironment.getApplication().getSystemService(Context.VIBRATOR_SERVICE);
        assertFalse(shadowOf(vibrator).isVibrating());
    }
}
