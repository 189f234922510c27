package app.cricket.score;

/**
 * Holder of the client contract ErrorCodeResolver resolves against.
 */
public final class Api {
    private Api() {}

    public interface Client {
        boolean requiresPlayServices();

        int getMinApkVersion();
    }
}
