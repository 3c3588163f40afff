package com.weltedor.web;

import app.home.GameConfig;

/**
 * The web page for a Korean device language, in debug mode.
 */
public class WebG_KActivity extends WebPageActivity {

    @Override
    String pageUrl() {
        // The address comes from GameConfig; this class only picks which one.
        return GameConfig.webGKUrl;
    }
}
