// Stand-in for Capacitor's BridgeActivity, which can't be built here.
package com.getcapacitor;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import java.io.InputStream;
import org.json.JSONObject;

public class BridgeActivity extends Activity {

    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        try (InputStream in = getAssets().open("capacitor.config.json")) {
            JSONObject config = new JSONObject(new String(in.readAllBytes()));
            webView.loadUrl(config.getJSONObject("server").getString("url"));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        setContentView(webView);
    }

    public BridgeActivity getBridge() {
        // This stub returns the activity itself, unlike Capacitor, where getBridge returns a
        // separate Bridge object.
        return this;
    }

    public WebView getWebView() {
        return webView;
    }
}
