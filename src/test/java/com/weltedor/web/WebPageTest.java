/*
 * Checks that the main menu's web button opens the web activity that matches the device language,
 * and that its WebView loads the matching GameConfig url. Each test sets the locale through
 * Robolectric's qualifiers.
 */
package com.weltedor.web;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.weltedor.sudokuxd.Flow;
import com.weltedor.sudokuxd.ZSudokuActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.home.GameConfig;
import app.home.MainMenuView;

@RunWith(RobolectricTestRunner.class)
public class WebPageTest {

    /**
     * Taps the web button on a fresh main menu, follows the started activity as the expected
     * class, and returns the last url its content WebView loaded.
     */
    static String openedPage(Class<? extends WebPageActivity> expected) {
        ZSudokuActivity main = Flow.mainMenu();
        ((MainMenuView) Flow.content(main)).webButton.performClick();
        WebView page = (WebView) Flow.content(Flow.follow(main, expected));
        return shadowOf(page).getLastLoadedUrl();
    }

    @Test
    @Config(qualifiers = "en")
    public void anEnglishDeviceOpensTheEnglishPage() {
        assertEquals(GameConfig.webGEUrl, openedPage(WebG_EActivity.class));
    }

    @Test
    @Config(qualifiers = "ko")
    public void aKoreanDeviceOpensTheKoreanPage() {
        assertEquals(GameConfig.webGKUrl, openedPage(WebG_KActivity.class));
    }
}
