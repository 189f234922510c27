/*
 * Blurs each image Picasso loads. The cache key includes the radius, so images blurred with
 * different radii never share a cache entry.
 */
package app.cricket.score;

import android.content.Context;
import android.graphics.Bitmap;

import com.squareup.picasso.Transformation;

/**
 * Picasso transformation that blurs the loaded image with BlurUtils.
 */
public class BlurTransformation implements Transformation {

    private final int radius;

    public BlurTransformation(Context context, int radius) {
        this.radius = radius;
    }

    @Override
    public Bitmap transform(Bitmap source) {
        Bitmap blurred = BlurUtils.blur(source, radius);
        // blur returns a new bitmap, and Picasso expects a transformation that returns a different
        // bitmap to recycle its input.
        source.recycle();
        return blurred;
    }

    @Override
    public String key() {
        return "blur(" + radius + ")";
    }
}
