// Stand-in for the ad SDK com.facebook.ads, which no registry here serves: no ad network, every ad is blank.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class AdOptionsView extends View {

    public AdOptionsView(Context context, NativeAdBase ad, NativeAdLayout layout) {
        super(context);
    }
}
