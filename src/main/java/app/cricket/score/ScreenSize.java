/*
 * A singleton that reports the display width in pixels from the system resources' display metrics.
 */
package app.cricket.score;

import android.content.res.Resources;

/**
 * The display's size in pixels.
 */
public final class ScreenSize {

    public static final ScreenSize INSTANCE = new ScreenSize();

    private ScreenSize() {
    }

    /**
     * Read from the metrics on every call rather than cached.
     */
    public int getWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }
}
