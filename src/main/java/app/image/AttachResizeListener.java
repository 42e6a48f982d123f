/*
 * One-shot attach listener. When its view is attached, it removes itself and posts a step that
 * sets the image view's height to its measured width times ratio. That step then loads the bitmap
 * into the view with Glide, skipping the disk cache. ImageResizeTask registers this listener when
 * its view isn't attached yet.
 */
package app.image;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

public final class AttachResizeListener implements View.OnAttachStateChangeListener {
    public final View attachView;
    public final ImageView imageView;
    public final Bitmap bitmap;
    public final float ratio;

    public AttachResizeListener(View view, ImageView imageView, Bitmap bitmap, float ratio) {
        this.attachView = view;
        this.imageView = imageView;
        this.bitmap = bitmap;
        this.ratio = ratio;
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
        // Removing itself first means a later re-attach won't resize or reload the image again.
        this.attachView.removeOnAttachStateChangeListener(this);
        ImageView imageView = this.imageView;
        // Attach comes before the first measure pass, so the width is read once the view is laid out.
        imageView.post(() -> {
            ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
            // Example: a measured width of 1080 with ratio 0.5 gives a height of 540; the int cast
            // drops any fraction.
            layoutParams.height = (int) (imageView.getMeasuredWidth() * this.ratio);
            imageView.setLayoutParams(layoutParams);
            Glide.with(imageView).as(Drawable.class).load(this.bitmap).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE)).into(imageView);
        });
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
    }
}
