package image.decode;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/** Something that is part of a cache key: it writes its identity into a digest. */
public interface Key {
    Charset CHARSET = Charset.forName("UTF-8");

    void updateDigest(MessageDigest messageDigest);
}
