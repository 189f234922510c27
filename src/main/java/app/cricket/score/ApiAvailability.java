package app.cricket.score;

import android.content.Context;

import com.google.android.gms.common.GoogleApiAvailabilityLight;

/**
 * Shared availability checker of ServiceClient and ErrorCodeResolver.
 */
public class ApiAvailability extends BaseApiAvailability {
    public static final int MIN_APK_VERSION = GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE;
    private static final ApiAvailability instance = new ApiAvailability();

    public static ApiAvailability getInstance() {
        return instance;
    }

    public int isGooglePlayServicesAvailable(Context context, int minApkVersion) {
        return checkAvailability(context, minApkVersion);
    }
}
