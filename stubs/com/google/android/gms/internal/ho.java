// Stand-in for the interstitial of Google's ads SDK (not rebuilt here), behind
// com.google.android.gms.ads.InterstitialAd: a load succeeds later on the main looper, as a network load would;
// showing it writes one line to the log and marks it no longer loaded.
package com.google.android.gms.internal;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.d.b;

public final class ho {
    private AdListener listener;
    private String adUnitId;
    private boolean loaded;

    public ho(Context context) {
    }

    public void a(AdListener adListener) {
        this.listener = adListener;
    }

    public void a(ge listener) {
    }

    public void a(b listener) {
    }

    public void a(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void a(boolean shouldPlayAfterSeek) {
    }

    public void a(AdRequest adRequest) {
        // No ad unit ID is required here, unlike the real SDK, which throws IllegalStateException
        // when loading without one.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                loaded = true;
                if (listener != null) {
                    listener.onAdLoaded();
                }
            }
        });
    }

    /** Whether an ad has loaded and not been shown. */
    public boolean a() {
        return loaded;
    }

    /** Shows the loaded ad. */
    public void b() {
        if (loaded) {
            loaded = false;
            // The listener gets no onAdOpened or onAdClosed here, unlike the real SDK when an
            // interstitial is shown.
            Log.i("Ads", "interstitial shown: " + adUnitId);
        }
    }
}
