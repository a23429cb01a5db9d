package image.decode;

import android.text.TextUtils;


/**
 * An object that can be used as a key in an {@link Options}.
 *
 * @param <T> The type of the value that will be associated with this {@link Option}.
 */
public final class Option<T> {
    /**
     * Shared by every option created through of().
     */
    public static final DefaultDigestUpdater DEFAULT_UPDATER = new DefaultDigestUpdater(8);

    public final String key;
    public final Object value;
    public final DigestUpdater updater;

    /**
     * Volatile so bytes cached by one thread are seen by others; a race only recomputes identical
     * bytes.
     */
    public volatile byte[] keyBytes;

    public Option(String key, Object value, DigestUpdater updater) {
        // The key alone defines equality and hash, so an empty key is rejected.
        if (TextUtils.isEmpty(key)) {
            throw new IllegalArgumentException("Must not be null or empty");
        }

        this.key = key;
        this.value = value;
        this.updater = updater;
    }

    public static <T> Option<T> of(String key, Object value) {
        return new Option<>(key, value, DEFAULT_UPDATER);
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof Option) {
            Option<?> other = (Option<?>) o;
            // Value and updater are ignored: options with the same key are equal.
            return key.equals(other.key);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }

    @Override
    public String toString() {
        return "Option{" + "key='" + key + '\'' + '}';
    }
}
