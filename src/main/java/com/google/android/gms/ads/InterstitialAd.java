/*
 * Wraps one ho made from the Context at construction and forwards every public call, from
 * setAdListener through loadAd, isLoaded and show, to an overload of that same instance; it keeps
 * no other state, so ho receives calls in exactly the order the caller makes them.
 */
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.d.b;
import com.google.android.gms.internal.ge;
import com.google.android.gms.internal.ho;

public final class InterstitialAd {
    private final ho a;

    public InterstitialAd(Context context) {
        this.a = new ho(context);
    }

    /**
     * A listener that is also a ge is registered for both roles, and null clears both. A non-null
     * listener that is not a ge leaves the earlier ge in place.
     */
    public void setAdListener(AdListener adListener) {
        this.a.a(adListener);
        if (adListener != null && (adListener instanceof ge)) {
            this.a.a((ge) adListener);
        } else if (adListener == null) {
            this.a.a((ge) null);
        }
    }

    public void loadAd(AdRequest adRequest) {
        // A null adRequest throws NullPointerException here, before ho is called.
        this.a.a(adRequest.a());
    }

    public void a(b admobListener) {
        this.a.a(admobListener);
    }

    public void setAdUnitId(String adUnitId) {
        this.a.a(adUnitId);
    }

    public void a(boolean shouldPlayAfterSeek) {
        this.a.a(shouldPlayAfterSeek);
    }

    public boolean isLoaded() {
        return this.a.a();
    }

    public void show() {
        this.a.b();
    }
}
