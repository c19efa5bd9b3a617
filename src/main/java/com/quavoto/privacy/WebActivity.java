/*
 * Loads a local HTML asset, chosen by an int extra, into a full-screen WebView.
 */
package com.quavoto.privacy;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

/**
 * Shows the page of the "tag" extra (a Tag ordinal) from the app's assets.
 */
public class WebActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);
        // A missing extra means the user agreement, and any value other than the privacy-policy
        // ordinal also falls back to it, e.g. 1 gives privacy_policy.html and 5 gives
        // user_agreement.html.
        int tag = getIntent().getIntExtra("tag", Tag.USER_AGREEMENT.ordinal());
        String page = tag == Tag.PRIVACY_POLICY.ordinal() ? "privacy_policy.html" : "user_agreement.html";
        webView.loadUrl("file:///android_asset/" + page);
    }
}
