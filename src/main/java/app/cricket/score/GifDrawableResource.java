/*
 * Wraps a GifDrawable as a Glide resource: its size comes from the drawable, recycle stops the
 * drawable and then frees it, and initialize prepares the first frame for drawing.
 */
package app.cricket.score;

import com.bumptech.glide.load.engine.Initializable;
import com.bumptech.glide.load.resource.drawable.DrawableResource;

public final class GifDrawableResource extends DrawableResource<GifDrawable> implements Initializable {
    public GifDrawableResource(GifDrawable drawable) {
        super(drawable);
    }

    @Override
    public Class<GifDrawable> getResourceClass() {
        return GifDrawable.class;
    }

    @Override
    public final int getSize() {
        return drawable.getSize();
    }

    @Override
    public void recycle() {
        // Stopping first unsubscribes from the loader before recycle clears it.
        drawable.stop();
        drawable.recycle();
    }

    @Override
    public void initialize() {
        // Bitmap.prepareToDraw builds the drawing caches for the first frame ahead of its first
        // draw.
        drawable.getFirstFrame().prepareToDraw();
    }
}
