package image.decode;

import java.io.IOException;

import com.bumptech.glide.load.engine.Resource;

/**
 * canHandle lets a caller choose a decoder before decoding. Width and height are ideal sizes, not
 * guaranteed output dimensions.
 */
public interface ResourceDecoder {
    /**
     * Returns true if the data can be decoded.
     */
    boolean canHandle(Object object, Options options) throws IOException;

    /**
     * Decodes the given data at the given size.
     *
     * @param object  Data to decode.
     * @param width   The ideal width of the desired resource in pixels.
     * @param height  The ideal height of the desired resource in pixels.
     * @param options The set of {@link Option}s to apply.
     */
    Resource decode(Object object, int width, int height, Options options)
            throws IOException;
}
