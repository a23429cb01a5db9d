/*
 * Callbacks for an image load bound to a view: size queries answered through a LoadRequest,
 * request storage, and placeholder, failure, ready and cleared notifications, plus lifecycle
 * callbacks.
 */
package image.target;

import android.graphics.drawable.Drawable;

import lifecycle.LifecycleCallbacks;
import request.ImageRequest;
import request.LoadRequest;

/**
 * A lifecycle-aware target that loaded resources are delivered to.
 */
public interface ImageTarget extends LifecycleCallbacks {

    ImageRequest getRequest();

    void getSize(LoadRequest cb);

    void onLoadCleared(Drawable placeholder);

    void removeCallback(LoadRequest cb);

    void onResourceReady(Object resource);

    void setRequest(LoadRequest cb);

    void onLoadFailed(Drawable errorDrawable);

    void onLoadPlaceholder(Drawable placeholder);
}
