/*
 * An animated Drawable that draws frames supplied by a GifFrameLoader kept in a shared GifState.
 * start and stop record whether animation is wanted, and visibility decides whether it actually
 * runs. Running means being subscribed to the loader, which calls onFrameReady as frames become
 * ready. Each frame invalidates the drawable, and draw scales the loader's current bitmap into the
 * bounds. onFrameReady counts finished passes and stops once maxLoopCount is reached. recycle
 * clears the loader and makes later starts throw.
 */
package app.cricket.score;

import static com.bumptech.glide.util.Preconditions.checkArgument;
import static com.bumptech.glide.util.Preconditions.checkNotNull;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import java.nio.ByteBuffer;

public class GifDrawable extends Drawable implements GifFrameLoader.FrameCallback, Animatable {

    /**
     * LOOP_FOREVER (-1) never stops; LOOP_INTRINSIC (0) takes the count from the loader.
     */
    public static final int LOOP_FOREVER=-1;
    public static final int LOOP_INTRINSIC=0;
    private static final int GRAVITY = Gravity.FILL;
    /**
     * Returned by getConstantState, so drawables made through newDrawable share this one frame
     * loader.
     */
    private final GifState state;
    /**
     * isRunning means subscribed to the loader; started means start was called and stop has not
     * been called since.
     */
    private boolean isRunning;
    private boolean started;
    private boolean recycled;
    private boolean visible = true;
    private int maxLoopCount = LOOP_FOREVER;
    /**
     * Number of passes over the last frame since the last start.
     */
    private int loopCount;
    private Paint paint;
    private Rect destRect;
    /**
     * Set when the bounds change so the next draw recomputes destRect once.
     */
    private boolean gravityDirty;

    GifDrawable(GifState state) {
        this.state = checkNotNull(state);
    }

    @Deprecated
    public GifDrawable(Context context, BitmapPool bitmapPool, DecoderFactory decoderFactory,
                       Transformation<Bitmap> frameTransformation, int targetFrameWidth, int targetFrameHeight,
                       Bitmap firstFrame) {
        // decoderFactory is ignored; the call goes to the constructor below.
        this(
                context,
                bitmapPool,
                frameTransformation,
                targetFrameWidth,
                targetFrameHeight,
                firstFrame);
    }

    public GifDrawable(Context context, BitmapPool bitmapPool, Transformation<Bitmap> frameTransformation,
                       int targetFrameWidth, int targetFrameHeight, Bitmap firstFrame) {
        this(
                new GifState(
                        new GifFrameLoader(
                                Glide.get(context),
                                bitmapPool,
                                targetFrameWidth,
                                targetFrameHeight,
                                frameTransformation,
                                firstFrame)));
    }

    /**
     * The caller may supply a Paint here; otherwise getPaint creates a bitmap-filtering one on
     * first use.
     */
    GifDrawable(GifFrameLoader frameLoader, Paint paint) {
        this(new GifState(frameLoader));
        this.paint=paint;
    }


    public int getSize() {
        return state.frameLoader.getSize();
    }

    public Bitmap getFirstFrame() {
        return state.frameLoader.getFirstFrame();
    }

    public void setFrameTransformation(Transformation<Bitmap> frameTransformation, Bitmap firstFrame) {
        state.frameLoader.setFrameTransformation(frameTransformation, firstFrame);
    }

    public Transformation<Bitmap> getTransformation() {
        return state.frameLoader.getTransformation();
    }

    public ByteBuffer getBuffer() {
        return state.frameLoader.getBuffer();
    }

    public int getFrameCount() {
        return state.frameLoader.getFrameCount();
    }

    public int getCurrentFrameIndex() {
        return state.frameLoader.getCurrentIndex();
    }

    private void resetLoopCounter() {
        loopCount = 0;
    }

    public void restart() {
        // Throws IllegalArgumentException while running. Otherwise it rewinds to the first frame
        // and starts again.
        checkArgument(!isRunning, "You cannot restart a currently running animation.");
        state.frameLoader.resetFrameIndex();
        start();
    }

    @Override
    public void start() {
        started = true;
        resetLoopCounter();
        // While invisible only started is recorded; setVisible(true) begins running later.
        if (visible) {
            startRunning();
        }
    }

    @Override
    public void stop() {
        started = false;
        stopRunning();
    }

    private void startRunning() {
        checkArgument(
                !recycled,
                "You cannot start a recycled Drawable. Ensure thatyou clear any references to the Drawable when"
                        + " clearing the corresponding request.");
        // If we have only a single frame, we don't want to decode it endlessly.
        if (state.frameLoader.getFrameCount() == 1) {
            // A single-frame image is only redrawn. isRunning stays false and the loader gets no
            // subscriber.
            invalidateSelf();
        } else if (!isRunning) {
            isRunning = true;
            state.frameLoader.subscribe(this);
            invalidateSelf();
        }
    }

    private void stopRunning() {
        isRunning = false;
        state.frameLoader.unsubscribe(this);
    }

    @Override
    public boolean setVisible(boolean visible, boolean restart) {
        checkArgument(
                !recycled,
                "Cannot change the visibility of a recycled resource. Ensure that you unset the Drawable from "
                        + "your View before changing the View's visibility.");
        this.visible = visible;
        // Hiding stops running but keeps started, so showing it again resumes the animation if
        // start had been called.
        if (!visible) {
            stopRunning();
        } else if (started) {
            startRunning();
        }
        return super.setVisible(visible, restart);
    }

    @Override
    public int getIntrinsicWidth() {
        return state.frameLoader.getWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return state.frameLoader.getHeight();
    }

    @Override
    public boolean isRunning() {
        return isRunning;
    }

    void setIsRunning(boolean isRunning) {
        this.isRunning = isRunning;
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        gravityDirty = true;
    }

    @Override
    public void draw(Canvas canvas) {
        if (recycled) {
            return;
        }
        if (gravityDirty) {
            // FILL stretches the intrinsic size to the bounds, so a 100x50 GIF in 200x200 bounds
            // gets a destRect equal to those bounds.
            Gravity.apply(
                    GRAVITY,
                    getIntrinsicWidth(),
                    getIntrinsicHeight(),
                    getBounds(),
                    getDestRect());
            gravityDirty = false;
        }
        // The loader's current bitmap is scaled into destRect with the shared paint.
        Bitmap currentFrame = state.frameLoader.getNextFrame();
        canvas.drawBitmap(currentFrame, null, getDestRect(), getPaint());
    }

    @Override
    public void setAlpha(int alpha) {
        getPaint().setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        getPaint().setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // TRANSPARENT is reported whatever the frames contain.
        return PixelFormat.TRANSPARENT;
    }

    private Rect getDestRect() {
        if (destRect==null) {
            destRect= new Rect();
        }
        return destRect;
    }

    private Paint getPaint() {
        if (paint==null) {
            paint= new Paint(Paint.FILTER_BITMAP_FLAG);
        }
        return paint;
    }

    private Callback getRootCallback() {
        Callback cb = getCallback();

        // Walks through nested drawable callbacks to the outermost callback that is not a
        // Drawable, such as a View.
        while (cb instanceof Drawable) {
            cb = ((Drawable) cb).getCallback();
        }

        return cb;
    }

    @Override
    public void onFrameReady() {
        if (getRootCallback() == null) {
            // Nothing to draw into: stop decoding further frames.
            stop();
            invalidateSelf();
            return;
        }

        invalidateSelf();

        // A pass counts when the shown frame is the last one, so with 10 frames, index 9 adds one.
        if (getCurrentFrameIndex() == getFrameCount() - 1) {
            loopCount++;
        }

        // With maxLoopCount 3, the animation stops on the third time the last frame is shown.
        if (maxLoopCount != LOOP_FOREVER && loopCount >= maxLoopCount) {
            stop();
        }
    }

    @Override
    public ConstantState getConstantState() {
        return state;
    }

    /**
     * Frees resources used by this {@link Drawable}.
     *
     * <p>Once recycled, a {@link Drawable} cannot be started again.
     */
    public void recycle() {
        recycled = true;
        // The loader is shared with every drawable made from the same GifState, so clearing it
        // affects them too.
        state.frameLoader.clear();
    }

    /** Returns {@code true} if {@link #recycle} has been called. */
    boolean isRecycled() {
        return recycled;
    }

    public void setLoopCount(int loopCount) {
        // Positive counts, -1 and 0 are accepted; for example -2 throws.
        if (loopCount <= 0 && loopCount != LOOP_FOREVER && loopCount != LOOP_INTRINSIC) {
            throw new IllegalArgumentException("Loop count must be greater than 0, or equal to "
                    + "GlideDrawable.LOOP_FOREVER, or equal to GlideDrawable.LOOP_INTRINSIC");
        }

        if (loopCount == LOOP_INTRINSIC) {
            int intrinsicCount = state.frameLoader.getLoopCount();
            // An intrinsic count of 0 means the animation loops forever.
            this.maxLoopCount =
                    intrinsicCount == 0
                            ? LOOP_FOREVER
                            : intrinsicCount;
        } else {
            // A positive count stops the animation after that many passes.
            this.maxLoopCount = loopCount;
        }
    }

    /**
     * Holds the frame loader so that newDrawable creates new GifDrawables over the same loader.
     * Resources are ignored, and no configuration changes are reported.
     */
    static final class GifState extends ConstantState {
        final GifFrameLoader frameLoader;

        GifState(GifFrameLoader frameLoader) {
            this.frameLoader = frameLoader;
        }

        @Override
        public Drawable newDrawable(Resources res) {
            return newDrawable();
        }

        @Override
        public Drawable newDrawable() {
            return new GifDrawable(this);
        }

        @Override
        public int getChangingConfigurations() {
            return 0;
        }
    }
}
