package app.cricket.score;

import java.util.Arrays;

/**
 * Null-safe equality and hashing for ServiceBinder.ServiceAddress.
 */
public final class ObjectUtils {
    private ObjectUtils() {}

    public static boolean equal(Object a, Object b) {
        return a == b || (a != null && a.equals(b));
    }

    public static int hashCode(Object... objects) {
        return Arrays.hashCode(objects);
    }
}
