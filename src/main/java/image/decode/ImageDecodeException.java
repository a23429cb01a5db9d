/*
 * Checked IOException subtype that takes a message and, optionally, a cause, so any catch of
 * IOException also catches it.
 */
package image.decode;

import java.io.IOException;

public final class ImageDecodeException extends IOException {
    public ImageDecodeException(String message) {
        super(message);
    }

    public ImageDecodeException(String message, Throwable cause) {
        super(message, cause);
    }
}
