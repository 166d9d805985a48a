// Stand-in for the ad request of Google's ads SDK (not rebuilt here), under the names the app calls.
package com.google.android.gms.ads;

public final class AdRequest {
    /** What InterstitialAd hands on to its stand-in. */
    public AdRequest a() {
        return this;
    }

    public static final class Builder {
        public AdRequest build() {
            // Unlike the SDK's, this Builder takes no settings.
            return new AdRequest();
        }
    }
}
