// Stand-in for the ad SDK com.facebook.ads, which no registry here serves: no ad network, every ad is blank.
package com.facebook.ads;

/** The callbacks that every ad's listener has. */
public interface AdListener {
    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
