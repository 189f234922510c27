package app.cricket.score;

/**
 * Values shared across screens: the radio's current station and track, and the quiz and reward
 * flags.
 */
public final class AppConstants {

    /** Prefs key of the number of quiz questions answered. */
    public static final String QUIZ_COUNT_KEY = "quiz_count";

    /** The album-art look-up's api key, a setting. */
    public static String HASH_VALUE = System.getProperty("albumart.key", "");

    /** The playing station's stream link, name and image. */
    public static String selectedItem = "";
    public static String userName = "";
    public static String IMAGE_URL = "";

    /** The playing track's artist and album. */
    public static String userEmail = "";
    public static String userPhone = "";

    /** Index of the playing station in the stored list. */
    public static int counter = 0;

    public static boolean isQuizEnabled = false;
    public static boolean isSpinEnabled = false;
    public static boolean isVideoEnabled = false;
    public static boolean isBannerEnabled = false;
    public static boolean isDailyChecked = false;
    public static boolean isRegistered = false;

    private AppConstants() {
    }
}
