/*
 * A Runnable that sizes an image view to a fixed aspect ratio and loads a bitmap into it with
 * Glide, without disk caching. If the view is attached, it does this at once. Otherwise it hands
 * the same work, with the same view, bitmap and ratio, to an AttachResizeListener.
 */
package app.image;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

public final class ImageResizeTask implements Runnable {
    public final ImageView view;
    public final Bitmap bitmap;
    public final float ratio;

    public ImageResizeTask(ImageView imageView, Bitmap bitmap, float ratio) {
        this.view = imageView;
        this.bitmap = bitmap;
        this.ratio = ratio;
    }

    @Override
    public final void run() {
        ImageView view = this.view;
        boolean attachedToWindow = view.isAttachedToWindow();
        Bitmap bitmap = this.bitmap;
        float ratio = this.ratio;
        if (attachedToWindow) {
            // Height follows the measured width so the image keeps the given aspect ratio.
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            // Example: a measured width of 600 and ratio 1.5 give a height of 900, truncated to
            // int.
            layoutParams.height = (int) (view.getMeasuredWidth() * ratio);
            view.setLayoutParams(layoutParams);
            // DiskCacheStrategy.NONE keeps Glide from writing the in-memory bitmap to its disk
            // cache.
            Glide.with(view).as(Drawable.class).load(bitmap).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE)).into(view);
            return;
        }
        // Not attached yet: resize once the view is attached and has been measured.
        view.addOnAttachStateChangeListener(new AttachResizeListener(view, view, bitmap, ratio));
    }
}
