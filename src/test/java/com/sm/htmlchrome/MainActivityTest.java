/*
 * Tests MainActivity under Robolectric by calling its page bridge through the stub XWalkView and
 * checking what the stub ad SDKs write to the Android log, read back through ShadowLog. Each test
 * gets a fresh activity from the field initializer, so startup log lines are already present when
 * the test body starts. The page helper lets a test act as the web page, and the log helper turns
 * everything logged under one tag into a single string to compare.
 */
package com.sm.htmlchrome;

import static org.junit.Assert.*;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.xwalk.core.XWalkView;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * setupActivity takes the activity through create, start and resume, so anything logged during
     * startup is already in ShadowLog.
     */
    private final MainActivity activity = Robolectric.setupActivity(MainActivity.class);

    /**
     * The stub view splits the script on dots and parentheses, so
     * "JSInterface.showAdmobFullOnExit(true)" calls showAdmobFullOnExit with Boolean true; the
     * activity must register its bridge under the name JSInterface.
     */
    private void page(String call) throws Exception {
        ((XWalkView) activity.findViewById(R.id.webview)).evaluateJavascript("JSInterface." + call);
    }

    private String log(String tag) {
        // Joins every message for the tag with newlines; a tag with no messages gives an empty
        // string, which the tests use to assert that nothing was shown.
        return String.join("\n", ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).toList());
    }

    @Test
    public void startLoadsTheLinkAndStartsTheAds() {
        assertEquals("loaded file:///android_asset/www/index.html", log("Crosswalk"));
        assertEquals("init vungle-app-id", log("Vungle"));
        assertEquals("start chartboost-app-id chartboost-signature", log("Chartboost"));
    }

    @Test
    public void admobFullShowsOnlyALoadedAd() throws Exception {
        // With no load first, the stub interstitial's show logs nothing.
        page("showAdmobFull()");
        assertEquals("", log("AdMob"));
        page("loadAdmobFull()");
        page("showAdmobFull()");
        assertEquals("interstitial admob-unit-id", log("AdMob"));
    }

    @Test
    public void bannerSendsARequestWhenShownAndHides() throws Exception {
        View adView = activity.findViewById(R.id.adView);
        page("showAdmobBanner()");
        assertEquals(View.VISIBLE, adView.getVisibility());
        assertEquals("banner request", log("AdMob"));
        page("hideAdmobBanner()");
        assertEquals(View.GONE, adView.getVisibility());
    }

    @Test
    public void chartboostShowsAndBackClosesItBeforeLeaving() throws Exception {
        page("loadChartboot()");
        page("showChartBoot()");
        // The log starts with the start line from setup, so only its end is checked.
        assertTrue(log("Chartboost").endsWith("signature\ninterstitial Default"));
        // The first back press is expected to close the open Chartboost ad, which the stub reports
        // once after a show; only the second one finishes the activity.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void vunglePlaysAnAd() throws Exception {
        page("showVungle()");
        // The leading newline requires the init line from setup to come before the play line.
        assertTrue(log("Vungle").endsWith("\nplay vungle-app-id"));
    }

    @Test
    public void leavingShowsTheExitAdOnlyWhileThePageAsksForIt() throws Exception {
        // With the exit flag unset, back finishes at once and no interstitial is logged.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        assertEquals("", log("AdMob"));
        page("showAdmobFullOnExit(true)");
        activity.onBackPressed();
        assertEquals("interstitial admob-unit-id", log("AdMob"));
    }
}
