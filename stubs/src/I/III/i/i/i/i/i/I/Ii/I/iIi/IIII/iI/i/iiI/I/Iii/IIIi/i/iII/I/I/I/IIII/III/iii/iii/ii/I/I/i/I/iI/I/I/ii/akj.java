package I.III.i.i.i.i.i.I.Ii.I.iIi.IIII.iI.i.iiI.I.Iii.IIIi.i.iII.I.I.I.IIII.III.iii.iii.ii.I.I.i.I.iI.I.I.ii;

import android.net.Uri;

/**
 * Stand-in for the player library's media source of a plain stream (obfuscated, not served): the
 * Uri and data source the player prepares.
 */
public final class akj {

    final Uri uri;
    final aoh dataSourceFactory;

    public akj(Uri uri, aoh dataSourceFactory, aga extractorsFactory, Object eventHandler, Object eventListener) {
        this.uri = uri;
        this.dataSourceFactory = dataSourceFactory;
    }
}
