package com.weltedor.web;

import app.home.GameConfig;

/**
 * The web page opened when debug mode is off.
 */
public class WebSActivity extends WebPageActivity {

    @Override
    String pageUrl() {
        // The address comes from GameConfig; this class only picks which one.
        return GameConfig.webSUrl;
    }
}
