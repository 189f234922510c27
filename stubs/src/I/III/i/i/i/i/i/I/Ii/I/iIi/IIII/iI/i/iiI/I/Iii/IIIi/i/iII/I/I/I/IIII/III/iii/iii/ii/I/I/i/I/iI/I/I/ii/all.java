package I.III.i.i.i.i.i.I.Ii.I.iIi.IIII.iI.i.iiI.I.Iii.IIIi.i.iII.I.I.I.IIII.III.iii.iii.ii.I.I.i.I.iI.I.I.ii;

import android.net.Uri;

/**
 * Stand-in for the player library's HLS chunk source (obfuscated, not served): the playlist Uri
 * and its data source.
 */
public final class all {

    final Uri uri;
    final aoh dataSourceFactory;

    public all(Uri uri, aoh dataSourceFactory, int type, Object eventHandler, Object eventListener) {
        this.uri = uri;
        this.dataSourceFactory = dataSourceFactory;
    }
}
