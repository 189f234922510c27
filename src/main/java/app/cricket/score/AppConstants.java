package app.cricket.score;

/**
 * Values shared across screens: the radio's current station and track, and the quiz and reward
 * flags.
 */
public final class AppConstants {

    /** Prefs key of the number of quiz questions answered. */
    public static final String QUIZ_COUNT_KEY = "quiz_count";

    /** The album-art look-up's api key, a setting. */
    public static String ALBUM_ART_KEY = System.getProperty("albumart.key", "");

    /** The playing station's stream link, name and image. */
    public static String streamLink = "";
    public static String stationName = "";
    public static String IMAGE_URL = "";

    /** The playing track's artist and album. */
    public static String artist = "";
    public static String album = "";

    /** Index of the playing station in the stored list. */
    public static int stationIndex = 0;

    /**
     * These are plain statics that start false at every process start. Nothing here stores them,
     * and they have no synchronisation.
     */
    public static boolean isPlaying = false;
    public static boolean isSpinEnabled = false;
    public static boolean isVideoEnabled = false;
    public static boolean isBannerEnabled = false;
    public static boolean isDailyChecked = false;
    public static boolean isRegistered = false;

    private AppConstants() {
    }
}
