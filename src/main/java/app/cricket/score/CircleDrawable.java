/*
 * Fills the largest oval that fits its bounds with one anti-aliased paint. The drawable's alpha
 * and colour-filter setters change that paint. The paint's colour is never set, so it stays
 * Paint's default black.
 */
package app.cricket.score;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * Draws a filled oval inside its bounds. bounds is the scratch Rect subclasses copy the bounds into.
 */
class CircleDrawable extends Drawable {
    final Rect bounds = new Rect();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    @Override
    public void draw(Canvas canvas) {
        copyBounds(bounds);
        // Bounds that aren't square give an ellipse; for example, 100x50 draws a flat oval.
        canvas.drawOval(new RectF(bounds), paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // TRANSLUCENT, because the corners outside the oval stay transparent.
        return PixelFormat.TRANSLUCENT;
    }
}
