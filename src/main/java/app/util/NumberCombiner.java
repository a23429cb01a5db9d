package app.util;

public class NumberCombiner {

    /** A builder holding the three digits in order, e.g. 1, 2, 3 gives "123"; callers append more. */
    public static StringBuilder joinDigits(int a, int b, int c) {
        return new StringBuilder().append(a).append(b).append(c);
    }
}
