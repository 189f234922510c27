/*
 * Glide encoder that caches a GifDrawable by writing the loader's source bytes to a file. It
 * reports success as a boolean instead of throwing.
 */
package app.cricket.score;

import com.bumptech.glide.load.EncodeStrategy;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceEncoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.util.ByteBufferUtil;

import java.io.File;
import java.io.IOException;

/**
 * A {@link ResourceEncoder} that writes the data of {@link GifDrawable}s to a file.
 */
public final class GifDrawableEncoder implements ResourceEncoder<GifDrawable> {
    private static final String TAG = "GifEncoder";

    @Override
    public EncodeStrategy getEncodeStrategy(Options options) {
        // SOURCE stores the original bytes rather than transformed frames.
        return EncodeStrategy.SOURCE;
    }

    @Override
    public boolean encode(Resource<GifDrawable> resource, File file, Options options) {
        GifDrawable drawable = resource.get();
        boolean success;
        try {
            // An IOException while writing yields false. Other exceptions are not caught here.
            ByteBufferUtil.toFile(drawable.getBuffer(), file);
            success = true;
        } catch (IOException e) {
            success = false;
        }
        return success;
    }
}
