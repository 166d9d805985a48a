// Stand-in for the listener of Google's ads SDK (not rebuilt here), under the names the app calls.
package com.google.android.gms.ads;

/**
 * Unlike the SDK's listener, this has no onAdOpened.
 */
public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdClosed() {
    }
}
