package image.decode;

import java.io.File;

/**
 * Writes decoded data to a file; the returned boolean reports the outcome to the caller.
 */
public interface FileEncoder {
    /**
     * Writes the data from the given {@link Object} to the given {@link File} using
     * the {@link Options}.
     *
     * @param data    The data to be written.
     * @param file    The {@link File} to write the data to.
     * @param options The set of options to apply.
     */
    boolean encode(Object data, File file, Options options);
}
