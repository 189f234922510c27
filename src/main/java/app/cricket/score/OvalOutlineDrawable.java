package app.cricket.score;

import android.graphics.Outline;

final class OvalOutlineDrawable extends CircleDrawable {
    @Override
    public final void getOutline(Outline outline) {
        // Copies the current bounds first so the oval tracks any bounds change made since the last
        // outline request.
        copyBounds(bounds);
        outline.setOval(bounds);
    }
}
