/*
 * Plays a stream of 16-bit PCM samples through an AudioTrack on whichever thread executes run. A
 * producer hands over one buffer at a time with feedBuffer, which blocks until run, through
 * takeBuffer, has taken the previous one; both sides share pendingBuffer and pendingSize under
 * this object's monitor. run creates the track, writes each buffer, starts playback once enough is
 * buffered, and releases the track when stopped or drained.
 */
package app.cricket.score;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;

public final class PcmFeedPlayer implements AudioTrack.OnPlaybackPositionUpdateListener, Runnable {
    public static final int MARKER_NONE = -1;
    public static final int MARKER_PAUSE = 1;
    private static final String TAG = "PCMFeed";
    protected int bufferMs;
    protected int bufferSizeInBytes;
    /**
     * Adds up what AudioTrack.write returns for short arrays, a count of 16-bit samples across all
     * channels, and is compared with head position times channels.
     */
    protected int bytesWritten = 0;
    protected short[] currentBuffer;
    protected boolean drainRequested;
    protected int channels;
    protected int markerState = MARKER_NONE;
    protected PcmFeedListener listener;
    protected boolean stopped;
    protected boolean playing;
    protected int sampleRate;
    protected short[] pendingBuffer;
    protected int pendingSize;
    protected AudioTrack track;

    /**
     * bufferMs is derived once from the byte size, so 35280 bytes at 44100 Hz stereo gives 200 ms.
     */
    protected PcmFeedPlayer(int sampleRateInHz, int channels, int bufferSizeInBytes, PcmFeedListener listener) {
        this.sampleRate = sampleRateInHz;
        this.channels = channels;
        this.bufferSizeInBytes = bufferSizeInBytes;
        this.bufferMs = bytesToMs(bufferSizeInBytes, sampleRateInHz, channels);
        this.listener = listener;
    }

    public final int getSampleRate() {
        return this.sampleRate;
    }

    public final int getChannels() {
        return this.channels;
    }

    public final int getBufferSizeInBytes() {
        return this.bufferSizeInBytes;
    }

    public final int getBufferMs() {
        return this.bufferMs;
    }

    /**
     * Waits while an earlier buffer is still pending unless the player is stopped, then stores
     * this one and wakes the run thread; it returns false once stopped, so the producer can quit.
     */
    public final synchronized boolean feedBuffer(short[] buffer, int size) {
        while (this.pendingBuffer != null) {
            if (this.stopped) {
                break;
            }
            try {
                wait();
            } catch (InterruptedException e) {
            }
        }
        this.pendingBuffer = buffer;
        this.pendingSize = size;
        notify();
        return !this.stopped;
    }

    public final synchronized void stop() {
        requestStop(false);
    }

    /**
     * With drain only a flag is set, so run finishes the queued data and waits out playback;
     * without it the loop ends and a playing track is paused at once.
     */
    public final synchronized void requestStop(boolean drain) {
        if (drain) {
            this.drainRequested = true;
        } else {
            this.stopped = true;
            if (this.playing) {
                this.track.pause();
            }
        }
        notify();
    }

    /**
     * Two bytes per 16-bit sample make the divisor 500 instead of 1000: 200 ms at 44100 Hz stereo
     * gives 35280 bytes.
     */
    public static int msToBytes(int timeMs, int sampleRate, int channels) {
        return (int) ((long) timeMs * sampleRate * channels / 500);
    }

    /**
     * Counts samples across the given channels; with channels 1 it gives frames, as in run, where
     * 200 ms at 44100 Hz gives 8820.
     */
    public static int msToFrames(int timeMs, int sampleRate, int channels) {
        return (int) ((long) timeMs * sampleRate * channels / 1000);
    }

    public static int bytesToMs(int bytes, int sampleRate, int channels) {
        return (int) (500 * (long) bytes / (sampleRate * channels));
    }

    public static int samplesToMs(int samples, int sampleRate, int channels) {
        return (int) (1000 * (long) samples / (sampleRate * channels));
    }

    @Override
    public final void onMarkerReached(AudioTrack track) {
        if (this.markerState == MARKER_PAUSE) {
            track.pause();
        }
    }

    @Override
    public final void onPeriodicNotification(AudioTrack track) {
        if (this.listener != null) {
            int written;
            int headPosition;
            int channelCount;
            // Buffered time is written samples minus played samples in ms; if reading the head
            // position throws IllegalStateException, no report is sent.
            try {
                written = this.bytesWritten;
                headPosition = track.getPlaybackHeadPosition();
                channelCount = this.channels;
            } catch (IllegalStateException e) {
                return;
            }
            this.listener.playerPCMFeedBuffer(this.playing, samplesToMs(written - (headPosition * channelCount), this.sampleRate, this.channels), this.bufferMs);
        }
    }

    @Override
    public final void run() {
        this.playing = false;
        int bufferSize = this.bufferSizeInBytes;
        AudioTrack track = null;
        try {
            // Streaming mode with 16-bit PCM; if creation fails the player stops and reports the
            // throwable, track stays null, the loop is skipped and only stopped is set.
            track = new AudioTrack(AudioManager.STREAM_MUSIC, this.sampleRate, this.channels == 1 ? AudioFormat.CHANNEL_CONFIGURATION_MONO : AudioFormat.CHANNEL_CONFIGURATION_STEREO, AudioFormat.ENCODING_PCM_16BIT, bufferSize, AudioTrack.MODE_STREAM);
            track.setPlaybackPositionUpdateListener(this);
            // msToFrames with channels 1 gives frames, so the periodic callback fires about every
            // 200 ms of playback.
            track.setPositionNotificationPeriod(msToFrames(200, this.sampleRate, 1));
            if (this.listener != null) {
                this.listener.playerAudioTrackCreated(track);
            }
            this.track = track;
        } catch (Throwable th) {
            stop();
            if (this.listener != null) {
                this.listener.playerException(th);
            }
        }
        while (!this.stopped) {
            int take = takeBuffer();
            // A zero size without a stop means a drain was requested with nothing pending, so the
            // loop ends.
            if (this.stopped || take == 0) {
                onChunkFinished();
                break;
            }
            int offset = 0;
            do {
                // A partial write leaves offset past zero, and the remainder is retried after a 50
                // ms pause.
                if (offset != 0) {
                    try {
                        Thread.sleep(50);
                    } catch (InterruptedException e) {
                    }
                }
                int written = track.write(this.currentBuffer, offset, take);
                if (written < 0) {
                    stop();
                    break;
                }
                this.bytesWritten += written;
                int buffered = this.bytesWritten - (track.getPlaybackHeadPosition() * this.channels);
                // Playback starts once buffered samples times two bytes reach the full buffer
                // size; with bufferSizeInBytes 35280 that is 17640 samples.
                if (!this.stopped && !this.playing && buffered * 2 >= this.bufferSizeInBytes) {
                    track.play();
                    this.playing = true;
                }
                offset += written;
                take -= written;
            } while (take > 0 && !this.stopped);
            onChunkFinished();
        }
        if (!this.stopped && this.drainRequested) {
            waitForLastTone();
        }
        if (this.playing) {
            track.pause();
        }
        if (track != null) {
            track.flush();
            track.release();
        }
        this.stopped = true;
    }

    protected final void onChunkFinished() {
    }

    protected final synchronized int takeBuffer() {
        int size;
        // Returns pendingSize, which is 0 when woken by a stop or drain with nothing queued;
        // notify lets a blocked feedBuffer store its next buffer.
        while (this.pendingSize == 0 && !this.stopped && !this.drainRequested) {
            try {
                wait();
            } catch (InterruptedException e) {
            }
        }
        this.currentBuffer = this.pendingBuffer;
        size = this.pendingSize;
        this.pendingBuffer = null;
        this.pendingSize = 0;
        notify();
        return size;
    }

    protected final void waitForLastTone() {
        int count = 5;
        if (!this.playing) {
            // len is two seconds of samples across all channels, for example 176400 at 44100 Hz
            // stereo.
            int len = msToFrames(2000, this.sampleRate, this.channels);
            if (this.bytesWritten < len) {
                // pad short streams with silence and pause at the end of the real data
                short[] buffer = new short[len - this.bytesWritten];
                this.track.write(buffer, 0, buffer.length);
                // bytesWritten divided by channels is the frame where real data ends; the silent
                // padding is not added to bytesWritten.
                this.track.setNotificationMarkerPosition(this.bytesWritten / this.channels);
                this.markerState = MARKER_PAUSE;
            }
            this.track.play();
            this.playing = true;
        }
        int prev = this.bytesWritten;
        // wait until playback stops advancing or nothing is left to play
        while (true) {
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
            }
            int written;
            int headPosition;
            int channelCount;
            try {
                written = this.bytesWritten;
                headPosition = this.track.getPlaybackHeadPosition();
                channelCount = this.channels;
            } catch (IllegalStateException e) {
                return;
            }
            int remaining = written - (headPosition * channelCount);
            int delta = prev - remaining;
            // Five polls in a row, about half a second, with no change in remaining count as
            // stalled; any change resets the count.
            if (delta == 0) {
                count--;
            } else {
                count = 5;
            }
            if (count <= 0 || (remaining <= 0 && delta <= 0)) {
                break;
            }
            prev = remaining;
        }
    }
}
