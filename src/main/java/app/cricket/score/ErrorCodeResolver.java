/*
 * Caches Google Play services availability results, keyed by each API client's minimum APK
 * version. GoogleApiAvailabilityLight is queried only on a cache miss, and flush empties the
 * cache.
 */
package app.cricket.score;

import android.content.Context;
import android.util.SparseIntArray;

import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.internal.Preconditions;

public final class ErrorCodeResolver {
  private GoogleApiAvailabilityLight availability;
  private final SparseIntArray errorCodeCache = new SparseIntArray();

  public ErrorCodeResolver() {
    this(GoogleApiAvailabilityLight.getInstance());
  }

  public ErrorCodeResolver(GoogleApiAvailabilityLight availability) {
    Preconditions.checkNotNull(availability);
    this.availability = availability;
  }

  /**
   * Returns the availability result for the client's minimum APK version,
   * caching results per version.
   */
  public final int resolveErrorCode(Context context, Api.Client api) {
    Preconditions.checkNotNull(context);
    Preconditions.checkNotNull(api);
    // Clients that don't need the services package always resolve to 0 and never touch the cache.
    if(!api.requiresGooglePlayServices()) {
      return 0;
    }

    int clientMinApkVersion = api.getMinApkVersion();
    // -1 is the miss marker.
    int resolution = errorCodeCache.get(clientMinApkVersion, -1);
    if (resolution != -1) return resolution;

    // Look for higher version requirement stored already
    for(int i = 0, size = errorCodeCache.size(); i < size; i++) {
      int key = errorCodeCache.keyAt(i);
      // Reuses a 0 cached for a higher minimum version. For example, if version 20 resolved to 0,
      // a client needing version 15 also gets 0 without a new query.
      if(key > clientMinApkVersion && errorCodeCache.get(key) == 0) {
        resolution = 0;
        break;
      }
    }
    if (resolution == -1) resolution =
    availability.isGooglePlayServicesAvailable(context, clientMinApkVersion);

    // Non-zero results are cached as well, so a failed check is not repeated until flush.
    errorCodeCache.put(clientMinApkVersion, resolution);

    return resolution;
  }

  public final void flush() {
    errorCodeCache.clear();
  }
}
