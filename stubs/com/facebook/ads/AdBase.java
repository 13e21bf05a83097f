// Stand-in for the ad SDK com.facebook.ads, which no registry here serves: no ad network, every ad is blank.
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

/** Loading, shared by every ad: a load always succeeds, on the main looper, with a blank ad. */
public abstract class AdBase<L extends AdListener> implements Ad {

    L listener;
    boolean loaded;

    public LoadConfig<L> buildLoadAdConfig() {
        return new LoadConfig<>();
    }

    public void loadAd(LoadConfig<L> config) {
        listener = config.listener;
        load();
    }

    /** Loads again with the listener last given. */
    void load() {
        // Always succeeds here; the real SDK loads over the network and can report onError.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                loaded = true;
                listener.onAdLoaded(AdBase.this);
            }
        });
    }

    /** Drops the listener, so the ad no longer holds it; a load still pending does not report. */
    public void destroy() {
        listener = null;
        loaded = false;
    }

    /** Both the builder and the built config: it only carries the listener. */
    public static class LoadConfig<L extends AdListener> {
        L listener;

        public LoadConfig<L> withAdListener(L listener) {
            this.listener = listener;
            return this;
        }

        public LoadConfig<L> build() {
            return this;
        }
    }
}
