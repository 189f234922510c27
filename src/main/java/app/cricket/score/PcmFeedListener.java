/*
 * Declares the callbacks a PCM player reports through: its new AudioTrack, failures, metadata
 * pairs, buffer fill, start and stop.
 */
package app.cricket.score;

import android.media.AudioTrack;

public interface PcmFeedListener {
    void playerAudioTrackCreated(AudioTrack audioTrack);

    void playerException(Throwable throwable);

    void playerMetadata(String key, String value);

    void playerPCMFeedBuffer(boolean playing, int bufferedMs, int bufferMs);

    void playerStarted();

    void playerStopped(int status);
}
