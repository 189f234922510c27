/*
 * Turns a ConnectionResult status code into its constant name for log output. Codes with no case
 * become a text that carries the raw number.
 */
package app.cricket.score;

import com.google.android.gms.common.ConnectionResult;

/**
 * Names of ConnectionResult error codes, for ServiceClient's dump.
 */
public final class StatusUtils {
    private StatusUtils() {}

    /**
     * Case labels are compile-time constants from ConnectionResult. Two constants with the same
     * value would not compile here.
     */
    public static String statusToString(int statusCode) {
        switch (statusCode) {
            // The named UNKNOWN constant maps to "UNKNOWN", which is separate from the default
            // text for unlisted codes.
            case ConnectionResult.UNKNOWN: return "UNKNOWN";
            case ConnectionResult.SUCCESS: return "SUCCESS";
            case ConnectionResult.SERVICE_MISSING: return "SERVICE_MISSING";
            case ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED: return "SERVICE_VERSION_UPDATE_REQUIRED";
            case ConnectionResult.SERVICE_DISABLED: return "SERVICE_DISABLED";
            case ConnectionResult.SIGN_IN_REQUIRED: return "SIGN_IN_REQUIRED";
            case ConnectionResult.INVALID_ACCOUNT: return "INVALID_ACCOUNT";
            case ConnectionResult.RESOLUTION_REQUIRED: return "RESOLUTION_REQUIRED";
            case ConnectionResult.NETWORK_ERROR: return "NETWORK_ERROR";
            case ConnectionResult.INTERNAL_ERROR: return "INTERNAL_ERROR";
            case ConnectionResult.SERVICE_INVALID: return "SERVICE_INVALID";
            case ConnectionResult.DEVELOPER_ERROR: return "DEVELOPER_ERROR";
            case ConnectionResult.LICENSE_CHECK_FAILED: return "LICENSE_CHECK_FAILED";
            case ConnectionResult.CANCELED: return "CANCELED";
            case ConnectionResult.TIMEOUT: return "TIMEOUT";
            case ConnectionResult.INTERRUPTED: return "INTERRUPTED";
            case ConnectionResult.API_UNAVAILABLE: return "API_UNAVAILABLE";
            case ConnectionResult.SIGN_IN_FAILED: return "SIGN_IN_FAILED";
            case ConnectionResult.SERVICE_UPDATING: return "SERVICE_UPDATING";
            case ConnectionResult.SERVICE_MISSING_PERMISSION: return "SERVICE_MISSING_PERMISSION";
            case ConnectionResult.RESTRICTED_PROFILE: return "RESTRICTED_PROFILE";
            // For example, an unlisted code 99 yields "UNKNOWN_ERROR_CODE(99)".
            default: return "UNKNOWN_ERROR_CODE(" + statusCode + ")";
        }
    }
}
