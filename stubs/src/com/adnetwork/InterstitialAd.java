package com.adnetwork;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the ad network (not rebuilt here): it never has an ad, so every load ends in
 * onFailed("no fill") on the main thread.
 */
public final class InterstitialAd {

    public interface Listener {
        void onLoaded();

        void onClosed();

        void onFailed(String error);
    }

    private final String adUnitId;
    private Listener listener;

    public InterstitialAd(Context context, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void load() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onFailed("no fill for " + adUnitId);
                }
            }
        });
    }

    public void show() {
        if (listener != null) {
            listener.onClosed();
        }
    }
}
