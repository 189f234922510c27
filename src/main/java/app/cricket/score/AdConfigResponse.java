package app.cricket.score;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model for the ad config reply (10015): the ad unit ids under the JSON key "ads".
 */
public class AdConfigResponse {

    /**
     * Gson leaves this null when "ads" is absent, so getAds() can return null.
     */
    @SerializedName("ads")
    private Ads ads;

    public Ads getAds() {
        return ads;
    }

    /**
     * Any id whose key is missing from the reply stays null.
     */
    public static final class Ads {

        @SerializedName("interstitial_ad_id")
        private String interstitialAdId;

        @SerializedName("banner_ad_id")
        private String bannerAdId;

        @SerializedName("video_ad_id")
        private String videoAdId;

        public String getInterstitialAdId() {
            return interstitialAdId;
        }

        public String getBannerAdId() {
            return bannerAdId;
        }

        public String getVideoAdId() {
            return videoAdId;
        }
    }
}
