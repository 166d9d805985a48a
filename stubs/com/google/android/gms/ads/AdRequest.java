// Stand-in for the ad request of Google's ads SDK (not rebuilt here), under the names the app calls.
package com.google.android.gms.ads;

public final class AdRequest {
    /** What g hands on to the interstitial. */
    public AdRequest a() {
        return this;
    }

    /** The builder. */
    public static final class a {
        public AdRequest a() {
            return new AdRequest();
        }
    }
}
