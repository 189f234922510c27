package I.III.i.i.i.i.i.I.Ii.I.iIi.IIII.iI.i.iiI.I.Iii.IIIi.i.iII.I.I.I.IIII.III.iii.iii.ii.I.I.i.I.iI.I.I.ii;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;

import java.io.IOException;
import java.util.Collections;

/**
 * Stand-in for the player library's player (obfuscated, not served), handing on to
 * android.media.MediaPlayer: a(source) prepares the source's Uri, bF(playWhenReady) plays or
 * pauses once prepared, Ag() says whether it plays; stop() keeps the player for a new a(source).
 */
public final class aew {

    private final Context context;
    private final MediaPlayer mediaPlayer = new MediaPlayer();
    private boolean prepared;
    private boolean playWhenReady;

    aew(Context context) {
        this.context = context;
    }

    public void a(akj source) {
        prepare(source.uri, source.dataSourceFactory);
    }

    public void a(akl source) {
        prepare(source.chunkSource.uri, source.chunkSource.dataSourceFactory);
    }

    private synchronized void prepare(Uri uri, aoh dataSourceFactory) {
        try {
            mediaPlayer.reset();
            prepared = false;
            mediaPlayer.setDataSource(context, uri, Collections.singletonMap("User-Agent", dataSourceFactory.userAgent));
            mediaPlayer.prepare();
            prepared = true;
            if (playWhenReady) mediaPlayer.start();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public synchronized void bF(boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
        if (!prepared) return;
        if (playWhenReady) mediaPlayer.start();
        else if (mediaPlayer.isPlaying()) mediaPlayer.pause();
    }

    public synchronized boolean Ag() {
        return prepared && mediaPlayer.isPlaying();
    }

    public synchronized void stop() {
        if (prepared) mediaPlayer.stop();
        prepared = false;
    }

    public synchronized void release() {
        mediaPlayer.release();
    }
}
