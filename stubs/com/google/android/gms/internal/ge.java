// Stand-in for a listener type of Google's ads SDK (not rebuilt here) that InterstitialAd hands on.
package com.google.android.gms.internal;

public interface ge {
}
