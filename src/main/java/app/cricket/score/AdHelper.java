package app.cricket.score;

import android.content.Context;

import com.adnetwork.InterstitialAd;

/**
 * Shows an interstitial ad for the unit stored in Prefs as "interstitial_ad_id" and calls the
 * listener's open() once the ad is closed, or at once when there is none to show.
 */
public final class AdHelper {

    public interface AdListener {
        void open();
    }

    private AdHelper() {
    }

    public static void show(Context context, final AdListener listener) {
        // The unit id is read from Prefs on every call, so a newly stored id takes effect at the
        // next show.
        final InterstitialAd ad = new InterstitialAd(context, new Prefs(context).getString("interstitial_ad_id"));
        ad.setListener(new InterstitialAd.Listener() {
            @Override
            public void onLoaded() {
                // The ad is shown as soon as it loads; the caller's next step waits for onClosed.
                ad.show();
            }

            @Override
            public void onClosed() {
                listener.open();
            }

            @Override
            public void onFailed(String error) {
                // A failed load still calls open(), so the next step goes ahead without an ad.
                listener.open();
            }
        });
        ad.load();
    }
}
