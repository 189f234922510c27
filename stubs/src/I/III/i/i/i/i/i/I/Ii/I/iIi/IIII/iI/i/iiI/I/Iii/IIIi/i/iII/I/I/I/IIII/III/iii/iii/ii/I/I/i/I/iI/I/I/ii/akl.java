package I.III.i.i.i.i.i.I.Ii.I.iIi.IIII.iI.i.iiI.I.Iii.IIIi.i.iII.I.I.I.IIII.III.iii.iii.ii.I.I.i.I.iI.I.I.ii;

/**
 * Stand-in for the player library's HLS media source (obfuscated, not served): wraps its chunk
 * source; android.media.MediaPlayer reads the .m3u8 playlist itself.
 */
public final class akl {

    final all chunkSource;

    public akl(all chunkSource) {
        this.chunkSource = chunkSource;
    }
}
