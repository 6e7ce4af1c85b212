/*
 * Checks the device picker that MainAct reaches after its splash: the one-time survey posted to
 * TestServer, banners loaded from the server, and the intent each card starts. Before each test
 * the app is reset with FreshApp and the server is started. openPicker then builds MainAct, waits
 * out the splash and returns the picker as the nav host's primary fragment. Work that goes through
 * the server is waited on with waitFor, which alternates real sleeps with main-looper idling, and
 * started activities are read one at a time with nextStarted.
 */
package com.v3.plott.ui.fragment.selectDevice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.domain.bean.BannerBean;
import com.letsplott.plott.R;
import com.ralralio.qingpu.smarttools.v2.feature.activity.scanBle.ScanActivity;
import com.ralralio.qingpu.smarttools.v2.feature.activity.web.WebActivity;
import com.v3.plott.ui.activity.home.HomeAct;
import com.v3.plott.ui.activity.main.MainAct;
import com.v3.plott.ui.dialog.psq.PsqDlg;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.List;

import library.utils.SharedKey;
import library.utils.SharedUtil;
import server.TestServer;

@RunWith(RobolectricTestRunner.class)
public class DeviceFragTest {
    /**
     * The file that the posted survey answers are read back from, one line per entry.
     */
    private static final Path SURVEYS = Paths.get("stubs/server/data/surveys.jsonl");
    private MainAct main;

    @Before
    public void startServer() {
        // Runs before every test, so each one starts from a fresh app and a running server.
        support.FreshApp.start();
        TestServer.start();
    }

    /** MainAct as WelcomeAct starts it; its splash (WelcomeFrag) leads to the device picker. */
    private DeviceFrag openPicker() throws InterruptedException {
        main = Robolectric.buildActivity(MainAct.class).setup().get();
        // A real sleep followed by a short looper idle lets the splash finish and navigate to the
        // picker.
        Thread.sleep(3200);
        idle(Duration.ofMillis(100));
        NavHostFragment host = (NavHostFragment) main.getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment);
        return (DeviceFrag) host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private static void idle(Duration duration) {
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    /** Lets the main looper run while the app waits for the stand-in server. */
    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        // At most 100 rounds of a 50 ms sleep plus 10 ms of looper time, about 5 s. It returns
        // without failing, so callers assert the condition afterwards.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            idle(Duration.ofMillis(10));
        }
    }

    private PsqDlg survey() {
        // The first PsqDlg among the activity's fragments, or null when the survey is not showing.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof PsqDlg) return (PsqDlg) f;
        }
        return null;
    }

    private static Intent nextStarted() {
        // Pops the next started intent; null when nothing was started.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void surveyAnswerIsPostedToTheServerAndNotAskedAgain() throws Exception {
        openPicker();
        // Two seconds of looper time cover the survey's delay after the picker appears.
        idle(Duration.ofSeconds(2));
        PsqDlg dlg = survey();
        assertNotNull("the survey shows a second after the picker", dlg);
        View root = dlg.getDialog().getWindow().getDecorView();
        View submit = root.findViewById(R.id.submit);
        assertFalse("no answer chosen yet", submit.isEnabled());
        ((CheckBox) root.findViewById(R.id.cb2)).setChecked(true);
        String usage = ((TextView) root.findViewById(R.id.tv2)).getText().toString().trim();
        // Lines already in the file are skipped below, so only this run's post is searched.
        int before = Files.exists(SURVEYS) ? Files.readAllLines(SURVEYS).size() : 0;

        submit.performClick();
        // Sending goes through the server; the feedback view appears once the reply is in.
        waitFor(() -> root.findViewById(R.id.ll_feedback).getVisibility() == View.VISIBLE);

        assertEquals(View.VISIBLE, root.findViewById(R.id.ll_feedback).getVisibility());
        // PSQ_SHOW turns false after answering, and that keeps the survey from showing again.
        assertFalse(SharedUtil.getPreferBool("PSQ_SHOW", true));
        List<String> lines = Files.readAllLines(SURVEYS, StandardCharsets.UTF_8);
        assertTrue(lines.subList(before, lines.size()).stream()
                .anyMatch(l -> l.contains("\"usage\":\"" + usage + "\"")));

        root.findViewById(R.id.exit).performClick();
        idle(Duration.ofMillis(100));
        assertNull(survey());
    }

    @Test
    public void surveyIsNotShownOnceAnswered() throws Exception {
        // With PSQ_SHOW false before start the survey never opens; the later tests set it too, to
        // keep the dialog out of the way.
        SharedUtil.setPreferBool("PSQ_SHOW", false);
        openPicker();
        idle(Duration.ofSeconds(2));
        assertNull(survey());
    }

    @Test
    public void bannersComeFromTheServerAndATapOpensTheirPage() throws Exception {
        SharedUtil.setPreferBool("PSQ_SHOW", false);
        DeviceFrag picker = openPicker();
        ViewPager2 pager = picker.getBinding().vpAdvertise.getViewPager2();
        // Waits for the server's two banners.
        waitFor(() -> picker.getBinding().vpAdvertise.getRealCount() == 2);
        assertEquals(2, picker.getBinding().vpAdvertise.getRealCount());

        RecyclerView list = (RecyclerView) pager.getChildAt(0);
        // The pager's inner list is measured and laid out by hand at 1080×480, so the holder for
        // the current item exists.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 480);
        View item = list.findViewHolderForAdapterPosition(pager.getCurrentItem()).itemView;
        // The bound BannerBean is read from the item's tag.
        BannerBean shown = (BannerBean) item.getTag(com.youth.banner.R.id.banner_data_key);
        item.performClick();

        // config.json: banner image <key>.jpg opens the page <key>.html of the server
        String key = shown.getFilePath().replaceAll(".*/app/statics/banner/(\\w+)\\.jpg", "$1");
        Intent web = nextStarted();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        // For example, an image path ending in /app/statics/banner/spring.jpg gives the key
        // spring, so the expected url is the plott.server property followed by
        // /plott/statics/pages/spring.html.
        assertEquals(System.getProperty("plott.server") + "/plott/statics/pages/" + key + ".html",
                web.getBundleExtra("data").getString("url"));
    }

    @Test
    public void cardsOpenTheProjectsOfTheirDevice() throws Exception {
        SharedUtil.setPreferBool("PSQ_SHOW", false);
        DeviceFrag picker = openPicker();
        // Each card id paired with the projectType HomeAct should receive; intents are popped in
        // click order.
        int[][] cards = {{R.id.carta, 2}, {R.id.cubit, 1}, {R.id.arMeasuring, 3}};
        for (int[] card : cards) {
            picker.getView().findViewById(card[0]).performClick();
            Intent home = nextStarted();
            assertEquals(HomeAct.class.getName(), home.getComponent().getClassName());
            assertEquals(card[1], home.getIntExtra("projectType", 0));
        }

        // This card goes to ScanActivity instead, with projectType 5 in the data bundle.
        picker.getView().findViewById(R.id.rotatry).performClick();
        Intent scan = nextStarted();
        assertEquals(ScanActivity.class.getName(), scan.getComponent().getClassName());
        assertEquals(5, scan.getBundleExtra("data").getInt("projectType"));

        // Support opens WebActivity on the FAQ page.
        picker.getView().findViewById(R.id.support).performClick();
        Intent faq = nextStarted();
        assertEquals(WebActivity.class.getName(), faq.getComponent().getClassName());
        assertEquals("https://www.vendor.example/faq", faq.getBundleExtra("data").getString("url"));
    }

    @Test
    public void cubitAndArNeedArSupport() throws Exception {
        SharedUtil.setPreferBool("PSQ_SHOW", false);
        DeviceFrag picker = openPicker();
        // Set after the picker is open, so the flag is read when a card is clicked; each refused
        // click starts nothing and shows the not_support toast.
        SharedUtil.setPreferBool(SharedKey.IS_SUPPORT_AR, false);
        for (int card : new int[]{R.id.cubit, R.id.arMeasuring}) {
            picker.getView().findViewById(card).performClick();
            assertNull(nextStarted());
            assertEquals(main.getString(R.string.not_support), ShadowToast.getTextOfLatestToast());
        }
    }
}
