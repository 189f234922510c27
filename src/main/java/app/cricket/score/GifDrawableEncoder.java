package app.cricket.score;

import java.io.File;
import java.io.IOException;

/**
 * An {@link Encoder} that writes the data of {@link GifDrawable}s to a file.
 */
public final class GifDrawableEncoder implements Encoder<GifDrawable> {
    private static final String TAG = "GifEncoder";

    @Override
    public EncodeStrategy getEncodeStrategy(Options options) {
        return EncodeStrategy.SOURCE;
    }

    @Override
    public boolean encode(Resource<GifDrawable> resource, File file, Options options) {
        GifDrawable drawable = resource.get();
        boolean success;
        try {
            ByteBufferUtil.toFile(drawable.getBuffer(), file);
            success = true;
        } catch (IOException e) {
            success = false;
        }
        return success;
    }
}
