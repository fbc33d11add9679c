// Stand-in for the Chartboost SDK.
package com.chartboost.sdk;

import android.app.Activity;
import android.util.Log;

public class Chartboost {

    private static boolean open;

    public static void startWithAppId(Activity activity, String appId, String appSignature) {
        Log.i("Chartboost", "start " + appId + " " + appSignature);
    }

    public static void onCreate(Activity activity) { }

    public static void onStart(Activity activity) { }

    public static void onResume(Activity activity) { }

    public static void onPause(Activity activity) { }

    public static void onStop(Activity activity) { }

    public static void onDestroy(Activity activity) { }

    public static void cacheInterstitial(String location) { }

    /**
     * Unlike the SDK, this only logs and marks an ad open; nothing is fetched or displayed.
     */
    public static void showInterstitial(String location) {
        open = true;
        Log.i("Chartboost", "interstitial " + location);
    }

    public static boolean onBackPressed() {
        boolean wasOpen = open;
        open = false;
        return wasOpen;
    }
}
