package image.decode;

/**
 * Bitmap configuration preference used when decoding an image.
 */
public enum DecodeFormat {
    /**
     * Matches the bitmap configuration ARGB_8888.
     */
    PREFER_ARGB_8888,

    /**
     * Matches the bitmap configuration RGB_565.
     */
    PREFER_RGB_565;
    /**
     * Used when no format is chosen; ARGB_8888 keeps an alpha channel.
     */
    public static final DecodeFormat DEFAULT = PREFER_ARGB_8888;
}
