/*
 * Approximates a Gaussian blur by running a box blur three times. Each pass averages along rows
 * and then along columns, passing the pixels back and forth between two arrays. The result is a
 * new ARGB_8888 bitmap.
 */
package app.cricket.score;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Box blur in plain Java: three passes of a horizontal and a vertical running average.
 */
public class BlurUtils {

    private static final int RADIUS = 25;

    public Bitmap blur(Context context, Bitmap image) {
        return blur(image, RADIUS);
    }

    static Bitmap blur(Bitmap image, int radius) {
        // A null image returns null instead of throwing.
        if (image == null) return null;
        int w = image.getWidth(), h = image.getHeight();
        int[] pixels = new int[w * h];
        image.getPixels(pixels, 0, w, 0, 0, w, h);
        int[] tmp = new int[w * h];
        for (int pass = 0; pass < 3; pass++) {
            // The row pass reads pixels and writes tmp. Lines are w long, with step 1 and w
            // between lines.
            boxBlur(pixels, tmp, w, h, radius, 1, w);
            // The column pass swaps the roles, with length h, step w and 1 between lines. It
            // writes back into pixels, so the next pass and setPixels read finished data.
            boxBlur(tmp, pixels, h, w, radius, w, 1);
        }
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        out.setPixels(pixels, 0, w, 0, 0, w, h);
        return out;
    }

    /** Averages each line of len pixels (step apart) over 2*radius+1 neighbours; lines start line apart. */
    private static void boxBlur(int[] in, int[] out, int len, int lines, int radius, int step, int line) {
        for (int l = 0; l < lines; l++) {
            int base = l * line;
            for (int i = 0; i < len; i++) {
                int a = 0, r = 0, g = 0, b = 0, n = 0;
                // Near an edge the window is clipped instead of padded, and n counts only real
                // pixels. With radius 2, pixel 0 averages pixels 0 to 2 with n = 3.
                for (int k = Math.max(0, i - radius); k <= Math.min(len - 1, i + radius); k++) {
                    int p = in[base + k * step];
                    // >>> keeps alpha unsigned; with >>, an alpha above 127 would sum as negative.
                    a += p >>> 24; r += (p >> 16) & 0xff; g += (p >> 8) & 0xff; b += p & 0xff; n++;
                }
                out[base + i * step] = (a / n) << 24 | (r / n) << 16 | (g / n) << 8 | (b / n);
            }
        }
    }
}
