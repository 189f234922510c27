package I.III.i.i.i.i.i.I.Ii.I.iIi.IIII.iI.i.iiI.I.Iii.IIIi.i.iII.I.I.I.IIII.III.iii.iii.ii.I.I.i.I.iI.I.I.ii;

/**
 * Stand-in for the player library's track selector (obfuscated, not served): only constructed.
 */
public final class ann {
}
