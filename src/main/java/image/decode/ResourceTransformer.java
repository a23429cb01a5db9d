package image.decode;

import android.content.Context;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.Resource;

/**
 * Extends Key so a transformation can contribute to a digest. The output size is an ideal, not a
 * guarantee.
 */
public interface ResourceTransformer extends Key {
    /**
     * Transforms the given resource to the requested size.
     *
     * @param context   The context
     * @param resource  The resource to transform.
     * @param outWidth  The ideal width of the desired resource in pixels.
     * @param outHeight The ideal height of the desired resource in pixels.
     */
    Resource transform(Context context, Resource resource,
                  int outWidth, int outHeight);
}
