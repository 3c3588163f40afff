package com.weltedor.web;

import app.home.GameConfig;

/**
 * The web page for any device language but Korean, in debug mode.
 */
public class WebG_EActivity extends WebPageActivity {

    @Override
    String pageUrl() {
        // The address comes from GameConfig; this class only picks which one.
        return GameConfig.webGEUrl;
    }
}
