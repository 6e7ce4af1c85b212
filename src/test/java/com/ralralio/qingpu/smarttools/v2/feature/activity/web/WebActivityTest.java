/*
 * Tests that WebActivity loads the "url" string from its "data" bundle into its WebView with
 * JavaScript enabled, and that it loads nothing when no bundle is given. open attaches the bundle
 * only when one is passed and returns the activity's WebView.
 */
package com.ralralio.qingpu.smarttools.v2.feature.activity.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import com.ralralio.qingpu.smarttools.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {

    private static WebView open(Bundle data) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class);
        // A null bundle leaves the intent with no "data" extra at all, which is the case
        // withoutAPageItStaysBlank covers.
        if (data != null) {
            intent.putExtra("data", data);
        }
        return Robolectric.buildActivity(WebActivity.class, intent).setup().get().findViewById(R.id.webView);
    }

    @Test
    public void showsThePageItIsGiven() {
        // as a banner of the device picker opens it
        Bundle data = new Bundle();
        String page = System.getProperty("plott.server") + "/plott/statics/pages/welcome.html";
        data.putString("url", page);
        WebView web = open(data);
        // Robolectric's WebView shadow records the last URL handed to loadUrl, so the page is
        // checked without any network access.
        assertEquals(page, shadowOf(web).getLastLoadedUrl());
        assertEquals(true, web.getSettings().getJavaScriptEnabled());
    }

    @Test
    public void withoutAPageItStaysBlank() {
        // getLastLoadedUrl stays null when the activity never asked the WebView to load anything.
        assertNull(shadowOf(open(null)).getLastLoadedUrl());
    }
}
