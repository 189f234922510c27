package app.cricket.score;

/**
 * Parameter type of GifDrawable's deprecated constructor, which ignores it; it has no calls.
 */
public interface DecoderFactory {
}
