/*
 * Shows the placeholder, error or result drawable of each image load in an ImageView, and keeps an
 * animated drawable running only while the observed lifecycle is started. Every change stops the
 * old drawable's animation before swapping. updateAnimation then starts or stops the new drawable
 * according to the started flag, which the lifecycle callbacks set, so animations stay stopped
 * until onStart(owner) runs.
 */
package app.drawable

import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import coil.target.Target as ImageTarget

internal data class AnimatableImageTarget(val imageView: ImageView) : ImageTarget, DefaultLifecycleObserver {

    private var started = false

    override fun onStart(placeholder: Drawable?) {
        setDrawable(placeholder)
    }

    override fun onError(error: Drawable?) {
        setDrawable(error)
    }

    override fun onSuccess(result: Drawable) {
        setDrawable(result)
    }

    fun setDrawable(drawable: Drawable?) {
        // Stop an existing animation if present.
        imageView.drawable?.apply { if (this is Animatable) stop() }

        imageView.setImageDrawable(drawable)
        updateAnimation()
    }

    override fun onStart(owner: LifecycleOwner) {
        started = true
        updateAnimation()
    }

    override fun onStop(owner: LifecycleOwner) {
        started = false
        updateAnimation()
    }

    private fun updateAnimation() {
        val drawable = imageView.drawable as? Animatable ?: return
        if (started) drawable.start() else drawable.stop()
    }
}
