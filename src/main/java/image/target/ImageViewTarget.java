/*
 * Binds image loads to an ImageView. It keeps the current request in a view tag, asks a PathUtils
 * size determiner for the view's usable size, and shows placeholder, error or loaded content. When
 * the size is not known yet, getSize queues the LoadRequest and registers a TargetPreDrawListener,
 * which answers the request on a later pre-draw pass. onLoadCleared and removeCallback undo that
 * queueing. A loaded Animatable is started immediately, and afterwards it follows onStart and
 * onStop.
 */
package image.target;

import android.graphics.Bitmap;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import java.util.ArrayList;

import request.ImageRequest;
import request.LoadRequest;

public final class ImageViewTarget implements ImageTarget {

    /**
     * A value of 0 makes setResourceInternal treat resources as Bitmap; any other value treats
     * them as Drawable.
     */
    public final int targetType;
    public final ImageView view;
    public final PathUtils sizeDeterminer;

    /**
     * Set only by onResourceReady when the resource is Animatable. It is nulled on placeholder,
     * failure and clear, so onStart and onStop never act on content that is no longer shown.
     */
    public Animatable animatable;

    public ImageViewTarget(ImageView view, int targetType) {
        this.targetType = targetType;
        this.view = view;
        this.sizeDeterminer = new PathUtils(view);
    }

    @Override
    public final void onStart() {
        if (this.animatable != null) {
            this.animatable.start();
        }
    }

    @Override
    public final void onStop() {
        if (this.animatable != null) {
            this.animatable.stop();
        }
    }

    @Override
    public final void onDestroy() {

    }

    @Override
    public final ImageRequest getRequest() {
        // Reads the same tag id that setRequest writes. A non-null tag that is not an ImageRequest
        // means something else is using this slot, and that case is rejected with an exception.
        final Object tag = this.view.getTag(2131296599);
        if (tag == null) {
            return null;
        } else if (tag instanceof ImageRequest) {
            return (ImageRequest) tag;
        } else {
            throw new IllegalArgumentException("You must not call setTag() on a view Glide is targeting");
        }
    }

    @Override
    public final void getSize(LoadRequest cb) {
        final PathUtils sizeDeterminer = this.sizeDeterminer;
        final View view = sizeDeterminer.view;
        final int horizontalPadding = view.getPaddingLeft() + view.getPaddingRight();
        final ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Width and height use the same calculation as TargetPreDrawListener.onPreDraw. The two
        // copies must stay in step, or a size accepted in one place could be rejected in the
        // other.
        final int maxWidth = sizeDeterminer.calculateDimension(view.getWidth(),
                layoutParams != null ? layoutParams.width : 0, horizontalPadding);
        final int verticalPadding = view.getPaddingTop() + view.getPaddingBottom();
        final ViewGroup.LayoutParams layoutParams1 = view.getLayoutParams();
        final int maxHeight = sizeDeterminer.calculateDimension(view.getHeight(),
                layoutParams1 != null ? layoutParams1.height : 0, verticalPadding);
        // Integer.MIN_VALUE counts as a usable size, while zero or any other negative value means
        // not known yet. For example, maxWidth 200 with maxHeight 0 is queued, but 200 with
        // Integer.MIN_VALUE is answered at once.
        if ((maxWidth <= 0 && maxWidth != Integer.MIN_VALUE)
                || (maxHeight <= 0 && maxHeight != Integer.MIN_VALUE)) {
            // Size not known yet: wait for the next pre-draw pass.
            final ArrayList callbacks = sizeDeterminer.callbacks;
            // The contains check keeps a callback from being queued twice, so it receives a single
            // onSizeReady when the size arrives.
            if (!callbacks.contains(cb)) {
                callbacks.add(cb);
            }
            // Only one pre-draw listener is kept per determiner; later callbacks simply join the
            // existing queue.
            if (sizeDeterminer.preDrawListener == null) {
                final ViewTreeObserver obs = view.getViewTreeObserver();
                sizeDeterminer.preDrawListener = new TargetPreDrawListener(sizeDeterminer);
                obs.addOnPreDrawListener(sizeDeterminer.preDrawListener);
            }
            return;
        }
        // The size is already usable, so the callback is answered synchronously and the queue is
        // not touched.
        cb.onSizeReady(maxWidth, maxHeight);
    }

    @Override
    public final void onLoadPlaceholder(Drawable placeholder) {
        setResourceInternal(null);
        this.animatable = null;
        this.view.setImageDrawable(placeholder);
    }

    @Override
    public final void onLoadCleared(Drawable placeholder) {
        final PathUtils sizeDeterminer = this.sizeDeterminer;
        final ViewTreeObserver obs = sizeDeterminer.view.getViewTreeObserver();
        // removeOnPreDrawListener must not be called on an observer that is no longer alive, so
        // that case is skipped. The field is nulled either way, so the next getSize registers a
        // fresh listener.
        if (obs.isAlive()) {
            obs.removeOnPreDrawListener(sizeDeterminer.preDrawListener);
        }
        sizeDeterminer.preDrawListener = null;
        sizeDeterminer.callbacks.clear();
        if (this.animatable != null) {
            this.animatable.stop();
        }
        setResourceInternal(null);
        this.animatable = null;
        this.view.setImageDrawable(placeholder);
    }

    @Override
    public final void removeCallback(LoadRequest cb) {
        this.sizeDeterminer.callbacks.remove(cb);
    }

    @Override
    public final void setRequest(LoadRequest cb) {
        this.view.setTag(2131296599, cb);
    }

    @Override
    public final void onResourceReady(Object resource) {
        // The resource is shown before it is started. A result that is not Animatable drops any
        // earlier Animatable, so onStart no longer restarts it.
        setResourceInternal(resource);
        if (resource instanceof Animatable) {
            this.animatable = (Animatable) resource;
            this.animatable.start();
        } else {
            this.animatable = null;
        }
    }

    // Type 0 shows a Bitmap, any other type a Drawable.
    public final void setResourceInternal(Object resource) {
        // null is valid in both branches and clears the image. For type 0, a resource that is not
        // a Bitmap fails the cast with ClassCastException.
        switch (this.targetType) {
            case 0:
                this.view.setImageBitmap((Bitmap) resource);
                break;
            default:
                this.view.setImageDrawable((Drawable) resource);
                break;
        }
    }

    @Override
    public final void onLoadFailed(Drawable errorDrawable) {
        setResourceInternal(null);
        this.animatable = null;
        this.view.setImageDrawable(errorDrawable);
    }

    @Override
    public final String toString() {
        return "Target for: " + this.view;
    }
}
