/*
 * Map from Option keys to values that acts as a Glide cache Key. Equality and hash come from the
 * map contents, and Option equality compares only the key string. Lookups fall back to the
 * option's own default value when no entry is stored.
 */
package image.decode;

import java.security.MessageDigest;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.util.CachedHashCodeArrayMap;

/**
 * A collection of loading options mapped to their current values.
 */
public final class Options implements Key {
    public final CachedHashCodeArrayMap<Option<?>, Object> values = new CachedHashCodeArrayMap<>();

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // Entries feed the digest in the map's index order, with each option's own updater writing
        // its key bytes and value.
        for (int i = 0; i < values.size(); i++) {
            Option<?> key = (Option<?>) values.keyAt(i);
            Object value = values.valueAt(i);
            DigestUpdater updater = key.updater;
            // Key bytes are computed lazily and cached on the option
            if (key.keyBytes == null) {
                key.keyBytes = key.key.getBytes(Key.CHARSET);
            }
            updater.update(key.keyBytes, value, messageDigest);
        }
    }

    @SuppressWarnings("unchecked")
    public <T> T getOptionValue(Option<T> option) {
        // The containsKey check means an explicitly stored null is returned as null rather than
        // replaced by the option's default.
        if (values.containsKey(option)) {
            return (T) values.get(option);
        } else {
            return (T) option.value;
        }
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof Options) {
            Options other = (Options) o;
            return values.equals(other.values);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return values.hashCode();
    }

    @Override
    public String toString() {
        return "Options{" + "values=" + values + '}';
    }
}
