/*
 * Renders a one-letter avatar into a new square ARGB bitmap: a solid background with the letter
 * centred in white. The drawing is shared through one instance created eagerly.
 */
package app.cricket.score;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

/**
 * Draws letter avatars: a letter centred on a coloured square.
 */
public final class AvatarLoader {

    private static final AvatarLoader INSTANCE = new AvatarLoader();

    private AvatarLoader() {
    }

    public static AvatarLoader getInstance() {
        return INSTANCE;
    }

    public Bitmap createAvatar(String letter, int size, int textSize) {
        // size must be positive, or createBitmap throws.
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.parseColor("#518bda"));
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        paint.setTextSize(textSize);
        paint.setTextAlign(Paint.Align.CENTER);
        // Text is drawn from its baseline, so y moves down by half of -(descent + ascent). For
        // example, ascent -30 and descent 8 add 11, which puts the glyphs' middle on the centre of
        // the square.
        canvas.drawText(letter, size / 2f, size / 2f - (paint.descent() + paint.ascent()) / 2, paint);
        return bitmap;
    }
}
