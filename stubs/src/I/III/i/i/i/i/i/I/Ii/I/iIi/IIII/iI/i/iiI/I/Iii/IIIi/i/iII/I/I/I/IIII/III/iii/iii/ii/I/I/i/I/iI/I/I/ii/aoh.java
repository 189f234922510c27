package I.III.i.i.i.i.i.I.Ii.I.iIi.IIII.iI.i.iiI.I.Iii.IIIi.i.iII.I.I.I.IIII.III.iii.iii.ii.I.I.i.I.iI.I.I.ii;

import android.content.Context;

/**
 * Stand-in for the player library's data source factory (obfuscated, not served): carries the
 * user agent the player sends.
 */
public final class aoh {

    final String userAgent;

    public aoh(Context context, String userAgent, aof bandwidthMeter) {
        this.userAgent = userAgent;
    }
}
