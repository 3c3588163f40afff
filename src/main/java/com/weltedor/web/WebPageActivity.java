package com.weltedor.web;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * A full-screen WebView that opens its page inside the app; links stay in it, and Back leaves it.
 */
abstract class WebPageActivity extends Activity {

    abstract String pageUrl();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView web = new WebView(this);
        // Without a WebViewClient a tapped link would leave for an outside browser.
        web.setWebViewClient(new WebViewClient());
        setContentView(web);
        web.loadUrl(pageUrl());
    }
}
