/*
 * When the observed view lifecycle is destroyed, this clears the delegate's binding so the view
 * can be released, unless the fragment keeps its view.
 */
package app.ui

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.binding.ViewBindingDelegate
import app.core.FragmentUtils

class ViewHolderReleaser(private val holder: ViewBindingDelegate) : DefaultLifecycleObserver {
    override fun onDestroy(owner: LifecycleOwner) {
        if (FragmentUtils.isRetainingView(holder.fragment)) return
        holder.binding = null
    }
}
