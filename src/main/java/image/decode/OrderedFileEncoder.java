package image.decode;

/**
 * A {@link FileEncoder} that also reports an order for the given options.
 */
public interface OrderedFileEncoder extends FileEncoder {
    /**
     * The order depends on options, so one encoder can report different orders per request.
     */
    int getOrder(Options options);
}
