/*
 * Reloads the Capacitor web view's page when the app returns to the foreground after being stopped
 * for at least two seconds, and only while that page is on the portal host. onStop records a flag
 * and a timestamp. onStart clears the flag, so each stop triggers at most one check.
 */
package be.pelvedex.streamingaanbod;

import android.os.SystemClock;
import android.webkit.WebView;

import com.getcapacitor.BridgeActivity;

public class MainActivity extends BridgeActivity {

    private boolean wasStopped = false;
    private long stoppedAt = 0;

    @Override
    public void onStop() {
        wasStopped = true;
        stoppedAt = SystemClock.elapsedRealtime();
        super.onStop();
    }

    @Override
    public void onStart() {
        super.onStart();

        if (!wasStopped) return;
        wasStopped = false;

        // Alleen bij echte resume (Home, Recents, etc.)
        long away = SystemClock.elapsedRealtime() - stoppedAt;
        // For example, a stop at 10000 ms and a start at 11500 ms gives 1500, which skips the
        // reload.
        if (away < 2000) return;

        if (getBridge() == null || getBridge().getWebView() == null) return;

        WebView webView = getBridge().getWebView();

        // The URL is read 350 ms after onStart, not at onStart itself.
        webView.postDelayed(() -> {
            String url = webView.getUrl();
            // The reload happens only if this URL prefix check and the script's own hostname check
            // both pass.
            if (url != null && url.startsWith("https://portal.streaming.example/")) {
                webView.evaluateJavascript(
                    "(() => {" +
                    "  if (location.hostname === 'portal.streaming.example') {" +
                    "    console.log('[symOS] foreground recovery');" +
                    "    location.reload();" +
                    "  }" +
                    "})();",
                    null
                );
            }
        }, 350);
    }
}
