// Stand-in for the ad SDK com.facebook.ads, which no registry here serves: no ad network, every ad is blank.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd extends AdBase<InterstitialAdListener> {

    public InterstitialAd(Context context, String placementId) {
    }

    public void loadAd() {
        load();
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    /** Shown and closed at once; the ad is used up until it loads again. */
    public void show() {
        loaded = false;
        // Closes at once; real ads wait for the user.
        listener.onInterstitialDisplayed(this);
        listener.onInterstitialDismissed(this);
    }
}
