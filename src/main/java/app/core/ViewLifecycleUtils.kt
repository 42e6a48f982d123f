package app.core

import android.view.View
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner

/** Lifecycle helpers for adapters that bindings attach to views. */
object ViewLifecycleUtils {
    /** The lifecycle owner (fragment view or activity) the view is attached under, if any. */
    fun findLifecycleOwner(view: View): LifecycleOwner? = view.findViewTreeLifecycleOwner()

    /** Lets [observer] see the owner's lifecycle, so it can let go of the views when it ends. */
    fun addOnDetachListener(owner: LifecycleOwner, observer: LifecycleObserver) {
        owner.lifecycle.addObserver(observer)
    }
}
