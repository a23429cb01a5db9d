/*
 * Contract for reading a Glide image header type from either a stream or a ByteBuffer, and an
 * orientation from a stream with an ArrayPool's help; every method may throw IOException.
 */
package image.decode;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

public interface ImageTypeParser {

    ImageHeaderParser.ImageType getTypeFromStream(InputStream is) throws IOException;

    ImageHeaderParser.ImageType getTypeFromBuffer(ByteBuffer byteBuffer) throws IOException;

    /**
     * Reads the orientation of the image in the stream.
     */
    int getOrientation(InputStream is, ArrayPool arrayPool) throws IOException;
}
