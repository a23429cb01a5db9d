package image.decode;

import java.security.MessageDigest;

/**
 * Lets each Option decide how its key and value feed a digest.
 */
public interface DigestUpdater {
    /**
     * Updates the given digest.
     *
     * @param keyBytes Key bytes.
     * @param value    Value.
     * @param md       Message digest to update.
     */
    void update(byte[] keyBytes, Object value, MessageDigest md);
}
