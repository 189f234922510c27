package app.cricket.score;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

/**
 * Loads a station logo from the asset logo/<name>; null when there is none.
 */
public final class BitmapLoader {

    public static Bitmap load(Context context, String name) {
        // The stream is closed on every path. A missing asset gives null, and so does a file
        // BitmapFactory cannot decode.
        try (InputStream in = context.getAssets().open("logo/" + name)) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            return null;
        }
    }
}
