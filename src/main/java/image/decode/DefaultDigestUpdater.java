package image.decode;

import java.security.MessageDigest;

/** The updater of options that take no part in the cache key: it adds nothing to the digest. */
public final class DefaultDigestUpdater implements DigestUpdater {
    public final int kind;

    public DefaultDigestUpdater(int kind) {
        this.kind = kind;
    }

    @Override
    public void update(byte[] keyBytes, Object value, MessageDigest md) {
    }
}
