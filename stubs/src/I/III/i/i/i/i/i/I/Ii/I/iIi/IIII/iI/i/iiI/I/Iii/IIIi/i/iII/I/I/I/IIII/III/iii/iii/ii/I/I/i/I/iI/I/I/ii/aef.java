package I.III.i.i.i.i.i.I.Ii.I.iIi.IIII.iI.i.iiI.I.Iii.IIIi.i.iII.I.I.I.IIII.III.iii.iii.ii.I.I.i.I.iI.I.I.ii;

import android.content.Context;

/**
 * Stand-in for the player library's factory (obfuscated, not served): a(...) makes the player.
 */
public final class aef {

    public static aew a(Context context, ann trackSelector, aeb loadControl) {
        return new aew(context);
    }
}
