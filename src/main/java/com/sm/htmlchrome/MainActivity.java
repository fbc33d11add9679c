/*
 * Hosts a Crosswalk web view that loads the page named by the link string resource and gives that
 * page's JavaScript a bridge object for showing ads. onCreate sets up the views, the Vungle SDK,
 * the bridge, Chartboost and an exit interstitial. The lifecycle callbacks pass each stage on to
 * the ad SDKs, and onDestroy also releases the web view. Each bridge method moves its work onto
 * the UI thread. showAdmobFullOnExit sets a flag that onBackPressed later reads.
 */
package com.sm.htmlchrome;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;

import com.chartboost.sdk.Chartboost;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.vungle.publisher.VunglePub;

import org.xwalk.core.JavascriptInterface;
import org.xwalk.core.XWalkView;

public class MainActivity extends AppCompatActivity {

    private String link = "";
    private String url_offline = "file:///android_asset/www/index.html";
    private String url_online = "";

    private XWalkView webview;
    private AdView adView;
    private InterstitialAd admobExit;
    /**
     * Set only from the page through showAdmobFullOnExit and read in onBackPressed; false until
     * the page turns it on.
     */
    private boolean showAdmobExit = false;

    private final VunglePub vunglePub = VunglePub.getInstance();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        webview = findViewById(R.id.webview);
        adView = findViewById(R.id.adView);

        vunglePub.init(this, getString(R.string.vungle_id));



        link = getString(R.string.link);
        // The bridge is registered before the page loads, so the object already exists when the
        // page's scripts first run.
        webview.addJavascriptInterface(new JSInterface(), "JSInterface");
        webview.load(link, null);


        // Chartboost is started with its app id and signature before its onCreate hook is called.
        Chartboost.startWithAppId(this, getString(R.string.chartboot_id), getString(R.string.chartboot_sign));
        Chartboost.onCreate(this);



        // The exit interstitial is requested once, here. It is separate from the bridge's own
        // instance, so loads and shows made from the page leave it untouched.
        admobExit = new InterstitialAd(this);
        admobExit.setAdUnitId(getString(R.string.admob_full));
        admobExit.loadAd(new AdRequest.Builder().build());



    }

    @Override
    protected void onStart() {
        super.onStart();
        Chartboost.onStart(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Chartboost.onResume(this);
        vunglePub.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        Chartboost.onPause(this);
        vunglePub.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        Chartboost.onStop(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Chartboost.onDestroy(this);
        webview.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // When Chartboost consumes the press, such as by closing its own ad, the activity neither
        // handles back nor shows the exit ad. Otherwise normal back handling runs first, then the
        // exit ad if the flag is set.
        if (!Chartboost.onBackPressed()) {
            super.onBackPressed();
            if (showAdmobExit) {
                admobExit.show();
            }
        }
    }

    // Ad controls exposed to the page's JavaScript.
    private class JSInterface {


        /**
         * The bridge's own interstitial gets no request until the page calls loadAdmobFull, so the
         * page should call that before showAdmobFull.
         */
        private InterstitialAd admob = new InterstitialAd(MainActivity.this);

        public JSInterface() {

            admob.setAdUnitId(getString(R.string.admob_full));
        }

        @JavascriptInterface
        public void loadAdmobFull() {
            // Bridge calls arrive off the UI thread, and ad and view calls must run on it, so
            // every bridge method posts a Runnable.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    admob.loadAd(new AdRequest.Builder().build());
                    Log.e("RUN:", "loadAdmobFull");
                }
            });
        }

        @JavascriptInterface
        public void showAdmobFull() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    admob.show();
                }
            });
        }

        @JavascriptInterface
        public void showAdmobFullOnExit(final boolean isShow) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Written on the UI thread, the same thread on which onBackPressed reads the
                    // flag.
                    showAdmobExit = isShow;
                }
            });
        }



        @JavascriptInterface
        public void loadChartboot() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Caching and showing both use the "Default" location, so showChartBoot shows
                    // the ad cached here.
                    Chartboost.cacheInterstitial("Default");
                }
            });
        }

        @JavascriptInterface
        public void showChartBoot() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Chartboost.showInterstitial("Default");
                }
            });
        }




        @JavascriptInterface
        public void showAdmobBanner() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    adView.setVisibility(View.VISIBLE);
                    // Each call makes the banner visible and requests a fresh banner ad.
                    adView.loadAd(new AdRequest.Builder().build());
                }
            });
        }

        @JavascriptInterface
        public void hideAdmobBanner() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // GONE, not INVISIBLE, so the hidden banner takes up no layout space.
                    adView.setVisibility(View.GONE);
                }
            });
        }


        @JavascriptInterface
        public void showVungle() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Plays an ad through the same Vungle instance that onCreate set up.
                    vunglePub.playAd();

                }
            });
        }


    }
}
