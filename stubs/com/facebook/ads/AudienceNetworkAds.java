// Stand-in for the ad SDK com.facebook.ads, which no registry here serves: no ad network, every ad is blank.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {
    /** There is no ad network to set up. */
    public static void initialize(Context context) {
    }
}
