/*
 * Animates a GIF on the main thread. The first subscriber starts a delayed handler loop. Each tick
 * advances the decoder, transforms the new frame to width x height and notifies every subscriber.
 * The loop re-posts itself until no one is subscribed. Until a frame has been decoded, and again
 * after clear, getNextFrame returns the first frame. The callback list is a plain ArrayList that
 * both callers and the loop touch, so every call belongs on the main thread.
 */
package app.cricket.score;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.gifdecoder.GifDecoder;
import com.bumptech.glide.gifdecoder.StandardGifDecoder;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.load.resource.gif.GifBitmapProvider;
import com.bumptech.glide.util.Util;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

/**
 * Steps a GifDecoder on the main looper while anyone is subscribed: after each frame's delay it
 * decodes the next frame, applies the frame transformation and tells the subscribers.
 */
final class GifFrameLoader {
    interface FrameCallback {
        void onFrameReady();
    }

    private final Glide glide;
    private final BitmapPool bitmapPool;
    private final GifDecoder gifDecoder;
    private final int width;
    private final int height;
    /**
     * Tied to the main looper, so loadNextFrame runs on the main thread whichever thread posts it.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<FrameCallback> callbacks = new ArrayList<>();
    /**
     * One Runnable is kept so that removeCallbacks can find and cancel exactly the instance that
     * was posted.
     */
    private final Runnable loadNextFrame = this::loadNextFrame;
    private Transformation<Bitmap> transformation;
    private Bitmap firstFrame;
    private Bitmap current;

    GifFrameLoader(Glide glide, BitmapPool bitmapPool, int width, int height,
                   Transformation<Bitmap> transformation, Bitmap firstFrame) {
        this.glide = glide;
        this.bitmapPool = bitmapPool;
        this.width = width;
        this.height = height;
        // The decoder takes its bitmaps and byte arrays from Glide's pools through
        // GifBitmapProvider.
        gifDecoder = new StandardGifDecoder(new GifBitmapProvider(bitmapPool, glide.getArrayPool()));
        setFrameTransformation(transformation, firstFrame);
    }

    void setFrameTransformation(Transformation<Bitmap> transformation, Bitmap firstFrame) {
        this.transformation = transformation;
        this.firstFrame = firstFrame;
    }

    Transformation<Bitmap> getTransformation() {
        return transformation;
    }

    Bitmap getFirstFrame() {
        return firstFrame;
    }

    Bitmap getNextFrame() {
        return current != null ? current : firstFrame;
    }

    /**
     * Width and height come from the frame being shown. The width and height fields are instead
     * the target size passed to the transformation.
     */
    int getWidth() {
        return getNextFrame().getWidth();
    }

    int getHeight() {
        return getNextFrame().getHeight();
    }

    int getSize() {
        // Adds the decoder's memory and the first frame's bitmap; current is not counted.
        return gifDecoder.getByteSize() + Util.getBitmapByteSize(firstFrame);
    }

    ByteBuffer getBuffer() {
        return gifDecoder.getData();
    }

    int getFrameCount() {
        return gifDecoder.getFrameCount();
    }

    int getCurrentIndex() {
        return gifDecoder.getCurrentFrameIndex();
    }

    int getLoopCount() {
        return gifDecoder.getTotalIterationCount();
    }

    void resetFrameIndex() {
        gifDecoder.resetFrameIndex();
    }

    void subscribe(FrameCallback callback) {
        callbacks.add(callback);
        // Only the first subscriber posts the loop, so one tick serves everyone and the loop is
        // never posted twice. A callback added twice is called twice per frame and needs two
        // unsubscribes.
        if (callbacks.size() == 1) {
            handler.postDelayed(loadNextFrame, gifDecoder.getNextDelay());
        }
    }

    void unsubscribe(FrameCallback callback) {
        callbacks.remove(callback);
        // When the last subscriber leaves, the pending tick is cancelled. A tick already running
        // still finishes, and its empty check stops the re-post.
        if (callbacks.isEmpty()) {
            handler.removeCallbacks(loadNextFrame);
        }
    }

    void clear() {
        callbacks.clear();
        handler.removeCallbacks(loadNextFrame);
        gifDecoder.clear();
        current = null;
    }

    private void loadNextFrame() {
        gifDecoder.advance();
        Bitmap frame = gifDecoder.getNextFrame();
        // A null frame keeps the previous frame on screen, but subscribers are still notified.
        if (frame != null) {
            // The frame is wrapped as a pooled resource so the transformation can draw on the
            // pool. The result it returns becomes the frame shown.
            current = transformation.transform(glide.getContext(), BitmapResource.obtain(frame, bitmapPool), width, height).get();
        }
        // The loop iterates over a copy, so a callback may unsubscribe inside onFrameReady without
        // a ConcurrentModificationException.
        for (FrameCallback callback : new ArrayList<>(callbacks)) {
            callback.onFrameReady();
        }
        if (!callbacks.isEmpty()) {
            // After advance, getNextDelay is the delay of the frame just decoded, so each frame
            // stays on screen for its own delay before the next tick.
            handler.postDelayed(loadNextFrame, gifDecoder.getNextDelay());
        }
    }
}
