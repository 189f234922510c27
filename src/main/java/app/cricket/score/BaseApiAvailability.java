package app.cricket.score;

import android.content.Context;

import com.google.android.gms.common.GoogleApiAvailabilityLight;

/**
 * Checks whether the services app is installed in at least a given version; 0 means it is usable,
 * otherwise a ConnectionResult error code.
 */
public class BaseApiAvailability {
    public int checkAvailability(Context context, int minApkVersion) {
        return GoogleApiAvailabilityLight.getInstance().isGooglePlayServicesAvailable(context, minApkVersion);
    }
}
