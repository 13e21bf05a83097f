// Stand-in for the ad SDK com.facebook.ads, which no registry here serves: no ad network, every ad is blank.
package com.facebook.ads;

/** A blank native ad: no texts, no call to action, and views registered with it are not kept. */
public abstract class NativeAdBase extends AdBase<NativeAdListener> {

    public void unregisterView() {
    }

    public String getAdvertiserName() {
        return null;
    }

    public String getAdSocialContext() {
        return null;
    }

    public String getSponsoredTranslation() {
        return null;
    }

    public String getAdCallToAction() {
        return null;
    }

    public boolean hasCallToAction() {
        // Always false; real ads may have one.
        return false;
    }
}
