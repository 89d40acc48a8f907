/*
 * Checks under Robolectric that MainActivity opens the portal URL with JavaScript enabled and
 * evaluates no script at launch. Stop/start cycles then show that a reload script runs only after
 * at least 2000 ms away while a portal page is loaded.
 */
package be.pelvedex.streamingaanbod;

import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    private final WebView webView = activity.getBridge().getWebView();

    /**
     * Simulates leaving the app for the given milliseconds, then idles 350 ms after onStart so any
     * script posted on return has run before the last evaluated script is read.
     */
    private String scriptAfterAway(long ms) {
        activity.onStop();
        ShadowLooper.idleMainLooper(ms, MILLISECONDS);
        activity.onStart();
        ShadowLooper.idleMainLooper(350, MILLISECONDS);
        return shadowOf(webView).getLastEvaluatedJavascript();
    }

    @Test
    public void opensPortalAndReloadsItAfterTwoSecondsAway() {
        assertEquals("Streamingaanbod", activity.getString(R.string.app_name));
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        assertEquals("https://portal.streaming.example/", webView.getUrl());
        assertNull(shadowOf(webView).getLastEvaluatedJavascript());

        assertNull(scriptAfterAway(1999));
        webView.loadUrl("https://example.com/");
        // Long enough away, but the loaded page is off the portal, so still no script.
        assertNull(scriptAfterAway(2000));
        webView.loadUrl("https://portal.streaming.example/tv");
        assertTrue(scriptAfterAway(2000).contains("location.reload()"));
    }
}
