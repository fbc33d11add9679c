// Stand-in for the Vungle SDK.
package com.vungle.publisher;

import android.content.Context;
import android.util.Log;

public class VunglePub {

    private static final VunglePub INSTANCE = new VunglePub();
    private String appId;

    public static VunglePub getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String appId) {
        this.appId = appId;
        Log.i("Vungle", "init " + appId);
    }

    public void onResume() { }

    public void onPause() { }

    public void playAd() {
        // Only logs; no ad is fetched or played.
        Log.i("Vungle", "play " + appId);
    }
}
