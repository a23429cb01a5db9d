package app.util;

/**
 * Null and equality checks. The name of the checked value comes first, the value second.
 */
public class Preconditions {

    /** Throws a NullPointerException naming the value when it is null. */
    public static void checkNotNull(String name, Object value) {
        if (value == null) {
            throw new NullPointerException(name + " must not be null");
        }
    }

    public static void assertNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }

    public static boolean areEqual(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }
}
